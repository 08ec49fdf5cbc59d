package app.core;

/** An enum constant with the name it is serialized under. */
public interface SerializedEnum {
    String getSerialized();
}
