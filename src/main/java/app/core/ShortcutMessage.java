/*
 * Message type whose single default instance is built and registered with LiteMessage when the
 * class loads. invokeOperation maps an operation number to that default, a new message, a builder
 * or schema info.
 */
package app.core;

public final class ShortcutMessage extends LiteMessage {
  private static final ShortcutMessage DEFAULT_INSTANCE;

  // Message fields, filled through the schema info
  private int flags;

  private int number;

  private String title_ = "";

  @Override
  public final Object invokeOperation(int method) {
    // Numbers map through index = method - 1: 1 gives byte 1, 3 the schema info, 4 a new empty
    // message, 5 a builder on the default, 6 the default, and any other number gives null.
    int index = method - 1;
    if (index == 0) {
      return (byte) 1;
    }
    if (index != 2) {
      if (index != 3) {
        if (index != 4) {
          if (index != 5) {
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new LiteMessageBuilder(DEFAULT_INSTANCE);
      }
      return new ShortcutMessage();
    }
    return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.DEFAULT, ""});
  }

  static {
    ShortcutMessage shortcutMessage = new ShortcutMessage();
    DEFAULT_INSTANCE = shortcutMessage;
    LiteMessage.registerDefaultInstance(ShortcutMessage.class, shortcutMessage);
  }
}
