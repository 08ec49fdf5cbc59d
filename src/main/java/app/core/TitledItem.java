/*
 * Item with a title, key, summary and enabled state that can be resolved against a dialog.
 */
package app.core;

public interface TitledItem {
    ItemResult resolve(ItemDialog dialog);
    CharSequence getTitle();
    String getKey();
    String getSummary();
    boolean isEnabled();
}
