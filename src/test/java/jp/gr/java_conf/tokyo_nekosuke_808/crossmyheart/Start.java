/*
 * Runs 60 frames so the title settles, then makes each tap from the taps property and runs 100
 * frames after each one. The last frame drawn is saved to target/screen.png at PNG quality 100.
 * NATIVE graphics mode makes the Canvas draw real pixels into the bitmap. With no taps, the start
 * screen is saved.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the game in Robolectric as a phone would: mvn test -Dtest=Start -Dtaps="112,260 112,88".
 * Taps are in logical units; the screen after the last one is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().frames(60);
        // The property is split on whitespace; a blank one gives one empty string, which is
        // skipped, and each entry is x and y joined by a comma with no spaces.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                String[] xy = tap.split(",");
                phone.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])).frames(100);
            }
        }
        // The path is relative to the working directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            phone.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
