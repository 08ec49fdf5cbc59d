/*
 * Sets up a Robolectric profile with user id 10, turns its quiet mode on, and checks that
 * QuietModeMap reports quiet for that profile but not for the running user. A map made without a
 * ThemeProvider reports not quiet even for the quiet profile.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuietModeMapTest {
    @Test
    public void answersQuietModePerProfile() {
        Application app = RuntimeEnvironment.getApplication();
        UserManager users = app.getSystemService(UserManager.class);
        UserHandle work = UserHandle.of(10);
        shadowOf(users).addUser(10, "work", 0x20);
        // Links user 10 as a profile of user 0.
        shadowOf(users).addProfile(0, 10, "work", 0x20);
        // requestQuietModeEnabled needs MODIFY_QUIET_MODE, so the permission is granted first.
        shadowOf(app).grantPermissions("android.permission.MODIFY_QUIET_MODE");
        users.requestQuietModeEnabled(true, work);
        QuietModeMap map = new QuietModeMap(new ThemeProvider(app));
        assertTrue(map.isQuiet(work));
        assertFalse(map.isQuiet(Process.myUserHandle()));
        assertFalse(new QuietModeMap().isQuiet(work));
    }
}
