package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The parameters of an expression function, in order. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionParams {
    /**
     * One entry per parameter, in the order the function takes them.
     */
    FunctionParam[] value();
}
