/*
 * Wraps a RecordPrototype for editing. Each setter calls ensureMutable before anything else, then
 * writes its text, label or duration into the target viewed as RecordData.
 */
package app.core;

public final class FieldSetter extends MutableBuilder {
    public FieldSetter(RecordPrototype target) {
        super(target);
    }

    public final void setText(String text) {
        ensureMutable();
        RecordData.setText((RecordData) target, text);
    }

    public final void setLabel(String label) {
        ensureMutable();
        RecordData.setLabel((RecordData) target, label);
    }

    public final void setDuration(long duration) {
        ensureMutable();
        RecordData.setDuration((RecordData) target, duration);
    }
}
