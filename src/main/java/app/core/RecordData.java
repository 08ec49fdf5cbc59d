/*
 * A record with text, label and duration fields, set through static setters and copied whole by
 * mutableCopy.
 */
package app.core;

public final class RecordData extends RecordPrototype {
    public String text = "";
    public String label = "";
    public long duration;

    public static void setText(RecordData record, String text) {
        record.text = Checks.checkNotNull(text);
    }

    public static void setLabel(RecordData record, String label) {
        record.label = Checks.checkNotNull(label);
    }

    public static void setDuration(RecordData record, long duration) {
        record.duration = duration;
    }

    @Override
    public RecordData mutableCopy() {
        // The new record starts mutable even when this one has been frozen, since only the three
        // fields are copied.
        RecordData copy = new RecordData();
        copy.text = text;
        copy.label = label;
        copy.duration = duration;
        return copy;
    }
}
