package app.core;

import java.util.AbstractList;

/** A list that can be frozen; isMutable tells whether it may still change. */
public abstract class FreezableList extends AbstractList {
    public boolean isMutable;

    protected FreezableList(boolean isMutable) {
        // The field is public and not final, so freezing is just setting it to false.
        this.isMutable = isMutable;
    }
}
