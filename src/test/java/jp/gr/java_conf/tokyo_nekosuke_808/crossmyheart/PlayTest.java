/*
 * Plays the RPG and the shooter through taps at fixed logical points and checks the outcome in
 * MainView fields and saved files. newRpgGame walks from the title into play. press waits until a
 * button's text is drawn before tapping where that button sits, and fight keeps taking turns while
 * enemy slot 10 holds state 3. Where a state would take many turns to reach by play, or depends on
 * chance, a test sets a field directly and plays on from there. bullet and enemyBeside scan the
 * view's slot arrays for the shooter test.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play: the RPG's buttons, fights, saving and continuing, the end-confirm screen, the shooter. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    static Phone newRpgGame(boolean music) {
        // Taps: the menu, its top item, the music choice (upper row on, lower off) and the button
        // at (156, 288); the two frames after it let play begin with mode01 at 18.
        return new Phone().frames(3).tap(112, 260).tap(112, 88).tap(60, music ? 96 : 140)
                .tap(156, 288).frames(2);
    }

    /** Waits for the button, then taps it. */
    static Phone press(Phone phone, String button, int x, int y) {
        // Waiting for the text keeps the tap from landing before the button is drawn, for at most
        // 200 frames.
        return phone.until(() -> phone.shows(button), 200).tap(x, y);
    }

    /** ATTACK until the enemy falls, with MAGIC when HP runs low and NEXT after each result. */
    static void fight(Phone phone) {
        MainView view = phone.view;
        // The loop runs while slot 10 holds state 3, the enemy's state in these tests, and turn
        // stops it after 60 turns.
        for (int turn = 0; view.chaExist[10] == 3; turn++) {
            assertTrue("fight too long", turn < 60);
            // Each turn waits for a choice to appear, a result to dismiss, or the enemy to leave
            // state 3.
            phone.until(() -> phone.shows("ATTACK") || phone.shows("NEXT") || view.chaExist[10] != 3, 200);
            if (phone.shows("NEXT")) {
                phone.tap(112, 240);
            } else if (view.chaExist[10] == 3) {
                // At HP 4 or below the tap goes to MAGIC at (40, 296), otherwise to ATTACK at
                // (112, 240): HP 4 heals, HP 5 attacks.
                phone.tap(view.chaHP[0] <= 4 ? 40 : 112, view.chaHP[0] <= 4 ? 296 : 240);
            }
        }
    }

    @Test
    public void goMeetsTheFirstEnemyAndAttacksHitOrMissUntilAWin() {
        Phone phone = newRpgGame(false);
        MainView view = phone.view;
        assertEquals(18, view.mode01);
        assertEquals(0, view.runD);
        // The first GO only moves runD to 1; the second reaches step 2, where slot 10 fills with
        // an enemy of HP 4.
        press(phone, "GO", 112, 240);
        assertEquals(1, view.runD);
        assertEquals(0, view.chaExist[10]);
        press(phone, "GO", 112, 240);
        assertEquals(2, view.runD);
        assertEquals(3, view.chaExist[10]);
        assertEquals(4, view.chaHP[10]);

        press(phone, "ATTACK", 112, 240);
        // An attack can miss: HP drops by chaAP[0] only when chaMode2[0] is 21, otherwise it stays
        // at 4.
        assertEquals(view.chaMode2[0] == 21 ? 4 - view.chaAP[0] : 4, view.chaHP[10]);
        fight(phone);
        // The win gives 2 experience and 3 gold, and the score becomes 3.
        assertEquals(2, view.chaExp[0]);
        assertEquals(3, view.chaGld[0]);
        assertEquals(3, view.score);
    }

    @Test
    public void magicHealsForMpAndRefusesAtFullHpOrShortMp() {
        Phone phone = newRpgGame(false);
        MainView view = phone.view;
        press(phone, "GO", 112, 240);
        // MAGIC at full HP is refused with chaMode2[0] at 33, and HP and MP both stay at 10.
        press(phone, "MAGIC", 40, 296);
        assertEquals(33, view.chaMode2[0]);
        assertEquals(10, view.chaHP[0]);
        assertEquals(10, view.chaMP[0]);

        press(phone, "GO", 112, 240);
        // DEF is pressed until enemy strikes bring HP to 5 or less, leaving room for a heal of 5
        // HP for 2 MP, marked by chaMode2[0] at 31.
        for (int turn = 0; view.chaHP[0] > 5; turn++) {
            assertTrue("no strike", turn < 40);
            press(phone, "DEF", 184, 296).until(() -> phone.shows("DEF"), 200);
        }
        int hp = view.chaHP[0];
        press(phone, "MAGIC", 40, 296);
        assertEquals(31, view.chaMode2[0]);
        assertEquals(hp + 5, view.chaHP[0]);
        assertEquals(8, view.chaMP[0]);

        // Stands in for the spells that would drain MP.
        view.chaMP[0] = 1;
        press(phone, "NEXT", 112, 240).until(() -> phone.shows("MAGIC"), 200);
        hp = view.chaHP[0];
        // MAGIC is already on screen here, so the tap goes in directly; with MP at 1 the spell is
        // refused with mode 32, and HP and MP stay unchanged.
        phone.tap(40, 296);
        assertEquals(32, view.chaMode2[0]);
        assertEquals(hp, view.chaHP[0]);
        assertEquals(1, view.chaMP[0]);
    }

    @Test
    public void tenExperienceLevelsUp() {
        Phone phone = press(press(newRpgGame(false), "GO", 112, 240), "GO", 112, 240);
        MainView view = phone.view;
        // Stands in for four earlier wins of 2 experience each.
        view.chaExp[0] = 8;
        fight(phone);
        // 8 plus the 2 from this win makes 10, which raises the level to 2, resets experience to
        // 0, sets max HP and HP to 12 and attack to 4.
        assertEquals(2, view.chaLevel[0]);
        assertEquals(0, view.chaExp[0]);
        assertEquals(12, view.chaHPMax[0]);
        assertEquals(12, view.chaHP[0]);
        assertEquals(4, view.chaAP[0]);
    }

    @Test
    public void hpZeroEndsInGameOverAndItsEndLeadsToTheTitle() {
        Phone phone = press(press(newRpgGame(false), "GO", 112, 240), "GO", 112, 240);
        MainView view = phone.view;
        // Stands in for the strikes that wear HP down to 1.
        view.chaHP[0] = 1;
        // DEF is chosen every turn so that an enemy strike takes the last HP point; mode01 then
        // leaves 18 for 21.
        for (int turn = 0; view.mode01 == 18; turn++) {
            assertTrue("no strike", turn < 40);
            phone.until(() -> phone.shows("DEF") || view.mode01 != 18, 200);
            if (view.mode01 == 18) {
                phone.tap(184, 296);
            }
        }
        assertEquals(0, view.chaHP[0]);
        assertEquals(21, view.mode01);
        assertTrue(phone.frames(1).shows("GAME OVER"));
        // After 48 frames a tap at (112, 280) leads from game over back to mode01 7.
        assertEquals(7, phone.frames(48).tap(112, 280).view.mode01);
    }

    @Test
    public void theTwelfthStepBringsComingSoonAndItsEndTheTitle() {
        Phone phone = newRpgGame(false);
        MainView view = phone.view;
        press(phone, "GO", 112, 240);
        // Stands in for the walk and the five fights up to step 11.
        view.runD = 11;
        // GO from step 11 to 12 sets mode02 to 902 and draws its text; 96 frames later a tap at
        // (112, 260) returns to mode01 7.
        press(phone, "GO", 112, 240);
        assertEquals(12, view.runD);
        assertEquals(902, view.mode02);
        assertTrue(phone.shows("COMING  SOON !"));
        phone.frames(96).tap(112, 260);
        assertEquals(7, view.mode01);
    }

    @Test
    public void saveWritesThePlayerAndContinueRestoresItSpendingACoin() {
        Phone phone = newRpgGame(false);
        MainView view = phone.view;
        // Stand in for gold and score won in earlier fights.
        view.chaGld[0] = 123;
        view.score = 45;
        // SAVE writes the 32-int record with gold in int 29, score in int 3 and 10 in int 18, the
        // value a new game stores there.
        press(phone, "SAVE", 112, 296);
        int[] record = phone.file("cmh.dat");
        assertEquals(123, record[29]);
        assertEquals(45, record[3]);
        assertEquals(10, record[18]);

        // Back and (112, 280) end play; then the menu, CONTINUE at (112, 152) and (156, 288)
        // resume it, and int 0 drops from 9999 to 9998.
        phone.back().tap(112, 280).tap(112, 260).tap(112, 152).tap(156, 288).frames(2);
        assertEquals(18, view.mode01);
        assertEquals(123, view.chaGld[0]);
        assertEquals(45, view.score);
        assertEquals(9998, phone.file("cmh.dat")[0]);

        // A new Phone reads the same file within the test, and continuing again takes int 0 to
        // 9997.
        Phone again = new Phone().frames(3).tap(112, 260).tap(112, 152).tap(156, 288).frames(2);
        assertEquals(18, again.view.mode01);
        assertEquals(123, again.view.chaGld[0]);
        assertEquals(9997, again.file("cmh.dat")[0]);
    }

    @Test
    public void menuAsksEndAndCancelResumesWhileEndLeadsToGameOver() {
        Phone phone = newRpgGame(false);
        MainView view = phone.view;
        press(phone, "GO", 112, 240);
        int hp = view.chaHP[0];
        // MENU asks "END ?" with mode02 at 901; (112, 200) cancels back to mode02 1 with step, HP
        // and the empty enemy slot unchanged.
        press(phone, "MENU", 184, 296);
        assertEquals(901, view.mode02);
        assertTrue(phone.shows("END ?"));
        phone.tap(112, 200);
        assertEquals(18, view.mode01);
        assertEquals(1, view.mode02);
        assertEquals(1, view.runD);
        assertEquals(hp, view.chaHP[0]);
        assertEquals(0, view.chaExist[10]);

        press(phone, "BACK", 112, 296);
        press(phone, "END", 40, 296);
        assertEquals(21, view.mode01);
    }

    @Test
    public void backInPlayAsksEndAndCancelResumesWhileEndStopsTheMusic() {
        Phone phone = newRpgGame(true);
        MainView view = phone.view;
        press(phone, "GO", 112, 240);
        // The back key in play opens the same 901 question as MENU, and cancelling keeps track 2
        // playing.
        phone.back();
        assertEquals(901, view.mode02);
        phone.tap(112, 200);
        assertEquals(1, view.mode02);
        assertEquals(1, view.runD);
        assertTrue(phone.activity.mp02.isPlaying());

        // Ending from that question goes to the title, stops mp02 and clears bgmPlayFlag02.
        phone.back().tap(112, 280);
        assertEquals(7, view.mode01);
        assertFalse(phone.activity.mp02.isPlaying());
        assertEquals(0, phone.activity.bgmPlayFlag02);

        // A new game started without the music tap, then two back presses, again ends at mode01 7.
        phone.tap(112, 260).tap(112, 88).tap(156, 288).frames(2).back().back();
        assertEquals(7, view.mode01);
    }

    @Test
    public void shooterFiresAndScoresAndAHitOnThePlayerEndsInGameOverWhoseContinueRestarts() {
        // Page 3 of help and (60, 96) switch to the shooter; the same menu path then starts it at
        // mode01 17.
        Phone phone = ScreensTest.helpPage3(new Phone().frames(3)).tap(60, 96).frames(2)
                .tap(112, 260).tap(112, 88).tap(156, 288).frames(2);
        MainView view = phone.view;
        assertEquals(17, view.mode01);
        phone.until(() -> view.chaMode1[0] == 102 && bullet(view) > 0, 200);
        int shot = bullet(view);
        int y = view.bltY[shot];
        // A player's shot rises 16 units per frame.
        assertEquals(y - 16, phone.frames(1).view.bltY[shot]);

        int x = view.chaX[0];
        // The player moves by exactly the drag's dx; dragging back to the right then waits for the
        // first points.
        assertEquals(x - 40, phone.drag(112, 200, -40, 0).view.chaX[0]);
        phone.drag(112, 200, 40, 0).until(() -> view.score > 0, 300);

        phone.until(() -> enemyBeside(view) > 0, 300);
        // The player is dragged to the x of an enemy at its own height, so the two meet;
        // continuing at (112, 200) after game over restarts with score 0 and int 0 of the record
        // at 4.
        phone.drag(112, 200, view.chaX[enemyBeside(view)] - view.chaX[0], 0);
        phone.until(() -> view.mode01 == 21, 200).frames(48).tap(112, 200).frames(2);
        assertEquals(17, view.mode01);
        assertEquals(0, view.score);
        assertEquals(4, phone.file("alpha2d1.dat")[0]);
    }

    /** A player's shot low enough to be seen rising, or 0. */
    static int bullet(MainView view) {
        // Slot 0 is skipped; a slot counts when bltExist is at least 2, bltType1 is 90 and bltY is
        // above 9800, so it is still low enough to be seen rising for a frame.
        for (int i = 1; i < 50; i++) {
            if (view.bltExist[i] >= 2 && view.bltType1[i] == 90 && view.bltY[i] > 9800) {
                return i;
            }
        }
        return 0;
    }

    /** An enemy level with the player, or 0. */
    static int enemyBeside(MainView view) {
        for (int i = 1; i < 50; i++) {
            // A slot counts when chaSide is 2 and its y is within 4 of the player's.
            if (view.chaExist[i] >= 2 && view.chaSide[i] == 2 && Math.abs(view.chaY[i] - view.chaY[0]) <= 4) {
                return i;
            }
        }
        return 0;
    }
}
