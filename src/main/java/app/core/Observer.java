package app.core;

/** Told the result a barrier took. */
public interface Observer {
    void onResult(Result result);
}
