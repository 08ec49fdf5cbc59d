/*
 * Calendar list tile that carries a WeatherError and always reports the weather-error layout as
 * its resource.
 */
package app.core;

import dralalio.launcher.R;

public final class WeatherErrorTile extends TileBase {
   public final WeatherError weatherError;
   public final int layoutResId;

   public WeatherErrorTile(long id, WeatherError weatherError) {
      // The constant 1 and the caller's id go unchanged to the TileBase constructor.
      super(1, id);
      this.weatherError = weatherError;
      this.layoutResId = R.layout.calendar_tile_weather_error;
   }

   @Override
   public final int getLayoutResId() {
      return this.layoutResId;
   }

   /**
    * Returns true for any argument, including null or a different tile type, so every comparison
    * counts as the same item.
    */
   @Override
   public final boolean areItemsTheSame(Object other) {
      return true;
   }

   /**
    * Also always true, so content is never treated as changed.
    */
   @Override
   public final boolean areContentsTheSame(Object other) {
      return true;
   }

}
