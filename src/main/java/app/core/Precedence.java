package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The binding strength of an infix operator; a higher one binds tighter. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Precedence {
    /**
     * Read by reflection at runtime, which RUNTIME retention allows.
     */
    int precedence();
}
