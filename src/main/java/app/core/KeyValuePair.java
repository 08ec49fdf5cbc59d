/*
 * Immutable holder that pairs one key string with one value string.
 */
package app.core;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
