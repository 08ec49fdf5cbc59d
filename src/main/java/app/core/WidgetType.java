package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Kinds of items a list shows; DEFAULT is the plain kind. value is the empty item list a list
 * screen starts with.
 */
public enum WidgetType {
    DEFAULT;

    /**
     * One shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static final List value = Collections.emptyList();
}
