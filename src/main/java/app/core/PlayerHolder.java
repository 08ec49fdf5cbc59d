package app.core;

import java.io.IOException;

/** The stream player's side of the server-time load: the clock offset and the manifest it processes. */
public final class PlayerHolder {
    public final LoadEventDispatcher manifestEventDispatcher = new LoadEventDispatcher();
    public long elapsedRealtimeOffset;
    public IOException timestampError;
    public StreamRequest canceledLoad;
    public boolean manifestProcessed;

    public void onTimestampError(IOException error) {
        // A later error replaces an earlier one.
        this.timestampError = error;
    }

    public void handleLoadCanceled(StreamRequest request) {
        // Keeps only the latest cancelled request.
        this.canceledLoad = request;
    }

    public void processManifest(boolean timeResolved) {
        // Records whether the time resolved, not merely that processing ran.
        this.manifestProcessed = timeResolved;
    }
}
