/*
 * Schema info limited to MessageBase default instances, adding nothing else to MessageSchemaInfo.
 */
package app.core;

public final class MessageInfo extends MessageSchemaInfo {
    public MessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
