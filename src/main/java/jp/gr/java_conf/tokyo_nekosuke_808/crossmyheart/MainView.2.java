package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * All fields here are package-private instance fields, so any class in this package can read and
 * write them directly. Until assigned, numeric fields start at zero and Strings, arrays and
 * Bitmaps start as null.
 */
public class MainView extends View{

    // フォント・文字位置・色の設定値
    String titleFontNameEn, titleFontNameJa, strongFontNameEn, strongFontNameJa, bigFontNameEn, bigFontNameJa, midFontNameEn, midFontNameJa, minFontNameEn, minFontNameJa, iconFontNameEn, iconFontNameJa, btnFontNameEn, btnFontNameJa, minBtnFontNameEn, minBtnFontNameJa;
    int titleFontSizeEn, titleFontSizeJa, strongFontSizeEn, strongFontSizeJa, bigFontSizeEn, bigFontSizeJa, midFontSizeEn, midFontSizeJa, minFontSizeEn, minFontSizeJa, iconFontSizeEn, iconFontSizeJa, btnFontSizeEn, btnFontSizeJa, minBtnFontSizeEn, minBtnFontSizeJa;
    int titleFontStyle, strongFontStyle, bigFontStyle, midFontStyle, minFontStyle, iconFontStyle, btnFontStyle, minBtnFontStyle, fontSize, fontPos;
    int titleStrPos, titleStrXEn, titleStrXJa, titleStrYEn, titleStrYJa, strongStrPos, strongStrXEn, strongStrXJa, strongStrYEn, strongStrYJa, bigStrPos, bigStrXEn, bigStrXJa, bigStrYEn, bigStrYJa, midStrPos, midStrXEn, midStrXJa, midStrYEn, midStrYJa, minStrPos, minStrXEn, minStrXJa, minStrYEn, minStrYJa, iconStrPos, iconStrXEn, iconStrXJa, iconStrYEn, iconStrYJa, btnStrPos, btnStrXEn, btnStrXJa, btnStrYEn, btnStrYJa, minBtnStrPos, minBtnStrXEn, minBtnStrXJa, minBtnStrYEn, minBtnStrYJa;
    int scrColorMode, btnColorMode, fgA, fgR, fgG, fgB, bgA, bgR, bgG, bgB, ngA, ngR, ngG, ngB, exA, exR, exG, exB, btnStrA, btnStrR, btnStrG, btnStrB, btnBetA, btnBetR, btnBetG, btnBetB;

