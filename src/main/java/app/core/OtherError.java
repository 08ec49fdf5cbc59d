/*
 * Wraps a media3 PlaybackException as an ErrorState value whose equality, hash code and string
 * form all derive from that exception alone.
 */
package app.core;

import androidx.media3.common.PlaybackException;

public final class OtherError extends ErrorState {

    public final PlaybackException exception;

    public OtherError(PlaybackException playbackException) {
        this.exception = playbackException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherError)) {
            return false;
        }
        // Two instances are equal when MathUtils.equal holds for their exceptions.
        return MathUtils.equal(this.exception, ((OtherError) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "OtherError(exception=" + this.exception + ")";
    }
}
