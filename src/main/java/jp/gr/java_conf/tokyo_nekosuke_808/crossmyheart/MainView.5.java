package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * This single View runs the whole program from onDraw. State is held in mode01 and mode02, input
 * comes from the mouse, joystick and andrBtnBack fields, and output goes through a draw list that
 * is sorted and replayed.
 */
public class MainView extends View {

    String attachName = "Android";

    /**
     * Reset to 0 at the end of every onDraw.
     */
    int actFlg = 0;

    int scrW, scrH;
    int SCR_W, SCR_H;
    int scrW2;

    String TITLE_01, TITLE_02, TITLE_03, TITLE_04;
    String AUTHOR, COPY_R;
    String UPD_0000, UPD_01ST, UPD_LAST, UPD_NEXT;

    int game01DW, game01DH;
    int game01DX, game01DY;
    int game01DX2, game01DY2;

    /**
     * 8 means music on. The BGM screen treats any value of 1 or more as on and 0 as off.
     */
    int bgmMode = 8;

    int gameModeSrc;
    int gameLevelMode;
    int gameMusicMode;

    int hazureCnt;
    int defenseFlag;
    int initSaveMode;

    /**
     * The number of continues written into a new game's record in state 16.
     */
    int coinMax;

    int stageTimeM, stageTimeS, stageTimeMS;
    int totalTimeM, totalTimeS;

    String andrFileName;
    int cntDatCoin, cntDatMode, cntDatLevel, cntDatScore;
    int cntDatTTimeM, cntDatTTimeS, cntDatRunD;

    int cntDatPlyType1, cntDatPlyType2, cntDatPlyMode1;
    int cntDatPlySpd1, cntDatPlySpd2, cntDatPlySpd3;
    int cntDatPlyMemo1, cntDatPlyMemo2, cntDatPlyMemo3;
    int cntDatPlyMemo4, cntDatPlyMemo5;
    int cntDatPlyHP, cntDatPlyHPMax;
    int cntDatPlyMP, cntDatPlyMPMax, cntDatPlyMP2HP, cntDatPlyMPSub;
    int cntDatPlyAP, cntDatPlyDP;
    int cntDatPlyLevel, cntDatPlyExp, cntDatPlyExpAdd;
    int cntDatPlyGld;
    int cntDatPlyImg1, cntDatPlyImg2;

    int[] chaHPMax;
    int[] chaMPMax, chaMP, chaMP2HP, chaMPSub;
    int[] chaExpAdd;

    String langMode;
    String strOK, strCANCEL, strSTART, strCONTINUE2, strEND;
    String strLEVEL, strHELP, strMENU;

    int mode01, mode02, modeCng;
    int cnt01, cnt02, cnt03, cnt31, cnt32, cnt33;
    int pageNum, pageMax;
    String hintStr;
    int hintCnt, hintCntMax;
    String s;
    String str01, str02, str03, str09;

    int strW, strH;

    String fontName;
    int fontStyle;
    int fontSize;
    int fontPos;

    String bigFontNameEn, midFontNameEn, minFontNameEn, minFontNameJa;
    String btnFontNameEn, btnFontNameJa, minBtnFontNameEn, minBtnFontNameJa;
    int bigFontSizeEn, midFontSizeEn, minFontSizeEn, minFontSizeJa;
    int btnFontSizeEn, btnFontSizeJa, minBtnFontSizeEn, minBtnFontSizeJa;
    int bigStrXEn, bigStrYEn;
    int midStrXEn, midStrYEn, minStrXEn, minStrYEn, minStrXJa, minStrYJa;
    int btnStrXEn, btnStrYEn, btnStrXJa, btnStrYJa;
    int midFontStyle, minFontStyle, minStrPos, btnFontStyle, btnStrPos;
    int minBtnStrXEn, minBtnStrYEn, minBtnStrXJa, minBtnStrYJa;
    int minBtnFontStyle, minBtnStrPos;

    int scrColorMode;
    int fgR, fgG, fgB, bgR, bgG, bgB, ngR, ngG, ngB;
    int btnStrR, btnStrG, btnStrB, btnBetR, btnBetG, btnBetB;

    int sX, sY, sW, sH;
    int dX, dY, dW, dH, eX, eY, eZ, eW, eH;
    int poiX, poiY;
    int rectX, rectY, rectW, rectH;

    int size;

    int x2;

    int spd01, spd02, spd03;

    int lp1;

    Rect sRect, dRect;
    int retCode;

    int a, b, c, d, g, h, i, j, k, l, m, r, w, x, y, z;

    int sIdx, dIdx;

