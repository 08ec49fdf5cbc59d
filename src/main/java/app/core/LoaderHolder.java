package app.core;

/** A loader's worker; DONT_RETRY ends a load on its error. */
public final class LoaderHolder {
    /**
     * One shared instance with retry false; no new LoadResult is needed to give up.
     */
    public static final LoadResult DONT_RETRY = new LoadResult(false);
    public final Object worker;

    public LoaderHolder(Object worker) {
        this.worker = worker;
    }
}
