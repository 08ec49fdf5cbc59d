/*
 * Abstract random-access list base that builds its FreezableList parent with false.
 */
package app.core;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends FreezableList implements ElementList, RandomAccess {
    protected ImmutableListBase() {
        super(false);
    }
}
