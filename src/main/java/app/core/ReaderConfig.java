package app.core;

/**
 * Settings an extractor is read with.
 */
public class ReaderConfig {
}
