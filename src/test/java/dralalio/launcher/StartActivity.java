package dralalio.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import dralalio.launcher.theming.wallpapers.WallpaperServer;
import server.WallpaperServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start (README): launches an activity from its manifest entry, the launcher one unless
 * -Dactivity names another, prints its view tree and writes a PNG of its screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A 1080 x 1920 display, the size of the PNG.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartActivity {
   @Test
   public void start() throws Exception {
      // An unset property reads as empty, which selects the home-intent lookup below.
      String name = System.getProperty("activity", "");
      if (name.isEmpty()) {
         Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
         PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
         // The package's first declared activity is the fallback when nothing answers the home
         // intent. When several activities match, the loop keeps the last one.
         ActivityInfo info = pm.getPackageInfo("dralalio.launcher", PackageManager.GET_ACTIVITIES).activities[0];
         for (ResolveInfo resolved : pm.queryIntentActivities(home.setPackage("dralalio.launcher"), 0)) {
            info = resolved.activityInfo;
         }
         name = info.name;
      } else if (!name.contains(".")) {
         PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
         for (ActivityInfo info : pm.getPackageInfo("dralalio.launcher", PackageManager.GET_ACTIVITIES).activities) {
            // A bare simple name, such as -Dactivity=SettingsActivity, is matched as a
            // "."-prefixed suffix of the fully qualified names, and the last match wins. With no
            // match the name stays as given, and Class.forName then fails.
            if (info.name.endsWith("." + name)) {
               name = info.name;
            }
         }
      }
      System.out.println("Starting " + name);
      // The wallpapers screen needs its server: a stand-in on this machine, set as the server.
      WallpaperServerStandIn server = null;
      if (name.endsWith(".WallpaperCollectionActivity")) {
         server = new WallpaperServerStandIn(new File("stubs/wallpaper-server"), 0);
         RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0)
               .edit().putString(WallpaperServer.KEY, server.url()).commit();
      }
      Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type).setup().get();
      // Runs the work that setup posted to the paused main looper.
      ShadowLooper.idleMainLooper();
      // Lets the activity's background loads from the server come back.
      for (int i = 0; server != null && i < 40; i++) {
         // 40 rounds of 50 ms give background threads about 2 s of real time. The loop only runs
         // when a server was started.
         Thread.sleep(50);
         ShadowLooper.idleMainLooper();
      }
      View root = activity.getWindow().getDecorView();
      // Entrance animations run as on a device: 4 s of frames, each one drawn at its time.
      Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
            Bitmap.Config.ARGB_8888));
      // 250 frames of 16 ms make the 4 s. Each frame sets the attach info's drawing time to the
      // current uptime by reflection, so time-based animations advance, and then draws into a
      // throwaway canvas. Math.max keeps that canvas at least 1 x 1, because the view may have no
      // size yet and a bitmap of size 0 cannot be created.
      for (int i = 0; i < 250; i++) {
         ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
         root.draw(frame);
         ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      }
      // Measuring and laying out at exactly 1080 x 1920 overrides whatever size the runtime gave.
      // This way both the printed tree and the PNG reflect that size.
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      print(root, "");
      Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File("target/" + type.getSimpleName() + ".png");
      try (FileOutputStream out = new FileOutputStream(png)) {
         // PNG is lossless, so the quality value of 100 has no effect.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen written to " + png.getAbsolutePath());
      if (server != null) {
         server.close();
      }
   }

   /**
    * Builds one line per view, for example `  android.widget.TextView id=title text="Hi" visible`,
    * and then recurses into the children of a ViewGroup in their index order.
    */
   private static void print(View view, String indent) {
      StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
      if (view.getId() != View.NO_ID) {
         try {
            line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
         } catch (RuntimeException unnamed) {
            line.append(" id=").append(view.getId());
         }
      }
      if (view instanceof TextView) {
         line.append(" text=\"").append(((TextView) view).getText()).append('"');
      }
      // Any visibility other than VISIBLE or INVISIBLE prints as gone.
      line.append(view.getVisibility() == View.VISIBLE ? " visible"
            : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone");
      System.out.println(line);
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) {
            print(group.getChildAt(i), indent + "  ");
         }
      }
   }
}
