package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names one parameter of an expression function. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionParam {
    /**
     * Kept at run time so the name can be read by reflection.
     */
    String name();
}
