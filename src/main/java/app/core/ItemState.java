package app.core;

/**
 * The state shared by list screens: the value shown (stateValue), the value a leaf screen starts
 * from, and the screen that last claimed it.
 */
public class ItemState {
    public final StateValue stateValue = new StateValue();
    public Object value;
    public Object owner;
    public boolean initialized;

    /** Releases the claim of the screen that last owned the state. */
    public void reset() {
        // Only the owner is cleared; value and stateValue keep what they hold.
        owner = null;
    }
}
