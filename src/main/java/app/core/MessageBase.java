package app.core;

/**
 * A lite message that answers its operations through dispatch(tag), with LiteMessage's numbering.
 */
public abstract class MessageBase extends LiteMessage {
    public abstract Object dispatch(int tag);

    @Override
    public final Object invokeOperation(int op) {
        // op is passed on unchanged, so dispatch(4) must answer with a new instance.
        return dispatch(op);
    }
}
