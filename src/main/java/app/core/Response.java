/*
 * A pair with final fields, compared by value: equals and hashCode both use first and second
 * through null-safe Objects helpers, so equal pairs hash alike, and toString prints (first,
 * second).
 */
package app.core;

/**
 * Two values together.
 */
public final class Response {
    public final Object first;
    public final Object second;

    public Response(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Response && java.util.Objects.equals(first, ((Response) other).first)
                && java.util.Objects.equals(second, ((Response) other).second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