    /**
     * Each call runs one frame in two phases. First the block chosen by mode01 and mode02 queues
     * draw entries in logical units, counted by gsCnt01, which restarts at 0 each pass. Then,
     * unless the frame is skipped, the entries are sorted by gsSort and replayed onto the canvas
     * in pixels. All state lives in fields, and shared fields such as dX, s or pImgNum are set
     * just before each helper call that reads them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();

        scrW = getWidth();
        scrH = getHeight();
        // The halves come from the logical SCR_W and SCR_H, not from the view size, because all
        // layout below is in logical units.
        scrW2=SCR_W/2;
        scrH2=SCR_H/2;

        // Logical space is logiBlkMaxX × logiBlkMaxY blocks of 32 units each. physBlkSize is the
        // pixel size of one block. It takes the smaller of the two fits, so the whole field stays
        // visible at its own aspect. Example: a 1080×1920 view with 10×15 blocks gives 108 and
        // 128, so 108.
        w=scrW/logiBlkMaxX;
        h=scrH/logiBlkMaxY;
        if (w<h) physBlkSize=w;
        else physBlkSize=h;

        // maxW and maxH bound the area in use. Everything right of or below them is painted with
        // the ng colour at the end of the frame.
        maxW=logiBlkMaxX*physBlkSize;
        maxH=logiBlkMaxY*physBlkSize;

        mosValChk();
        joy1DgChk();

        seFlgClr();

        // This loop runs once per call. modeCng is cleared here, and every mode01 block requires
        // it to be 0. So the first block that switches state stops later mode01 blocks from acting
        // on the new values in this pass. The new state starts on the next frame.
        for (int mainWaitCnt=0; mainWaitCnt<1; mainWaitCnt++) {
            modeCng=0;

            gsCnt01=0;
            sprNum=0;

            // mode01 0, 1 and 2 are one-frame setup states. Each fixes the titles, colours,
            // strings, coin count, gameMode and save file name and size, loads the record, and
            // jumps to the title screen (7).
            if (modeCng==0 && mode01==0 && mode02==0) {
                TITLE_01="ALPHA 2D1";
                TITLE_02="Alpha 2D1";
                TITLE_03="アルファ ツーディーワン";
                TITLE_04="Test  Version  06";
                AUTHOR="By Sample Works";
                COPY_R="(C) Sample Works";
                UPD_0000="0000 UpDated > 2018.07.29 pm 09:50 Ja";
                UPD_01ST="01st UpDated > 2018.07.31 pm 00:22 Ja";
                UPD_LAST="Last UpDated > 2018.09.14 am 10:15 Ja";
                UPD_NEXT="2018 . ?? . ??";

                bgmMode=8;

                mainWaitDiv=33;
                mainWaitStep=1;

                comaTobashiMode=0;
                comaTobashiCnt=0;

                scrColorSet01();
                btnColorSet02();

                gsBtnDrawMode=0;

                langMode="EN";
                langStrSet01();
                langStrSet02();

                polyDataSet01();

                // coinMax differs per setup and is granted only when a new game starts.
                coinMax=5;
                stageMax=1;

                gameMode=1;
                gameLevelMode=1;
                gameMusicMode=0;

                cntDatCoin=0;
                cntDatMode=0;

                scoreTop10Clr();

                // The file name and size are set before cntDatLoad and differ per setup, so each
                // setup keeps a separate record.
                andrFileName="alpha2d1.dat";
                andrFileSize=6;
                cntDatLoad();

                modeCng=1;
                mode01=7;
                mode02=0;
            }

            if (modeCng==0 && mode01==1 && mode02==0) {
                TITLE_01="CROSS MY HEART";
                TITLE_02="Cross My Heart";
                TITLE_03="クロス マイ ハート";
                TITLE_04="Test  Version  07";
                AUTHOR="By Sample Works";
                COPY_R="(C) Sample Works";
                UPD_0000="0000 UpDated > 2018.07.31 pm 01:00 Ja";
                UPD_01ST="01st UpDated > 2018.07.31 pm 10:40 Ja";
                UPD_LAST="Last UpDated > 2018.09.14 am 10:15 Ja";
                UPD_NEXT="2018 . ?? . ??";

                bgmMode=8;

                mainWaitDiv=33;
                mainWaitStep=1;

                comaTobashiMode=0;
                comaTobashiCnt=0;

                scrColorSet01();
                btnColorSet02();

                gsBtnDrawMode=0;

                langMode="EN";
                langStrSet01();
                langStrSet02();

                polyDataSet01();

                coinMax=9999;
                stageMax=1;

                gameMode=2;
                gameLevelMode=0;
                gameMusicMode=1;

                cntDatCoin=0;
                cntDatMode=0;

                scoreTop10Clr();

                andrFileName="cmh.dat";
                andrFileSize=32;
                cntDatLoad();

                modeCng=1;
                mode01=7;
                mode02=0;
            }

            if (modeCng==0 && mode01==2 && mode02==0) {
                TITLE_01="XXXXX XXXXX";
                TITLE_02="Xxxxx Xxxxx";
                TITLE_03="ペケ ぺけ ペケ";
                TITLE_04="Test  Version  xx";
                AUTHOR="By Sample Works";
                COPY_R="(C) Sample Works";
                UPD_0000="0000 UpDated > 2018.08.23 pm 11:25 Ja";
                UPD_01ST="01st UpDated > 2018.08.23 pm 11:25 Ja";
                UPD_LAST="Last UpDated > 2018.09.14 am 10:15 Ja";
                UPD_NEXT="2018 . ?? . ??";

                bgmMode=8;

                mainWaitDiv=33;
                mainWaitStep=1;

                comaTobashiMode=0;
                comaTobashiCnt=0;

                scrColorSet01();
                btnColorSet02();

                gsBtnDrawMode=0;

                langMode="EN";
                langStrSet01();
                langStrSet02();

                polyDataSet01();

                coinMax=5;
                stageMax=1;

                gameMode=3;
                gameLevelMode=0;
                gameMusicMode=0;

                cntDatCoin=0;
                cntDatMode=0;

                scoreTop10Clr();

                andrFileName="Test001.dat";
                andrFileSize=32;
                cntDatLoad();

                modeCng=1;
                mode01=7;
                mode02=0;
            }

            // This is the title screen. As on every screen here, mode02 0 runs setup once and
            // mode02 1 runs each frame.
            if (modeCng==0 && mode01==7) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=0;

                    hintStr="";
                    hintCnt=256;
                    hintCntMax=256;

                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=0;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    dY=48;
                    gsAddLineH();

                    // The icon is chosen by title. strChkStr runs with s and str01 set, and
                    // retCode 1 switches to that title's own icon. Other titles keep image 78.
                    pImgNum=78;
                    s="ALPHA 2D1";
                    str01=""+TITLE_01;
                    strChkStr();
                    if (retCode==1) pImgNum=62;
                    s="CROSS MY HEART";
                    str01=""+TITLE_01;
                    strChkStr();
                    if (retCode==1) pImgNum=172;
                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=1;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=8;
                    dY=24-(dW/2);
                    if (dW>16) dX=4;
                    gsAddImg();

                    pFontStyle=3;
                    pPos=1;
                    x=32;
                    y=16;
                    if (dW>16) x=40;
                    // == compares references. It matches because attachName and the literal are
                    // both compile-time string literals, which Java interns. A name built at
                    // runtime would never match these tests.
                    if (attachName=="Android") y+=2;

                    s=TITLE_01;

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0x00;
                    // The title is drawn three times with the same s: yellow at (x, y), dark red 2
                    // down-right, then orange 1 down-right. Equal pSort keeps queue order, so the
                    // orange layer ends on top.
                    gsAddStrMid();

                    x+=2;
                    y+=2;
                    pgA=0xff;
                    pgR=0xc0;
                    pgG=0x00;
                    pgB=0x00;
                    gsAddStrMid();

                    x-=1;
                    y-=1;
                    pgA=0xff;
                    pgR=0xff;
                    pgG=0x80;
                    pgB=0x00;
                    gsAddStrMid();

                    if (attachName=="HSP") str01="For  Windows  XP, Vista, 7, 8, 10";
                    if (attachName=="HGX") str01="For  Windows  &  Direct X";
                    if (attachName=="Java") str01="For  PC  Java";
                    if (attachName=="Android") str01="For  Android  2, 3, 4, 5, 6, 7, 8";

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=2;
                    pPos=1;
                    x=16;
                    y=64;
                    s=""+TITLE_04;
                    gsAddStrMin();
                    y+=20;
                    s=""+str01;
                    gsAddStrMin();
                    y+=20;
                    s=AUTHOR;
                    gsAddStrMin();

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    // SCR_H/16*13 divides first, so SCR_H 480 gives 30 × 13 = 390. The button
                    // centre sits at thirteen sixteenths of the height, less any remainder.
                    dY=(SCR_H/16*13)-(dH/2);
                    s=strSTART;
                    btnId=27;
                    gsAddBtn();
                    btnAdd();

                    btnId=27;
                    btnClkChk();
                    // joyA also starts the game, so the title works without touch.
                    if (retCode==1 || joyA==1) {
                        seFlg[3]=1;

                        modeCng=1;
                        mode01=8;
                        mode02=0;
                    }

                    // A tap on the logical 32×32 square at (24, 24), over the title icon, shows
                    // andrLocaleLang in the corner while rectChk returns 1. Pointer pixels become
                    // logical units by × 32 / physBlkSize. For example, with physBlkSize 64 a
                    // touch at x 100 gives poiX 50, inside the square.
                    if (mosNowL==1) {
                        rectX=24;
                        rectY=24;
                        rectW=32;
                        rectH=32;
                        poiX=mosNowX*32/physBlkSize;
                        poiY=mosNowY*32/physBlkSize;
                        rectChk();
                        if (retCode==1) {
                            pgA=0xff;
                            pgR=fgR;
                            pgG=fgG;
                            pgB=fgB;
                            pFontStyle=2;
                            pPos=1;
                            x=2;
                            y=2;
                            s=andrLocaleLang;
                            gsAddStrMid();
                        }
                    }

                    // Sprites are queued last with pSort 32767, the largest value used, so they
                    // are drawn over everything else.
                    pSort=32767;
                    gsAddSprAll();

                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==8) {
                if (mode02==0) {        // 初期化
                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    dY=32;
                    gsAddLineH();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=3;
                    pPos=1;
                    x=8;
                    y=8;
                    if (attachName=="Android") y+=2;
                    s=strMENU;
                    gsAddStrMid();

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    // The four menu buttons are stacked up from the bottom, dH + 16 apart. SCR_H
                    // 480 and dH 32 put them at 288, 336, 384 and 432.
                    dY=SCR_H-((dH+16)*4);
                    s=strSTART;
                    btnId=27;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconPlay();

                    btnId=27;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[3]=1;

                        stageNum=1;
                        gameLevel=1;
                        score=0;
                        initSaveMode=1;

                        // After START the route is level select (14) when gameLevelMode is 1,
                        // otherwise BGM select (13) when gameMusicMode is 1, otherwise straight to
                        // the save step (16). initSaveMode 1 marks a new game for that step.
                        if (gameLevelMode==1) {
                            modeCng=1;
                            mode01=14;
                            mode02=0;
                        } else {
                            if (gameMusicMode==1) {
                                modeCng=1;
                                mode01=13;
                                mode02=0;
                            } else {
                                modeCng=1;
                                mode01=16;
                                mode02=0;
                            }
                        }
                    }

                    s=strCONTINUE2;

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*3);

                    // z keeps the button's right edge, so the coin count can be placed beside it.
                    z=dX+dW;
                    btnId=28;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconOpen();

                    s=""+cntDatCoin;
                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=2;
                    pPos=1;
                    x=z+10;
                    y=sY+8;
                    // Two-digit counts shift 3 left to stay beside the button; above 99 only "<"
                    // is shown.
                    if (cntDatCoin<=99 && cntDatCoin>9) x-=3;
                    if (cntDatCoin>99) s="<";
                    gsAddStrMin();

                    btnId=28;
                    btnClkChk();
                    // Continue needs at least one coin. initSaveMode 2 makes state 16 spend it.
                    if (retCode==1 && cntDatCoin>0) {
                        seFlg[3]=1;

                        initSaveMode=2;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=13;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=16;
                            mode02=0;
                        }
                    }

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*2);
                    s=strHELP;
                    btnId=32;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconHelp();

                    btnId=32;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[3]=1;

                        modeCng=1;
                        mode01=10;
                        mode02=0;
                    }

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*1);
                    s=strCANCEL;
                    btnId=16;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconBack();

                    btnId=16;
                    btnClkChk();
                    // Back can come from the button, joystick B or the system back flag.
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[5]=1;

                        modeCng=1;
                        mode01=7;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==14) {
                if (mode02==0) {        // 初期化
                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    dY=32;
                    gsAddLineH();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=3;
                    pPos=1;
                    x=8;
                    y=8;
                    if (attachName=="Android") y+=2;
                    s=strLEVEL;
                    gsAddStrMid();

                    sX=32;
                    sY=80;
                    eY=44;

                    str01="1  EASY";
                    str02="2  NORMAL";
                    str03="3  HARD";

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=2;
                    pPos=1;
                    x=sX+48;
                    y=sY+8;
                    s=str01;
                    gsAddStrMid();
                    y+=eY;
                    s=str02;
                    gsAddStrMid();
                    y+=eY;
                    s=str03;
                    gsAddStrMid();

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=1;

                    // The radio marks use image 1 for the chosen entry and 0 otherwise. 2 is added
                    // in scrColorMode 1 for the alternate pair.
                    if (gameLevel==1) pImgNum=1;
                    else pImgNum=0;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=sX;
                    dY=sY;
                    gsAddImg();

                    if (gameLevel==2) pImgNum=1;
                    else pImgNum=0;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    if (gameLevel==3) pImgNum=1;
                    else pImgNum=0;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    // Hit areas start 16 left of the mark and run 128 further to cover the label,
                    // and are 8 taller than the mark.
                    dX=sX-16;
                    dY=sY-4;
                    dW=dW+128;
                    dH=dH+8;

                    btnId=1;
                    btnAdd();
                    dY+=eY;
                    btnId=2;
                    btnAdd();
                    dY+=eY;
                    btnId=3;
                    btnAdd();

                    btnId=1;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=1;
                    }
                    btnId=2;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=2;
                    }
                    btnId=3;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=3;
                    }

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-8;
                    dY=SCR_H-dH-8;
                    s=strOK;
                    btnId=17;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=0;
                    drawIconDone();

                    btnId=17;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[3]=1;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=13;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=16;
                            mode02=0;
                        }
                    }

                    pImgNum=6;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=16;
                    dY=SCR_H-dH-8;
                    s="";
                    btnId=16;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=0;
                    drawIconBack();

                    btnId=16;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[5]=1;

                        modeCng=1;
                        mode01=7;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==13) {
                if (mode02==0) {        // 初期化
                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    dY=32;
                    gsAddLineH();

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=1;
                    pImgNum=198;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=5;
                    dY=5;
                    gsAddImg();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=3;
                    pPos=1;
                    x=34;
                    y=8;
                    if (attachName=="Android") y+=2;
                    s="BGM";
                    gsAddStrMid();

                    sX=32;
                    sY=80;
                    eY=44;

                    str01="ON";
                    str02="OFF";

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=2;
                    pPos=1;
                    x=sX+48;
                    y=sY+8;
                    s=str01;
                    gsAddStrMid();
                    y+=eY;
                    s=str02;
                    gsAddStrMid();

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=1;

                    // Any bgmMode of 1 or more shows as ON. Choosing ON stores 8 and choosing OFF
                    // stores 0.
                    if (bgmMode>=1) pImgNum=1;
                    else pImgNum=0;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=sX;
                    dY=sY;
                    gsAddImg();

                    if (bgmMode<1) pImgNum=1;
                    else pImgNum=0;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    dX=sX-16;
                    dY=sY-4;
                    dW=dW+128;
                    dH=dH+8;

                    btnId=1;
                    btnAdd();
                    dY+=eY;
                    btnId=2;
                    btnAdd();

                    btnId=1;
                    btnClkChk();
                    if (retCode==1) {
                        bgmMode=8;
                    }
                    btnId=2;
                    btnClkChk();
                    if (retCode==1) {
                        bgmMode=0;
                    }

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-8;
                    dY=SCR_H-dH-8;
                    s=strOK;
                    btnId=17;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=0;
                    drawIconDone();

                    btnId=17;
                    btnClkChk();
                    // After the BGM choice the flow always goes to the save step (16).
                    if (retCode==1) {
                        seFlg[3]=1;

                        modeCng=1;
                        mode01=16;
                        mode02=0;
                    }

                    pImgNum=6;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=16;
                    dY=SCR_H-dH-8;
                    s="";
                    btnId=16;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=0;
                    drawIconBack();

                    btnId=16;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[5]=1;

                        modeCng=1;
                        mode01=7;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==10) {
                if (mode02==0) {        // 初期化
                    pageNum=1;
                    pageMax=3;

                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    dY=32;
                    gsAddLineH();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=3;
                    pPos=1;
                    x=8;
                    y=8;
                    if (attachName=="Android") y+=2;
                    s=strHELP;
                    gsAddStrMid();

                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontStyle=2;
                    pPos=2;
                    x=SCR_W-8;
                    y=9;
                    s="PAGE  "+pageNum+" / "+pageMax;
                    gsAddStrMin();

                    if (pageNum==1) {
                        pgA=0xff;
                        pgR=fgR;
                        pgG=fgG;
                        pgB=fgB;
                        pFontStyle=2;
                        pPos=1;
                        x=12;
                        y=48;
                        s="En  :  "+TITLE_02;
                        gsAddStrMin();
                        y+=16;
                        s="Ja  :  "+TITLE_03;
                        gsAddStrMin();
                        y+=30;
                        s=""+AUTHOR;
                        gsAddStrMin();
                        y+=16;
                        s=""+COPY_R;
                        gsAddStrMin();
                        y+=30;
                        s=""+UPD_01ST;
                        gsAddStrMin();
                        y+=16;
                        s=""+UPD_LAST;
                        gsAddStrMin();
                    }
                    if (pageNum==2) {
                        pgA=0xff;
                        pgR=fgR;
                        pgG=fgG;
                        pgB=fgB;
                        pFontStyle=2;
                        pPos=1;
                        x=12;
                        y=48;
                        s="HOW  TO  OPERATE";
                        gsAddStrMin();
                        y+=30;
                        s=TITLE_02;
                        gsAddStrMin();
                        y+=16;
                        s="For  Android";
                        gsAddStrMin();
                        y+=16;
                        s="Touch  or  Touch Pen  or  Mouse";
                        gsAddStrMin();
                        y+=30;
                        s=TITLE_02;
                        gsAddStrMin();
                        y+=16;
                        s="For  Windows";
                        gsAddStrMin();
                        y+=16;
                        s="Mouse  or  Key Board  or  Joy Stick";
                        gsAddStrMin();
                    }

                    // Page 3 offers a switch of game only when gameModeSrc is 2. Picking the other
                    // game sets mode01 to its setup state (0 or 1), so its titles, save file and
                    // record load on the next frame. Picking the current game does nothing.
                    if (pageNum==3 && gameModeSrc==2) {     // 変更ボタン
                        sX=32;
                        sY=80;
                        eY=44;

                        str01="1  STG";
                        str02="2  RPG";

                        pgA=0xff;
                        pgR=fgR;
                        pgG=fgG;
                        pgB=fgB;
                        pFontStyle=2;
                        pPos=1;
                        x=sX+48;
                        y=sY+8;
                        s=str01;
                        gsAddStrMid();
                        y+=eY;
                        s=str02;
                        gsAddStrMid();

                        pgA=0xff;
                        pgR=0;
                        pgG=0;
                        pgB=0;
                        pMode=1;

                        if (gameMode==1) pImgNum=1;
                        else pImgNum=0;
                        if (scrColorMode==1) pImgNum=pImgNum+2;
                        dW=imgTipSW[pImgNum];
                        dH=imgTipSH[pImgNum];
                        dX=sX;
                        dY=sY;
                        gsAddImg();

                        if (gameMode==2) pImgNum=1;
                        else pImgNum=0;
                        if (scrColorMode==1) pImgNum=pImgNum+2;
                        dY+=eY;
                        gsAddImg();

                        dX=sX-16;
                        dY=sY-4;
                        dW=dW+128;
                        dH=dH+8;

                        btnId=1;
                        btnAdd();

                        dY+=eY;
                        btnId=2;
                        btnAdd();

                        btnId=1;
                        btnClkChk();
                        if (retCode==1 && gameMode==2) {
                            gameMode=1;
                            modeCng=1;
                            mode01=0;
                            mode02=0;
                        }
                        btnId=2;
                        btnClkChk();
                        if (retCode==1 && gameMode==1) {
                            gameMode=2;
                            modeCng=1;
                            mode01=1;
                            mode02=0;
                        }
                    }

                    pImgNum=7;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=4;
                    dY=SCR_H-dH-4;
                    s=strOK;
                    btnId=17;
                    gsAddBtn();
                    btnAdd();

                    btnId=17;
                    btnClkChk();
                    // The system back flag also closes help.
                    if (retCode==1 || andrBtnBackFlag==1) {
                        seFlg[3]=1;

                        modeCng=1;
                        mode01=7;
                        mode02=0;
                    }

                    j=0;

                    pImgNum=6;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-4;
                    dY=SCR_H-dH-4;

                    s=">";
                    btnId=20;
                    gsAddBtn();
                    btnAdd();

                    dX=dX-dW-4;
                    s="<";
                    btnId=21;
                    gsAddBtn();
                    btnAdd();

                    btnId=21;
                    btnClkChk();
                    if ((retCode==1 || andrBtnBackFlag==1) && pageNum>1) {
                        pageNum=pageNum-1;
                        if (pageNum<1) pageNum=1;
                        j=1;
                    }
                    btnId=20;
                    btnClkChk();
                    if ((retCode==1 || andrBtnBackFlag==1) && pageNum<pageMax) {
                        pageNum=pageNum+1;
                        if (pageNum>pageMax) pageNum=pageMax;
                        j=1;
                    }

                    // j marks a page turn, so cntInit runs once for the new page.
                    if (j==1) cntInit();

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            // This is a one-frame step between the selection screens and play. initSaveMode 1
            // writes a fresh record with coinMax continues and the starting player stats.
            // initSaveMode 2 spends one continue from the loaded record. initSaveMode is not
            // cleared here, so it keeps its value until the next START or CONTINUE sets it.
            // gameMode then picks the play state: 1 to 17, 2 to 18, 3 to 19.
            if (modeCng==0 && mode01==16) {
                if (initSaveMode==1) {
                    cntDatCoin=coinMax;
                    cntDatMode=stageNum;
                    cntDatLevel=gameLevel;
                    cntDatScore=score;
                    cntDatTTimeM=0;
                    cntDatTTimeS=0;
                    cntDatRunD=0;

                    cntDatPlyType1=0;
                    cntDatPlyType2=0;
                    cntDatPlyMode1=0;
                    cntDatPlySpd1=16;
                    cntDatPlySpd2=16;
                    cntDatPlySpd3=0;
                    cntDatPlyMemo1=12;
                    cntDatPlyMemo2=0;
                    cntDatPlyMemo3=0;
                    cntDatPlyMemo4=0;
                    cntDatPlyMemo5=0;
                    cntDatPlyHP=10;
                    cntDatPlyHPMax=10;
                    cntDatPlyMP=10;
                    cntDatPlyMPMax=10;
                    cntDatPlyMP2HP=5;
                    cntDatPlyMPSub=2;
                    cntDatPlyAP=2;
                    cntDatPlyDP=2;
                    cntDatPlyLevel=1;
                    cntDatPlyExp=0;
                    cntDatPlyExpAdd=0;
                    cntDatPlyGld=0;
                    cntDatPlyImg1=172;
                    cntDatPlyImg2=cntDatPlyImg1;

                    cntDatSave();
                }
                if (initSaveMode==2) {
                    cntDatCoin--;
                    cntDatSave();
                }

                modeCng=1;
                mode01=17;
                mode02=0;
                if (gameMode==2) mode01=18;
                if (gameMode==3) mode01=19;
            }

            if (modeCng==0 && mode01==17) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=0;

                    stageNum=cntDatMode;
                    gameLevel=cntDatLevel;
                    score=cntDatScore;
                    totalTimeM=cntDatTTimeM;
                    totalTimeS=cntDatTTimeS;

                    runD=0;
                    plyStk=1;
                    mutekiCnt=0;
                    hazureCnt=0;
                    defenseFlag=0;
                    stageTimeM=0;
                    stageTimeS=0;
                    stageTimeMS=0;

                    // The play area is the whole logical screen. game01DX2 and game01DY2 are its
                    // centre (SCR_W 320 gives 160) and feed pdScrW2 and pdScrH2.
                    game01DW=SCR_W;
                    game01DH=SCR_H;
                    game01DX=0;
                    game01DY=0;
                    game01DX2=(game01DW/2)+game01DX;
                    game01DY2=(game01DH/2)+game01DY;

                    pdScrW2=game01DX2;
                    pdScrH2=game01DY2;

                    camX=0;
                    camY=0;
                    camZ=0;
                    camPitch=0;
                    camHead=0;
                    camBank=0;
                    camChaNum=0;
                    camChaAddX=0;
                    camChaAddY=0;
                    camChaAddZ=0;
                    camScrAddY=0;

                    d3ScrollSpdX=0;
                    d3ScrollSpdY=3;
                    d3ScrollSpdZ=0;
                    d3CeiY=-256;
                    // Ceiling and ground depths are both one eighth of d3ChaMaxZ.
                    d3CeiD=d3ChaMaxZ/8;
                    d3CeiSortMode=0;
                    d3GroY=256;
                    d3GroD=d3ChaMaxZ/8;
                    d3GroSortMode=0;
                    pdSortMode=0;

                    chaClrAll();
                    bltClrAll();

                    chaInitPlayer01();

                    j=2;
                    k=0;

                    bgmPlay01();

                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {        // ゲーム中
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=pModeSrc;
                    pImgNum=257;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=game01DX+32;
                    dY=game01DY+32;
                    gsAddImg();

                    pImgNum=258;
                    dX=game01DX+96;
                    dY=game01DY+48;
                    gsAddImg();

                    pImgNum=259;
                    dX=game01DX+48;
                    dY=game01DY+96;
                    gsAddImg();

                    // runD is split into a 32-unit phase (the low five bits) and a step count k =
                    // runD / 32. Spawns fire only on phase 0. runD grows by d3ScrollSpdY / 2 per
                    // frame, which is 3 / 2 = 1 in integer maths, so every multiple of 32 is
                    // landed on and each k fires once. A step that does not divide 32 would skip
                    // some k values and their waves.
                    j=(runD&0x1f);
                    k=(runD>>5);

                    // The spawn script exists for stage 1 only. The k tests are independent, so
                    // their order here does not matter. x, y and z are loaded just before each
                    // team call.
                    if (j==0 && stageNum==1) {
                        if (k==1) {
                            x=0;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==4) {
                            x=-88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==7) {
                            x=88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }

                        if (k==10) {
                            x=-96;
                            y=-360;
                            z=d3ChaZ;
                            teamInitShipMinDw01();
                        }
                        if (k==14) {
                            x=96;
                            y=-360;
                            z=d3ChaZ;
                            teamInitShipMinDw01();
                        }
                        if (k==18) {
                            x=-96;
                            y=-360;
                            z=d3ChaZ;
                            teamInitShipMinDw01();
                        }
                        if (k==22) {
                            x=96;
                            y=-360;
                            z=d3ChaZ;
                            teamInitShipMinDw01();
                        }

                        if (k==16) {
                            x=88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==20) {
                            x=-88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }

                        if (k==24) {
                            x=384;
                            y=-160;
                            z=d3ChaZ;
                            teamInitHera();
                        }

                        if (k==31) {
                            x=288;
                            y=32;
                            z=d3ChaZ;
                            teamInitShipMinL01();
                        }
                        if (k==35) {
                            x=-288;
                            y=32;
                            z=d3ChaZ;
                            teamInitShipMinR01();
                        }
                        if (k==37) {
                            x=288;
                            y=72;
                            z=d3ChaZ;
                            teamInitShipMinL01();
                        }

                        if (k==39) {
                            x=0;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==40) {
                            x=-88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==41) {
                            x=88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }

                        if (k==42) {
                            x=0;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==43) {
                            x=-88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==44) {
                            x=88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }

                        if (k==45) {
                            x=0;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==46) {
                            x=-88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }
                        if (k==47) {
                            x=88;
                            y=-360;
                            z=d3ChaZ;
                            teamInitInseMinDw01();
                        }

                        // k 52 ends the scripted run. It moves to the mode02 902 screen without
                        // leaving mode01 17.
                        if (k==52) {
                            cntInit();
                            mode02=902;
                        }
                    }

                    // There are fifty character slots, then fifty bullet slots. An exist value of
                    // 1 or more is updated, and 2 or more is also drawn. Each slot's position and
                    // speeds are copied into the shared fields before the calls.
                    for (int lp=0; lp<50; lp++) {
                        i=lp;
                        if (chaExist[i]>=1) {
                            x=chaX[i];
                            y=chaY[i];
                            z=chaZ[i];
                            spd01=chaSpd1[i];
                            spd02=chaSpd2[i];
                            spd03=chaSpd3[i];

                            chaMovePlayer();
                            chaMoveEnemy();
                        }
                        if (chaExist[i]>=2) {
                            chaDraw();
                        }
                    }
                    for (int lp=0; lp<50; lp++) {
                        i=lp;
                        if (bltExist[i]>=1) {
                            x=bltX[i];
                            y=bltY[i];
                            z=bltZ[i];

                            bltMove();
                        }
                        if (bltExist[i]>=2) {
                            bltDraw();
                        }
                    }

                    pSort=32767;

                    if (cnt03>=0 && cnt03<80) {
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontName=bigFontNameEn;
                        pFontSize=bigFontSizeEn;
                        pFontStyle=3;
                        pPos=3;

                        dX=bigStrXEn+game01DX+(game01DW/2);
                        dY=bigStrYEn+game01DY+(game01DH/4)-4;
                        if (attachName=="HSP") dX-=8;
                        s="STAGE ";
                        s+=stageNum;
                        gsAddStr();

                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontName=minFontNameEn;
                        pFontSize=minFontSizeEn;
                        pFontStyle=2;
                        pPos=3;
                        dX=minStrXEn+game01DX+(game01DW/2);
                        dY=minStrYEn+game01DY+(game01DH/4)+26;
                        if (attachName=="HSP") dX+=5;
                        s="(  LEVEL  "+gameLevel+"  )";
                        gsAddStr();
                    }

                    if (cnt03>=32 && cnt03<80) {
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontName=midFontNameEn;
                        pFontSize=midFontSizeEn;
                        pFontStyle=3;
                        pPos=3;

                        dX=midStrXEn+game01DX+(game01DW/2);
                        dY=midStrYEn+game01DY+(game01DH/4)+48;
                        if (attachName=="HSP") dX-=6;
                        s="- START -";
                        gsAddStr();
                    }

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0xff;
                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=1;
                    dX=minStrXEn+8;
                    dY=minStrYEn+8;
                    // Score is kept in hundreds, and "00" is appended only for display. For
                    // example, score 12 shows SCORE 1200.
                    s="SCORE  "+score+"00";
                    gsAddStr();

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0xff;
                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=1;
                    dX=minStrXEn+8;
                    dY=minStrYEn+SCR_H-28;
                    k=(runD>>5);
                    s="DIST  "+k;
                    gsAddStr();

                    // The PLAYER count is hidden on Android below API level 16.
                    if (attachName!="Android" || andrOsApiLevel>=16) {
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontName=minFontNameEn;
                        pFontSize=minFontSizeEn;
                        pFontStyle=minFontStyle;
                        pPos=2;
                        dX=minStrXEn+SCR_W-8;
                        dY=minStrYEn+8;
                        if (attachName=="HSP") dX-=3;
                        s="PLAYER  "+plyStk;
                        gsAddStr();
                    }

                    // The frame rate goes to paraChkToFG as j, with 18 and 16 in k and l. This is
                    // the same pattern used for HP and MP, with their maximum and a third of it.
                    j = fpsBak;
                    k = 18;
                    l = 16;
                    paraChkToFG();

                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=2;
                    dX=minStrXEn+SCR_W-8;
                    dY=minStrYEn+SCR_H-28;
                    s="FPS  "+fpsBak;
                    gsAddStr();

                    // Back during play opens the end-confirm screen by setting only mode02 to 901.
                    // mode01 stays, so Cancel there returns to mode02 1 of the same game without
                    // rerunning its mode02 0 setup. The flag is cleared first because the 901
                    // block below runs later in this same pass. Otherwise that block would read
                    // the same back press as END.
                    if (andrBtnBackFlag==1) {
                        andrBtnBackFlag = 0;
                        modeCng = 1;
                        mode02 = 901;
                    }

                    // Distance advances after this frame's text is queued, so the DIST shown is
                    // the value before the step.
                    runD = runD + (d3ScrollSpdY / 2);

                    pSort=32767;
                    gsAddSprAll();

                    bgmChkAndReP();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==18) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=1;

                    stageNum=cntDatMode;
                    gameLevel=cntDatLevel;
                    score=cntDatScore;
                    totalTimeM=cntDatTTimeM;
                    totalTimeS=cntDatTTimeS;

                    // Unlike states 17 and 19, this one resumes runD from the saved record.
                    runD=cntDatRunD;
                    plyStk=1;
                    mutekiCnt=0;
                    hazureCnt=0;
                    defenseFlag=0;
                    stageTimeM=0;
                    stageTimeS=0;
                    stageTimeMS=0;

                    game01DW=SCR_W;
                    game01DH=SCR_H;
                    game01DX=0;
                    game01DY=0;
                    game01DX2=(game01DW/2)+game01DX;
                    game01DY2=(game01DH/2)+game01DY;

                    pdScrW2=game01DX2;
                    pdScrH2=game01DY2;

                    camX=0;
                    camY=0;
                    camZ=0;
                    camPitch=0;
                    camHead=0;
                    camBank=0;
                    camChaNum=0;
                    camChaAddX=0;
                    camChaAddY=0;
                    camChaAddZ=0;
                    camScrAddY=0;

                    d3ScrollSpdX=0;
                    d3ScrollSpdY=3;
                    d3ScrollSpdZ=0;
                    d3CeiY=-256;
                    d3CeiD=d3ChaMaxZ/8;
                    d3CeiSortMode=0;
                    d3GroY=256;
                    d3GroD=d3ChaMaxZ/8;
                    d3GroSortMode=0;
                    pdSortMode=0;

                    chaClrAll();
                    bltClrAll();

                    chaInitPlayer01();

                    // Slot 0 is overwritten from the saved cntDat player fields after
                    // chaInitPlayer01, so the saved values replace its defaults.
                    chaExist[0]=3;
                    chaSide[0]=1;
                    chaHit[0]=1;
                    chaType1[0]=cntDatPlyType1;
                    chaType2[0]=cntDatPlyType2;
                    chaMode1[0]=cntDatPlyMode1;
                    chaMode2[0]=0;
                    chaCnt1[0]=0;
                    chaCnt2[0]=0;
                    chaSpd1[0]=cntDatPlySpd1;
                    chaSpd2[0]=cntDatPlySpd2;
                    chaSpd3[0]=cntDatPlySpd3;
                    chaMemo1[0]=cntDatPlyMemo1;
                    chaMemo2[0]=cntDatPlyMemo2;
                    chaMemo3[0]=cntDatPlyMemo3;
                    chaMemo4[0]=cntDatPlyMemo4;
                    chaMemo5[0]=cntDatPlyMemo5;
                    chaHP[0]=cntDatPlyHP;
                    chaHPMax[0]=cntDatPlyHPMax;
                    chaMP[0]=cntDatPlyMP;
                    chaMPMax[0]=cntDatPlyMPMax;
                    chaMP2HP[0]=cntDatPlyMP2HP;
                    chaMPSub[0]=cntDatPlyMPSub;
                    chaAP[0]=cntDatPlyAP;
                    chaDP[0]=cntDatPlyDP;
                    chaLevel[0]=cntDatPlyLevel;
                    chaExp[0]=cntDatPlyExp;
                    chaExpAdd[0]=cntDatPlyExpAdd;
                    chaGld[0]=cntDatPlyGld;
                    chaDmgT[0]=0;
                    chaDmgC[0]=0;
                    chaImg1[0]=cntDatPlyImg1;
                    chaImg2[0]=cntDatPlyImg2;

                    j=2;
                    k=1;

                    bgmPlay01();

                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {        // ゲーム中
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    // runD 0 is stage 1 and any other value is stage 2. runD 1 to 11 alternates
                    // between two backdrops.
                    if (runD==0) s="STAGE 1 : ヘラヘラ城";
                    else s="STAGE 2 : 天空の街";
                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontName=minFontNameJa;
                    pFontSize=minFontSizeJa;
                    pFontStyle=minFontStyle;
                    pPos=minStrPos;
                    dX=minStrXJa+6;
                    dY=minStrYJa+6;
                    gsAddStr();
                    if (runD==0) pImgNum=299;
                    if (runD==1) pImgNum=296;
                    if (runD==2) pImgNum=297;
                    if (runD==3) pImgNum=296;
                    if (runD==4) pImgNum=297;
                    if (runD==5) pImgNum=296;
                    if (runD==6) pImgNum=297;
                    if (runD==7) pImgNum=296;
                    if (runD==8) pImgNum=297;
                    if (runD==9) pImgNum=296;
                    if (runD==10) pImgNum=297;
                    if (runD==11) pImgNum=296;
                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=pModeSrc;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=scrW2-(dW/2);
                    dY=32;
                    gsAddImg();

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    pMode=pModeSrc;
                    pImgNum=chaImg1[10];
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=scrW2-(dW/2);
                    dY=84;

                    if (chaExist[10]==3) {
                        if (chaHP[10]>0 && chaDmgC[10]<=0) {
                            if (chaMode2[0]==22) {
                                if (chaCnt2[0]>0) {
                                    j=chaCnt2[0];
                                    // On a miss the enemy shakes with a triangle offset over the
                                    // 16-frame counter. k = j × 4 rises to 32 at j 8 and falls
                                    // back, so j 4 and j 12 both shift it 16 pixels left.
                                    if (j<8) k=j*4;
                                    else k=(16-j)*4;
                                    dX-=k;
                                    gsAddImg();
                                } else {
                                    gsAddImg();
                                }
                            }
                            else if (chaMode2[0]==92 || chaMode2[0]==42) {
                                // When the player is hit (92) or guards (42), the enemy image
                                // grows. j = (16 - chaCnt2[0]) × 4 runs from 0 toward 60. The
                                // image shifts left by half the growth and up by three quarters of
                                // it, so it grows mostly upward. Example: counter 8 gives j 32,
                                // size +32, dX -16 and dY -24. pMode 0 draws this scaled image
                                // without filtering.
                                if (chaCnt2[0]>0) {
                                    pMode=0;
                                    j=chaCnt2[0];
                                    j=16-j;
                                    j*=4;
                                    k=j/2;

                                    dW+=j;
                                    dH+=j;
                                    dX-=k;
                                    dY-=k;
                                    k/=2;
                                    dY-=k;
                                    gsAddImg();
                                } else {
                                    gsAddImg();
                                }
                            } else {
                                gsAddImg();
                            }
                        }
                        if (chaDmgC[10]>0) {
                            // While its damage counter runs, the enemy jitters up by cnt03 & 3, 0
                            // to 3 pixels.
                            j=(cnt03&3);
                            dY-=j;
                            gsAddImg();
                        }

                        // This is the defeat sequence for the enemy in slot 10, driven by the
                        // chaCnt2 counters. A hit (chaMode2[0] 21) turns into WIN (23) with
                        // 16-frame counters on both sides. When those run out in WIN, the enemy is
                        // removed and rewards are paid. While chaCnt2[10] is running, the enemy
                        // image slides upward instead.
                        if (chaHP[10]<=0 && chaDmgC[10]<=0) {
                            if (chaCnt2[10]<=0) {
                                if (chaMode2[0]==21) {
                                    chaMode2[0]=23;
                                    chaCnt2[0]=16;
                                    chaCnt2[10]=16;
                                } else if (chaMode2[0]==23) {
                                    chaExist[10]=0;

                                    // Gold is added to both chaGld[0] and score before j is reused
                                    // for experience. Gold is capped at 9999; the score is not.
                                    j=chaGld[10];
                                    chaGld[0]+=j;

                                    if (chaGld[0]>=9999) chaGld[0]=9999;

                                    score+=j;

                                    j=chaExpAdd[10];
                                    chaExp[0]+=j;

                                    if (chaExp[0]>=9999) chaExp[0]=9999;

                                    // Level-ups exist only from levels 1, 2 and 3, at 10, 15 and
                                    // 20 experience. From level 4 on, experience only grows, up to
                                    // the 9999 cap. Experience resets to 0 on a level-up, so any
                                    // surplus is dropped. HP and MP are refilled to the new
                                    // maximums.
                                    j=0;
                                    if (chaLevel[0]==1 && chaExp[0]>=10) {
                                        j=1;
                                        h=12;
                                        m=12;
                                        a=4;
                                        d=4;
                                    }
                                    if (chaLevel[0]==2 && chaExp[0]>=15) {
                                        j=1;
                                        h=14;
                                        m=14;
                                        a=6;
                                        d=6;
                                    }
                                    if (chaLevel[0]==3 && chaExp[0]>=20) {
                                        j=1;
                                        h=16;
                                        m=16;
                                        a=8;
                                        d=8;
                                    }
                                    if (j==1) {
                                        chaExp[0]=0;
                                        chaLevel[0]++;
                                        // chaMemo2[0] at 64 starts the LEVEL UP banner countdown
                                        // further down.
                                        chaMemo2[0]=64;

                                        chaHP[0]=h;
                                        chaHPMax[0]=h;
                                        chaMP[0]=m;
                                        chaMPMax[0]=m;
                                        chaAP[0]=a;
                                        chaDP[0]=d;
                                    }

                                    chaCnt1[0]=0;
                                    chaCnt2[0]=16;
                                }
                            } else {
                                // While the exit counter runs, the enemy slides up by 128 -
                                // chaCnt2[10] × 8. That is 0 at 16, 64 at 8 and 120 at 1.
                                j=chaCnt2[10];
                                j*=8;
                                k=128-j;
                                dY-=k;
                                gsAddImg();
                            }
                        }
                    }

                    pSort=32767;

                    if (chaExist[10]==3) {
                        // Input and the enemy turn both wait until the two chaCnt2 animation
                        // counters are idle. After results 21, 22, 31, 32 or 33, only NEXT is
                        // offered. Otherwise the command buttons appear when chaCnt1[0] is below
                        // 1. While it is not, chaCnt1Sub runs and the enemy may strike.
                        if (chaCnt2[0]<1&&chaCnt2[10]<1) {
                            j=0;
                            if (chaMode2[0]==21) j=1;
                            if (chaMode2[0]==22) j=1;
                            if (chaMode2[0]==31) j=1;
                            if (chaMode2[0]==32) j=1;
                            if (chaMode2[0]==33) j=1;

                            if (j==1) {
                                plyBtnAddNext();
                            } else {
                                if (chaCnt1[0]<1) {
                                    plyBtnAddAttack();
                                    plyBtnAddBack();
                                    plyBtnAddMagic();
                                    plyBtnAddDefense();
                                } else {
                                    chaCnt1Sub();

                                    if (chaCnt1[10]<1 && chaHP[10]>0) {
                                        // For an enemy attack, damage is the enemy's AP taken from
                                        // player HP, clamped at 0. The new HP is applied only when
                                        // the guard fails.
                                        a=chaAP[10];
                                        d=chaDP[0];
                                        h=chaHP[0];
                                        h=h-a;
                                        if (h<0) h=0;
                                        chaCnt1[10]=16;
                                        chaCnt2[0]=16;
                                        chaCnt2[10]=16;

                                        // A raised guard holds only when randomInt leaves k at 4
                                        // or above; j is set to 8 first as its input. Either way
                                        // defenseFlag is 0 after this attack.
                                        if (defenseFlag==1) {
                                            j=8;
                                            randomInt();
                                            if (k<4) defenseFlag=0;
                                            else defenseFlag=1;
                                        }

                                        if (defenseFlag==1) {
                                            defenseFlag=0;
                                            chaMode2[0]=42;
                                        } else {
                                            chaHP[0]=h;
                                            chaDmgC[0]=16;
                                            chaMode2[0]=92;
                                        }
                                    }
                                }
                            }
                        }

                        j=chaHP[10];
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontName=midFontNameEn;
                        pFontSize=midFontSizeEn;
                        pFontStyle=midFontStyle;
                        pPos=1;
                        dX=midStrXEn+170;
                        dY=midStrYEn+44;
                        // Three-digit HP shifts left 4 to keep "HP" and the number apart.
                        if (j>99) dX-=4;
                        s="HP";
                        gsAddStr();

                        dX+=26;
                        s=""+j;
                        gsAddStr();
                    }

                    if (chaExist[10]!=3) {
                        if (chaCnt2[0]<1) {
                            if (runD==0) {
                                plyBtnAddGo();
                                plyBtnAddSave();
                                plyBtnAddEnd();
                                plyBtnAddMenu();
                            } else {
                                plyBtnAddGo();
                                plyBtnAddBack();
                                plyBtnAddMagic();
                                plyBtnAddMenu();
                            }
                        }
                    }

                    s="";
                    j=chaMPSub[0];
                    // One status line is chosen by chaMode2[0]; unlisted values leave it empty.
                    // The MP shortage text shows chaMPSub[0] as the MP needed.
                    if (chaMode2[0]==1) s="GO !  前進しました！";
                    if (chaMode2[0]==2) s="BACK...  後退しました...";
                    if (chaMode2[0]==21) s="HIT !  アタックに成功！";
                    if (chaMode2[0]==22) s="MISS...  アタックに失敗...";
                    if (chaMode2[0]==23) s="WIN !  戦いに勝利した！";
                    if (chaMode2[0]==31) s="MAGIC !  HP が 回復！";
                    if (chaMode2[0]==32) s="MP < "+j+" ...  MP 不足です...";
                    if (chaMode2[0]==33) s="HP = MAX ...  魔法は不要です";
                    if (chaMode2[0]==34) s="HP & MP = MAX !  全回復！";
                    if (chaMode2[0]==41) s="DEFENSE !  防御姿勢をとった！";
                    if (chaMode2[0]==42) s="DEFENSE !  GOOD !  防御した！";
                    if (chaMode2[0]==81) s="SAVE  OK !  冒険の記録完了！";
                    if (chaMode2[0]==82) s="ERROR !  ファイル エラー！";
                    if (chaMode2[0]==91) s=""+str09;
                    if (chaMode2[0]==92) s="WOW !  アタックに受けた！";
                    if (chaMode2[0]==93) s="LUCKY !  アタックを回避した！";
                    pgA=0xff;
                    pgR=fgR;
                    pgG=fgG;
                    pgB=fgB;
                    pFontName=minFontNameJa;
                    pFontSize=minFontSizeJa;
                    pFontStyle=minFontStyle;
                    pPos=minStrPos;
                    dX=minStrXJa+8;
                    dY=minStrYJa+140;
                    gsAddStr();

                    pgA=0xff;
                    pgR=128;
                    pgG=128;
                    pgB=128;
                    dW=64;
                    dH=64;
                    dX=6;
                    dY=168;
                    gsAddRect();

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0xff;
                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=1;
                    // Labels are placed inside the 64×64 panel from its dX and dY, with rows eZ
                    // (13) apart. eX and eY keep the first row for the values.
                    dX=minStrXEn+dX+4;
                    dY=minStrYEn+dY+4;
                    if (attachName=="Android") dY+=1;
                    eX=dX;
                    eY=dY;
                    eZ=13;
                    s="HP";
                    gsAddStr();
                    dY+=eZ;
                    s="MP";
                    gsAddStr();
                    dY+=eZ;
                    s="EXP";
                    gsAddStr();
                    dY+=eZ;
                    s="GLD";
                    gsAddStr();
                    dY+=eZ;

                    pPos=2;
                    // Values are right-aligned (pPos 2), 56 to the right of the labels. HP and MP
                    // are coloured through paraChkToFG against a third of their maximum.
                    dX=eX+56;
                    dY=eY;
                    j=chaHP[0];
                    k=chaHPMax[0];
                    l=k/3;
                    paraChkToFG();
                    s=""+j;
                    gsAddStr();
                    dY+=eZ;
                    j=chaMP[0];
                    k=chaMPMax[0];
                    l=k/3;
                    paraChkToFG();
                    s=""+j;
                    gsAddStr();
                    dY+=eZ;
                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0xff;
                    s=""+chaExp[0];
                    gsAddStr();
                    dY+=eZ;
                    s=""+chaGld[0];
                    gsAddStr();
                    dY+=eZ;

                    // The LEVEL UP banner lasts 64 frames. During the first 32 it slides in from
                    // the right by (chaMemo2 - 32) × 4, which is 124 at 63 and 64 at 48. After
                    // that it holds at offset 0. It is drawn twice, black and then white one pixel
                    // up-left, as a shadow.
                    if (chaMemo2[0]>0) {
                        chaMemo2[0]--;
                        j=chaMemo2[0];
                        if (j>=32) j=(j-32)*4;
                        else j=0;

                        pgA=0xff;
                        pgR=0;
                        pgG=0;
                        pgB=0;
                        pFontName=midFontNameEn;
                        pFontSize=midFontSizeEn;
                        pFontStyle=midFontStyle;
                        pPos=1;
                        dX=midStrXEn+scrW2-34+j;
                        dY=midStrYEn+168;
                        s="LEVEL UP !";
                        gsAddStr();
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        dX=dX-1;
                        dY=dY-1;
                        gsAddStr();
                    }

                    // All four countdowns step once per frame and stop at 0. The checks above read
                    // them before this step.
                    chaCnt2[0]--;
                    if (chaCnt2[0]<1) chaCnt2[0]=0;
                    chaCnt2[10]--;
                    if (chaCnt2[10]<1) chaCnt2[10]=0;
                    chaDmgC[0]--;
                    if (chaDmgC[0]<1) chaDmgC[0]=0;
                    chaDmgC[10]--;
                    if (chaDmgC[10]<1) chaDmgC[10]=0;

                    // Game over waits for both animation counters to finish, so the final blow is
                    // shown first.
                    if (chaHP[0]<=0 && chaCnt2[0]<1 && chaCnt2[10]<1) {
                        modeCng=1;
                        mode01=21;
                        mode02=0;
                    }

                    j = fpsBak;
                    k = 18;
                    l = 16;
                    paraChkToFG();

                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=2;
                    dX=minStrXEn+SCR_W-4;
                    dY=minStrYEn+6;
                    s="FPS  "+fpsBak;
                    gsAddStr();

                    // This is the same hand-off to the end-confirm screen as in mode01 17, with
                    // the flag cleared before the 901 block can see it.
                    if (andrBtnBackFlag==1) {
                        andrBtnBackFlag = 0;
                        modeCng = 1;
                        mode02 = 901;
                    }

                    pSort=32767;
                    gsAddSprAll();

                    bgmChkAndReP();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==19) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=1;

                    stageNum=cntDatMode;
                    gameLevel=cntDatLevel;
                    score=cntDatScore;
                    totalTimeM=cntDatTTimeM;
                    totalTimeS=cntDatTTimeS;

                    runD=0;
                    plyStk=1;
                    mutekiCnt=0;
                    hazureCnt=0;
                    defenseFlag=0;
                    stageTimeM=0;
                    stageTimeS=0;
                    stageTimeMS=0;

                    game01DW=SCR_W;
                    game01DH=SCR_H;
                    game01DX=0;
                    game01DY=0;
                    game01DX2=(game01DW/2)+game01DX;
                    game01DY2=(game01DH/2)+game01DY;

                    pdScrW2=game01DX2;
                    pdScrH2=game01DY2;

                    camX=0;
                    camY=0;
                    camZ=0;
                    camPitch=0;
                    camHead=0;
                    camBank=0;
                    camChaNum=0;
                    camChaAddX=0;
                    camChaAddY=0;
                    camChaAddZ=0;
                    camScrAddY=0;

                    d3ScrollSpdX=0;
                    d3ScrollSpdY=3;
                    d3ScrollSpdZ=0;
                    d3CeiY=-256;
                    d3CeiD=d3ChaMaxZ/8;
                    d3CeiSortMode=0;
                    d3GroY=256;
                    d3GroD=d3ChaMaxZ/8;
                    d3GroSortMode=0;
                    pdSortMode=0;

                    chaClrAll();
                    bltClrAll();

                    chaInitPlayer01();

                    j=2;
                    k=0;

                    bgmPlay01();

                    cntInit();

                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {        // ゲーム中
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=bgR;
                    pgG=bgG;
                    pgB=bgB;
                    gsAddClr();

                    pSort=32767;

                    j = fpsBak;
                    k = 18;
                    l = 16;
                    paraChkToFG();

                    pFontName=minFontNameEn;
                    pFontSize=minFontSizeEn;
                    pFontStyle=minFontStyle;
                    pPos=2;
                    dX=minStrXEn+SCR_W-8;
                    dY=minStrYEn+SCR_H-28;
                    s="FPS  "+fpsBak;
                    gsAddStr();

                    pgA=0xff;
                    pgR=64;
                    pgG=64;
                    pgB=64;
                    dX=0;
                    // A strip 2 high, one wider than the screen, along the bottom edge.
                    dY=(SCR_H-1);
                    dW=SCR_W+1;
                    dH=2;
                    gsAddRectFill();

                    // This is the same hand-off to the end-confirm screen as in mode01 17.
                    if (andrBtnBackFlag==1) {
                        andrBtnBackFlag = 0;
                        modeCng = 1;
                        mode02 = 901;
                    }

                    pSort=32767;
                    gsAddSprAll();

                    bgmChkAndReP();
                    cntPlus();
                }
            }

            // This block tests only mode02, not modeCng or mode01. So it serves every play state
            // and runs in the same pass that set 901, where modeCng 1 limits the replay to the
            // background. The mode01 blocks leave 901 alone because they act only on mode02 0 and
            // 1.
            if (mode02==901) {
                pZoom=1;
                pSort=0;

                pgA=0xff;
                pgR=bgR;
                pgG=bgG;
                pgB=bgB;
                gsAddClr();

                pgA=0xff;
                pgR=fgR;
                pgG=fgG;
                pgB=fgB;
                dY=32;
                gsAddLineH();

                pgA=0xff;
                pgR=fgR;
                pgG=fgG;
                pgB=fgB;
                pFontStyle=3;
                pPos=1;
                x=8;
                y=8;
                s=strEND+" ?";
                gsAddStrMid();

                pImgNum=8;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*10)-(dH/2);
                s=strCANCEL;
                btnId=16;
                gsAddBtn();
                btnAdd();

                sX=dX-16;
                sY=dY+8;
                btnId=0;
                drawIconClose();

                btnId=16;
                btnClkChk();
                // Cancel resumes the paused state at mode02 1, so positions, counters and the
                // loaded record are kept. Setup runs only at mode02 0.
                if (retCode==1) {
                    modeCng=1;
                    mode02=1;
                }

                pImgNum=8;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*14)-(dH/2);
                s=strEND;
                btnId=29;
                gsAddBtn();
                btnAdd();

                sX=dX-16;
                sY=dY+8;
                btnId=0;
                drawIconBack();

                btnId=29;
                btnClkChk();
                if (retCode==1 || andrBtnBackFlag==1) {
                    // END stops all sound before the closing sound flag and the return to the
                    // title.
                    sndStopAll();
                    seFlg[6]=1;

                    modeCng=1;
                    mode01=7;
                    mode02=0;
                }

                pSort=32767;
                gsAddSprAll();

                bgmChkAndReP();
            }

            // This is reached from the stage script when k hits 52. It runs in that same pass
            // because it too tests only mode02. modeCng is not set there, so on that first pass
            // this screen and the last game frame are queued together.
            if (mode02==902) {
                gsBtnDrawMode=0;

                pZoom=1;
                pSort=0;

                pgA=0xff;
                pgR=bgR;
                pgG=bgG;
                pgB=bgB;
                gsAddClr();

                pgA=0xff;
                pgR=0xff;
                pgG=0xff;
                pgB=0x00;
                pFontStyle=3;
                pPos=1;
                x=24;
                y=24;
                if (attachName=="Android") x+=16;
                s="COMING  SOON !";
                gsAddStrMid();

                y+=24;
                if (langMode=="JA") {
                    str01="ニュー バージョン";
                    str02="更新日";
                } else {
                    str01="NEW  VERSION";
                    str02="UP DATE";
                }
                pgA=0xff;
                pgR=0xff;
                pgG=0xff;
                pgB=0xff;
                pFontStyle=3;
                pPos=1;
                s=str01;
                gsAddStrMin();
                y+=24;
                s=str02+"  "+UPD_NEXT;
                gsAddStrMin();
                y+=24;

                pgA=0xff;
                pgR=0x00;
                pgG=0xff;
                pgB=0x00;
                pFontStyle=3;
                pPos=1;
                s="SCORE  "+score+"00";
                gsAddStrMin();

                pImgNum=8;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*13)-(dH/2);

                // The END button rises into place. It starts 384 below its final spot and moves 4
                // per frame. It arrives when cnt01 reaches 96 (96 × 4 = 384), where cnt01 is held.
                dY=dY+384-(cnt01*4);

                s=strEND;
                btnId=29;
                gsAddBtn();
                btnAdd();

                btnId=29;
                btnClkChk();
                if (retCode==1) {
                    sndStopAll();
                    seFlg[3]=1;

                    modeCng=1;
                    mode01=7;
                    mode02=0;
                }

                pSort=32767;
                gsAddSprAll();

                bgmChkAndReP();

                cnt01++;
                if (cnt01>=96) cnt01=96;
            }

            if (modeCng==0 && mode01==21) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=0;

                    // Game over stops all sound before raising its own sound flag.
                    sndStopAll();
                    seFlg[6]=1;

                    cntInit();
                    andrAutoSaveMode=0;
                    andrBtnBackMode=1;
                    andrBtnBackFlag=0;

                    mode02=1;

                    mosValClr();
                    joyValClr();
                }

                if (mode02==1) {
                    pZoom=1;
                    pSort=0;

                    pgA=0xff;
                    pgR=0;
                    pgG=0;
                    pgB=0;
                    gsAddClr();

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0x80;
                    pgB=0x00;
                    pFontStyle=3;
                    pPos=3;
                    x=scrW2;
                    // As cnt01 runs from 0 to 48, where it is held, GAME OVER drops from -16 to 32
                    // and the score rises from 128 to 80.
                    y=cnt01-16;
                    if (attachName!="Java" && attachName!="Android")
                        x-=16;
                    s="GAME OVER";
                    gsAddStrBig();

                    pgA=0xff;
                    pgR=0xff;
                    pgG=0xff;
                    pgB=0xff;
                    pFontStyle=2;
                    pPos=3;
                    x=scrW2;
                    y=128-cnt01;
                    if (attachName!="Java" && attachName!="Android")
                        x-=4;
                    s="SCORE  "+score+"00";
                    gsAddStrMin();

                    s=strCONTINUE2;

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=(SCR_H/16*10)-(dH/2);

                    // Both buttons start 192 below their spots and arrive together when cnt01
                    // reaches 48 (48 × 4 = 192).
                    dY=dY+192-(cnt01*4);

                    z=dX+dW;
                    btnId=28;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconPlay();

                    // The coin count is shown only up to 99.
                    if (cntDatCoin<=99) {
                        pgA=0xff;
                        pgR=0xff;
                        pgG=0xff;
                        pgB=0xff;
                        pFontStyle=2;
                        pPos=1;
                        x=z+10;
                        y=sY+8;
                        if (cntDatCoin>9) x-=3;
                        s=""+cntDatCoin;
                        gsAddStrMin();
                    }

                    btnId=28;
                    btnClkChk();
                    // Continue needs a coin; joyA also triggers it.
                    if ((retCode==1 || joyA==1) && cntDatCoin>0) {
                        seFlg[3]=1;

                        initSaveMode=2;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=13;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=16;
                            mode02=0;
                        }
                    }

                    pImgNum=8;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=(SCR_H/16*14)-(dH/2);

                    dY=dY+192-(cnt01*4);

                    s=strEND;
                    btnId=29;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=0;
                    drawIconBack();

                    btnId=29;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[6]=1;

                        modeCng=1;
                        mode01=7;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();

                    // This screen steps its own counters. cnt02 wraps below 512, cnt03 is masked
                    // to 24 bits, cnt31 wraps below 360, cnt32 steps by 2 below 360, and cnt33
                    // steps by 2 below 3600.
                    cnt01++;
                    if (cnt01>=48) cnt01=48;

                    cnt02++;
                    if (cnt02>=512) cnt02=0;

                    cnt03++;
                    cnt03&=0xffffff;

                    cnt31++;
                    if (cnt31>=360) cnt31=0;
                    cnt32+=2;
                    if (cnt32>=360) cnt32=0;
                    cnt33+=2;
                    if (cnt33>=3600) cnt33=0;
                }
            }

            // Click and drag flags are cleared every pass, so one click acts in one frame only.
            mosClkL=0;
            mosDrgL=0;
        }

        // This is frame skipping. The counter alternates between 0 and 1. With comaTobashiMode on,
        // only every second call sorts and draws, and the frame-rate count then counts drawn
        // frames only. The state logic above still runs on every call.
        comaTobashiCnt++;
        comaTobashiCnt&=1;
        if (comaTobashiCnt==0 || comaTobashiMode==0) {
            // 描画順 (gsSort) で並べ替え
            if (gsCnt01>=2) {
                // This is an ascending bubble sort on gsSort, carrying gsIdx along so the replay
                // below reads entries in layer order. The strict > keeps entries with equal gsSort
                // in queue order, so within one layer later calls paint over earlier ones. The
                // layered title text and the split between pSort 0 and 32767 rely on this. Cost
                // grows with the square of gsCnt01.
                for (a=gsCnt01-1; a>0; a--) {
                    b=a;
                    sIdx=0;
                    dIdx=1;
                    while(b>0) {
                        if (gsSort[sIdx]>gsSort[dIdx]) {
                            c=gsSort[sIdx];
                            gsSort[sIdx]=gsSort[dIdx];
                            gsSort[dIdx]=c;
                            c=gsIdx[sIdx];
                            gsIdx[sIdx]=gsIdx[dIdx];
                            gsIdx[dIdx]=c;
                        }
                        sIdx++;
                        dIdx++;
                        b--;
                    }
                }
            }

            // When nothing was queued, or a state switch set modeCng, only the background is
            // painted. Entries queued in that pass are not replayed. The new state's drawing
            // appears from the next frame.
            if (gsCnt01==0 || modeCng==1) {
                canvas.drawColor(Color.argb(0xff, bgR, bgG, bgB));
            }

            if (gsCnt01>0 && modeCng==0) {
                for (int gsCnt99=0; gsCnt99<gsCnt01; gsCnt99++) {
                    gsCnt02 = gsIdx[gsCnt99];
                    if(gsType[gsCnt02]!=0) {
                        i = gsType[gsCnt02];
                        gsType[gsCnt02]=0;

                        if(i ==  1) {        // クリア画面
                            gsGetARGB();
                            canvas.drawColor(Color.argb(pgA, pgR, pgG, pgB));
                        } else if(i ==  2) { // 横線
                            gsGetARGB();
                            dY = gsDY[gsCnt02];
                            size=0;
                            if(gsZoom[gsCnt02]==1) {
                                // Logical units become pixels by × physBlkSize / 32, multiplying
                                // first to keep precision. Thickness is physBlkSize / 32 with a
                                // floor of 1. Example: physBlkSize 64 puts dY 48 at 96 with a
                                // 2-pixel line, and physBlkSize 20 gives 1 pixel.
                                dY = dY * physBlkSize/32;
                                size=physBlkSize/32-1;
                                if(size<0) size=0;
                            }
                            size++;
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));

                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(0, dY, scrW, dY+size, paint);
                        } else if(i ==  3) {// スプライト
                            sprClrMax();
                            for(int spr=0; spr<128; spr++) {
                                dX = sprDX[spr];
                                dY = sprDY[spr];
                                j = sprITN[spr];
                                k = sprHTM[spr];
                                l = sprAEM[spr];
                                // Sprites at or beyond the logical right or bottom edge are
                                // skipped; negative positions are still drawn. Alpha comes from
                                // sprHTM through k, and sprAEM 1 turns on filtering.
                                if(SCR_W>dX && SCR_H>dY) {
                                    sW = imgTipSW[j];
                                    sH = imgTipSH[j];

                                    dX = dX * physBlkSize/32;
                                    dY = dY * physBlkSize/32;
                                    dW = sW * physBlkSize/32;
                                    dH = sH * physBlkSize/32;

                                    sRect = new Rect(0, 0, sW, sH);
                                    dRect = new Rect(dX, dY, dX + dW, dY + dH);

                                    paint.setColor(Color.argb(k, 0, 0, 0));
                                    if(l==1) paint.setFilterBitmap(true );
                                    else     paint.setFilterBitmap(false);
                                    canvas.drawBitmap(imgTip[j], sRect, dRect, paint);
                                }
                            }
                            paint.setFilterBitmap(false);
                        } else if(i ==  4) { // 画像
                            gsGetARGB();
                            gsGetDXYWH();
                            j = gsImg[gsCnt02];
                            k = imgTipTM[j];
                            sW = imgTipSW[j];
                            sH = imgTipSH[j];

                            sRect = new Rect(0, 0, sW, sH);
                            dRect = new Rect(dX, dY, dX+dW, dY+dH);

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            if(gsMode[gsCnt02]==1) paint.setFilterBitmap(true );
                            else                   paint.setFilterBitmap(false);

                            // imgTipTM picks the source bitmap. Values below 4 use imgTip[j], and
                            // 91 to 94 use their own bitmaps. Other values draw nothing.
                            if(k<4) canvas.drawBitmap(imgTip[j], sRect, dRect, paint);

                            if(k==91) canvas.drawBitmap(i91, sRect, dRect, paint);
                            if(k==92) canvas.drawBitmap(i92, sRect, dRect, paint);
                            if(k==93) canvas.drawBitmap(i93, sRect, dRect, paint);
                            if(k==94) canvas.drawBitmap(i94, sRect, dRect, paint);

                            paint.setFilterBitmap(false);
                        } else if(i ==  5) { // 画像（部分）
                            gsGetARGB();
                            gsGetSXYWH();
                            gsGetDXYWH();
                            j = gsImg[gsCnt02];
                            sRect = new Rect(sX, sY, sX+sW, sY+sH);
                            dRect = new Rect(dX, dY, dX+dW, dY+dH);
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            if(gsMode[gsCnt02]==1) paint.setFilterBitmap(true );
                            else                   paint.setFilterBitmap(false);
                            canvas.drawBitmap(imgTip[j], sRect, dRect, paint);
                            paint.setFilterBitmap(false);
                        } else if(i ==  6) { // 文字
                            gsGetARGB();
                            gsGetDXY();
                            s = gsStr[gsCnt02];
                            fontPos = gsPos[gsCnt02];
                            fontStyle = gsFontStyle[gsCnt02];
                            fontSize = gsFontSize[gsCnt02];
                            fontName = gsFontName[gsCnt02];

                            if(gsZoom[gsCnt02]==1) {
                                fontSize = fontSize * physBlkSize/32;
                            }
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setTextSize(fontSize);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            if (fontStyle == 0) paint.setAntiAlias(false);
                            if (fontStyle == 1) paint.setAntiAlias(false);
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 3) paint.setAntiAlias(true );
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 1) paint.setStrokeWidth(4);
                            if (fontStyle == 3) paint.setStrokeWidth(4);
                            strW = (int) paint.measureText(s);
                            // drawText takes a baseline, so adding fontSize minus the descent
                            // turns dY into the top of the text. fontPos 2 right-aligns at dX and
                            // 3 centres on it.
                            strH = fontSize - (int)paint.descent();
                            if(fontPos==2) dX = dX - strW;
                            if(fontPos==3) dX = dX - (strW/2);
                            canvas.drawText(s, dX, dY + strH, paint);
                            paint.setAntiAlias(false);
                        } else if(i ==  7) { // ボタン
                            gsGetDXYWH();
                            s = gsStr[gsCnt02];
                            fontPos = btnStrPos;
                            fontStyle = btnFontStyle;
                            // This is the same reference comparison as for attachName. langMode
                            // matches only while it holds a string literal.
                            if(langMode=="JA") {
                                fontSize = btnFontSizeJa;
                                fontName = btnFontNameJa;
                            } else {
                                fontSize = btnFontSizeEn;
                                fontName = btnFontNameEn;
                            }
                            if(gsZoom[gsCnt02]==1) {
                                fontSize = fontSize * physBlkSize/32;
                            }
                            // gsBtnDrawMode 0 draws the button image. Mode 1 draws a filled
                            // rounded rectangle built from seven strips, whose insets 4, 2, 1 and
                            // 0 step the corners.
                            if (gsBtnDrawMode == 0) {
                                j = gsImg[gsCnt02];
                                sW = imgTipSW[j];
                                sH = imgTipSH[j];
                                sRect = new Rect(0, 0, sW, sH);
                                dRect = new Rect(dX, dY, dX+dW, dY+dH);
                                paint.setColor(Color.argb(0xff, 0x00, 0x00, 0x00));
                                paint.setFilterBitmap(true);
                                canvas.drawBitmap(imgTip[j], sRect, dRect, paint);
                            }
                            if (gsBtnDrawMode == 1) {
                                paint.setColor(Color.argb(0xff, btnBetR, btnBetG, btnBetB));
                                paint.setAntiAlias(false);
                                paint.setStrokeWidth(0);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRect(dX + 4, dY + 0, dX + dW - 4, dY + 1, paint);
                                canvas.drawRect(dX + 2, dY + 1, dX + dW - 2, dY + 2, paint);
                                canvas.drawRect(dX + 1, dY + 2, dX + dW - 1, dY + 4, paint);
                                canvas.drawRect(dX, dY + 4, dX + dW, dY + dH - 4, paint);
                                canvas.drawRect(dX + 1, dY + dH - 4, dX + dW - 1, dY + dH - 2, paint);
                                canvas.drawRect(dX + 2, dY + dH - 2, dX + dW - 2, dY + dH - 1, paint);
                                canvas.drawRect(dX + 4, dY + dH - 1, dX + dW - 4, dY + dH, paint);
                            }
                            paint.setColor(Color.argb(0xff, btnStrR, btnStrG, btnStrB));
                            paint.setTextSize(fontSize);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            if (fontStyle == 0) paint.setAntiAlias(false);
                            if (fontStyle == 1) paint.setAntiAlias(false);
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 3) paint.setAntiAlias(true );
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 1) paint.setStrokeWidth(4);
                            if (fontStyle == 3) paint.setStrokeWidth(4);
                            strW = (int) paint.measureText(s);
                            strH = fontSize - (int)paint.descent();
                            if(langMode=="JA") {
                                eX=btnStrXJa;
                                eY=btnStrYJa;
                            } else {
                                eX=btnStrXEn;
                                eY=btnStrYEn;
                            }
                            if(gsZoom[gsCnt02]==1) eX = eX * physBlkSize/32;
                            if(fontPos==1) dX = dX + eX;
                            if(fontPos==2) dX = dX + dW - eX - strW;
                            if(fontPos==3) dX = dX + (dW/2) - (strW/2);
                            // Text is centred on the button height, then offset by eY. Example: dY
                            // 100, dH 40, fontSize 20 and eY 0 put the top at 110 and the baseline
                            // at 110 + strH.
                            dY = dY + (dH/2);
                            dY = dY - (fontSize/2);
                            dY = dY + eY;
                            canvas.drawText(s, dX, dY + strH, paint);
                            paint.setAntiAlias(false);
                            paint.setFilterBitmap(false);
                        } else if(i ==  8) { // 微ボタン
                            gsGetDXYWH();
                            s = gsStr[gsCnt02];
                            fontPos = minBtnStrPos;
                            fontStyle = minBtnFontStyle;
                            if(langMode=="JA") {
                                fontSize = minBtnFontSizeJa;
                                fontName = minBtnFontNameJa;
                            } else {
                                fontSize = minBtnFontSizeEn;
                                fontName = minBtnFontNameEn;
                            }
                            if(gsZoom[gsCnt02]==1) {
                                fontSize = fontSize * physBlkSize/32;
                            }
                            paint.setColor(Color.argb(0xff, btnBetR, btnBetG, btnBetB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(dX+4, dY+0, dX+dW-4, dY+1, paint);
                            canvas.drawRect(dX+2, dY+1, dX+dW-2, dY+2, paint);
                            canvas.drawRect(dX+1, dY+2, dX+dW-1, dY+4, paint);
                            canvas.drawRect(dX, dY+4, dX+dW, dY+dH-4, paint);
                            canvas.drawRect(dX+1, dY+dH-4, dX+dW-1, dY+dH-2, paint);
                            canvas.drawRect(dX+2, dY+dH-2, dX+dW-2, dY+dH-1, paint);
                            canvas.drawRect(dX+4, dY+dH-1, dX+dW-4, dY+dH, paint);

                            paint.setColor(Color.argb(0xff, btnStrR, btnStrG, btnStrB));
                            paint.setTextSize(fontSize);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            if (fontStyle == 0) paint.setAntiAlias(false);
                            if (fontStyle == 1) paint.setAntiAlias(false);
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 3) paint.setAntiAlias(true );
                            if (fontStyle == 2) paint.setAntiAlias(true );
                            if (fontStyle == 1) paint.setStrokeWidth(4);
                            if (fontStyle == 3) paint.setStrokeWidth(4);
                            strW = (int) paint.measureText(s);
                            strH = fontSize - (int)paint.descent();
                            if(langMode=="JA") {
                                eX=minBtnStrXJa;
                                eY=minBtnStrYJa;
                            } else {
                                eX=minBtnStrXEn;
                                eY=minBtnStrYEn;
                            }
                            if(gsZoom[gsCnt02]==1) eX = eX * physBlkSize/32;
                            if(fontPos==1) dX = dX + eX;
                            if(fontPos==2) dX = dX + dW - eX - strW;
                            if(fontPos==3) dX = dX + (dW/2) - (strW/2);
                            dY = dY + (dH/2);
                            dY = dY - (fontSize/2);
                            dY = dY + eY;
                            canvas.drawText(s, dX, dY + strH, paint);
                            paint.setAntiAlias(false);
                            paint.setFilterBitmap(false);
                        } else if(i ==  9) { // 点
                            gsGetARGB();
                            gsGetDXY();
                            size = 0;
                            if(gsZoom[gsCnt02]==1) {
                                size = physBlkSize/32-1;
                                if(size<0) size=0;
                            }
                            size++;
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(dX, dY, dX+size, dY+size, paint);
                        } else if(i == 10) { // 線
                            gsGetARGB();
                            gsGetDXYWH();
                            size = 0;
                            if(gsZoom[gsCnt02]==1) {
                                size = physBlkSize/32-1;
                                if(size<0) size=0;
                            }
                            // Type 10 draws from (dX,dY) to (dW,dH); here dW and dH are the end
                            // point. Below 10000, gsMode builds thickness from (size+1)×(gsMode+1)
                            // one-pixel lines shifted right and down. For example, physBlkSize 64
                            // and gsMode 0 give 2 lines. From 10000 up, one antialiased stroke of
                            // that width is used, with gsMode - 10000 as the multiplier.
                            j = gsMode[gsCnt02];
                            if(j<10000) {
                                size = (size+1)*(j+1);
                                paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                                paint.setAntiAlias(false);
                                paint.setStrokeWidth(0);
                                paint.setStyle(Paint.Style.STROKE);
                                for (int n = 0; n < size; n++) {
                                    canvas.drawLine(dX + n, dY, dW + n, dH, paint);
                                    canvas.drawPoint(dX+n, dY, paint);
                                    canvas.drawPoint(dW+n, dH, paint);
                                    if(n>0) {
                                        canvas.drawLine(dX, dY + n, dW, dH + n, paint);
                                        canvas.drawPoint(dX, dY+n, paint);
                                        canvas.drawPoint(dW, dH+n, paint);
                                    }
                                }
                            } else {
                                j = j-10000;
                                size = (size+1)*(j+1);
                                paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                                paint.setAntiAlias(true);
                                paint.setStrokeWidth(size);
                                paint.setStyle(Paint.Style.STROKE);
                                canvas.drawLine(dX, dY, dW, dH, paint);
                            }
                            paint.setAntiAlias(false);
                        } else if(i == 11) { // 四角（枠）
                            gsGetARGB();
                            gsGetDXYWH();
                            if(dW<1) dW=1;
                            if(dH<1) dH=1;

                            size = 0;
                            if(gsZoom[gsCnt02]>=1) {
                                size = physBlkSize/32-1;
                                if(size<0) size=0;
                            }
                            size++;
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.STROKE);
                            // The frame thickens inward. Each pass draws one rectangle, then
                            // shrinks it by one pixel on every side. dW and dH were floored at 1
                            // just above.
                            for(int n=0; n<size; n++) {
                                canvas.drawRect(dX, dY, dX+dW, dY+dH, paint);
                                dX++;
                                dY++;
                                dW=dW-2;
                                dH=dH-2;
                            }
                        } else if(i == 12) { // 四角（塗り）
                            gsGetARGB();
                            gsGetDXYWH();
                            if(dW<1) dW=1;
                            if(dH<1) dH=1;

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(dX, dY, dX+dW, dY+dH, paint);
                        } else if(i == 13) { // 角丸四角（塗り）
                            gsGetARGB();
                            gsGetDXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(dX + 4, dY + 0, dX + dW - 4, dY + 1, paint);
                            canvas.drawRect(dX + 2, dY + 1, dX + dW - 2, dY + 2, paint);
                            canvas.drawRect(dX + 1, dY + 2, dX + dW - 1, dY + 4, paint);
                            canvas.drawRect(dX, dY + 4, dX + dW, dY + dH - 4, paint);
                            canvas.drawRect(dX + 1, dY + dH - 4, dX + dW - 1, dY + dH - 2, paint);
                            canvas.drawRect(dX + 2, dY + dH - 2, dX + dW - 2, dY + dH - 1, paint);
                            canvas.drawRect(dX + 4, dY + dH - 1, dX + dW - 4, dY + dH, paint);
                        } else if(i == 14) { // グラデーション（上から下へ）
                            gsGetARGB();
                            gsGetSXYWH();
                            gsGetDXYWH();
                            if(dH>0) {
                                // This is a vertical gradient. The top colour comes from pgR, pgG
                                // and pgB, and the bottom colour from sY, sW and sH used as red,
                                // green and blue. Each row interpolates linearly: red 0 to 255
                                // over dH 100 gives 127 on row 50. The last row drawn is row dH-1,
                                // so the end colour is approached but not fully reached. Alpha is
                                // fixed at 255 whatever pgA holds.
                                for (int row = 0; row < dH; row++) {
                                    if (pgR < sY) {
                                        r = sY - pgR;
                                        r = pgR + r * row / dH;
                                        if (r > 255) r = 255;
                                    } else {
                                        r = pgR - sY;
                                        r = pgR - r * row / dH;
                                        if (r < 0) r = 0;
                                    }
                                    if (pgG < sW) {
                                        g = sW - pgG;
                                        g = pgG + g * row / dH;
                                        if (g > 255) g = 255;
                                    } else {
                                        g = pgG - sW;
                                        g = pgG - g * row / dH;
                                        if (g < 0) g = 0;
                                    }
                                    if (pgB < sH) {
                                        b = sH - pgB;
                                        b = pgB + b * row / dH;
                                        if (b > 255) b = 255;
                                    } else {
                                        b = pgB - sH;
                                        b = pgB - b * row / dH;
                                        if (b < 0) b = 0;
                                    }

                                    paint.setColor(Color.argb(255, r, g, b));
                                    paint.setAntiAlias(false);
                                    paint.setStrokeWidth(0);
                                    paint.setStyle(Paint.Style.FILL);
                                    canvas.drawRect(dX, dY, dX + dW, dY + 1, paint);
                                    dY++;
                                }
                            }
                        } else if(i == 15) { // 円（枠）
                            gsGetARGB();
                            gsGetDXYWH();

                            size = 0;
                            if(gsZoom[gsCnt02]==1) {
                                size = physBlkSize/32-1;
                                if(size<0) size=0;
                            }
                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(true);
                            // dX, dY is the centre and dW the radius. A stroke width of 0 draws a
                            // hairline in Android.
                            paint.setStrokeWidth(size);
                            paint.setStyle(Paint.Style.STROKE);
                            canvas.drawCircle(dX, dY, dW, paint);
                            paint.setAntiAlias(false);
                        } else if(i == 16) { // 円（塗り）
                            gsGetARGB();
                            gsGetDXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(true);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(dX, dY, dW, paint);
                            paint.setAntiAlias(false);
                        } else if(i == 17) { // 円（塗り）
                            gsGetARGB();
                            gsGetSXYWH();
                            gsGetDXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(true);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(dX, dY, dW, paint);
                            paint.setAntiAlias(false);
                        } else if(i == 18) { // 三角（塗り）
                            gsGetARGB();
                            gsGetDXYWH();
                            gsGetEXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);

                            // 頂点を Y の小さい順に並べ替え
                            if(dY>dH) {
                                eW=dX;
                                eH=dY;
                                dX=dW;
                                dY=dH;
                                dW=eW;
                                dH=eH;
                            }
                            if(dY>eY) {
                                eW=dX;
                                eH=dY;
                                dX=eX;
                                dY=eY;
                                eX=eW;
                                eY=eH;
                            }
                            if(dH>eY) {
                                eW=dW;
                                eH=dH;
                                dW=eX;
                                dH=eY;
                                eX=eW;
                                eY=eH;
                            }

                            // After the three compare-and-swap steps the vertices are ordered by
                            // y. (dX,dY) is on top, (dW,dH) is in the middle and (eX,eY) is at the
                            // bottom. So p2 is the top-to-middle edge and p3 is the top-to-bottom
                            // edge. Here dW and dH are a point, not a size.
                            if(dX<=dW) {
                                p2LR=1;
                                p2W=dW-dX;
                            } else {
                                p2LR=0;
                                p2W=dX-dW;
                            }
                            if(dX<=eX) {
                                p3LR=1;
                                p3W=eX-dX;
                            } else {
                                p3LR=0;
                                p3W=dX-eX;
                            }
                            if(dY<=dH) {
                                p2UD=1;
                                p2H=dH-dY;
                            } else {
                                p2UD=0;
                                p2H=dY-dH;
                            }
                            if(dY<=eY) {
                                p3UD=1;
                                p3H=eY-dY;
                            } else {
                                p3UD=0;
                                p3H=dY-eY;
                            }
                            p2Move=0;
                            p3Move=0;

                            // Edge slopes are fixed point with two decimal digits: x is stored
                            // times 100 and moves by p2Move or p3Move per scanline. Example: top
                            // (10,0) and middle (30,20) give p2W 20, p2H 20 and p2Move 100, one
                            // pixel per row. A zero height leaves the slope at 0, so a flat edge
                            // never divides by zero.
                            if(p2H > 0) p2Move = p2W*100/p2H;
                            if(p3H > 0) p3Move = p3W*100/p3H;
                            // Both edge walkers start at the top vertex. x2 follows the p2 edge
                            // and dX follows the p3 edge. The /100 on each span turns them back
                            // into pixels.
                            dX=dX*100;
                            x2=dX;

                            // This branch fills from the top vertex down to the middle vertex
                            // inclusive, p2H+1 rows. It then switches the x2 walker to the
                            // middle-to-bottom edge.
                            if (p2H <= p3H) {
                                for (i = 0; i < p2H + 1; i++) {
                                    // Each span is drawn from whichever walker is further left.
                                    // The +1 makes the right end pixel inclusive, so a row where
                                    // both meet still draws one pixel.
                                    if(dX<=x2) {
                                        canvas.drawRect(dX/100, dY, x2/100+1, dY + 1, paint);
                                    } else {
                                        canvas.drawRect(x2/100, dY, dX/100+1, dY + 1, paint);
                                    }

                                    if (p2LR == 0) {
                                        x2 = x2 - p2Move;
                                    } else {
                                        x2 = x2 + p2Move;
                                    }
                                    if (p3LR == 0) {
                                        dX = dX - p3Move;
                                    } else {
                                        dX = dX + p3Move;
                                    }
                                    dY++;
                                }
                                // The loop stepped both walkers and dY once past the middle row.
                                // These steps and the dY-- undo that, so the second half starts on
                                // the middle row, which is drawn twice.
                                if (p2LR == 1) {
                                    x2 = x2 - p2Move;
                                } else {
                                    x2 = x2 + p2Move;
                                }
                                if (p3LR == 1) {
                                    dX = dX - p3Move;
                                } else {
                                    dX = dX + p3Move;
                                }
                                dY--;
                                // The p2 edge is recomputed from the middle vertex to the bottom
                                // vertex. x2 restarts exactly at the middle vertex (dW*100) rather
                                // than carrying the rounded walker value, while dX keeps walking
                                // the long edge.
                                if(dW<=eX) {
                                    p2LR=1;
                                    p2W=eX-dW;
                                } else {
                                    p2LR=0;
                                    p2W=dW-eX;
                                }
                                if(dH<=eY) {
                                    p2UD=1;
                                    p2H=eY-dH;
                                } else {
                                    p2UD=0;
                                    p2H=dH-eY;
                                }
                                p2Move=0;
                                if(p2H>0) p2Move=p2W*100/p2H;
                                x2=dW*100;
                                for (i = 0; i < p2H + 1; i++) {
                                    if(dX<=x2) {
                                        canvas.drawRect(dX/100, dY, x2/100+1, dY + 1, paint);
                                    } else {
                                        canvas.drawRect(x2/100, dY, dX/100+1, dY + 1, paint);
                                    }

                                    if (p2LR == 0) {
                                        x2 = x2 - p2Move;
                                    } else {
                                        x2 = x2 + p2Move;
                                    }
                                    if (p3LR == 0) {
                                        dX = dX - p3Move;
                                    } else {
                                        dX = dX + p3Move;
                                    }
                                    dY++;
                                }
                            } else {
                                for (i = 0; i < p3H + 1; i++) {
                                    if(dX<=x2) {
                                        canvas.drawRect(dX/100, dY, x2/100+1, dY + 1, paint);
                                    } else {
                                        canvas.drawRect(x2/100, dY, dX/100+1, dY + 1, paint);
                                    }
                                    if (p3LR == 0) {
                                        x2 = x2 - p3Move;
                                    } else {
                                        x2 = x2 + p3Move;
                                    }
                                    if (p2LR == 0) {
                                        dX = dX - p2Move;
                                    } else {
                                        dX = dX + p2Move;
                                    }

                                    dY++;
                                }
                                if (p3LR == 1) {
                                    x2 = x2 - p3Move;
                                } else {
                                    x2 = x2 + p3Move;
                                }
                                if (p2LR == 1) {
                                    dX = dX - p2Move;
                                } else {
                                    dX = dX + p2Move;
                                }

                                dY--;
                                if(eX<=dW) {
                                    p3LR=1;
                                    p3W=dW-eX;
                                } else {
                                    p3LR=0;
                                    p3W=eX-dW;
                                }
                                if(eY<=dH) {
                                    p3UD=1;
                                    p3H=dH-eY;
                                } else {
                                    p3UD=0;
                                    p3H=eY-dH;
                                }
                                p3Move=0;
                                if(p3H>0) p3Move=p3W*100/p3H;
                                x2=eX*100;
                                for (i = 0; i < p3H + 1; i++) {
                                    if(dX<=x2) {
                                        canvas.drawRect(dX/100, dY, x2/100+1, dY + 1, paint);
                                    } else {
                                        canvas.drawRect(x2/100, dY, dX/100+1, dY + 1, paint);
                                    }

                                    if (p3LR == 0) {
                                        x2 = x2 - p3Move;
                                    } else {
                                        x2 = x2 + p3Move;
                                    }
                                    if (p2LR == 0) {
                                        dX = dX - p2Move;
                                    } else {
                                        dX = dX + p2Move;
                                    }
                                    dY++;
                                }
                            }
                        } else if(i == 19) { // 描画なし
                        } else if(i == 20) { // 四角形（横方向の走査）
                            gsGetARGB();
                            gsGetDXYWH();
                            gsGetEXYWH();
                            j = gsImg[gsCnt02];

                            sX=0;
                            sY=0;
                            sW = imgTipSW[j];
                            sH = imgTipSH[j];

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setFilterBitmap(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);

                            if(dX<=eX) {
                                p1LR=1;
                                p1W=eX-dX;
                            } else {
                                p1LR=0;
                                p1W=dX-eX;
                            }
                            if(dW<=eW) {
                                p2LR=1;
                                p2W=eW-dW;
                            } else {
                                p2LR=0;
                                p2W=dW-eW;
                            }
                            if(dY<=eY) {
                                p1UD=1;
                                p1H=eY-dY;
                            } else {
                                p1UD=0;
                                p1H=dY-eY;
                            }
                            p1Move=0;
                            p2Move=0;
                            // Type 20 fills a quad one horizontal row at a time. The left end
                            // walks from dX to eX and the right end from dW to eW, while y walks
                            // from dY to eY. Both ends are x times 100 in fixed point. Both slopes
                            // divide by the same p1H, so the two side edges finish on the same
                            // row.
                            if(p1H > 0) p1Move = p1W*100/p1H;
                            if(p1H > 0) p2Move = p2W*100/p1H;
                            dX=dX*100;
                            dW=dW*100;
                            for (i = 0; i < p1H + 1; i++) {
                                if(dX<=dW) {
                                    texW=(dW-dX)/100;
                                    poiX=dX/100;
                                } else {
                                    texW=(dX-dW)/100;
                                    poiX=dW/100;
                                }

                                // Each screen row samples one texture row, spread evenly over the
                                // image height. Example: p1H 10, sH 32 and row i 5 give texY 16.
                                // The last row, i = p1H, would give sH, so it is clamped to sH-1.
                                if(p1H>0) texY = i*sH/p1H;
                                else texY=0;
                                if(texY>=sH) texY = sH-1;

                                // gsMode 0 fills the row with the paint colour. Any other mode
                                // stretches the one-pixel texture row across the span.
                                if(gsMode[gsCnt02] == 0) {
                                    canvas.drawRect(poiX, dY, poiX+texW, dY+1, paint);
                                } else {
                                    sRect = new Rect(sX, sY+texY, sX+sW, sY+texY+1);
                                    dRect = new Rect(poiX, dY, poiX+texW, dY+1);
                                    canvas.drawBitmap(imgTip[j], sRect, dRect, paint);
                                }

                                if(p1LR==0) dX = dX - p1Move;
                                else        dX = dX + p1Move;
                                if(p2LR==0) dW = dW - p2Move;
                                else        dW = dW + p2Move;
                                // y steps up or down toward eY, so the second edge may lie above
                                // the first.
                                if(p1UD==0) dY--;
                                else        dY++;
                            }
                        } else if(i == 21) { // 四角形（縦方向の走査）
                            gsGetARGB();
                            gsGetDXYWH();
                            gsGetEXYWH();
                            j = gsImg[gsCnt02];

                            sX=0;
                            sY=0;
                            sW = imgTipSW[j];
                            sH = imgTipSH[j];

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setFilterBitmap(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);

                            if(dY<=dH) {
                                p1UD=1;
                                p1H=dH-dY;
                            } else {
                                p1UD=0;
                                p1H=dY-dH;
                            }
                            if(eY<=eH) {
                                p4UD=1;
                                p4H=eH-eY;
                            } else {
                                p4UD=0;
                                p4H=eY-eH;
                            }
                            if(dX<=dW) {
                                p1LR=1;
                                p1W=dW-dX;
                            } else {
                                p1LR=0;
                                p1W=dX-dW;
                            }
                            p1Move=0;
                            p4Move=0;
                            // Type 21 is the column-wise counterpart of type 20. x walks from dX
                            // to dW, one column per step. Each column spans from a top y walking
                            // dY to dH to a bottom y walking eY to eH, both times 100. Both slopes
                            // are spread over the same p1W columns.
                            if(p1W > 0) p1Move = p1H*100/p1W;
                            if(p1W > 0) p4Move = p4H*100/p1W;
                            dY=dY*100;
                            eY=eY*100;
                            for (i = 0; i < p1W + 1; i++) {
                                if(dY<=eY) {
                                    texH=(eY-dY)/100;
                                    poiY=dY/100;
                                } else {
                                    texH=(dY-eY)/100;
                                    poiY=eY/100;
                                }

                                // The texture column is chosen the same way as texY in type 20.
                                // Example: p1W 20, sW 64 and column 10 give texX 32. The final
                                // column is clamped to sW-1.
                                if(p1W>0) texX = i*sW/p1W;
                                else texX=0;
                                if(texX>=sW) texX = sW-1;

                                if(gsMode[gsCnt02] == 0) {
                                    canvas.drawRect(dX, poiY, dX+1, poiY+texH, paint);
                                } else {
                                    sRect = new Rect(sX+texX, sY, sX+texX+1, sY+sH);
                                    dRect = new Rect(dX, poiY, dX+1, poiY+texH);
                                    canvas.drawBitmap(imgTip[j], sRect, dRect, paint);
                                }

                                if(p1UD==0) dY = dY - p1Move;
                                else        dY = dY + p1Move;
                                if(p4UD==0) eY = eY - p4Move;
                                else        eY = eY + p4Move;
                                if(p1LR==0) dX--;
                                else        dX++;
                            }
                        } else if(i == 22) { // 画像（部分・専用ビットマップ）
                            gsGetARGB();
                            gsGetSXYWH();
                            gsGetDXYWH();
                            j = gsImg[gsCnt02];

                            sRect = new Rect(sX, sY, sX + sW, sY + sH);
                            dRect = new Rect(dX, dY, dX + dW, dY + dH);

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            if(gsMode[gsCnt02]==1) paint.setFilterBitmap(true);
                            else                   paint.setFilterBitmap(false);

                            // Only image numbers 2, 3 and 91 to 94 have dedicated bitmaps here;
                            // any other number draws nothing.
                            if(j==2) canvas.drawBitmap(i02, sRect, dRect, paint);
                            if(j==3) canvas.drawBitmap(i03, sRect, dRect, paint);

                            if(j==91) canvas.drawBitmap(i91, sRect, dRect, paint);
                            if(j==92) canvas.drawBitmap(i92, sRect, dRect, paint);
                            if(j==93) canvas.drawBitmap(i93, sRect, dRect, paint);
                            if(j==94) canvas.drawBitmap(i94, sRect, dRect, paint);

                            paint.setFilterBitmap(false);
                        }
                    }
                }
            }

            // This is the letterbox. The strips right of maxW and below maxH are filled with the
            // ng colour, reaching 32 past the view edges.
            paint.setColor(Color.argb(0xff, ngR, ngG, ngB));
            paint.setAntiAlias(false);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(maxW, 0, scrW+32, scrH+32, paint);
            canvas.drawRect(0, maxH, scrW+32, scrH+32, paint);

            // The frame rate shown is the count from the previous second. Frames are counted while
            // caleSecGet reports the same second, and the count is published to fpsBak when the
            // second changes.
            caleSecGet();
            if(secNow==secBak) fpsNow++;
            else { secBak=secNow; fpsBak=fpsNow; fpsNow=0; }
        }

        // The back flag and actFlg are cleared at the end of every call, so a back press affects
        // only the first frame that sees it.
        andrBtnBackFlag=0;
        actFlg=0;

    }
}
