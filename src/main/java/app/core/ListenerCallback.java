package app.core;

/** Receives the outcome of a call: a result or an exception, whichever comes first. */
public final class ListenerCallback {
    public Object result;
    public Exception exception;
    public boolean complete;

    /**
     * The first of setResult or setException wins; any later call is ignored, so result and
     * exception are never both set.
     */
    public synchronized void setResult(Object result) {
        if (!complete) {
            complete = true;
            this.result = result;
        }
    }

    public synchronized void setException(Exception exception) {
        if (!complete) {
            complete = true;
            this.exception = exception;
        }
    }
}
