/*
 * Shows a full-screen portrait MainView and acts on requests the view posts through its flag
 * getters and setters: background music on two MediaPlayers and reads and writes of private files.
 * A Timer fires every 16 ms after a one-second delay and posts work to the main-thread Handler. On
 * every second tick that work passes the locale to the view, redraws it, then runs afterJob, which
 * reads the view's flags and command code, acts on them and clears them. Lifecycle callbacks pause
 * and resume the players and, when the view's auto-save mode is 1, write its int array to a file.
 */
package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

    MainView        mView;

    /**
     * Selected track, where 1 means mp01 and 2 means mp02; a stop request resets it to 0.
     */
    int bgmNum       = 0;
    /**
     * Set to 1 while the matching track was started by request; onRestart resumes only tracks
     * whose flag is still 1.
     */
    int bgmPlayFlag01 = 0;
    int bgmPlayFlag02 = 0;
    MediaPlayer mp01 = null;
    MediaPlayer mp02 = null;

    /**
     * Toggles between 0 and 1 on each tick, so the view work runs on every other tick, about every
     * 32 ms.
     */
    int wedgeCnt = 0;
    int actCnt = 0;

    /**
     * Created during construction on the main thread, so posted runnables run there and may touch
     * the view and the players.
     */
    Handler handler = new Handler();
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mView = new MainView(getApplication());
        setContentView(mView);

        // MediaPlayer.create returns null when it fails, which is why later code checks the
        // players for null.
        mp01  = MediaPlayer.create(this, R.raw.andr_801);
        mp02  = MediaPlayer.create(this, R.raw.andr_802);

        // A non-daemon timer thread; onDestroy cancels it.
        timer = new Timer(false);
        timer.schedule(new TimerTask(){

            @Override
            public void run(){

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        if (Build.VERSION.SDK_INT < 16) {
                        wedgeCnt++;
                        if (wedgeCnt > 1) {
                            wedgeCnt = 0;
                        }
                        } else {
                        wedgeCnt++;
                        if (wedgeCnt > 1) {
                            wedgeCnt = 0;
                        }
                        }
                        if (wedgeCnt == 1) {
                            Locale locale = Locale.getDefault();
                            String country  = locale.getCountry();
                            String language = locale.getLanguage();
                            mView.andrLocaleSet(country, language);
                            mView.actFlgSet(1);
                            mView.invalidate();
                            afterJob();

                            // The mask wraps the counter at 16 bits, so 65535 + 1 becomes 0.
                            actCnt = ((actCnt + 1) & 0xffff);
                        }

                    }
                });
            }
        }, 1000, 16);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On release of Back the view is told first; when its back mode is 1 the event is
        // consumed, so the default Back handling does not run.
        if ( event.getAction() == KeyEvent.ACTION_UP ) {
            if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
                mView.andrBtnBackFlagSet(1);
                int abm = mView.andrBtnBackModeGet();
                if ( abm == 1 ) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent ( event );
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Data is written to a file rather than the Bundle, and only when auto-save mode is 1.
        String fn = mView.andrFileNameGet();
        int fs = mView.andrFileSizeGet();
        cntDataAutoSave(fn, fs);

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if ( bgmPlayFlag01 == 1 && mp01 != null && !mp01.isPlaying() ) {
            mp01.start();
        }
        if ( bgmPlayFlag02 == 1 && mp02 != null && !mp02.isPlaying() ) {
            mp02.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pause rather than stop keeps each track's position for onRestart.
        if ( mp01 != null && mp01.isPlaying() ) {
            mp01.pause();
        }
        if ( mp02 != null && mp02.isPlaying() ) {
            mp02.pause();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing queued runnables first means no tick can reach
        // afterJob after the players are released below.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);

        String fn = mView.andrFileNameGet();
        int fs = mView.andrFileSizeGet();
        cntDataAutoSave(fn, fs);

        if ( mp01 != null ) {
            mp01.stop();
            mp01.reset();
            mp01.release();
            // Nulling the field makes the null checks elsewhere skip the released player.
            mp01 = null;
        }
        if ( mp02 != null ) {
            mp02.stop();
            mp02.reset();
            mp02.release();
            mp02 = null;
        }

    }


    private void afterJob(){
        int     andrBgmStartFlag = mView.andrBgmStartFlagGet();
        int     andrBgmStopFlag  = mView.andrBgmStopFlagGet();
        int     andrBgmNum       = mView.andrBgmNumGet();
        int     andrBgmLoopMode  = mView.andrBgmLoopModeGet();
        int     andrCmdCode      = mView.andrCmdCodeGet();
        String  andrFileName     = mView.andrFileNameGet();
        String  andrStr99Name    = mView.andrFileNam2Get();
        int     andrFileSize     = mView.andrFileSizeGet();

        // Stop is handled before start, so when both flags are set in one tick the newly requested
        // track ends up playing.
        if ( andrBgmStopFlag == 1 ) {
            bgmNum = 0;
            bgmPlayFlag01 = 0;
            bgmPlayFlag02 = 0;
            if ( mp01 != null && mp01.isPlaying() ) {
                mp01.pause();
            }
            if ( mp02 != null && mp02.isPlaying() ) {
                mp02.pause();
            }
        }
        // Both players are paused, then the chosen one restarts from 0; a loop mode other than 0
        // or 1 leaves its earlier looping setting, and a track number other than 1 or 2 leaves
        // both paused.
        if ( andrBgmStartFlag == 1 ) {
            bgmNum = andrBgmNum;
            if ( mp01 != null && mp01.isPlaying() ) {
                mp01.pause();
            }
            if ( mp02 != null && mp02.isPlaying() ) {
                mp02.pause();
            }
            bgmPlayFlag01 = 0;
            bgmPlayFlag02 = 0;
            if ( bgmNum == 1 ) {
                bgmPlayFlag01 = 1;
                mp01.seekTo(0);
                if ( andrBgmLoopMode == 0 ) {
                    mp01.setLooping(false);
                }
                if ( andrBgmLoopMode == 1 ) {
                    mp01.setLooping(true);
                }
                mp01.start();
            }
            if ( bgmNum == 2 ) {
                bgmPlayFlag02 = 1;
                mp02.seekTo(0);
                if ( andrBgmLoopMode == 0 ) {
                    mp02.setLooping(false);
                }
                if ( andrBgmLoopMode == 1 ) {
                    mp02.setLooping(true);
                }
                mp02.start();
            }
        }
        // Codes 101 and 102 save and load the view's int array; 901 and 902 write and read the
        // view's text under the second file name.
        if ( andrCmdCode == 101 ) {
            cntDataSave(andrFileName, andrFileSize);
        }
        if ( andrCmdCode == 102 ) {
            cntDataLoad(andrFileName, andrFileSize);
        }
        if ( andrCmdCode == 901 ) {
            String str99 = mView.str99Get();
            try {
                // MODE_PRIVATE replaces any existing file; the text is encoded as UTF-8 and any
                // failure is ignored.
                OutputStream out = openFileOutput(andrStr99Name, Activity.MODE_PRIVATE);
                OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
                PrintWriter pw = new PrintWriter(osw);
                pw.append(str99);
                pw.close();
                osw.close();
                out.close();
            }
            catch (Exception e) {
            }
        }
        if ( andrCmdCode == 902 ) {
            try {
                InputStream inputStream = openFileInput(andrStr99Name);
                InputStreamReader inputStreamReader   = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader    bufferedReader      = new BufferedReader(inputStreamReader);
                String str99 = null;
                // str99Set is called once per line, in order, without line terminators; an empty
                // file makes no call.
                while ( (str99 = bufferedReader.readLine()) != null ) {
                    mView.str99Set(str99);
                }
                bufferedReader.close();
            }
            catch (Exception e) {
            }
        }

        // Every request flag is cleared after this pass, including ones not read here, so each
        // request is acted on in one tick only.
        mView.andrBgmStopFlagSet(0);
        mView.andrBgmStartFlagSet(0);
        mView.andrGrpLoadFlagSet(0);
        mView.andrGrpReLdFlagSet(0);
        mView.andrThumbnailLoadTypeSet(0);
        mView.andrThumbnailLoadModeSet(0);
        mView.andrIntentFlagSet(0);
        mView.andrCmdCodeSet(0);
    }


    private void cntDataAutoSave (String fn, int fs) {
        if ( mView.andrAutoSaveModeGet() == 1 ) {
            cntDataSave(fn, fs);
            // Clearing the mode means a later onDestroy does not write again unless the view sets
            // the mode back to 1.
            mView.andrAutoSaveModeSet(0);
        }
    }


    /**
     * Writes the first fs ints as 4 * fs bytes, high byte first, and returns the byte count or -1
     * on any failure, including an array shorter than fs. An fs of 0 leaves an empty file.
     */
    private int cntDataSave (String fn, int fs) {
        int cc = 0;
        int code = 0;
        int[] data = mView.cntDatGet();
        int bytes = fs * 4;
        try {
            OutputStream out = openFileOutput(fn, Activity.MODE_PRIVATE);
            while ( bytes > 0 ) {
                // cc & 3 selects the byte and cc / 4 the int; for cc = 5 that is int 1, bits 16 to
                // 23, so 0x12345678 gives 0x34.
                int bytePos = ( cc & 3 );
                if ( bytePos == 0 ) {
                    code = (data[cc / 4] >> 24) & 0x000000ff;
                }
                if ( bytePos == 1 ) {
                    code = (data[cc / 4] >> 16) & 0x000000ff;
                }
                if ( bytePos == 2 ) {
                    code = (data[cc / 4] >> 8) & 0x000000ff;
                }
                if ( bytePos == 3 ) {
                    code = data[cc / 4] & 0x000000ff;
                }
                out.write(code);
                bytes--;
                cc++;
            }
            out.close();

        } catch (Exception e) {
            cc = -1;
        }
        return cc;
    }


    /**
     * Rebuilds up to fs ints from the file's bytes, high byte first, and returns the bytes read or
     * -1. A short file leaves the remaining ints 0; a trailing 0x12 0x34 becomes 0x12340000.
     */
    private int cntDataLoad (String fn, int fs) {
        int cc = 0;
        int code = 0;
        int[] data = new int[fs];
        for ( int i = 0; i < fs; i++ ) {
            data[i] = 0;
        }
        try {
            InputStream in = openFileInput(fn);
            while((code = in.read()) != -1){
                int bytePos = ( cc & 3 );
                if ( bytePos == 0 ) {
                    // The target byte is masked to zero first, so adding the shifted byte sets
                    // just those bits; a byte of 0x80 or more makes the int negative, as in the
                    // saved data.
                    data[cc / 4] = (data[cc / 4] & 0x00ffffff) + (code << 24);
                }
                if ( bytePos == 1 ) {
                    data[cc / 4] = (data[cc / 4] & 0xff00ffff) + (code << 16);
                }
                if ( bytePos == 2 ) {
                    data[cc / 4] = (data[cc / 4] & 0xffff00ff) + (code << 8);
                }
                if ( bytePos == 3 ) {
                    data[cc / 4] = (data[cc / 4] & 0xffffff00) + code;
                }
                cc++;
            }
            in.close();
            // The view receives the array only after the whole file is read; a file longer than 4
            // * fs bytes overruns the array, is caught, and leaves the view's data unchanged.
            mView.cntDatSet(data);
        } catch (Exception e) {
            cc = -1;
        }
        return cc;
    }


}
