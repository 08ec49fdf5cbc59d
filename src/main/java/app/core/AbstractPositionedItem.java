/*
 * Item with a fixed position set at construction; toString uses the inherited text when kind is
 * set, otherwise ItemFormatter's text.
 */
package app.core;

public abstract class AbstractPositionedItem extends ItemBase implements Positioned {
    public final int position;

    public AbstractPositionedItem(int position, ItemHolder holder) {
        super(holder);
        this.position = position;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final String toString() {
        // kind comes from ItemBase, and only a null kind takes the ItemFormatter path.
        if (this.kind != null) {
            return super.toString();
        }
        DebugHolder.LOCK.getClass();
        return ItemFormatter.format(this);
    }
}
