/*
 * Robolectric tests that start the Preferences activity and FilePicker and check, through the view
 * tree, started intents and shared preferences, that the interval is saved, the buttons launch the
 * right screens, the reminder dialog count is right and a picked file's path is stored.
 */
package com.dallezo.bmass2beauty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.ViewGroup;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private Preferences open() {
        return Robolectric.setupActivity(Preferences.class);
    }

    /**
     * Reads the same app-wide preferences file the activities write, so assertions see committed
     * values.
     */
    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void opensWithIntervalAndBanner() {
        Preferences activity = open();
        assertNotNull(activity.findPreference("interval"));
        // Requires adlayout to hold exactly one child view after startup.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adlayout)).getChildCount());
    }

    @Test
    public void intervalIsStored() {
        ((EditTextPreference) open().findPreference("interval")).setText("5");
        assertEquals("5", prefs("SlideshowWallpaperPrefs").getString("interval", null));
    }

    @Test
    public void wallpaperButtonOpensChooser() {
        Preferences activity = open();
        activity.findViewById(R.id.show_liveWallpaper).performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pickButtonOpensFilePicker() {
        Preferences activity = open();
        ((ViewGroup) activity.findViewById(R.id.adlayout).getParent()).getChildAt(2).performClick();
        assertEquals(FilePicker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderShowsOnlyWhilePrefsNotShown() {
        // Three launches: the first two run before HaveShownPrefs is set, the third after; after
        // idling 7 seconds of main-looper time, exactly one dialog must have been shown in total.
        open();
        open().finish();
        prefs("MyPreferences").edit().putBoolean("HaveShownPrefs", true).commit();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void pickerStoresPickedFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "pics/a.jpg");
        file.getParentFile().mkdirs();
        file.createNewFile();
        FilePicker picker = Robolectric.setupActivity(FilePicker.class);
        // The first click at position 0 enters pics, which must be the first root entry; the
        // second picks a.jpg, its only file.
        picker.getListView().performItemClick(null, 0, 0);
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals(file.getPath(), prefs("SlideshowWallpaperPrefs").getString("file", null));
        assertTrue(picker.isFinishing());
    }
}
