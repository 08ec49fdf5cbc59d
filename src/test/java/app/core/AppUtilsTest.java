/*
 * Exercises AppUtils helpers under Robolectric. The tests cover custom browser tabs, the cached
 * shell, and the Play services caller's package and signature check. They also cover settings
 * intent arguments, index checks, text helpers, integer system properties, restoring saved state
 * and interpolators. Several tests change static state of AppUtils or PackageVerifier and put it
 * back before returning, so later tests start clean.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.topjohnwu.superuser.NoShellException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void openCustomTabStartsABrowserTabOrToastsWhenNoneCan() {
		// By default Robolectric accepts any started intent, so the call succeeds and the intent
		// can be inspected.
		AppUtils.openCustomTab(app, "https://help.example/article");
		Intent tab = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tab.getAction());
		assertEquals("https://help.example/article", tab.getDataString());
		// Only presence is checked for the session extra, the header and the exit bundle. The
		// title visibility, toolbar colour and task flags must match exactly.
		assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
		assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
		assertEquals(0xFF1565C0, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
		assertNotNull(tab.getBundleExtra("com.android.browser.headers").getString("Accept-Language"));
		assertNotNull(tab.getBundleExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE"));
		// Only the two task flags are masked out, so other flags the helper adds do not matter.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				tab.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

		// From here on, a start with no resolving activity throws, and the helper turns that into
		// a toast.
		shadowOf(app).checkActivities(true);
		AppUtils.openCustomTab(app, "https://help.example/article");
		assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shellIsBuiltOnceAndCachedUntilItDies() {
		Shell shell = AppUtils.obtainShell();
		assertTrue(shell.status >= 0);
		assertSame(shell, AppUtils.obtainShell());
		// A non-negative status marks a live shell. Setting it to -1 makes the cached one count as
		// dead, so the next call builds another.
		shell.status = -1;
		Shell next = AppUtils.obtainShell();
		assertNotSame(shell, next);
		// Both processes are destroyed so no shell outlives the test.
		next.process.destroy();
		shell.process.destroy();

		// Clearing the cache and setting the timeout to 0 forces a fresh build that cannot finish,
		// so it throws. The timeout is then set back to 20 before the next build.
		AppUtils.cachedShells[0] = null;
		AppUtils.sharedShellBuilder.timeout = 0L;
		assertThrows(NoShellException.class, AppUtils::obtainShell);
		AppUtils.sharedShellBuilder.timeout = 20L;
		AppUtils.obtainShell().process.destroy();

		AppUtils.cachedShells[0] = null;
		// With the flag already set, obtainShell fails at once with this message. The finally
		// block resets the flag even if the assertion fails.
		AppUtils.shellInitializing = true;
		try {
			AppUtils.obtainShell();
			fail();
		} catch (NoShellException expected) {
			assertEquals("The main shell died during initialization", expected.getMessage());
		} finally {
			AppUtils.shellInitializing = false;
		}
	}

	@Test
	public void playServicesCallerMustOwnThePackageAndHoldAKnownSignature() {
		Signature signature = new Signature(new byte[] { 1, 2, 3 });
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		gms.applicationInfo = new ApplicationInfo();
		gms.applicationInfo.packageName = gms.packageName;
		gms.applicationInfo.uid = 10077;
		gms.signatures = new Signature[] { signature };
		// The check fails before the package is installed.
		assertFalse(AppUtils.isGooglePlayVerified(app, 10077));
		shadowOf(app.getPackageManager()).installPackage(gms);

		// The uid must be the package's own, and the package's signature digest must also be a
		// known one.
		assertFalse(AppUtils.isGooglePlayVerified(app, 10078));
		assertFalse(AppUtils.isGooglePlayVerified(app, 10077));
		PackageVerifier.TEST_DIGESTS.add(PackageVerifier.digest(signature));
		// Test digests alone do not pass, but they do once the app is debuggable, while release
		// digests pass either way. Clearing both lists and the flag restores the shared state.
		assertFalse(AppUtils.isGooglePlayVerified(app, 10077));
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		assertTrue(AppUtils.isGooglePlayVerified(app, 10077));
		app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
		PackageVerifier.TEST_DIGESTS.clear();
		PackageVerifier.RELEASE_DIGESTS.add(PackageVerifier.digest(signature));
		assertTrue(AppUtils.isGooglePlayVerified(app, 10077));
		PackageVerifier.RELEASE_DIGESTS.clear();
	}

	@Test
	public void settingsLinkIndexAndTextHelpers() {
		Intent intent = new Intent();
		// The key goes both into a plain extra and into the nested show_fragment_args bundle.
		AppUtils.putSettingsFragmentArgs(intent, "default_home");
		assertEquals("default_home", intent.getStringExtra(":settings:fragment_args_key"));
		assertEquals("default_home", intent.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));

		// Messages are compared exactly, including the values filled in.
		assertThrowsMessage("index (-1) must not be negative", () -> AppUtils.checkElementIndex(-1, 3));
		assertThrowsMessage("index (3) must be less than size (3)", () -> AppUtils.checkElementIndex(3, 3));
		assertThrowsMessage("end index (1) must not be less than start index (2)", () -> AppUtils.checkFromToIndex(2, 1, 3));
		assertThrowsMessage("end index (4) must not be greater than size (3)", () -> AppUtils.checkFromToIndex(0, 4, 3));
		// An end index equal to the size is allowed.
		AppUtils.checkFromToIndex(1, 3, 3);

		// Both the ASCII and the ideographic full stop are trimmed.
		assertEquals("Done", AppUtils.trimTrailingPeriods("Done.\u3002").toString());
		// Runs of spaces, newlines and tabs become one space.
		assertEquals("a b c", AppUtils.collapseWhitespace("a \n b\t\tc"));
		// A surrogate pair yields one code point, not two chars.
		assertEquals(Arrays.asList(new CodePoint('a'), new CodePoint(0x1F600)), AppUtils.toCodePoints("a\uD83D\uDE00"));
		assertEquals(15, AppUtils.hexDigitValue('F'));
		assertEquals(1, AppUtils.floorMod(-7, 2, 3));
		System.setProperty("app.test.limit", "5000000");
		// With a last argument of 0 the allowed range is 1..2097150, so 5000000 is rejected. With
		// 8 the same value is returned.
		assertThrowsMessage("System property 'app.test.limit' should be in range 1..2097150, but is '5000000'",
				() -> AppUtils.getIntProperty("app.test.limit", 1, 0));
		assertEquals(5000000, AppUtils.getIntProperty("app.test.limit", 1, 8));
	}

	@Test
	public void savedStateIsRestoredInKeyOrderAndMismatchedListsFail() {
		// With no saved bundle, the defaults bundle supplies the values.
		assertEquals("v", AppUtils.restoreStateHandle(null, bundle("k", "v")).values.get("k"));
		Bundle saved = new Bundle();
		saved.putParcelableArrayList("keys", new ArrayList(Arrays.asList("b", "a")));
		saved.putParcelableArrayList("values", new ArrayList(Arrays.asList(2, 1)));
		// Keys keep the saved list's order rather than sorted order.
		assertEquals("[b, a]", AppUtils.restoreStateHandle(saved, null).values.keySet().toString());
		// A values list shorter than the keys list is rejected.
		saved.putParcelableArrayList("values", new ArrayList(Arrays.asList(2)));
		assertThrowsMessage("Invalid bundle passed as restored state", () -> AppUtils.restoreStateHandle(saved, null));
	}

	@Test
	public void interpolatorsFollowTheirKnots() {
		double[][] values = { { 0 }, { 10 }, { 10 }, { 40 } };
		double[] knots = { 0, 1, 2, 3 };
		// A single knot makes a constant: any x gives the first component of its value, 7.
		AppUtils constant = AppUtils.createInterpolator(0, new double[] { 5 }, new double[][] { { 7, 8 } });
		assertEquals(7, constant.valueAt(100), 0);
		AppUtils linear = AppUtils.createInterpolator(1, knots, values);
		// Linear between knots 2 and 3, the value at 2.5 is 10 + 0.5 × (40 − 10) = 25, with slope
		// 30.
		assertEquals(25, linear.valueAt(2.5), 1e-9);
		double[] slope = new double[1];
		linear.evaluateWithDerivative(2.5, slope);
		assertEquals(30, slope[0], 1e-9);
		// With type 0 over several knots, the values must never drop between samples 1/8 apart.
		// They must also stay at 10 between the two equal knots and reach 40 at the last knot.
		AppUtils spline = AppUtils.createInterpolator(0, knots, values);
		double previous = 0;
		for (double x = 0; x <= 3; x += 0.125) {
			assertTrue(spline.valueAt(x) >= previous);
			previous = spline.valueAt(x);
		}
		assertEquals(10, spline.valueAt(1.5), 1e-9);
		assertEquals(40, spline.valueAt(3), 1e-9);
	}

	private static Bundle bundle(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	/**
	 * Only RuntimeException is caught, so the AssertionError from fail passes through and a call
	 * that does not throw still fails the test.
	 */
	private static void assertThrowsMessage(String message, Runnable call) {
		try {
			call.run();
			fail("expected: " + message);
		} catch (RuntimeException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
