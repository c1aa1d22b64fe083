package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;
import android.view.View;

/**
 * Methods here exchange values through fields rather than parameters. For example, x and y become
 * dX and dY, and s and pg* are read by the draw calls. The order of assignments before each call
 * therefore decides what is drawn.
 */
public class MainView extends View {

    double dblR;
    double dblX;
    double dblY;
    double dblZ;
    String hintStr;
    String s;
    String str00;
    String str01;
    String attachName = "Android";
    int dbgMode01;      // バグデバック用変数
    String langMode;
    String strKo;
    String strLANGUAGE;
    String strCOLOR;
    int hintCnt;
    int hintCntMax;
    String titleFontNameEn;
    String titleFontNameJa;
    int titleFontSizeEn;    // Title
    int titleFontSizeJa;
    int titleStrXEn;
    int titleStrXJa;
    int titleStrYEn;
    int titleStrYJa;
    String strongFontNameEn;
    String strongFontNameJa;
    int strongFontSizeEn;     // Strong
    int strongFontSizeJa;
    int strongStrXEn;
    int strongStrXJa;
    int strongStrYEn;
    int strongStrYJa;
    String bigFontNameEn;
    String bigFontNameJa;
    int bigFontSizeEn;      // Big
    int bigFontSizeJa;
    int bigStrXEn;
    int bigStrXJa;
    int bigStrYEn;
    int bigStrYJa;
    String midFontNameEn;      // Font Name
    String midFontNameJa;
    int midFontSizeEn;      // mid Font Size
    int midFontSizeJa;
    int midStrXEn;
    int midStrXJa;
    int midStrYEn;
    int midStrYJa;
    String minFontNameEn;      // Font Name
    String minFontNameJa;
    int minFontSizeEn;
    int minFontSizeJa;
    int minFontStyle;
    int minStrPos;
    int minStrXEn;
    int minStrXJa;
    int minStrYEn;
    int minStrYJa;
    String iconFontNameEn;
    String iconFontNameJa;
    int iconFontSizeEn;     // icon
    int iconFontSizeJa;
    int iconStrXEn;
    int iconStrXJa;
    int iconStrYEn;
    int iconStrYJa;
    int scrColorMode;
    int btnColorMode;
    int fgR;
    int fgG;
    int fgB;
    int bgR;
    int bgG;
    int bgB;
    int ngR;
    int ngG;
    int ngB;
    int btnStrR;
    int btnStrG;
    int btnStrB;
    int btnBetR;
    int btnBetG;
    int btnBetB;
    int sX;
    int sY;
    int dX;
    int dY;
    int dW;
    int dH;
    int eX;
    int eY;
    int size02;
    int size03;
    int spd01;
    int retCode;
    int j;
    int k;
    int l;
    int p;
    int r;
    int v;
    int x;
    int y;
    int z;
    int[] imgTipSW;
    int[] imgTipSH;
    int mosNowX;        // Mouse X pos
    int mosNowY;        // Mouse Y pos
    int btnId;
    String andrLocaleLang;
    int per;
    int camX;
    int camY;
    int camZ;
    int camPitch;        // Axis X
    int camHead;         // Axis Y
    int camBank;         // Axis Z
    int camChaAddX;
    int camChaAddY;
    int camChaAddZ;
    int camScrAddY;
    int pgA;
    int pgR;
    int pgG;
    int pgB;
    int pImgNum;        // Image
    int pMode;
    int pPos;
    int pFontStyle;         // Font Style
    int pFontSize;          // Size
    String pFontName;       // Font Name

