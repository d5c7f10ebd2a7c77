/*
 * Builds the Wallpapers activity under Robolectric, draws its decor view into a PNG and prints
 * each row of solid tiles by drawable resource name. Tiles go into one list in row-major order, so
 * the tap property counts across rows. After the click, it prints each solid option that the
 * WallpaperManager reports as set, then the next activity started.
 */
package com.drasator.jinh;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The start, as the README runs it: Robolectric stands for the device and opens Wallpapers on
 * the screen -Dscreen gives; -Dtap=N taps the N-th solid tile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        if (System.getProperty("screen") != null) {
            // Qualifiers must be set before buildActivity so the activity inflates under that
            // screen.
            RuntimeEnvironment.setQualifiers(System.getProperty("screen"));
        }
        Wallpapers activity = Robolectric.buildActivity(Wallpapers.class).setup().get();

        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/wallpapers.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/wallpapers.png");

        // Each row under wp_solid holds wrappers whose first child is the tile's ImageView; these
        // casts fail if that nesting changes.
        LinearLayout solid = (LinearLayout) activity.$(R.id.wp_solid);
        ArrayList<View> tiles = new ArrayList<>();
        for (int i = 0; i < solid.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) solid.getChildAt(i);
            String line = "row " + (i + 1) + ":";
            for (int j = 0; j < row.getChildCount(); j++) {
                LinearLayout item_wrap = (LinearLayout) row.getChildAt(j);
                // The shadow records the resource id the drawable was loaded from, which is where
                // the printed name comes from.
                int option = shadowOf(((ImageView) item_wrap.getChildAt(0)).getDrawable()).getCreatedFromResId();
                line += " " + activity.getResources().getResourceEntryName(option);
                tiles.add(item_wrap);
            }
            System.out.println(line);
        }

        if (System.getProperty("tap") != null) {
            // The index is 1-based: with 3 tiles a row, tap=5 is list index 4, the second tile of
            // row 2; 0 or a number past the last tile throws.
            tiles.get(Integer.parseInt(System.getProperty("tap")) - 1).performClick();
            for (int option : activity.wallpapers_solid) {
                if (WallpaperManager.getInstance(activity).hasResourceWallpaper(option)) {
                    System.out.println("wallpaper: " + activity.getResources().getResourceEntryName(option));
                }
            }
            // Prints null when the click started no activity.
            System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
        }
    }
}
