package app.core;

/**
 * A float that an animation moves.
 */
public class AnimatedFloat {
    /**
     * Public and not final: the animation writes it directly, without a setter.
     */
    public float value;

    public AnimatedFloat(float value) {
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }
}
