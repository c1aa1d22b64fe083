/*
 * Runs MainActivity inside Robolectric as a phone would, and everything else reaches the game
 * through it. A frame waits on the main looper for the tick that raises the view's actFlg, then
 * draws the view into an offscreen bitmap. Touches and the back key are followed by frames, so the
 * game handles each input before the next call. until() and shows() let tests wait for text in the
 * draw list, and file() reads a saved record. Every method that returns Phone returns the same
 * instance, so calls chain in the order given.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part under Robolectric, the host here: starts MainActivity, lets the activity's own
 * Timer tick on the main looper, draws each frame as the display would, and gives touches and the
 * back key. ShadowMediaPlayer's media info stands in for the phone's decoder.
 */
class Phone {

    /**
     * Kept so tests can drive pause, stop, restart and destroy after setup.
     */
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final MainView view;
    final Bitmap screen;
    final Canvas canvas;

    Phone() {
        // A track as long as background music (3 minutes): in Robolectric each loop of a looping
        // track schedules its next completion twice, so a short track that loops over and over
        // floods the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.mView;
        // The bitmap is made after setup() and takes the view's size from then, so draw() renders
        // at the size the layout gave the view.
        screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    /** Each frame waits for the tick that sets the view's act flag, then draws the view. */
    Phone frames(int n) {
        for (int i = 0; i < n; i++) {
            // The sleep lets the Timer thread post its tick, and idle() runs the posted work on
            // the main looper; a frame ends only when actFlg is nonzero.
            do {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } while (view.actFlg == 0);
            // The draw list keeps the texts of earlier frames in slots that other entries reuse;
            // cleared, it holds only this frame's texts for shows().
            Arrays.fill(view.gsStr, null);
            view.draw(canvas);
        }
        return this;
    }

    /** Frames until the condition holds; fails after the given number of frames. */
    Phone until(BooleanSupplier condition, int most) {
        // The condition is checked before each frame, so one that already holds costs no frame;
        // with most at 200, up to 200 frames run, and the 201st false check fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == most) {
                throw new AssertionError("not reached in " + most + " frames");
            }
            frames(1);
        }
        return this;
    }

    /** A finger down and up at (x, y) in logical units (224 x 320). */
    Phone tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Frames run after the down and again after the up, so a tick handles each event before
        // the next one arrives.
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        return frames(2);
    }

    /** A finger down at (x, y), moved by (dx, dy) and lifted, in logical units. */
    Phone drag(int x, int y, int dx, int dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        frames(1);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        return frames(1);
    }

    void touch(int action, int x, int y) {
        // Logical units are 32 to a block: with physBlkSize 96, s is 3 and a tap at (112, 280)
        // lands at pixel (336, 840).
        float s = view.physBlkSize / 32f;
        // Down time, event time and meta state are all 0, and the event goes straight to the view,
        // not through the activity.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * s, y * s, 0));
    }

    Phone back() {
        // Both halves of the key press go through the activity, so its key handling runs before
        // the frames.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return frames(2);
    }

    /** The ints of one of the app's files, each stored as 4 bytes big-endian. */
    int[] file(String name) {
        try {
            byte[] bytes = Files.readAllBytes(activity.getFileStreamPath(name).toPath());
            // Bytes past the last multiple of 4 are dropped, so a 7-byte file gives one int;
            // asIntBuffer reads big-endian, ByteBuffer's default order.
            int[] ints = new int[bytes.length / 4];
            ByteBuffer.wrap(bytes).asIntBuffer().get(ints);
            return ints;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether this frame's draw list holds the text, as a string or on a button. */
    boolean shows(String text) {
        // Only entries below gsCnt01 are searched, and equals on the given text makes null slots a
        // plain mismatch.
        for (int i = 0; i < view.gsCnt01; i++) {
            if (text.equals(view.gsStr[i])) {
                return true;
            }
        }
        return false;
    }
}
