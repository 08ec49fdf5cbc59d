/*
 * Collects static helpers for launcher shortcuts, logging, font metadata parsing and small
 * utilities, plus do-nothing hooks a subclass may override. buildRelayUris encodes each shortcut's
 * package, id and user serial into relay intent URIs, and pinShortcutFromIntent reads those same
 * extras back to start the shortcut. cacheShortcutIcons renders icons into a cache directory and
 * hands out provider URIs for them. Every log helper funnels into writeLog under the shared LOCK.
 * The three shortcut methods answer null or false below API 25 and report failures to
 * CrashReporter instead of throwing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.descriptors.SerialDescriptor;

import ninja.sesame.lib.bridge.v1.access.IconProvider;
import ninja.sesame.lib.bridge.v1.access.RelayActivity;

public abstract class ShortcutHelper {
    /**
     * Monitor taken by every log wrapper and again inside writeLog; Java monitors are reentrant,
     * so the nested acquire does not block the thread that already holds it.
     */
    public static final Object LOCK = new Object();

    /**
     * Default hooks do nothing: the setters and callbacks ignore their input, getAnimatedValue
     * answers 0, createState null, and copyWithTag returns this same instance without using either
     * argument.
     */
    public void setAnimatedValue(Object target, float value) {
    }

    public float getAnimatedValue(Object object) {
        return 0f;
    }

    public Object createState() {
        return null;
    }

    public ShortcutHelper copyWithTag(String tag, ActionProcessor actionProcessor) {
        return this;
    }

    public static final int[] WEEK_DAYS = {1, 2, 3, 4, 5, 6, 7};

    public void onTypefaceLoaded(Typeface typeface) {
    }

    public void onProgress(int progress) {
    }

    /**
     * Each level wrapper ends in the same Log.i call, so the level names do not change the output;
     * only logException and logThrowable pass a throwable on.
     */
    public static void logInfo(String message) {
        synchronized (LOCK) {
            writeLog(message, null);
        }
    }

    public static void logDebug(String message) {
        synchronized (LOCK) {
            writeLog(message, null);
        }
    }

    public static void logError(String message) {
        synchronized (LOCK) {
            writeLog(message, null);
        }
    }

    public static void logException(String message, Throwable th) {
        synchronized (LOCK) {
            writeLog(message, th);
        }
    }

    public static void logThrowable(String message, Throwable th) {
        synchronized (LOCK) {
            writeLog(message, th);
        }
    }

    public static void logVerbose(String message) {
        synchronized (LOCK) {
            writeLog(message, null);
        }
    }

    /**
     * With no throwable the message is logged as is; otherwise a trace, or a short network note,
     * is appended on indented lines. Example: "fail" with trace "A\n\tat x" logs "fail\n  A\n
     * at x".
     */
    public static void writeLog(String msg, Throwable th) {
        String dump = null;
        if (th != null) {
            synchronized (LOCK) {
                // Walks the cause chain; looper ends non-null only when some cause is an
                // UnknownHostException, and then that one-line note replaces the whole stack
                // trace.
                Throwable looper = th;
                while (looper != null) {
                    if (looper instanceof UnknownHostException) {
                        break;
                    }
                    looper = looper.getCause();
                }
                if (looper != null) {
                    dump = "UnknownHostException (no network)";
                } else {
                    dump = Log.getStackTraceString(th);
                    if (dump != null) {
                        // Trimming drops the trailing newline, and tabs become four spaces so the
                        // two-space indent added below lines up.
                        dump = dump.trim().replace("\t", "    ");
                    }
                }
            }
            String dumpNorm = null;
            if (dump != null) {
                dumpNorm = dump.replace("\n", "\n  ");
            }
            msg = msg + "\n  " + dumpNorm;
        }
        Log.i("Launcher", msg);
    }

    /**
     * Math.getExponent returns 1024 only for NaN and infinities, so this is true for every finite
     * value, zero and subnormals included.
     */
    public static boolean isNormal(double d) {
        return Math.getExponent(d) <= 1023;
    }

    public static long getSignificandBits(double d) {
        Checks.checkArgument("not a normal value", isNormal(d));
        // Keeps the stored fraction field; when getExponent reports -1023 (zero or subnormal) it
        // is shifted left one place, otherwise the implicit leading bit is set above it, so 1.0
        // yields just that leading bit.
        long significand = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return Math.getExponent(d) == -1023 ? significand << 1 : significand | 4503599627370496L;
    }

    /**
     * Starts the shortcut named by the package, shortcut_id and user_serial extras that
     * buildRelayUris writes. Returns true only when the start call returns without throwing.
     */
    public static boolean pinShortcutFromIntent(Context ctx, Intent intent) {
        boolean result = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }

        String pkg;
        try {
            pkg = intent.getStringExtra("package");
            String sid = intent.getStringExtra("shortcut_id");
            // -1 is the default when the serial extra is absent, and the check below treats it as
            // missing, as it does an empty package or id.
            long longExtra = intent.getLongExtra("user_serial", -1);

            if (!(TextUtils.isEmpty(pkg) || TextUtils.isEmpty(sid) || longExtra == -1)) {
                UserHandle forSerialNumber = ((UserManager) ctx.getSystemService(Context.USER_SERVICE)).getUserForSerialNumber(longExtra);
                Rect sourceBounds = intent.getSourceBounds();

                LauncherApps la = (LauncherApps) ctx.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // The intent's source bounds go along with the user resolved from the serial; any
                // throwable here is reported and leaves result false.
                LauncherShortcuts.startShortcut(la, pkg, sid, sourceBounds, forSerialNumber);

                result = true;
            }
        } catch (Throwable th) {
            CrashReporter.report(th);
        }

        return result;
    }

    /**
     * Works on a duplicate so the caller's buffer position is left alone; finds the table tagged
     * 'meta', then the emoji entry inside it. Throws IOException when more than 100 tables are
     * declared or either lookup fails.
     */
    public static FontMetadataList readFontMetadata(MappedByteBuffer buffer) throws IOException {
        ByteBuffer bb = buffer.duplicate();
        bb.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4 bytes before the table count, which is read as an unsigned 16-bit value.
        bb.position(bb.position() + 4);
        int tableCount = bb.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the 6 bytes after the count to reach the directory, whose 16-byte records are tag,
        // 4 skipped bytes, offset and 4 more skipped bytes.
        bb.position(bb.position() + 6);
        long metaOffset = -1L;
        int i = 0;
        while (true) {
            if (i >= tableCount) {
                break;
            }
            int tag = bb.getInt();
            bb.position(bb.position() + 4);
            // Offsets are unsigned 32-bit, widened to long by masking so large values stay
            // positive.
            long offset = 4294967295L & bb.getInt();
            bb.position(bb.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
            i++;
        }
        if (metaOffset != -1) {
            // Moves to metaOffset as an absolute position, then skips 12 header bytes to reach the
            // entry count.
            bb.position(bb.position() + ((int) (metaOffset - ((long) bb.position()))));
            bb.position(bb.position() + 12);
            int count = bb.getInt();
            // Each entry is 12 bytes: tag, offset and a length that is read and discarded.
            for (int i2 = 0; ((long) i2) < (((long) count) & 4294967295L); i2++) {
                int tag2 = bb.getInt();
                long offset2 = 4294967295L & ((long) bb.getInt());
                bb.getInt();
                // 'Emji' or 'emji' metadata entry
                if (1164798569 == tag2 || 1701669481 == tag2) {
                    // Entry offsets count from the start of the meta table, so this lands at
                    // metaOffset + offset2; a table at 1000 with entry offset 40 gives position
                    // 1040.
                    bb.position((int) (((long) bb.position()) + (metaOffset - ((long) bb.position())) + offset2));

                    FontMetadataList buf = new FontMetadataList();
                    // order returns the same buffer, now little-endian; the root sits at the
                    // current position plus the offset stored there, and the vtable start is the
                    // root minus the signed offset stored at the root.
                    ByteBuffer bb1 = bb.order(ByteOrder.LITTLE_ENDIAN);
                    int pos = bb1.position() + bb1.getInt(bb1.position());
                    buf.buffer = bb1;
                    buf.position = pos;
                    int pos2 = pos - bb1.getInt(pos);
                    buf.vtableStart = pos2;
                    buf.vtableSize = buf.buffer.getShort(pos2);
                    return buf;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Returns one URI string per shortcut, in input order, pointing at a cached PNG of its icon. A
     * slot stays null when its icon can't be rendered, saved or exposed, or when its own
     * processing throws. Null comes back below API 25 or when setup or pruning throws.
     */
    public static String[] cacheShortcutIcons(Context context, ShortcutInfo[] shortcuts, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }

        try {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            List<String> keptNames = new ArrayList<>(shortcuts.length);
            final String[] uris = new String[shortcuts.length];

            for (int i = 0; i < shortcuts.length; i++) {
                try {
                    ShortcutInfo current = shortcuts[i];

                    // Characters other than letters, digits, dot, underscore and hyphen become
                    // underscores, so package com.a with id "x y" gives
                    // shortcut_info-com.a-x_y.png.
                    final String fnSlug = ("shortcut_info-" + current.getPackage() + "-" + current.getId() + ".png").replaceAll("[^a-zA-Z0-9._-]", "_");

                    // -1 stands for no readable cached file, so a shortcut with any later change
                    // timestamp is rendered again.
                    long cacheTime = -1;
                    try {
                        File existingFile = new File(IconFiles.getCacheDir(context), fnSlug);
                        if (existingFile.exists()) cacheTime = existingFile.lastModified();
                    } catch (Throwable th) {
                        CrashReporter.report(th);
                    }

                    // A file last modified before the shortcut changed is stale and is rewritten;
                    // otherwise the existing file is reused.
                    if (cacheTime < current.getLastChangedTimestamp()) {
                        Bitmap bitmap = IconFiles.toBitmap(LauncherShortcuts.getShortcutIcon(launcherApps, current));
                        if (bitmap == null) {
                            uris[i] = null;
                        } else {
                            File tempFile;
                            try {
                                File saveTo = new File(IconFiles.getCacheDir(context), fnSlug);
                                // false truncates any earlier file of the same name; the PNG
                                // format ignores the quality argument.
                                FileOutputStream fos = new FileOutputStream(saveTo, false);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                                tempFile = saveTo;
                            } catch (Throwable th2) {
                                CrashReporter.report(th2);
                                tempFile = null;
                            }
                            // A name is kept only when its file was written and the provider gave
                            // a URI for it.
                            if (tempFile != null) {
                                Uri u = IconProvider.uriForFile(tempFile);
                                if (u != null) {
                                    uris[i] = u.toString();
                                    keptNames.add(fnSlug);
                                }
                            }
                        }
                    } else {
                        File readFile = new File(IconFiles.getCacheDir(context), fnSlug);
                        if (readFile.exists()) {
                            Uri fileUri = IconProvider.uriForFile(readFile);
                            uris[i] = fileUri == null ? null : fileUri.toString();
                        }
                        // The name is kept even when the file is gone, so its slot stays null
                        // while the name still reaches the prune step.
                        keptNames.add(fnSlug);
                    }
                } catch (Throwable th3) {
                    CrashReporter.report(th3);
                }
            }

            // The prefix includes packageName only when it is non-empty; otherwise pruneCache gets
            // the bare shortcut_info- prefix with the kept names.
            IconFiles.pruneCache(context, keptNames, "shortcut_info-" + (TextUtils.isEmpty(packageName) ? "" : packageName));
            return uris;
        } catch (Throwable th4) {
            CrashReporter.report(th4);
            return null;
        }
    }

    /**
     * Requires three dot-separated digit runs at the start and keeps any remainder as the suffix:
     * "2.10.3-beta" gives 2, 10, 3 and "-beta", while "2.10" or null gives null. A digit run too
     * large for int makes parseInt throw.
     */
    public static Version parseVersion(String s) {
        Matcher matcher;
        if (s == null || StringUtil.isBlank(s) || !(matcher = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(.*)").matcher(s)).matches()) {
            return null;
        }
        String major = matcher.group(1);
        if (major == null) {
            return null;
        }
        int majorInt = Integer.parseInt(major);
        String minor = matcher.group(2);
        if (minor == null) {
            return null;
        }
        int minorInt = Integer.parseInt(minor);

        String patch = matcher.group(3);
        if (patch == null) {
            return null;
        }
        int patchInt = Integer.parseInt(patch);

        String commit = matcher.group(4);
        return new Version(majorInt, minorInt, patchInt, commit != null ? commit : "");
    }

    /**
     * Adding the empty context returns context itself; otherwise added is folded onto context one
     * step at a time by ContextFunctions.
     */
    public static TaskContext combine(TaskContext context, TaskContext added) {
        return added == EmptyTaskContext.INSTANCE ? context : (TaskContext) added.fold(context, new ContextFunctions(7));
    }

    /**
     * Builds one intent-scheme URI per shortcut, aimed at RelayActivity with the extras
     * pinShortcutFromIntent reads back. Unlike cacheShortcutIcons, one failure returns null for
     * the whole batch.
     */
    public static String[] buildRelayUris(Context context, ShortcutInfo[] shortcutInfos) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        try {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            String[] uris = new String[shortcutInfos.length];
            for (int i = 0; i < shortcutInfos.length; i++) {
                ShortcutInfo shortcutInfo = shortcutInfos[i];
                String pkgName = shortcutInfo.getPackage();
                String id = shortcutInfo.getId();
                // The user travels as a serial number, a long that fits in an extra, and is turned
                // back into a UserHandle when the intent is read.
                long serialNumber = userManager.getSerialNumberForUser(shortcutInfo.getUserHandle());
                Intent intent = new Intent("ninja.sesame.lib.bridge.v1.action.RELAY");
                intent.setClass(context, RelayActivity.class);
                intent.putExtra("relay_type", "shortcutInfo");
                intent.putExtra("package", pkgName);
                intent.putExtra("shortcut_id", id);
                intent.putExtra("user_serial", serialNumber);
                uris[i] = intent.toUri(Intent.URI_INTENT_SCHEME);
            }
            return uris;
        } catch (Throwable th) {
            CrashReporter.report(th);
            return null;
        }
    }

    /**
     * A status that carries a resolution becomes the resolvable subtype, so a caller can start
     * that resolution; any other status becomes a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        return status.resolution != null ? new ResolvableApiException(status) : new ApiException(status);
    }

    /**
     * The first TypeDiscriminator annotation on the descriptor wins; without one, the format-wide
     * classDiscriminator setting is used.
     */
    public static final String getDiscriminator(JsonFormat json, SerialDescriptor serialDescriptor) {
        for (Annotation annotation : serialDescriptor.getAnnotations()) {
            if (annotation instanceof TypeDiscriminator) {
                return ((TypeDiscriminator) annotation).discriminator();
            }
        }
        JsonSettings settings = json.settings;
        return settings.classDiscriminator;
    }

    /**
     * Clears the half-open range [from, to); when from >= to the array is left untouched.
     */
    public static final void fillNulls(Object[] array, int from, int to) {
        for (; from < to; from++) {
            array[from] = null;
        }
    }

    // Hands a fresh completer to the resolver; a thrown exception fails the returned future.
    public static CompleterFuture invokeAndWrap(final FutureResolver animatableContext) {
        // The completer and its future refer to each other. The tag starts as the resolver's class
        // and is replaced by any non-null value attach returns, and every path returns the same
        // safeFuture.
        FutureCompleter completer = new FutureCompleter();
        completer.future = new SettableResult();
        CompleterFuture safeFuture = new CompleterFuture(completer);
        completer.safeFuture = safeFuture;
        completer.tag = animatableContext.getClass();
        try {
            Object tag = animatableContext.attach(completer);
            if (tag != null) {
                completer.tag = tag;
                return safeFuture;
            }
        } catch (Exception e) {
            safeFuture.delegate.setException(e);
        }
        return safeFuture;
    }

    /**
     * Formats length elements starting at offset, comma-separated in brackets: elements "a" and
     * the owner give "[a, (this Collection)]", and length 0 gives "[]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, ArrayBackedList owner) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = array[offset + index];
            // Printing the owning list through itself would recurse without end, so a
            // self-reference is written as a fixed label.
            if (element == owner) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Compares length elements starting at offset with the list in order, using
     * ValueChecks.areEqual; a size mismatch fails before any element is read.
     */
    public static final boolean rangeEquals(Object[] array, int offset, int length, List<?> list) {
        if (length != list.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!ValueChecks.areEqual(array[offset + i], list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * May be called from any thread: the runnable, built with progress and this helper, is queued
     * on the main looper and runs later, not during this call.
     */
    public void postProgress(final int progress) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(progress, 2, this));
    }

}
