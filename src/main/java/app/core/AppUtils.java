/*
 * Collects static helpers used across the app, plus abstract members that the interpolator
 * subclasses returned by createInterpolator implement. A single shell is cached in a one-slot
 * array. getCachedShell drops it once its status goes negative, and obtainShell rebuilds it under
 * the class lock using a shared builder. The index and range checks build their messages through
 * badPositionMessage before throwing. Numeric system properties are read with inclusive range
 * checks through getLongProperty. Other helpers open a URL as a custom tab, verify a package by
 * uid and signature, and restore saved state into a StateHandle.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import dralalio.launcher.R;

import com.topjohnwu.superuser.NoShellException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import kotlinx.serialization.SerializationException;

public abstract class AppUtils {
	/**
	 * One-element array holding the current shell; the array itself is the lock getCachedShell
	 * uses, so reading and clearing the slot happen as one step.
	 */
	public static final Shell[] cachedShells;
	public static final char[] HEX_DIGITS;
	public static final byte[] BYTES_1;
	public static final byte[] BYTES_2;
	public static final byte[] BYTES_3;
	public static final byte[] BYTES_4;
	public static final byte[] BYTES_5;
	public static final byte[] BYTES_6;
	public static final byte[] BYTES_7;
	/**
	 * Created by the first obtainShell call that finds it unset, with a timeout of 20, and reused
	 * by later calls.
	 */
	public static ShellBuilder sharedShellBuilder;
	/**
	 * True only while obtainShell is building a shell; a nested call on the same thread during
	 * that build sees it and throws rather than starting a second build.
	 */
	public static boolean shellInitializing;

	static {
		cachedShells = new Shell[1];
		HEX_DIGITS = new char[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
		BYTES_1 = new byte[] { 48, 49, 53, 0 };
		BYTES_2 = new byte[] { 48, 49, 48, 0 };
		BYTES_3 = new byte[] { 48, 48, 57, 0 };
		BYTES_4 = new byte[] { 48, 48, 53, 0 };
		BYTES_5 = new byte[] { 48, 48, 49, 0 };
		BYTES_6 = new byte[] { 48, 48, 49, 0 };
		BYTES_7 = new byte[] { 48, 48, 50, 0 };
	}

	public static boolean isGooglePlayVerified(Context context, int uid) {
		if (checkPackageUid(uid, context, "com.google.android.gms")) {
			PackageManager pm = context.getPackageManager();
			PackageInfo gmsPackageInfo;
			try {
				// Flag 64 is PackageManager.GET_SIGNATURES, so the returned info carries the
				// signing certificates that matchesSignature inspects.
				gmsPackageInfo = pm.getPackageInfo("com.google.android.gms", 64);
			} catch (PackageManager.NameNotFoundException e) {
				Log.isLoggable("UidVerifier", 3);
				return false;
			}

			PackageVerifier verifier = PackageVerifier.getInstance(context);
			// Because && binds tighter than ||, this is true when the first signature check
			// passes, or when the second passes and GmsSignatureChecker also accepts.
			return gmsPackageInfo != null && (PackageVerifier.matchesSignature(gmsPackageInfo, false)
					|| PackageVerifier.matchesSignature(gmsPackageInfo, true)
					&& GmsSignatureChecker.check((Context) verifier.context));
		}
		return false;
	}

	public static Shell getCachedShell() {
		Shell cachedShell;
		synchronized (cachedShells) {
			cachedShell = cachedShells[0];
			// A negative status marks a dead shell; clearing the slot makes the next obtainShell
			// build a fresh one instead of handing this one out.
			if (cachedShell != null && cachedShell.status < 0) {
				cachedShell = null;
				cachedShells[0] = null;
			}
		}
		return cachedShell;
	}

	public static void openCustomTab(Context context, String url) {
		Intent intent = new Intent("android.intent.action.VIEW");
		// Enter animation slides in from the bottom, while the exit bundle set below uses the
		// reverse pair for closing the tab.
		ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
		intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
				ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_top, R.anim.slide_out_bottom).toBundle());
		// Toolbar color is forced to be fully opaque.
		int toolbarColor = ThemeColors.resolveColor(context, R.color.niagara_ocean) | 0xff000000;
		// The toolbar color is staged in its own bundle and merged into the intent extras only
		// after the session extra is in place.
		Bundle savedDefaultColors = new Bundle();
		savedDefaultColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
		intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
		intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
		// The session key must be present, even with a null binder, for a browser to treat the
		// intent as a custom tab.
		if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
			Bundle sessionBundle = new Bundle();
			sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(sessionBundle);
		}

		intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
		intent.putExtras(new Bundle());
		intent.putExtras(savedDefaultColors);
		intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
		int sdkInt = Build.VERSION.SDK_INT;
		// On API 24 and above, the locale-derived Accept-Language is sent as an extra request
		// header when it is non-empty.
		if (sdkInt >= 24) {
			String acceptLanguage = LocaleHeaders.acceptLanguage();
			if (!TextUtils.isEmpty(acceptLanguage)) {
				Bundle headers;
				if (intent.hasExtra("com.android.browser.headers")) {
					headers = intent.getBundleExtra("com.android.browser.headers");
				} else {
					headers = new Bundle();
				}

				// An Accept-Language header already present in the header bundle is kept and not
				// overwritten.
				if (!headers.containsKey("Accept-Language")) {
					headers.putString("Accept-Language", acceptLanguage);
					intent.putExtra("com.android.browser.headers", headers);
				}
			}
		}

		// On API 34 and above, options are created if absent so identity sharing with the browser
		// can be switched off explicitly.
		if (sdkInt >= 34) {
			if (options == null) {
				options = BasicActivityOptions.create();
			}

			ShareIdentityHelper.setShareIdentity(options, false);
		}

		Bundle animBundle = null;
		if (options != null) {
			animBundle = options.toBundle();
		}

		// NEW_TASK allows starting from a non-activity context; CLEAR_TASK also clears any
		// existing task the tab would join.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Parsing and launching share one try block: a missing handler shows a specific error, and
		// any other failure shows a generic toast and is reported.
		try {
			intent.setData(Uri.parse(url));
			context.startActivity(intent, animBundle);
		} catch (ActivityNotFoundException ex) {
			ErrorToaster.show(context, R.string.error_app_not_available, context, 0);
		} catch (Exception e) {
			Toast.makeText(context, context.getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show();
			CrashReporter.report(e);
		}
	}

	/**
	 * Callers pass an index already known to be out of range. For example, ("start index", 5, 3)
	 * gives "start index (5) must not be greater than size (3)". A negative index gets the
	 * negative message even when size is negative.
	 */
	public static String badPositionMessage(String desc, int index, int size) {
		if (index < 0) {
			return MessageFormatter.format("%s (%s) must not be negative", desc, index);
		}
		if (size < 0) {
			throw new IllegalArgumentException(StringConcat.concat("negative size: ", size));
		}
		return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
	}

	/**
	 * Steps by Character.charCount, so a surrogate pair becomes one entry: one letter followed by
	 * a supplementary character is 3 chars but gives 2 entries.
	 */
	public static final ArrayList<CodePoint> toCodePoints(String text) {
		ArrayList<CodePoint> codePoints = new ArrayList<>();
		int codePoint;
		for (int index = 0; index < text.length(); index += Character.charCount(codePoint)) {
			codePoint = Character.codePointAt(text, index);
			codePoints.add(new CodePoint(codePoint));
		}
		return codePoints;
	}

	/**
	 * Accepts either case, so both 'c' and 'C' give 12; any other character, such as 'g', throws.
	 */
	public static final int hexDigitValue(char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		}
		if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		}
		throw new IllegalArgumentException("Unexpected hex digit: " + c);
	}

	public static int getIntProperty(String key, int defaultValue, int mode) {
		// Range is 1 up to Integer.MAX_VALUE when bit value 8 of mode is set, otherwise
		// 1..2097150, so the cast to int never truncates; with mode 0, a property of 5000000
		// throws.
		return (int) getLongProperty(key, (long) defaultValue, 1L, (((mode & 8) != 0) ? 2147483647L : 2097150L));
	}

	public static void checkElementIndex(int index, int size) {
		// For index 3 and size 3 the message is "index (3) must be less than size (3)"; size is
		// checked for negativity only when the index itself is non-negative.
		if (0 <= index && index < size) {
			return;
		}
		String message;
		if (0 <= index) {
			if (size < 0) {
				throw new IllegalArgumentException(StringConcat.concat("negative size: ", size));
			}
			message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
		} else {
			message = MessageFormatter.format("%s (%s) must not be negative", "index", index);
		}
		throw new IndexOutOfBoundsException(message);
	}

	public static Entry createEntry(String name, EntryType type) {
		EntryValue value = EntryValues.from(Combiner.combine(Defaults.BASE, Overrides.current()));
		return new Entry(name, type, value);
	}

	public static StateHandle restoreStateHandle(Bundle restoredState, Bundle defaultState) {
		// Without saved state, the default bundle is copied key by key into an unordered HashMap,
		// or an empty handle is returned when there is no default either.
		if (restoredState == null) {
			if (defaultState == null) {
				return new StateHandle();
			}
			HashMap<String, Object> state = new HashMap<>();
			for (String key : defaultState.keySet()) {
				state.put(key, defaultState.get(key));
			}
			return new StateHandle(state);
		}

		// The class loader must be set before reading, or parcelable values could not be
		// unmarshalled.
		restoredState.setClassLoader(StateHandle.class.getClassLoader());
		ArrayList keys = restoredState.getParcelableArrayList("keys");
		ArrayList values = restoredState.getParcelableArrayList("values");
		if (keys == null || values == null || keys.size() != values.size()) {
			throw new IllegalStateException("Invalid bundle passed as restored state");
		}

		// Keys and values are parallel lists saved by index; LinkedHashMap keeps their saved
		// order.
		LinkedHashMap<String, Object> state = new LinkedHashMap<>();
		int size = keys.size();
		for (int i = 0; i < size; i++) {
			state.put((String) keys.get(i), values.get(i));
		}
		return new StateHandle(state);
	}

	/**
	 * Synchronized on the class, so only one thread builds at a time. A live cached shell is
	 * returned as is; otherwise the shared builder creates one.
	 */
	public static synchronized Shell obtainShell() {
		Shell shell = getCachedShell();
		if (shell == null) {
			if (shellInitializing) {
				throw new NoShellException("The main shell died during initialization");
			}

			shellInitializing = true;
			ShellBuilder builder = sharedShellBuilder;
			if (builder == null) {
				builder = new ShellBuilder();
				builder.timeout = 20L;
				sharedShellBuilder = builder;
			}
			try {
				shell = (builder).build();
			} finally {
				// A failed build clears the flag too, so a later call can try again.
				shellInitializing = false;
			}
		}
		return shell;
	}

	public static final String collapseWhitespace(CharSequence text) {
		// Each run of whitespace becomes one space, so "a \t\n b" gives "a b". Leading and
		// trailing runs also become a single space and are not removed. The pattern is compiled on
		// every call.
		return Pattern.compile("\\s+").matcher(text).replaceAll(" ");
	}

	public static final long getLongProperty(String key, long defaultValue, long min, long max) {
		String value = null;

		// A SecurityException is treated like an unset property, so the default is returned; the
		// default itself is not range-checked.
		try {
			value = System.getProperty(key);
		} catch (SecurityException se) {
		}

		if (value == null) {
			return defaultValue;
		}

		Long parsed = NumberParsing.toLongOrNull(value);
		if (parsed == null) {
			throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + value + "'").toString());
		}

		long longValue = parsed;
		// Bounds are inclusive: with min 1 and max 10, "10" passes and "11" throws.
		if (min > longValue || longValue > max) {
			throw new IllegalStateException(("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + longValue + "'").toString());
		}

		return longValue;
	}

	public static AppUtils createInterpolator(int interpolation_type, double[] knots, double[][] values) {
		double[][] interpolationValues = values;
		double[] interpolationKnots = knots;
		// A single knot forces type 2, which keeps only the first knot and its value row.
		if (knots.length == 1) {
			interpolation_type = 2;
		}
		switch (interpolation_type) {
			case 0:
				return new ArrayInterpolator(knots, values);
			case 2:
				LinearInterpolator linear = new LinearInterpolator();
				linear.knot = interpolationKnots[0];
				linear.values = interpolationValues[0];
				return linear;
			// Any type other than 0 or 2 builds a spline with one slope slot per value dimension;
			// values must have at least one row here.
			default:
				SplineInterpolator interpolator = new SplineInterpolator();
				int dim = interpolationValues[0].length;
				interpolator.slopes = new double[dim];
				interpolator.xs = interpolationKnots;
				interpolator.ys = interpolationValues;

				if (dim > 2) {
					double prevValue = 0.0D;
					int col = 0;
					while (col < knots.length) {
						double currValue = interpolationValues[col][0];
						if (col > 0) {
							Math.hypot(currValue - prevValue, currValue - prevValue);
						}
						col++;
						prevValue = currValue;
					}
				}

				return interpolator;
		}
	}

	public static final String asString(CharSequence sequence) {
		Object result;
		// A String is returned as the same instance without copying; a null argument fails with
		// NullPointerException on toString.
		if (sequence instanceof String) {
			result = sequence;
		} else {
			result = sequence.toString();
		}

		return (String) result;
	}

	public static boolean checkPackageUid(int uid, Context context, String packageName) {
		AppOpsProvider provider = AppOpsProviderFactory.get(context);
		try {
			AppOpsManager appOps = (AppOpsManager) provider.context.getSystemService("appops");
			if (appOps == null) {
				throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
			}

			// checkPackage throws SecurityException when the package does not belong to the uid,
			// which is mapped to false; a missing service still throws.
			appOps.checkPackage(uid, packageName);
			return true;
		} catch (SecurityException e) {
			return false;
		}
	}

	public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
		// Valid when 0 <= fromIndex <= toIndex <= size. (0, 7, 5) gives "end index (7) must not be
		// greater than size (5)". (2, 1, 5) gives "end index (1) must not be less than start index
		// (2)".
		if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
			String message;
			if (fromIndex >= 0 && fromIndex <= size) {
				if (toIndex >= 0 && toIndex <= size) {
					message = MessageFormatter.format("end index (%s) must not be less than start index (%s)",
							Integer.valueOf(toIndex), Integer.valueOf(fromIndex));
				} else {
					message = badPositionMessage("end index", toIndex, size);
				}
			} else {
				message = badPositionMessage("start index", fromIndex, size);
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	public static final void closeWithSuppressed(AutoCloseable closeable, Throwable cause) {
		// With no cause, a close failure propagates, even a checked one, through sneakyThrow. With
		// a cause, the close failure is attached to it as suppressed and swallowed, and the caller
		// still throws the cause. A null closeable does nothing.
		try {
			if (closeable != null) {
				if (cause == null) {
					closeable.close();
					return;
				}
				try {
					closeable.close();
				} catch (Throwable closeException) {
					SuppressedExceptions.add(cause, closeException);
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final int floorMod(int value, int offset, int modulus) {
		// Moves Java's signed remainder into 0..modulus-1 for a positive modulus: value -3, offset
		// 1, modulus 5 gives -2, then 3. A zero modulus throws ArithmeticException.
		int remainder = (value + offset) % modulus;
		return remainder < 0 ? remainder + modulus : remainder;
	}

	// Bit 0, 1 and 2 of mask select the defaults for context, capacity and overflow.
	public static FusedSource fuseWithDefaults(FlowSource source, ExecutionContext context, int capacity, int overflow, int mask) {
		// The defaults are EmptyExecutionContext.INSTANCE, -3 and 1; for example, mask 6 keeps the
		// given context but replaces capacity and overflow.
		return source.fuse((mask & 1) != 0 ? EmptyExecutionContext.INSTANCE : context,
				(mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? 1 : overflow);
	}

	public static boolean equalsNullable(Object first, Object second) {
		// The same reference, including two nulls, counts as equal; a null first argument with a
		// non-null second gives false.
		if (first != second) {
			return first != null && first.equals(second);
		}
		return true;
	}

	public static final void throwSubtypeNotRegistered(String serialName, TypeRef baseClass) {
		TypeRefImpl baseType = (TypeRefImpl) baseClass;
		String scope = "in the polymorphic scope of '" + baseType.simpleName() + "'";
		// Always throws; a null serial name means the discriminator was absent, so the message
		// names the base class instead.
		throw new SerializationException(serialName == null
				? "Class discriminator was missing and no default serializers were registered " + scope + "."
				: "Serializer for subclass '" + serialName + "' is not found " + scope + ".\nCheck if class with serial name '" + serialName
				+ "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '"
				+ serialName + "' has to be '@Serializable', and the base class '" + baseType.simpleName()
				+ "' has to be sealed and '@Serializable'.");
	}

	// Strips trailing sentence-ending marks of several scripts.
	public static final CharSequence trimTrailingPeriods(CharSequence text) {
		// Duplicate entries in the list are harmless because it is only searched for membership.
		char[] periods = {'.', '\u3002', '\u1362', '\u06d4', '\ua4ff', '\u0964', '\u0965', '\u0964', '\u166e', '\u3002'};
		// Scans back from the end and keeps everything up to the last non-period character, so
		// "a.b.." gives "a.b"; text made only of periods gives "".
		for (int index = text.length() - 1; index >= 0; index--) {
			char c = text.charAt(index);
			boolean isPeriod = false;
			for (char period : periods) {
				if (c == period) {
					isPeriod = true;
					break;
				}
			}
			if (!isPeriod) {
				return text.subSequence(0, index + 1);
			}
		}
		return "";
	}

	public static final void putSettingsFragmentArgs(Intent intent, String fragmentArg) {
		Bundle bundle = new Bundle();
		// The same argument goes in twice, once as a top-level string extra and once inside the
		// nested bundle stored under the show-args key.
		bundle.putString(":settings:fragment_args_key", fragmentArg);
		intent.putExtra(":settings:fragment_args_key", fragmentArg);
		intent.putExtra(":settings:show_fragment_args", bundle);
	}

	/**
	 * Concrete subclasses, including the three interpolator types built in createInterpolator,
	 * must implement these abstract members.
	 */
	public abstract void accept(Visitor visitor);

	public abstract void evaluateWithDerivative(double x, double[] out);

	public abstract void onError(Throwable error);

	public abstract void update(double x, double[] y);

	public abstract double valueAt(double x);

	public abstract void valuesAt(double x, float[] out);

	public abstract double[] getKnots();

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException
		// return type lets callers write "throw sneakyThrow(x)".
		throw (T) thrown;
	}
}
