package app.core;

import java.util.List;

/** Items handed on together with their group. */
public final class ItemBatch {
    public final ItemGroup group;
    public final List<?> items;

    /**
     * The list is kept as passed, not copied, so later changes to it show here.
     */
    public ItemBatch(ItemGroup group, List<?> items) {
        this.group = group;
        this.items = items;
    }
}
