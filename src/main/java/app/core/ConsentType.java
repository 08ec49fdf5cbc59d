package app.core;

/** The kinds of consent an analytics user gives. */
public enum ConsentType {
    /**
     * Declaration order fixes the order of ordinal() and values().
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
