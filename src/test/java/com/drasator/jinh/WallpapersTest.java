/*
 * Two tests run Wallpapers on the fixed w720dp-mdpi screen. One checks how the solid tiles split
 * into rows and that the normal container stays empty; the other clicks one tile and checks the
 * wallpaper it sets and the home intent it starts.
 */
package com.drasator.jinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// 720 px / 232 gives 3 tiles a row: 20 tiles fill 6 rows and leave 2 in the 7th.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-mdpi")
public class WallpapersTest {

    @Test
    public void opensWithSolidTilesInRowsAndNoNormalOnes() {
        Wallpapers activity = Robolectric.buildActivity(Wallpapers.class).setup().get();
        LinearLayout solid = (LinearLayout) activity.$(R.id.wp_solid);

        assertEquals(7, solid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(3, ((LinearLayout) solid.getChildAt(i)).getChildCount());
        }
        // The last row is shorter rather than padded, so its count is the remainder 20 - 18 = 2.
        assertEquals(2, ((LinearLayout) solid.getChildAt(6)).getChildCount());
        assertEquals(0, ((LinearLayout) activity.$(R.id.wp_normal)).getChildCount());
    }

    // The second tile of the second row is index 4, indigo, between deep purple and blue.
    @Test
    public void tappingATileSetsItsOwnWallpaperAndOpensHome() {
        Wallpapers activity = Robolectric.buildActivity(Wallpapers.class).setup().get();
        ((LinearLayout) ((LinearLayout) activity.$(R.id.wp_solid)).getChildAt(1)).getChildAt(1).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Checking both neighbours as unset catches a click mapped one tile off in either
        // direction.
        assertTrue(manager.hasResourceWallpaper(R.drawable.wallpaper_solid_indigo500));
        assertFalse(manager.hasResourceWallpaper(R.drawable.wallpaper_solid_deeppurple500));
        assertFalse(manager.hasResourceWallpaper(R.drawable.wallpaper_solid_blue500));
        // If the click started nothing, this is null and the next line fails with a
        // NullPointerException rather than an assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // Comparing the whole flag set fails if any flag besides FLAG_ACTIVITY_NEW_TASK is added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
