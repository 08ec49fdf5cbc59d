package app.core;

/** The encryption details of one media sample. */
public final class SampleCryptoInfo {
}
