/*
 * Message type with a timestamp, a name and a bit field, whose dispatch maps a tag through
 * DispatchOrder.indices to one action. The actions are a new instance, a builder over the shared
 * default instance, message info, the default itself, a lazily built shared parser, or the byte 1.
 * The default instance is registered with MessageBase when the class loads.
 */
package app.core;

public final class ProtoMessage extends MessageBase {

  private long timestamp = 0;

  private String name = "";

  private static volatile Parser parser;

  private int bitField;

  @Override
  public final Object dispatch(final int tag) {
    // Tags are 1-based, so tag 1 reads indices[0].
    switch (DispatchOrder.indices[tag - 1]) {
      case 1: return new ProtoMessage();
      case 2: return new MessageBuilder(DEFAULT_INSTANCE);
      case 3: {
        Object[] fields = {"", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", fields);
      }
      case 4: return DEFAULT_INSTANCE;
      case 5:
        // parser is created once, under the class lock
        Parser _parser = parser;
        if (_parser != null) return _parser;
        synchronized (ProtoMessage.class) {
          // The second read inside the lock stops two threads that both saw null from each
          // building a parser.
          _parser = parser;
          if (_parser == null) parser = _parser = new LazyParser(19);
        }
        return _parser;
      case 6: return (byte) 1;
      // Any other index throws a NullPointerException.
      default: throw null;
    }
  }

  /**
   * This runs before the static block below, so registration receives a built instance.
   */
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

  static { MessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE); }
}
