/*
 * A singleton accessor for the secondsOfMinute property of TimeFields. Its get and set cast the
 * target to TimeFields and forward to that class's getter and setter, and set also casts the value
 * to Integer.
 */
package app.core;

public final class SecondsOfMinuteProperty extends PropertyAccessor {
   public static final SecondsOfMinuteProperty INSTANCE = new SecondsOfMinuteProperty(TimeFields.class,
           "secondsOfMinute", "getSecondsOfMinute()Ljava/lang/Integer;");

   public Object get(Object target) {
      return ((TimeFields)target).getSecondsOfMinute();
   }

   public void set(Object target, Object value) {
      ((TimeFields)target).setSecondsOfMinute((Integer)value);
   }

   public SecondsOfMinuteProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
   }
}
