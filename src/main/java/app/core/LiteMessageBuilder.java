package app.core;

/**
 * Builds a message from a new instance of the default instance's type.
 */
public class LiteMessageBuilder {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Operation 4 maps to index 3 in LiteMessage's table, a new instance, so each builder
        // starts from a fresh message.
        this.instance = (LiteMessage) defaultInstance.invokeOperation(4);
    }
}
