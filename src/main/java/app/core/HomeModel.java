package app.core;

import java.util.ArrayList;
import java.util.List;

/** The items the home screen shows: favourite apps and placed widgets. */
public final class HomeModel {
    /**
     * A raw list, so elements are untyped and readers cast them.
     */
    public final List items = new ArrayList();
}
