/*
 * Immutable holder pairing an Android Context with the app settings and a TileHost kept in the
 * store field.
 */
package app.core;

import android.content.Context;

public final class ServiceContext {
  public final Context context;
  public final AppSettings settings;
  public final TileHost store;

  public ServiceContext(Context context, AppSettings settings, TileHost store) {
    this.context = context;
    this.settings = settings;
    this.store = store;
  }
}