    // 汎用変数
    int sX, sY, sZ, sW, sH, sD, dX, dY, dZ, dW, dH, dD, eX, eY, eZ, eW, eH, eD, poiX, poiY, poiZ, poiW, poiH, poiD, rectX, rectY, rectZ, rectW, rectH, rectD, size, size01, size02, size03, sin, cos, pitch, head, bank, bakPitch, bakHead, bakBank, spd01, spd02, spd03, lp1, lp2, lp3, lp4, lp5, retCode;
    int a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, t, u, v, w, x, y, z;
    int sIdx, dIdx, src, dst, src2, dst2, rig, rig2, dwn, dwn2, code, data, keta, id;
    int scrW2, scrH2, logiBlkMaxX, logiBlkMaxY, physBlkSize, maxW, maxH;
    int[] imgTipID, imgTipSX, imgTipSY, imgTipSW, imgTipSH, imgTipTM;
    /**
     * Only sprNum is a plain int here. The bracket after each other name makes that field alone an
     * int array.
     */
    int sprNum, sprDX[], sprDY[], sprITN[], sprHTM[], sprAEM[];
    int p1Move, p1LR, p1UD, p1W, p1H, p2Move, p2LR, p2UD, p2W, p2H, p3Move, p3LR, p3UD, p3W, p3H, p4Move, p4LR, p4UD, p4W, p4H;
    int x2, y2, z2, x3, y3, z3, texX, texY, texW, texH;
    int milNow, secNow, fpsNow, milBak, secBak, fpsBak;
    int dateY, dateM, dateD, dateW, timeH, timeM, timeS, timeMS, fpsMode, fpsStep, mainWaitDiv, mainWaitStep, mainWaitBak, comaTobashiMode, comaTobashiCnt, mosSysWedge, mosSysX, mosSysY, mosSysL, mosSysR, mosSysC, mosSysPack, mosNowX, mosNowY, mosNowL, mosNowR, mosNowC, mosClkL, mosClkLX, mosClkLY, mosDrgL, mosDrgLX, mosDrgLY, keySys0, keySys1, keySys2, keySys3, keySys4, keySys5, keySys6, keySys7, keySys8, keySys9, keySysEnter, keySysBS, keySysESC, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyEnter, keyBS, keyESC, keyBak, joySysL, joySysR, joySysU, joySysD, joySysA, joySysB, joySysC, joyL, joyR, joyU, joyD, joyA, joyB, joyC, joyBakL, joyBakR, joyBakU, joyBakD, joyBakA, joyBakB, joyBakC, joyAnX, joyAnY, joyAnBtn, joySwt, joyMax, touch4hPos, touchAbcPos, softKeyMode, softKeyLocate, softKeyStrMax;
    String softKeyStr;
    /**
     * Only btnId is a plain int; the other four are arrays.
     */
    int btnId, btnDX[], btnDY[], btnDW[], btnDH[];
    /**
     * seleX and seleY are arrays, and every other name on this line is a plain int.
     */
    int seleX[], seleY[], cellEW, cellEH, cellDW, cellDH, cellDX, cellDY, gridMode, gridColor, gridEW, gridEH, gridDW, gridDH, gridDX, gridDY, rulerMode, rulerType, rulerEW, rulerEH, rulerDW, rulerDH, rulerDX, rulerDY, loupeMode, loupeColor, loupeMag;
    /**
     * fileOrDirFlag is the only array on this line.
     */
    int newFileFlg, editFlg, editMode, penType, penCode, toolPhase, rollMode, transMode, zoomMode, fileExistCode, fileErrorCode, fileJobPhase, fileJobPhaseMax, fileOrDirFlag[], andrOsApiLevel, andrStorage, andrStorageSvAs;
    String andrLocaleCountry, andrLocaleLang;
    int andrBgmStartFlag, andrBgmStopFlag, andrBgmNum, andrBgmLoopMode, andrGrpLoadFlag, andrGrpReLdFlag, andrGrpImgTipNum, andrGrpTransMode, andrThumbnailLoadType, andrThumbnailLoadMode, andrThumbnailChngFlag, andrBtnBackMode, andrBtnBackFlag, andrInterNetSns, andrIntentFlag, andrAutoSaveMode, andrCmdCode, andrFileSize;
    /**
     * Only seFlg and scoreTop10 are arrays here.
     */
    int vol, seFlg[], bgmPlyFlg, bgmNum, bgmVol, bgmDX, gameMode, gameLevel, worldNum, stageNum, stageMax, plyStk, mutekiCnt, stageClrCnt, bgShakeCnt, shadowMode, graviFlag, downFlag, hashigoFlag, runD, jewelMax, jewelVal, keyVal, bombVal, bltVal, score, scoreTop10[];

    // カメラ＆3D表示用パラメータ
    int per, camX, camY, camZ, camPitch, camHead, camBank, camChaNum, camChaAddX, camChaAddY, camChaAddZ, camScrAddY;
    int d3ChaZ, d3ChaMaxZ, d3ChaWHD, d3ChaWHD2, d3ScrollSpdX, d3ScrollSpdY, d3ScrollSpdZ, d3CeiY, d3CeiD, d3CeiSortMode, d3GroY, d3GroD, d3GroSortMode;

