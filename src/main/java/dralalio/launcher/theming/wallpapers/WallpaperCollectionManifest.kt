package dralalio.launcher.theming.wallpapers

import org.json.JSONException
import org.json.JSONObject

/** The wallpaper server's list of wallpapers: each with an id, the image's path and its thumbnail's path. */
class WallpaperCollectionManifest(val wallpapers: List<Wallpaper>) {
    class Wallpaper(val id: String, val path: String, val thumb: String)

    companion object {
        /** Reads {"wallpapers": [{"id", "path", "thumb"}, ...]}. */
        @Throws(JSONException::class)
        fun parse(json: String): WallpaperCollectionManifest {
            // A missing key or a value of the wrong type throws JSONException; no entry is
            // skipped.
            val list = JSONObject(json).getJSONArray("wallpapers")
            // Order follows the server's array; an empty array gives an empty list.
            return WallpaperCollectionManifest((0 until list.length()).map {
                val item = list.getJSONObject(it)
                Wallpaper(item.getString("id"), item.getString("path"), item.getString("thumb"))
            })
        }
    }
}
