// Stand-in for the shortcut-search bridge's RelayActivity: receives a relay intent and launches the shortcut it names.
package ninja.sesame.lib.bridge.v1.access;

import android.app.Activity;
import android.os.Bundle;

import app.core.ShortcutHelper;

public class RelayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("shortcutInfo".equals(getIntent().getStringExtra("relay_type"))) {
            ShortcutHelper.pinShortcutFromIntent(this, getIntent());
        }
        finish();
    }
}
