package app.core;

import java.util.ArrayList;
import java.util.List;

/** Results for a listener: kept raw in pending until the list of values exists. */
public final class ListenerBox {
    /**
     * Results wait here while list is still null; once list exists, they can be converted into it.
     */
    public final List<Result> pending = new ArrayList<>();
    public List<Object> list;
}
