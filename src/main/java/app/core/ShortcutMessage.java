package app.core;

public final class ShortcutMessage extends LiteMessage {
  private static final ShortcutMessage DEFAULT_INSTANCE;

  // Message fields, filled through the schema info
  private int flags;

  private int number;

  private String title_ = "";

  @Override
  public final Object invokeOperation(int i) {
    int i2 = i - 1;
    if (i2 == 0) {
      return (byte) 1;
    }
    if (i2 != 2) {
      if (i2 != 3) {
        if (i2 != 4) {
          if (i2 != 5) {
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
