/*
 * A LiteMessageBuilder limited to MessageBase defaults, whose new instance comes from dispatch(4).
 */
package app.core;

public final class MessageBuilder extends LiteMessageBuilder {
    public MessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
