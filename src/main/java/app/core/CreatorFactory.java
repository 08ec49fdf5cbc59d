/*
 * A ParcelCreator that passes its kind number straight to the superclass.
 */
package app.core;

public final class CreatorFactory extends ParcelCreator {
    public CreatorFactory(int kind) {
        super(kind);
    }
}