    // ゲームサブデータ用パラメータ(フォントデータ等)
    final int GS_NON; final int GS_CLR; final int GS_LINE_H; final int GS_SPR_ALL; final int GS_IMG; final int GS_IMG_FREE; final int GS_STR; final int GS_BTN; final int GS_BTN_MIN; final int GS_DOT; final int GS_LINE; final int GS_RECT; final int GS_RECT_FILL; final int GS_RECT_FILL_R; final int GS_RECT_FILL_G; final int GS_OVAL; final int GS_OVAL_FILL; final int GS_OVAL_FILL_G; final int GS_POLYGON; final int GS_TEXTURE; final int GS_PLATE; final int GS_WALL; final int GX_IMG;
    /**
     * Each of these is an int array that stays null until allocated. Code that reads one index
     * across several of them needs them all allocated with at least that length.
     */
    int gsType[], gsZoom[], gsIdx[], gsSort[], gsSX[], gsSY[], gsSW[], gsSH[], gsDX[], gsDY[], gsDW[], gsDH[], gsEX[], gsEY[], gsEW[], gsEH[], gsA[], gsR[], gsG[], gsB[], gsImg[], gsMode[], gsSwt[], gsPos[], gsFontStyle[], gsFontSize[];
    String gsFontName[], gsStr[];
    int gsBtnDrawMode, gsCnt01, gsCnt02;
    int pZoom, pSort, pgA, pgR, pgG, pgB, pImgNum, pMode, pModeSrc, pSwt, pPos, pFontStyle, pFontSize;
    String pFontName;

    // 3Dデータ用パラメータ
    final int PD_NON; final int PD_POLY_3; final int PD_POLY_4; final int PD_LINE; final int PD_SPRITE; final int PD_STAR_A; final int PD_STAR_B; final int PD_BOX; final int PD_END_1; final int PD_END_ALL;
    /**
     * The pdX, pdY and pdZ arrays are two-dimensional, and each row may be allocated with its own
     * length. The other names ending in brackets are one-dimensional int arrays, and the rest are
     * plain ints.
     */
    int pdScrW2, pdScrH2, pdCnt01, pdCnt02, pdSortMode, pdType[], pdBlink[], pdA[], pdR[], pdG[], pdB[], pdMode[], pdImg[], pdIdx[], pdSprNumTbl[], pdX[][], pdY[][], pdZ[][];

    // キャラクター／弾データ用パラメータ
    int chaExist[], chaSide[], chaHit[], chaType1[], chaType2[], chaMode1[], chaMode2[], chaCnt1[], chaCnt2[], chaSpd1[], chaSpd2[], chaSpd3[], chaMemo1[], chaMemo2[], chaMemo3[], chaMemo4[], chaMemo5[], chaHP[], chaAP[], chaDP[], chaExp[], chaLevel[], chaGld[], chaDmgT[], chaDmgC[], chaX[], chaY[], chaZ[], chaW[], chaH[], chaD[], chaPitch[], chaHead[], chaBank[], chaHensei[], chaLink1[], chaLink2[], chaImg1[], chaImg2[];
    int bltExist[], bltSide[], bltHit[], bltType1[], bltType2[], bltMode1[], bltMode2[], bltCnt1[], bltCnt2[], bltSpd1[], bltSpd2[], bltSpd3[], bltMemo1[], bltMemo2[], bltMemo3[], bltHP[], bltAP[], bltDP[], bltDmgT[], bltDmgC[], bltX[], bltY[], bltZ[], bltW[], bltH[], bltD[], bltPitch[], bltHead[], bltBank[], bltHensei[], bltLink1[], bltLink2[], bltImg1[], bltImg2[];
    int chaNumCnt;

    // その他
    double[] dblPX, dblPY, dblPZ;
    double valDbl;
    String fNameSvAsPath, fName;

    // 画像系
    Bitmap imgTip[], bmb, i02, i03, i91, i92, i93, i94;
    int andrTransColor;
    Canvas g02, g03, g91, g92, g93, g94;
}
