package app.core;

import android.content.Context;
import android.os.UserManager;

import java.util.ArrayList;

/** The device's user profiles, for the parts of the launcher that show each profile's apps. */
public class ThemeProvider {
    public final UserManager userManager;

    public ThemeProvider(Context context) {
        this.userManager = context.getSystemService(UserManager.class);
    }

    public ArrayList getUserProfiles() {
        // A fresh list on each call; callers may change it without touching the system's.
        return new ArrayList(userManager.getUserProfiles());
    }
}
