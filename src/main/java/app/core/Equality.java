/*
 * Null-aware equality: two nulls are equal, and a null equals nothing else.
 */
package app.core;

import java.util.Objects;

public final class Equality {
    private Equality() {
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
