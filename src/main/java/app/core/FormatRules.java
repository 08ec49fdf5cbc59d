package app.core;

/** The rules every format starts from. */
public final class FormatRules {
    /**
     * Made once, with index 0, and shared.
     */
    public static final FormatRule BASE = new IndexedRule(0);

    private FormatRules() {
    }
}
