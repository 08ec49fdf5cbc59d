package app.core;

/**
 * Base of a future's description: while the future is pending, its text carries
 * {@link #pendingToString()}.
 */
public abstract class PendingToString {

    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        String info = pendingToString();
        // Example: info "x" gives Object's text plus "[status=PENDING, info=[x]]"; null drops the
        // info part.
        return super.toString() + "[status=PENDING" + (info == null ? "" : ", info=[" + info + "]") + "]";
    }
}
