package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.robolectric.Shadows.shadowOf;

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

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final MainView view;
    final Bitmap screen;
    final Canvas canvas;

    Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.mView;
        screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    /** Each frame waits for the tick that sets the view's act flag, then draws the view. */
    Phone frames(int n) {
        for (int i = 0; i < n; i++) {
            do {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } while (view.actFlg == 0);
            view.draw(canvas);
        }
        return this;
    }

    /** A finger down and up at (x, y) in logical units (224 x 320). */
    Phone tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        return frames(2);
    }

    void touch(int action, int x, int y) {
        float s = view.physBlkSize / 32f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * s, y * s, 0));
    }

    Phone back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return frames(2);
    }

    /** Whether this frame's draw list holds the text. */
    boolean shows(String text) {
        for (int i = 0; i < view.gsCnt01; i++) {
            if (text.equals(view.gsStr[i])) {
                return true;
            }
        }
        return false;
    }
}
