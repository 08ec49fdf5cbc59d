/*
 * A ProtoField value built in code, equal to any ProtoField annotation with the same tag.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class ProtoFieldTag implements ProtoField {
    private final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoField && ((ProtoField) other).tag() == tag;
    }

    @Override
    public int hashCode() {
        // Same formula as the Annotation hashCode contract for a single int member, so it matches
        // a reflected @ProtoField with that tag.
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public String toString() {
        return "@app.core.ProtoField(tag=" + tag + ")";
    }
}
