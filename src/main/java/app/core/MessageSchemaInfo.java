package app.core;

/**
 * A message's schema: its default instance, the encoded field info and the objects it names.
 */
public class MessageSchemaInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * info and objects are kept as given; the array is not copied, so later writes to it show
     * here.
     */
    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
