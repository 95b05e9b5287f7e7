/*
 * Checks state that lives beyond a single object. ApplicationPreference values written by one
 * instance must be read back by a new instance on the same context. The ApplicationHelper
 * singleton is checked for its screen height, version code, first-bind flag, clearCache and its
 * activity registry keyed by name. Values set on the helper stay on that one shared instance after
 * each call.
 */
package com.dralavo.ballballconsult.core;

import android.content.Context;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.mode.AppBaseActivity;
import com.dralavo.ballballconsult.view.ApplicationHelper;
import com.dralavo.ballballconsult.view.ApplicationPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app's stored state and the helper's activity registry. */
public class AppStateTest extends AppTest {

    /** ApplicationPreference defaults, and values written by one instance read by a new one. */
    @Test
    public void preferencesPersist() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationPreference first = new ApplicationPreference(context);
        assertNull(first.getUsername());
        assertFalse(first.isRegisterDevice());
        assertTrue(first.isPush());
        assertFalse(first.isNotify());
        assertTrue(first.isFirstPlay());
        assertEquals(0L, first.getDownloadId());
        first.setUsername("ann");
        first.setPassword("secret-pw-1");
        first.setRegisterDevice(true);
        first.setPush(false);
        first.setNotify(true);
        first.setSearchHistory("u1", "a,b");
        first.setSearchHistory("u2", "c");
        // hasTipPlayed takes no argument, and isFirstPlay reading false on the second instance
        // shows the call was stored.
        first.hasTipPlayed();
        first.setDownloadId(42L);
        // A second instance makes the reads below come from storage rather than from the first
        // object's fields.
        ApplicationPreference second = new ApplicationPreference(context);
        assertEquals("ann", second.getUsername());
        // Reads the raw value under password_key, which must equal what getPassword returns, be
        // longer than 40 characters and not contain the plain password.
        String stored = second.getString("password_key", null);
        assertEquals(stored, second.getPassword());
        assertTrue(stored.length() > 40 && !stored.contains("secret-pw-1"));
        assertTrue(second.isRegisterDevice());
        assertFalse(second.isPush());
        assertTrue(second.isNotify());
        // Each search history value sits under its own user key, so writing u2 leaves u1 intact.
        assertEquals("a,b", second.getString("u1", null));
        assertEquals("c", second.getString("u2", null));
        assertFalse(second.isFirstPlay());
        assertEquals(42L, second.getDownloadId());
    }

    /** Screen height, version code (default 1), first-bind flag (default false) and clearCache's credential reset. */
    @Test
    public void helperVersionFirstBindAndClearCache() {
        ApplicationHelper helper = ApplicationHelper.getInstance();
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        assertTrue(height > 0);
        assertEquals(height, helper.getScreenHeight());
        assertEquals(1, helper.getAppVersionCode());
        assertFalse(helper.isDeviceFirstBind());
        helper.setAppVersionCode(9);
        helper.setDeviceFirstBind(true);
        helper.getPreferences().setUsername("ann");
        helper.getPreferences().setPassword("pw");
        // clearCache resets the stored credentials while keeping the version code and first-bind
        // flag set just before it.
        helper.clearCache();
        assertEquals(9, helper.getAppVersionCode());
        assertTrue(helper.isDeviceFirstBind());
        ApplicationPreference stored = new ApplicationPreference(RuntimeEnvironment.getApplication());
        // Empty strings, not null: getUsername gives null only before any value is stored, as the
        // defaults above show.
        assertEquals("", stored.getUsername());
        assertEquals("", stored.getPassword());
    }

    /** The first activity registered under a name stays, and remove finishes it. */
    @Test
    public void registryKeepsFirstAndRemoveFinishesIt() {
        // get() without setup only creates the instance, which is enough for finish to mark it
        // finishing.
        AppBaseActivity first = Robolectric.buildActivity(AppBaseActivity.class).get();
        AppBaseActivity second = Robolectric.buildActivity(AppBaseActivity.class).get();
        ApplicationHelper helper = ApplicationHelper.getInstance();
        helper.addActivity("t4", first);
        // A second add under the same key leaves the first entry in place.
        helper.addActivity("t4", second);
        assertSame(first, helper.getActivities().get("t4"));
        // remove finishes the stored activity and drops the key, while the second activity, never
        // kept, stays unfinished.
        helper.remove("t4");
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertFalse(helper.getActivities().containsKey("t4"));
    }
}
