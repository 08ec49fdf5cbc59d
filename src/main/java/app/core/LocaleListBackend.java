package app.core;

import java.util.Locale;

/**
 * A list of locales in order of preference.
 */
public interface LocaleListBackend {
    String getLanguageTags();

    /**
     * Valid indexes run from 0 to size() - 1; on an empty list, check isEmpty first.
     */
    Locale get(int index);

    Object unwrap();

    boolean isEmpty();

    int size();
}
