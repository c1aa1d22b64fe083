/*
 * Checks what the activity and view do with music, the record file and polygon text, all driven
 * through a Phone. The first test runs the two MediaPlayers through pause, stop, restart and
 * destroy. The second writes the record as big-endian ints and reads files that are short, long or
 * missing. The third turns polygon slots into text in freeBuf01 and reads it back into the slots.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the activity does for the view: music over the lifecycle, and the record file; and the
 * view's polygon data as hex text.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicAndRecordTest {

    @Test
    public void musicPausesOnStopAndResumesOnRestartOnlyWhileFlaggedAndDestroyReleasesThePlayers()
            throws Exception {
        // newRpgGame(true) walks the menus with music chosen, so track 2 (mp02) is already playing
        // when play begins.
        Phone phone = PlayTest.newRpgGame(true);
        MediaPlayer track = phone.activity.mp02;
        assertTrue(track.isPlaying());
        // pause().stop() drives the lifecycle as leaving the app would; restart() by itself brings
        // the track back.
        phone.controller.pause().stop();
        assertFalse(track.isPlaying());
        phone.controller.restart();
        assertTrue(track.isPlaying());

        // Track 1 takes over; track 2 stays out of the resume.
        phone.view.andrBgmNum = 1;
        phone.view.andrBgmStartFlag = 1;
        // One frame lets a tick take the request for track 1 before the lifecycle round;
        // afterwards only mp01 resumes, so the switch also removed track 2 from what restart
        // brings back.
        phone.frames(1).controller.pause().stop().restart();
        assertTrue(phone.activity.mp01.isPlaying());
        assertFalse(track.isPlaying());
        phone.view.andrBgmNum = 2;
        phone.view.andrBgmStartFlag = 1;
        // Setting the request back to 2 and running one frame starts mp02 again with no lifecycle
        // call.
        assertTrue(phone.frames(1).activity.mp02.isPlaying());

        // Back, then a tap at (112, 280), ends play; from here track 2 stays silent even through a
        // full stop and restart.
        phone.back().tap(112, 280);
        assertFalse(track.isPlaying());
        phone.controller.pause().stop().restart();
        assertFalse(track.isPlaying());

        MediaPlayer other = phone.activity.mp01;
        // destroy() releases both players and nulls the fields, so the old references are checked
        // through their shadows, which report END for a released player.
        phone.controller.pause().stop().destroy();
        assertNull(phone.activity.mp01);
        assertNull(phone.activity.mp02);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(other).getState());

        // No tick reaches the view after destroy, not even with a start request waiting.
        phone.view.actFlg = 0;
        phone.view.andrBgmStartFlag = 1;
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, phone.view.actFlg);
    }

    @Test
    public void recordIsSavedBigEndianAndLoadTakesOnlyAFileThatFits() throws Exception {
        Phone phone = new Phone().frames(3);
        MainView view = phone.view;
        File file = phone.activity.getFileStreamPath("cmh.dat");
        view.cntDatCoin = 0x01020304;
        view.cntDatPlyImg2 = -2;
        view.cntDatSave();
        phone.frames(2);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // 128 bytes is 32 ints, with cntDatCoin first and cntDatPlyImg2 last: 0x01020304 is stored
        // as 1, 2, 3, 4, and -2 as FF FF FF FE, read as signed bytes -1, -1, -1, -2.
        assertEquals(128, bytes.length);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Arrays.copyOf(bytes, 4));
        assertArrayEquals(new byte[] {-1, -1, -1, -2}, Arrays.copyOfRange(bytes, 124, 128));

        view.cntDatCoin = 0;
        view.cntDatLoad();
        assertEquals(0x01020304, phone.frames(2).view.cntDatCoin);
        assertEquals(-2, view.cntDatPlyImg2);

        // A 7-byte file is still loaded: the first int reads 5, the bytes 0, 0, 1 become 256 as if
        // the missing low byte were zero, and every int past the end becomes 0.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 5, 0, 0, 1});
        view.cntDatLoad();
        phone.frames(2);
        assertEquals(5, view.cntDatCoin);
        assertEquals(256, view.cntDatMode);
        assertEquals(0, view.cntDatPlyImg2);

        // A file one byte longer than the record is not read, so cntDatCoin keeps 5.
        Files.write(file.toPath(), new byte[129]);
        view.cntDatLoad();
        assertEquals(5, phone.frames(2).view.cntDatCoin);

        // With no file at all the load also changes nothing.
        assertTrue(file.delete());
        view.cntDatLoad();
        assertEquals(5, phone.frames(2).view.cntDatCoin);
        assertEquals(256, view.cntDatMode);
    }

    @Test
    public void polygonDataFromALaterRecordTurnsIntoHexTextOfItsOwnSizeAndBack() {
        MainView view = new Phone().view;
        view.a = 1;
        view.b = 1;
        view.pdType[2] = 1;
        view.pdX[2][0] = -5;
        view.pdType[3] = 92;
        view.pdImg[3] = 300;
        view.sIdx = 2;
        // With sIdx at 2 and slots 2 and 3 set, size comes out as 160, which is 80 per slot, and
        // freeBuf01[21] holds the int checked next.
        view.polyDataIntToByte();
        assertEquals(2 * 80, view.size);
        assertEquals(0x34303030, view.freeBuf01[21]);

        view.pdX[2][0] = 0;
        view.pdImg[3] = 0;
        // The values are zeroed first so the readback has to restore them; reading from dIdx 2
        // leaves dIdx at 3 with pdX[2][0] and pdImg[3] back in their own slots.
        view.dIdx = 2;
        view.polyDataByteToInt();
        assertEquals(3, view.dIdx);
        assertEquals(-5, view.pdX[2][0]);
        assertEquals(300, view.pdImg[3]);
    }
}
