/*
 * Adapts the platform LocaleList to LocaleListBackend by delegating each call to the wrapped list.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListBackend {
	public final LocaleList localeList;

	/**
	 * The argument must be a LocaleList, or the cast throws.
	 */
	public LocaleListWrapper(Object futureReturnValue) {
		this.localeList = (LocaleList) futureReturnValue;
	}

	@Override
	public String getLanguageTags() {
		return this.localeList.toLanguageTags();
	}

	/**
	 * Compares the other backend's unwrapped list with this one, so two wrappers of equal lists
	 * match; a null or non-backend argument throws.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualityUtils.areEqual(
			((LocaleListBackend) other).unwrap(), this.localeList);
	}

	@Override
	public Locale get(int index) {
		return this.localeList.get(index);
	}

	@Override
	public int hashCode() {
		return this.localeList.hashCode();
	}

	@Override
	public Object unwrap() {
		return this.localeList;
	}

	@Override
	public boolean isEmpty() {
		return this.localeList.isEmpty();
	}

	@Override
	public int size() {
		return this.localeList.size();
	}

	@Override
	public String toString() {
		return this.localeList.toString();
	}
}
