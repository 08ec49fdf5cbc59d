package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A field's protobuf tag. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    /**
     * Runtime retention lets the tag be read by reflection.
     */
    int tag();
}
