/*
 * Exercises several ShortcutHelper routines under Robolectric: relay URIs that start a shortcut
 * through the relay activity, PNG icon caching, reading font metadata from a mapped buffer,
 * choosing a JSON class discriminator, parsing versions, formatting log messages and turning Play
 * services statuses into API exceptions. The class-level shadow replaces LauncherApps so that a
 * shortcut start is recorded in a static field.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import ninja.sesame.lib.bridge.v1.access.RelayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShortcutHelperTest.StartingLauncherApps.class)
public class ShortcutHelperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Robolectric's LauncherApps cannot start shortcuts; this one records the start. */
	@Implements(LauncherApps.class)
	public static class StartingLauncherApps extends ShadowLauncherApps {
		/**
		 * Static, so the shadow instance Robolectric creates and the test read the same value; it
		 * also outlives a test, hence the reset before use.
		 */
		static String started;

		@Implementation
		@Override
		protected void startShortcut(String packageName, String shortcutId, Rect bounds, Bundle options, UserHandle user) {
			started = packageName + "/" + shortcutId + "/" + user;
		}
	}

	private ShortcutInfo shortcut(String id) {
		return new ShortcutInfo.Builder(app, id).setShortLabel(id).setIntent(new Intent(Intent.ACTION_VIEW))
				.setIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).build();
	}

	@Test
	public void relayUriLaunchesItsShortcutThroughTheRelayActivity() throws Exception {
		String[] uris = ShortcutHelper.buildRelayUris(app, new ShortcutInfo[] { shortcut("compose") });
		Intent relay = Intent.parseUri(uris[0], Intent.URI_INTENT_SCHEME);
		assertEquals("ninja.sesame.lib.bridge.v1.action.RELAY", relay.getAction());
		assertEquals(RelayActivity.class.getName(), relay.getComponent().getClassName());
		assertEquals("shortcutInfo", relay.getStringExtra("relay_type"));

		StartingLauncherApps.started = null;
		Robolectric.buildActivity(RelayActivity.class, relay).create();
		// Creating the activity with the relay intent must lead to startShortcut being called for
		// this app's package, the id compose and the current user.
		assertEquals(app.getPackageName() + "/compose/" + android.os.Process.myUserHandle(), StartingLauncherApps.started);
		// An intent holding only a package extra does not pin anything.
		assertFalse(ShortcutHelper.pinShortcutFromIntent(app, new Intent().putExtra("package", "p")));
	}

	@Test
	public void shortcutIconsAreCachedAsPngAndStaleOnesPruned() throws Exception {
		// The stale file follows the cached-icon name pattern with an id that is not passed in, so
		// the cache call is expected to delete it.
		File stale = new File(app.getCacheDir(), "shortcut_info-" + app.getPackageName() + "-gone.png");
		assertTrue(stale.createNewFile());
		String[] uris = ShortcutHelper.cacheShortcutIcons(app, new ShortcutInfo[] { shortcut("a b") }, app.getPackageName());
		File icon = new File(Uri.parse(uris[0]).getPath());
		assertEquals("shortcut_info-" + app.getPackageName() + "-a_b.png", icon.getName());
		byte[] png = Files.readAllBytes(icon.toPath());
		// Byte 1 of a PNG file is 'P' from its fixed signature, so this checks the icon was
		// written as PNG; the space in the id became an underscore in its name.
		assertEquals('P', png[1]);
		assertFalse(stale.exists());
		assertArrayEquals(uris, ShortcutHelper.cacheShortcutIcons(app, new ShortcutInfo[] { shortcut("a b") }, app.getPackageName()));
	}

	@Test
	public void fontMetadataIsFoundThroughTheMetaTable() throws Exception {
		// Builds a 96-byte font with one table record whose table starts at offset 28. Inside that
		// table, at 28 + 12, one entry points 32 bytes on, to offset 60, where the little-endian
		// fields follow.
		ByteBuffer font = ByteBuffer.allocate(96);
		font.putInt(0x00010000).putShort((short) 1).position(12);
		font.putInt(0x6D657461).putInt(0).putInt(28).putInt(60);
		font.position(28 + 12);
		font.putInt(1).putInt(0x456D6A69).putInt(32).putInt(0);
		font.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		font.putInt(60, 8).putInt(68, 4).putShort(64, (short) 6);
		File file = File.createTempFile("font", ".ttf");
		Files.write(file.toPath(), font.array());
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			FontMetadataList list = ShortcutHelper.readFontMetadata(raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, 96));
			// The expected values follow from the bytes: 60 plus the 8 stored at 60 gives 68, 68
			// minus the 4 stored at 68 gives 64, and the short at 64 holds 6.
			assertEquals(68, list.position);
			assertEquals(64, list.vtableStart);
			assertEquals(6, list.vtableSize);
		}
		// A zero-filled file of the same length is reported as an IOException with a fixed
		// message.
		Files.write(file.toPath(), new byte[96]);
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			ShortcutHelper.readFontMetadata(raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, 96));
			fail();
		} catch (IOException expected) {
			assertEquals("Cannot read metadata.", expected.getMessage());
		}
	}

	@Test
	public void aConfiguredClassDiscriminatorIsUsedWhenTheTypeNamesNone() {
		JsonSettings settings = new JsonSettings();
		// The descriptor is a plain primitive, so the discriminator set on the settings is the one
		// returned.
		settings.classDiscriminator = "kind";
		assertEquals("kind", ShortcutHelper.getDiscriminator(new JsonFormat(settings),
				SerialDescriptorsKt.PrimitiveSerialDescriptor("Item", PrimitiveKind.STRING.INSTANCE)));
	}

	@Test
	public void versionsLogsAndApiExceptions() {
		Version version = ShortcutHelper.parseVersion("4.12.0-beta");
		// The commit part keeps its leading hyphen, and a version with only two numbers gives
		// null.
		assertEquals("4 12 0 -beta", version.major + " " + version.minor + " " + version.patch + " " + version.commit);
		assertNull(ShortcutHelper.parseVersion("4.12"));

		ShadowLog.clear();
		ShortcutHelper.logThrowable("sync failed", new IOException("disk"));
		ShortcutHelper.logException("offline", new IOException(new UnknownHostException("host")));
		// logThrowable indents the exception line and its stack frames. logException inspects the
		// cause, so an UnknownHostException inside an IOException logs a short no-network line
		// without a trace.
		assertTrue(ShadowLog.getLogs().get(0).msg.startsWith("sync failed\n  java.io.IOException: disk\n      at "));
		assertEquals("offline\n  UnknownHostException (no network)", ShadowLog.getLogs().get(1).msg);

		// A status without a PendingIntent gives a plain exception; one carrying a PendingIntent
		// gives a resolvable one.
		assertFalse(ShortcutHelper.toApiException(new Status(8, null)) instanceof ResolvableApiException);
		android.app.PendingIntent fix = android.app.PendingIntent.getActivity(app, 0, new Intent(), android.app.PendingIntent.FLAG_IMMUTABLE);
		assertTrue(ShortcutHelper.toApiException(new Status(6, "", fix)) instanceof ResolvableApiException);
	}
}
