/*
 * Recognizes image MIME types by their "image/" prefix; null and differently cased types such as
 * "IMAGE/png" count as not images.
 */
package app.core;

/**
 * Media type names.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
