/*
 * A raw List type that adds no methods beyond List's own.
 */
package app.core;

import java.util.List;

public interface ElementList extends List {
}
