package app.core;

import android.os.LocaleList;

public final class LocaleHeaders {
	// The preferred locale as a language tag, e.g. "en-US"; empty without locales.
	public static String acceptLanguage() {
		// getAdjustedDefault moves the default locale to the front, so index 0 is the locale in
		// use.
		LocaleList locales = LocaleList.getAdjustedDefault();
		return locales.isEmpty() ? "" : locales.get(0).toLanguageTag();
	}
}
