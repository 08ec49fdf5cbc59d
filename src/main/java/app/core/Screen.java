/*
 * A fixed set of screen identifiers, declared in order and ending with NONE.
 */
package app.core;

public enum Screen {
   HOME,
   SETTINGS,
   THEMES,
   NIAGARA_WALLPAPERS,
   PRO,
   PERMISSION_USAGE_DETAILS,
   ADD_ITEM,
   USAGE_BREAKER,
   NOTIFICATION_BATCH,
   ACCESS_DENIED,
   NONE
}
