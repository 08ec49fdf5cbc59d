package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One parameter of an expression function; a nonZero one must not be given zero. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Arg {
    String name();

    /**
     * False by default, so zero is allowed unless a parameter asks otherwise.
     */
    boolean nonZero() default false;
}
