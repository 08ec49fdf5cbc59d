// Stand-in for Media3's DrmSession: only its error type is used.
package androidx.media3.exoplayer.drm;

public interface DrmSession {
    class DrmSessionException extends java.io.IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