    public void settingLangJob() {

        eX = 48;

        eY = 64;    // 間隔調整用

        s = strLANGUAGE;
        // j == 0 ならかな表記、j == 1 なら漢字表記
        if (langMode == "JA" && j == 0) {
            s = "げんご";
        }
        if (langMode == "JA" && j == 1) {
            s = "言語";
        }

        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;

        pFontStyle = 2;
        pPos = 1;
        x = sX + 16;
        y = sY - 64;

        gsAddStrBig();

        if (j == 0) {
            str01 = "にほんご";
        } else {
            str01 = "日本語";
        }

        x = sX + eX;
        y = sY + 8;
        s = "English";
        gsAddStrMid();

        y += eY;    
        s = str01;
        gsAddStrMid();

        y += eY;    
        // When attachName is "Android", andrLocaleLang must not be null, because equals is called
        // on it.
        if (attachName == "Android" && andrLocaleLang.equals("ko")) {
            s = strKo;
            gsAddStrMid();
        }

        dW = 176;
        dH = 64;
        dX = sX - 16;
        dY = sY - 16;

        btnId = 1;
        btnAdd();
        dY += eY;
        btnId = 2;
        btnAdd();
        dY += eY;
        // Button 3 is registered on every call. Its click is acted on only in the Korean branch
        // below.
        btnId = 3;
        btnAdd();

        btnId = 1;
        btnClkChk();
        // langMode is set before langStrSet01 so that the string set sees the new mode.
        if (retCode == 1) {
            langMode = "EN";
            langStrSet01();
        }
        btnId = 2;
        btnClkChk();
        if (retCode == 1) {
            langMode = "JA";
            langStrSet01();
        }

        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;

        dX = sX + 16;
        dY = sY - 8;
        dW = 136;
        dH = 48;

        gsAddRect();
        dY += eY;
        gsAddRect();
        dY += eY;
        if (attachName == "Android" && andrLocaleLang.equals("ko")) {
            gsAddRect();
            btnId = 3;
            btnClkChk();
            if (retCode == 1) {
                langMode = "KO";
                langStrSet02();

            }
        }

        pgA = 255;
        pgR = 0;
        pgG = 0;
        pgB = 0;

        pMode = 1;

        // A base of 1 marks the selected row and 0 the others. Adding 2 picks the image set used
        // on the black background. For example, EN with scrColorMode 1 uses index 3, so imgTipSW
        // and imgTipSH need at least four entries.
        if (langMode == "EN") {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }

        // The size is taken from the first image only, and the later rows reuse it.
        dW = imgTipSW[pImgNum];
        dH = imgTipSH[pImgNum];

        dX = sX;
        dY = sY;

        gsAddImg();

        if (langMode == "JA") {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();

        dY += eY;
        if (attachName == "Android") {
            // j is reused from here on as a flag for whether the Korean row is shown. After this
            // point it no longer holds the kana/kanji choice that the title and row labels read
            // above, so later code that reads j sees 0 or 1 set here.
            j = 0;
            pImgNum = 0;
            if (andrLocaleLang.equals("ko")) {
                j = 1;
                if (langMode == "KO") {
                    pImgNum = 1;
                }
            }
            if (j == 1) {
                if (scrColorMode == 1) {
                    pImgNum += 2;
                }
                gsAddImg();
            }
        }

    }

    public void settingColorBgJob() {

        eX = 48;

        eY = 64;    // 間隔調整用

        str00 = strCOLOR;
        if (langMode == "JA" && j == 0) {
            str00 = "いろ";
        }
        if (langMode == "JA" && j == 1) {
            str00 = "背景色";
        }

        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;

        pFontStyle = 2;
        pPos = 1;
        x = sX + 16;
        y = sY - 64;

        s = str00;
        gsAddStrBig();

        // 色設定ボタンの表示
        pgA = 255;
        pgR = 0;
        pgG = 0;
        pgB = 0;

        dX = sX + 16;
        dY = sY - 8;
        dW = 136;
        dH = 48;

        gsAddRectFill();
        pgA = 255;
        pgR = 255;
        pgG = 255;
        pgB = 255;
        dY += eY;
        gsAddRectFill();
        pgA = 255;
        pgR = 255;
        pgG = 128;
        pgB = 255;
        dY += eY;
        gsAddRectFill();
        pgA = 255;
        pgR = 255;
        pgG = 255;
        pgB = 0;
        dY += eY;
        gsAddRectFill();

        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;

        dY = sY - 8;
        gsAddRect();
        dY += eY;
        gsAddRect();
        dY += eY;
        gsAddRect();
        dY += eY;
        gsAddRect();

        pgA = 255;
        pgR = 0;
        pgG = 0;
        pgB = 0;

        pMode = 1;
        // The first row is the black swatch. Its tip index is 3 when selected, and for every other
        // mode it is 0.
        if (scrColorMode == 1) {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dW = imgTipSW[pImgNum];
        dH = imgTipSH[pImgNum];
        dX = sX;
        dY = sY;
        gsAddImg();
        if (scrColorMode == 3) {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();
        if (scrColorMode == 4) {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();
        if (scrColorMode == 5) {
            pImgNum = 1;
        } else {
            pImgNum = 0;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();

        // The button size comes from the last tip image drawn plus a margin. A 32x32 tip gives
        // 176x64, the same size as the buttons on the language screen.
        dW += 144;
        dH += 32;
        dX = sX - 16;
        dY = sY - 16;
        
        btnId = 3;
        btnAdd();

        dY += eY;
        btnId = 4;
        btnAdd();

        dY += eY;
        btnId = 5;
        btnAdd();

        dY += eY;
        btnId = 6;
        btnAdd();

        btnId = 3;
        btnClkChk();
        if (retCode == 1) {
            // Only the black background is dark, and it is paired with button scheme 02. The light
            // backgrounds use scheme 01.
            scrColorSet01();
            btnColorSet02();
        }
        btnId = 4;
        btnClkChk();
        if (retCode == 1) {
            scrColorSet03();
            btnColorSet01();
        }
        btnId = 5;
        btnClkChk();
        if (retCode == 1) {
            scrColorSet04();
            btnColorSet01();
        }
        btnId = 6;
        btnClkChk();
        if (retCode == 1) {
            scrColorSet05();
            btnColorSet01();
        }

    }

    public void scrColorSet01() {
        // Mode 1 is the only scheme with a white foreground. paraChkToFG and the tip image
        // selection test for it.
        scrColorMode = 1;
        bgR = 0;
        bgG = 0;
        bgB = 0;
        fgR = 255;
        fgG = 255;
        fgB = 255;
        ngR = 0;   
        ngG = 0;
        ngB = 0;
    }
    public void scrColorSet02() {
        scrColorMode =  2;
        bgR =  192;
        bgG =  192;
        bgB =   192;
        fgR =  0;
        fgG =  0;
        fgB =   0;
        ngR =  0;
        ngG =  0;
        ngB =   0;
    }
    public void scrColorSet03() {
        scrColorMode = 3;
        bgR =  255;
        bgG =  255;
        bgB =   255;
        fgR =  0;
        fgG =  0;
        fgB =   0;
        ngR =   0;
        ngG =   0;
        ngB =   0;
    }
    public void scrColorSet04() {
        scrColorMode = 4;
        bgR =  255;
        bgG =  128;
        bgB =   255;
        fgR =  0;
        fgG =  0;
        fgB =   0;
        ngR =   0;
        ngG =   0;
        ngB =   0;
    }
    public void scrColorSet05() {
        scrColorMode = 5;
        bgR =  255;
        bgG =  255;
        bgB =   0;
        fgR =  0;
        fgG =  0;
        fgB =   0;
        ngR =   0;
        ngG =   0;
        ngB =   0;
    }

    public void btnColorSet01() {
        btnColorMode = 1;
        btnStrR = 255;
        btnStrG = 255;
        btnStrB = 255;
        btnBetR = 0;      //  背景
        btnBetG = 0;
        btnBetB = 192;
    }
    public void btnColorSet02() {
        btnColorMode = 2;
        btnStrR = 255;
        btnStrG = 255;
        btnStrB = 255;
        btnBetR = 0;      //  背景
        btnBetG = 192;
        btnBetB = 0;
    }
    public void btnColorSet03() {
        btnColorMode = 3;
        btnStrR = 255;
        btnStrG = 255;
        btnStrB = 255;
        btnBetR = 192;      //  背景
        // Integer constant division, giving 32.
        btnBetG = 128 / 4;
        btnBetB = 0;
    }
    public void btnColorSet04() {
        btnColorMode = 4;
        btnStrR = 255;
        btnStrG = 255;
        btnStrB = 255;
        btnBetR = 192;      //  背景
        // Integer constant division, giving 96.
        btnBetG = 192 / 2;
        btnBetB = 0;
    }
    public void btnColorSet05() {
        btnColorMode = 5;
        btnStrR = 0;
        btnStrG = 0;
        btnStrB = 0;
        btnBetR = 240;
        btnBetG = 240;
        btnBetB = 240;
    }

    public void btnColorSet06() {
        btnColorMode = 6;
        btnStrR = 255;
        btnStrG = 255;
        btnStrB = 255;
        btnBetR = 160;
        btnBetG = 160;
        btnBetB = 160;
    }

    public void paraChkToFG() {          // Parameter Check To Front Color
        pgA = 255;
        // Three bands for j against thresholds k and l. With k=50 and l=20, j=60 gets the normal
        // colour, j=30 gets green and j=20 gets red. The checks are not exclusive, so if l >= k
        // the last matching band wins.
        if (j >= k) {
            if (scrColorMode == 1) {
                pgR = 255;
                pgG = 255;
                pgB = 255;
            } else {
                pgR = 0;
                pgG = 0;
                pgB = 0;
            }
        }
        if (j < k && j > l) {
            if (scrColorMode == 1) {
                pgR = 128;
                pgG = 255;
                pgB = 128;
            } else {
                pgR = 0;
                pgG = 192;
                pgB = 0;
            }
        }
        if (j <= l) {
            if (scrColorMode == 1) {
                pgR = 255;
                pgG = 128;
                pgB = 0;
            } else {
                pgR = 192;
                pgG = 0;
                pgB = 0;
            }
        }
    }
    public void paraChkToFG2() {          // Parameter Check To Front Color
        // Same bands as paraChkToFG, but always with the light-on-dark palette regardless of
        // scrColorMode.
        pgA = 255;
        if (j >= k) {
            pgR = 255;
            pgG = 255;
            pgB = 255;
        }
        if (j < k && j > l) {
            pgR = 128;
            pgG = 255;
            pgB = 128;
        }
        if (j <= l) {
            pgR = 255;
            pgG = 128;
            pgB = 0;
        }
    }
    public void gsAddDbgMosPosFG() {   // マウス座標表示のデバッグ用
        // Drawn only when dbgMode01 is 1. It always uses the English small-font metrics, offset by
        // x and y.
        if (dbgMode01 == 1) {
            pgA = 255;
            pgR = fgR;
            pgG = fgG;
            pgB = fgB;
            pFontName = minFontNameEn;
            pFontSize = minFontSizeEn;
            pFontStyle = minFontStyle;
            pPos = minStrPos;
            dX = minStrXEn + x;
            dY = minStrYEn + y;
            s = "MOUSE = " + mosNowX + " , " + mosNowY;
            gsAddStr();

        }
    }
    public void gsAddDbgMosPosWht() {   // マウス座標表示のデバッグ用
        if (dbgMode01 == 1) {
            pgA = 255;
            pgR = 255;
            pgG = 255;
            pgB = 255;
            pFontName = minFontNameEn;
            pFontSize = minFontSizeEn;
            pFontStyle = minFontStyle;
            pPos = minStrPos;
            dX = minStrXEn + x;
            dY = minStrYEn + y;
            s = "MOUSE = " + mosNowX + " , " + mosNowY;
            gsAddStr();

        }
    }

    public void gsAddStrTitle() {
        // Only "JA" selects the Japanese metrics. Every other mode, including "KO", uses the
        // English ones. Colour and style are not set here, so callers set pg* and pFontStyle
        // first.
        if (langMode == "JA") {
            pFontName = titleFontNameJa;
            pFontSize = titleFontSizeJa;
            dX = titleStrXJa + x;
            dY = titleStrYJa + y;
            gsAddStr();
        } else {
            pFontName = titleFontNameEn;
            pFontSize = titleFontSizeEn;
            dX = titleStrXEn + x;
            dY = titleStrYEn + y;
            gsAddStr();
        }
    }

    public void gsAddStrStrong() {
        if (langMode == "JA") {
            pFontName = strongFontNameJa;
            pFontSize = strongFontSizeJa;
            dX = strongStrXJa + x;
            dY = strongStrYJa + y;
            gsAddStr();
        } else {
            pFontName = strongFontNameEn;
            pFontSize = strongFontSizeEn;
            dX = strongStrXEn + x;
            dY = strongStrYEn + y;
            gsAddStr();
        }
    }

    public void gsAddStrBig() {
        if (langMode == "JA") {
            pFontName = bigFontNameJa;
            pFontSize = bigFontSizeJa;
            dX = bigStrXJa + x;
            dY = bigStrYJa + y;
            gsAddStr();
        } else {
            pFontName = bigFontNameEn;
            pFontSize = bigFontSizeEn;
            dX = bigStrXEn + x;
            dY = bigStrYEn + y;
            gsAddStr();
        }
    }

    public void gsAddStrMid() {
        if (langMode == "JA") {
            pFontName = midFontNameJa;
            pFontSize = midFontSizeJa;
            dX = midStrXJa + x;
            dY = midStrYJa + y;
            gsAddStr();
        } else {
            pFontName = midFontNameEn;
            pFontSize = midFontSizeEn;
            dX = midStrXEn + x;
            dY = midStrYEn + y;
            gsAddStr();
        }
    }

    public void gsAddStrMin() {
        if (langMode == "JA") {
            pFontName = minFontNameJa;
            pFontSize = minFontSizeJa;
            dX = minStrXJa + x;
            dY = minStrYJa + y;
            gsAddStr();
        } else {
            pFontName = minFontNameEn;
            pFontSize = minFontSizeEn;
            dX = minStrXEn + x;
            dY = minStrYEn + y;
            gsAddStr();
        }
    }

    public void gsAddStrIcon() {
        if (langMode == "JA") {
            pFontName = iconFontNameJa;
            pFontSize = iconFontSizeJa;
            dX = iconStrXJa + x;
            dY = iconStrYJa + y;
            gsAddStr();
        } else {
            pFontName = iconFontNameEn;
            pFontSize = iconFontSizeEn;
            dX = iconStrXEn + x;
            dY = iconStrYEn + y;
            gsAddStr();
        }
    }

    public void cngXYZ() {    // 3D->2D変換
        // Same projection as cngXYZ2 but without the camera transform. dblZ itself is left
        // unchanged.
        if (per + dblZ != 0.0) {
            dblX = dblX * per / (per + dblZ);
            dblY = dblY * per / (per + dblZ);
        } else {
            dblX = 0.0;
            dblY = 0.0;
        }
    }

    public void cngXYZ2() {    // 3D->2D変換
        
        dblX = dblX - camX;
        dblY = dblY - camY;
        dblZ = dblZ - camZ;

        dblX = dblX - camChaAddX;
        dblY = dblY - camChaAddY;
        dblZ = dblZ - camChaAddZ;

        if (camPitch != 0) {
            // The rotation is driven with 359 minus the camera angle. A zero angle skips the
            // rotation entirely. The order is pitch, then head, then bank.
            dblR = 359 - camPitch;
            rollPitch();
        }
        if (camHead != 0) {
            dblR = 359 - camHead;
            rollHead();
        }
        if (camBank != 0) {
            dblR = 359 - camBank;
            rollBank();
        }

        // Perspective divide, for example per=500 and dblZ=500 halves X and Y. When per+dblZ is
        // zero the point collapses to the origin instead of dividing by zero.
        if (per + dblZ != 0.0) {
            dblX = dblX * per / (per + dblZ);
            dblY = dblY * per / (per + dblZ);
        } else {
            dblX = 0.0;
            dblY = 0.0;
        }

        // The screen Y offset is added after projection, so it is not scaled by depth.
        dblY += camScrAddY;
    }

    public void sizeCngD2ToD3Z() {     //3D->2D  縮尺変更
        // Gives the Z at which the projection scale per/(per+Z) equals size02/size03, so an object
        // of size size03 projects to size02. For example, per=500, size02=100 and size03=200 give
        // Z=500 and a scale of 0.5. The division is integer arithmetic and truncates before the
        // result becomes a double. size02 must not be zero.
        dblZ = ((size03 * per) / size02) - per;
    }

    public void rollHoming() {       // 角度 r を (sX, sY) の方向へ spd01 ずつ回す
        if (y < sY) {
            if (x < sX) {
               if (r <= 315 && r >= 135) {
                  r = r - spd01; 
               } else {
                  r = r + spd01;
               }
            } else {
                if (r >= 45 && r <= 225) {
                   r = r + spd01;
                } else {
                   r = r - spd01;
                }
            }
        }
        else {
            if (x < sX) {
                if (r <= 225 && r >= 45) {
                   r = r - spd01; 
                } else {
                   r = r + spd01;
                }
            } else {
                if (r <= 315 && r >= 135) {
                   r = r + spd01; 
                } else {
                   r = r - spd01;
                }
            }
        }
        // A single correction keeps r in 0..359 only while spd01 is below 360 and r started in
        // that range.
        if (r < 0)    { r += 360; }
        if (r >= 360) { r -= 360; }
    }  

    public void intToPercent() {
        if (z == 0) {      // 0除算を避ける
            p = 0;
        } else {
            // The scale is 1000, so p is in thousandths of z. For example, v=25 and z=200 give
            // p=125. v*1000 overflows int once v exceeds about 2,147,483.
            p = (v * 1000) / z;
        }
    }

    public void percentToInt() {
        // Inverse of intToPercent. The multiply comes first so that the truncation happens only
        // once: p=125 and z=200 give v=25.
        v = p * z / 1000;
    }
    
    public void gsAddDia() {
        pgA = 255;
        pgR = bgR;
        pgG = bgG;
        pgB = bgB;
        gsAddRectFill();

        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;
        gsAddRect();

        // The inner frame is inset 4 on each side, so the width and height shrink by 8. dX, dY, dW
        // and dH stay inset after return, and the label position is based on the inset values.
        dX += 4;
        dY += 4;
        dW -= 8;
        dH -= 8;
        gsAddRect();

        // 枠中央の表示
        pgA = 255;
        pgR = fgR;
        pgG = fgG;
        pgB = fgB;
        pFontStyle = 3;
        pPos = 1;

        x = dX + 32;
        y = dY + 32;
        gsAddStrMid();
    }

    public void gsAddHintTopToDw() {

        if (hintCnt < hintCntMax) {

            // k is overwritten here, and paraChkToFG also reads k.
            k = 24;
            // 上から文字を出す
            y = 8;       // Offset
            if (hintCnt < k) {
                // The hint starts at y = 8-24 = -16 and moves down as hintCnt grows. It stops at 8
                // once hintCnt reaches 24, which takes 12 calls at a step of 2. Nothing is drawn
                // after hintCnt reaches hintCntMax. x is taken from the caller.
                y = y - k + hintCnt;
            }

            pgA = 255;
            pgR = fgR;
            pgG = fgG;
            pgB = fgB;

            pFontStyle = 2;
            pPos = 1;

            s = hintStr;
            gsAddStrMin();

            hintCnt += 2;
        }

    }

}
