package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks a package's signing certificate against the SHA-256 digests held here: the release set,
 * and the test set that is only asked for when debug certificates are honoured.
 */
public final class PackageVerifier {
	public static final Set<String> RELEASE_DIGESTS = new HashSet<>();
	public static final Set<String> TEST_DIGESTS = new HashSet<>();
	@SuppressLint("StaticFieldLeak")
	private static PackageVerifier instance;
	public final Context context;

	private PackageVerifier(Context context) {
		this.context = context;
	}

	public static synchronized PackageVerifier getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, so no activity is held. The first caller's context is
			// used and later arguments are ignored.
			instance = new PackageVerifier(context.getApplicationContext());
		}
		return instance;
	}

	// A package signed by more than one certificate is never accepted.
	public static boolean matchesSignature(PackageInfo info, boolean testSet) {
		if (info.signatures == null || info.signatures.length != 1) {
			return false;
		}
		// Compared as exact strings, so stored digests must use the same hex letter case as
		// AppUtils.HEX_DIGITS.
		return (testSet ? TEST_DIGESTS : RELEASE_DIGESTS).contains(digest(info.signatures[0]));
	}

	public static String digest(Signature signature) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
				// The mask drops sign extension: byte 0xAB is -85, and (-85 >> 4) & 15 is 10. Each
				// byte gives two digits, so 64 in all.
				hex.append(AppUtils.HEX_DIGITS[(b >> 4) & 15]).append(AppUtils.HEX_DIGITS[b & 15]);
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this case is treated as impossible.
			throw new IllegalStateException(e);
		}
	}
}
