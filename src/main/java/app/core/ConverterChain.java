/*
 * Holds the converters as an array, in the order they are tried.
 */
package app.core;

/** Converters tried in order. */
public final class ConverterChain {
    public final ContentConverter[] converters;

    public ConverterChain(ContentConverter[] converters) {
        this.converters = converters;
    }
}
