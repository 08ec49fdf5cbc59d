package app.core;

import androidx.media3.exoplayer.ExoPlaybackException;

/** A player message for a target, with its type; marked processed once delivered. */
public final class Event {
    public final Target handler;
    public final int token;
    public final Object message;
    public boolean processed;

    public Event(Target handler, int token, Object message) {
        this.handler = handler;
        this.token = token;
        this.message = message;
    }

    /**
     * Synchronized because notifyAll needs this object's monitor. Every thread waiting on this
     * event wakes and can then read processed.
     */
    public synchronized void markProcessed(boolean processed) {
        this.processed = processed;
        notifyAll();
    }

    /** Where a player message goes. */
    public interface Target {
        void handleMessage(int token, Object message) throws ExoPlaybackException;
    }
}
