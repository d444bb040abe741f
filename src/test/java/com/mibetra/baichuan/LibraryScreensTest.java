/*
 * Reads the app package's activities from the Robolectric package manager, keyed by class name,
 * and starts three library screens from those entries. Each of the two fragment screens must show
 * its container fragment's view and a settings menu item that it handles. The emoji test screen
 * must show its preset text and change it on a button click.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * The libraries' template screens, which nothing in the app starts, open from their manifest
 * entries with their layouts and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    @Test
    public void templateScreensOpenFromTheManifest() throws Exception {
        // Keyed by ActivityInfo.name, the fully qualified class name. A screen missing from the
        // manifest gives null, and open then fails on it.
        Map<String, ActivityInfo> entries = new HashMap<String, ActivityInfo>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.mibetra.baichuan", PackageManager.GET_ACTIVITIES).activities) {
            entries.put(info.name, info);
        }
        for (String name : new String[]{"com.sybefen.fxlog.MainActivity", "com.sybefen.fxdblib.MainActivity"}) {
            FragmentActivity screen = (FragmentActivity) open(entries.get(name));
            // Each library has its own R class, so the container id comes from the library the
            // screen belongs to.
            int container = name.contains("fxlog") ? com.sybefen.fxlog.R.id.container : com.sybefen.fxdblib.R.id.container;
            assertNotNull(screen.getSupportFragmentManager().findFragmentById(container).getView());
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            // The settings item is looked up with the fxlog id for both screens, so both menus
            // must resolve to that id.
            MenuItem settings = menu.findItem(com.sybefen.fxlog.R.id.action_settings);
            assertEquals("设置", settings.getTitle().toString());
            // A true result means the screen handles the item itself.
            assertTrue(screen.onOptionsItemSelected(settings));
        }

        Activity faces = open(entries.get("com.rockerhieu.emojicon.TestActivity"));
        assertEquals("\u2b50adsf[得意]asdf", ((TextView) faces.findViewById(com.rockerhieu.emojicon.R.id.text)).getText().toString());
        faces.findViewById(com.rockerhieu.emojicon.R.id.btn).performClick(); // reports the cursor's place
        // After the click the text must start with "x:", so the preset text has been replaced.
        assertTrue(((TextView) faces.findViewById(com.rockerhieu.emojicon.R.id.text)).getText().toString().startsWith("x:"));
    }

    private static Activity open(ActivityInfo entry) throws Exception {
        // Class.forName loads the manifest name, and asSubclass throws if it is not an Activity.
        // This happens before setup takes the screen through create, start and resume.
        return Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class)).setup().get();
    }
}
