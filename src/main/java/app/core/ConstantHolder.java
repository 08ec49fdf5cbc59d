package app.core;

/** A converter that stands for one constant. */
public final class ConstantHolder implements ContentConverter {
    /**
     * Final, so the constant never changes after construction.
     */
    public final int value;

    public ConstantHolder(int value) {
        this.value = value;
    }
}
