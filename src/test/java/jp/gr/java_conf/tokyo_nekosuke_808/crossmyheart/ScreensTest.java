/*
 * Walks the screens before play by tapping fixed logical points, then checks mode01, the draw list
 * and the saved files. The asserts fix the numbers: mode01 7 is the title, 8 the menu and 10 help.
 * After the top menu item, the RPG shows mode01 13 and the shooter 14. helpPage3 is shared with
 * PlayTest, which starts the shooter from help page 3.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.nio.ByteBuffer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The title, menu, help, game switch and the choices before play. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void startShowsTheTitleWithTheLoadedRecordAndTheLanguage() throws Exception {
        // The record is written before the Phone exists, so the activity loads it at start, and
        // the 7 in int 0 comes back as cntDatCoin.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cmh.dat", 0)) {
            out.write(ByteBuffer.allocate(128).putInt(0, 7).array());
        }
        Phone phone = new Phone().frames(3);
        assertEquals(7, phone.view.mode01);
        assertTrue(phone.shows("START"));
        assertEquals(7, phone.view.cntDatCoin);
        assertFalse(phone.shows("en"));

        // A touch down with no lift is enough for "en" to be drawn two frames later.
        phone.touch(MotionEvent.ACTION_DOWN, 40, 40);
        phone.frames(2);
        assertTrue(phone.shows("en"));
    }

    @Test
    public void menuOpensFromTheTitleAndCancelOrBackReturns() {
        Phone phone = new Phone().frames(3).tap(112, 260);
        assertEquals(8, phone.view.mode01);
        for (String button : new String[] {"START", "CONTINUE", "HELP", "CANCEL"}) {
            assertTrue(button, phone.shows(button));
        }
        // CANCEL at (112, 280) and back both return from the menu to the title, and only a back on
        // the title finishes the activity.
        assertEquals(7, phone.tap(112, 280).view.mode01);
        assertEquals(7, phone.tap(112, 260).back().view.mode01);
        assertFalse(phone.activity.isFinishing());
        phone.back();
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void helpPagesTurnWithinOneToThreeAndOkOrBackReturns() {
        Phone phone = new Phone().frames(3).tap(112, 260).tap(112, 216);
        assertEquals(10, phone.view.mode01);
        // Pages stay within 1 to 3: (132, 292) cannot go below 1, and (192, 292) goes up and stops
        // at 3, so two taps from 2 end at 3.
        assertEquals(1, phone.tap(132, 292).view.pageNum);
        assertEquals(2, phone.tap(192, 292).view.pageNum);
        assertEquals(3, phone.tap(192, 292).tap(192, 292).view.pageNum);
        assertEquals(2, phone.tap(132, 292).view.pageNum);
        assertEquals(7, phone.tap(36, 292).view.mode01);
        assertEquals(7, phone.tap(112, 260).tap(112, 216).back().view.mode01);
    }

    @Test
    public void helpPageThreeSwitchesBetweenTheShooterAndTheRpg() {
        Phone phone = helpPage3(new Phone().frames(3));
        // On page 3, (60, 140) leaves help open.
        phone.tap(60, 140);
        assertEquals(10, phone.view.mode01);

        // (60, 96) switches to the shooter: gameMode 1, its title text and alpha2d1.dat; the top
        // menu item then leads to mode01 14.
        phone.tap(60, 96).frames(2);
        assertEquals(7, phone.view.mode01);
        assertEquals(1, phone.view.gameMode);
        assertTrue(phone.shows("ALPHA 2D1"));
        assertEquals("alpha2d1.dat", phone.view.andrFileName);
        assertEquals(14, phone.tap(112, 260).tap(112, 88).view.mode01);

        // Back first leaves mode 14, then page 3 and (60, 140) switch back to gameMode 2 and
        // cmh.dat.
        helpPage3(phone.back()).tap(60, 140).frames(2);
        assertEquals(7, phone.view.mode01);
        assertEquals(2, phone.view.gameMode);
        assertTrue(phone.shows("CROSS MY HEART"));
        assertEquals("cmh.dat", phone.view.andrFileName);
    }

    @Test
    public void bgmOnStartsANewRpgGameWithAFreshRecordAndTrackTwoLooping() {
        Phone phone = new Phone().frames(3).tap(112, 260).tap(112, 88);
        assertEquals(13, phone.view.mode01);
        phone.tap(60, 96).tap(156, 288).frames(2);
        assertEquals(18, phone.view.mode01);
        // A new game writes a fresh 32-int record: int 0 at 9999, ints 18 to 21 at 10, 24 and 25
        // at 2 and 26 at 1, with track 2 looping and track 1 silent.
        int[] record = phone.file("cmh.dat");
        assertEquals(32, record.length);
        assertEquals(9999, record[0]);
        assertEquals(10, record[18]);
        assertEquals(10, record[19]);
        assertEquals(10, record[20]);
        assertEquals(10, record[21]);
        assertEquals(2, record[24]);
        assertEquals(2, record[25]);
        assertEquals(1, record[26]);
        assertTrue(phone.activity.mp02.isPlaying());
        assertTrue(phone.activity.mp02.isLooping());
        assertFalse(phone.activity.mp01.isPlaying());
    }

    @Test
    public void bgmOffPlaysNothingAndTheBgmBackButtonReturnsToTheTitle() {
        // (44, 288) on the choice screen goes back to the title, and (60, 140) later picks no
        // music.
        Phone phone = new Phone().frames(3).tap(112, 260).tap(112, 88).tap(44, 288);
        assertEquals(7, phone.view.mode01);
        phone.tap(112, 260).tap(112, 88).tap(60, 140).tap(156, 288).frames(2);
        assertEquals(18, phone.view.mode01);
        assertFalse(phone.activity.mp01.isPlaying());
        assertFalse(phone.activity.mp02.isPlaying());
    }

    @Test
    public void levelChoiceStartsTheShooterWithThatLevelStored() {
        Phone phone = helpPage3(new Phone().frames(3)).tap(60, 96).frames(2).tap(112, 260).tap(112, 88);
        // In the shooter (60, 140) picks level 2; its record is 6 ints, with 5 in int 0 and the
        // level in int 2.
        phone.tap(60, 140).tap(156, 288).frames(2);
        assertEquals(17, phone.view.mode01);
        assertEquals(2, phone.view.gameLevel);
        int[] record = phone.file("alpha2d1.dat");
        assertEquals(6, record.length);
        assertEquals(5, record[0]);
        assertEquals(2, record[2]);
    }

    @Test
    public void continueWithoutCoinsAndTapsBesideTheButtonsChangeNothing() {
        // With no record file, CONTINUE at (112, 152) leaves the menu open, as do taps at (10, 10)
        // and (200, 152) beside the buttons.
        Phone phone = new Phone().frames(3).tap(10, 300);
        assertEquals(7, phone.view.mode01);
        assertEquals(8, phone.tap(112, 260).tap(112, 152).view.mode01);
        assertEquals(8, phone.tap(10, 10).tap(200, 152).view.mode01);
    }

    static Phone helpPage3(Phone phone) {
        // From the title: the menu, HELP at (112, 216), then two page-forward taps to reach page
        // 3.
        return phone.tap(112, 260).tap(112, 216).tap(192, 292).tap(192, 292);
    }
}
