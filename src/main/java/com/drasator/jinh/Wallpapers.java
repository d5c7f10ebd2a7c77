/*
 * Builds a wallpaper picker. For each drawable ID in two arrays it makes a tile with the button
 * background and a cropped image. Tapping a tile sets that drawable as the system wallpaper
 * through WallpaperManager, then opens the home screen. Tiles from the first array stack one per
 * row in wp_normal. Solid-colour tiles are packed into horizontal rows in wp_solid, as many per
 * row as 232-pixel slots fit across the screen. All views are built once in onCreate, after
 * setContentView, because both containers come from that layout.
 */
package com.drasator.jinh;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.ArrayList;

public class Wallpapers extends AppCompatActivity {

    /**
     * Drawable IDs for the single-column list; with no entries, the first loop in onCreate adds no
     * tiles.
     */
    final int[] wallpapers = {
    };

    // wallpaper solid
    final int[] wallpapers_solid = {
        R.drawable.wallpaper_solid_red500,
        R.drawable.wallpaper_solid_pink500,
        R.drawable.wallpaper_solid_purple500,
        R.drawable.wallpaper_solid_deeppurple500,
        R.drawable.wallpaper_solid_indigo500,
        R.drawable.wallpaper_solid_blue500,
        R.drawable.wallpaper_solid_lightblue500,
        R.drawable.wallpaper_solid_cyan500,
        R.drawable.wallpaper_solid_teal500,
        R.drawable.wallpaper_solid_green500,
        R.drawable.wallpaper_solid_lightgreen500,
        R.drawable.wallpaper_solid_lime500,
        R.drawable.wallpaper_solid_yellow500,
        R.drawable.wallpaper_solid_amber500,
        R.drawable.wallpaper_solid_orange500,
        R.drawable.wallpaper_solid_deeporange500,
        R.drawable.wallpaper_solid_brown500,
        R.drawable.wallpaper_solid_gray500,
        R.drawable.wallpaper_solid_bluegrey500,
        R.drawable.wallpaper_solid_black,
    };

    /**
     * Shorthand for findViewById; callers cast the result to the container type they expect.
     */
    public View $(int id) {
        return super.findViewById(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapers);

        // normal wp
        for (final int option: wallpapers) {
            LinearLayout item_wrap = new LinearLayout(this);
            ImageView item = new ImageView(this);

            // The wrapper must be added to its parent before its layout params are read below,
            // since addView is what gives it LinearLayout params that can be cast to
            // MarginLayoutParams.
            item_wrap.addView(item);
            ((LinearLayout) $(R.id.wp_normal)).addView(item_wrap);

            item_wrap.setBackground(getResources().getDrawable(R.drawable.button_bg));

            item_wrap.setPadding(40, 40, 40, 40);

            // Sizes and margins are raw pixels, not dp, so tiles look smaller on denser screens.
            item_wrap.getLayoutParams().height = 200;
            ((ViewGroup.MarginLayoutParams) item_wrap.getLayoutParams()).setMargins(32, 32, 32, 0);
            // Setting the edited params back makes the view request a new layout with the changed
            // size and margins.
            item_wrap.setLayoutParams(item_wrap.getLayoutParams());

            item.setImageResource(option);
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);

            item_wrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        // On IOException the error is only printed, and the home screen still
                        // opens.
                        myWallpaperManager.setResource(option);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    // NEW_TASK is set on the home intent, so the launcher comes to the front while
                    // this activity stays in its own task.
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }
            });
        }


        // solid wp
        int screen_width = getResources().getDisplayMetrics().widthPixels;
        // Each solid tile takes 200 px of width plus a 32 px left margin, which gives 232 px per
        // column. For example, 1080 / 232 = 4 columns, so the 20 colours fill 5 rows. At 720 px,
        // 720 / 232 = 3 columns, so i runs 0 to 6 and the last row holds only positions 18 and 19.
        int solid_columns = screen_width/232;
        System.out.println("dipdip"+screen_width+", "+getResources().getDisplayMetrics().widthPixels+", "+$(R.id.wp_normal).getWidth());

        ArrayList<LinearLayout> solid_row = new ArrayList<>();
        // A new row starts while its first index, solid_columns*i, is still inside the array, so the
        // last row may be only partly filled.
        for (int i=0; solid_columns*i < wallpapers_solid.length; i++) {
            solid_row.add(new LinearLayout(this));

            for (int j=0; j < solid_columns; j++) {
                final LinearLayout item_wrap = new LinearLayout(this);
                final ImageView item = new ImageView(this);

                // Row-major index: tile j of row i shows colour solid_columns*i + j.
                final int position = solid_columns*i + j;
                // Slots past the end of the array get no tile, so a short last row simply ends
                // early.
                if (position < wallpapers_solid.length) {

                    item_wrap.addView(item);
                    solid_row.get(i).addView(item_wrap);

                    item_wrap.setBackground(getResources().getDrawable(R.drawable.button_bg));

                    item_wrap.setPadding(40, 40, 40, 40);
                    item_wrap.getLayoutParams().width = 200;
                    item_wrap.getLayoutParams().height = 200;
                    ((ViewGroup.MarginLayoutParams) item_wrap.getLayoutParams()).setMargins(32, 32, 0, 0);
                    item_wrap.setLayoutParams(item_wrap.getLayoutParams());

                    item.setImageResource(wallpapers_solid[position]);
                    item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The image gets the same 200 px size as its wrapper, so CENTER_CROP fills the
                    // tile's full 200 px.
                    item.getLayoutParams().width = 200;
                    item.getLayoutParams().height = 200;
                    item.setLayoutParams(item.getLayoutParams());

                    item_wrap.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                            try {
                                // position is final and copied into the listener, so each tile
                                // sets its own colour.
                                myWallpaperManager.setResource(wallpapers_solid[position]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                        }
                    });
                }
            }

            ((LinearLayout) $(R.id.wp_solid)).addView(solid_row.get(i));
        }
    }
}
