package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds the view's whole runtime state as package-private fields. Fields without an initializer
 * start at the Java defaults: 0 for int, 0.0 for double, and null for String, Rect and arrays.
 * Every final without an initializer is a blank final, so each constructor must assign it exactly
 * once, and nothing can change it afterwards.
 */
public class MainView extends View
{
	// Fields. アプリの実行中に View 内部に持つ変数類

	// 実行時の内部状態
	String andrBgmFileName;		// Android 側 BG-MUSIC ファイル名
	String bgmName;				// 音楽ファイル名
	/**
	 * Starts at 8 rather than the int default of 0, so any test of bgmMode before its first
	 * assignment sees 8.
	 * 8 means music on. The BGM screen treats any value of 1 or more as on and 0 as off.
	 */
	int bgmMode = 8;			// 音楽再生状態
	String andrFileName;		// Android 用実行ファイルの名前
	String andrFileName2;		// Android 用実行ファイルの名前 BAK版
	String andrGrpFileName;		// Android 用画像ファイルの名前
	String fNameSvAs;			// 名前をつけて保存の入力ワーク
	String fNameFull;			// 画面上に表示するファイル名の入力ワーク
	String fNameEx;				// 画面上にファイル名を表示する時の、拡張子を外した文字ワーク
	String fNameEx2;			// ファイル名に拡張子をつける時のワーク
	String dataDir = "/app_data";		// アプリのデータディレクトリ
	String userDir = "/user_data";		// ユーザーデータディレクトリ
	/**
	 * Field initializers run in declaration order, so userDir must stay declared above this line
	 * or the compiler rejects the forward reference. This copies the reference once, at
	 * construction. Reassigning userDir later leaves userDirSrc at "/user_data", because Strings
	 * are immutable.
	 * Copies userDir at field init. It is copied again once the constructor has picked the storage
	 * path.
	 */
	String userDirSrc = userDir;		// 同上
	String andrDirRam = "";		// アプリの内部ストレージ側ディレクトリ
	String andrDirSdc = "";		// アプリの SD カード側ディレクトリ
	String hintStr;				// ヒントのメッセージ
	String s;
	/**
	 * Scratch strings that start as null. A caller must not assume one holds text left by another
	 * step unless that step runs first.
	 */
	String str02, str03, str04, str05, str06, str07, str08;
	/**
	 * Scratch doubles that start at 0.0, so a division by one of them before assignment gives
	 * Infinity or NaN, not an exception.
	 */
	double dblW, dblV;
	int valInt;
	/**
	 * Reset to 0 at the end of every onDraw.
	 */
	int actFlg = 0;
	/**
	 * Picks platform-specific pixel nudges in the button and icon code ("Android" and "HSP").
	 */
	String attachName = "Android";	// 実行環境名
	/**
	 * Both stay null until a Rect is assigned. Calling a method or reading a field on either
	 * before that throws NullPointerException.
	 */
	Rect dRect;
	Rect sRect;
	final int ITN_SHIP_MIN_GREEN_R;

	final int ITN_CROSS;	// Enemy Cross
	final int ITN_ZZZZ;	// z graphics
	final int ITN_BAT_L;	// Bat L
	final int ITN_BAT_R;	// Bat R
	final int ITN_NIKO_MIN;
	final int ITN_DOKI_MIN;	// Doki
	final int ITN_HERA_MIN;	// Hera
	final int ITN_GEKIDO_MIN;	// Gekido
	final int ITN_USUDON_MIN;	// Usudon
	final int ITN_VERNIER_THRUSTER;
	final int ITN_GIN_TAMA_L;
	final int ITN_GIN_TAMA_R;

	final int ITN_MAN_MIN_KIRI;	// kiri man
	final int ITN_MAN_MIN_NIKO;	// niko man
	final int ITN_MAN_MIN_TUMURI;	// tumuri man
	final int ITN_MAN_MIN_WINK;	// wink man

	final int ITN_YAMA_01;
	final int ITN_YAMA_02;
	final int ITN_KIRA;
	final int ITN_PIKA;
	final int ITN_TIRA;

	final int ITN_FRAGMENT;

	final int ITN_KOUDAN_MIN;	// 弾
	final int ITN_BULLET_OVAL_MIN;	// 弾
	final int ITN_GRAPE_TUBU;	// ツブツブ
	final int ITN_EXPL_MIN;	// exp
	final int ITN_SMOKE_MIN;	// smoke
	final int ITN_BULLET_ROLL_MIN;	// 弾
	final int ITN_LASER_H;	// Horizontal Laser
	final int ITN_LASER_V;	// Vertical Laser

	final int ITN_LASER_L_UP;	// Left Laser Up
	final int ITN_LASER_R_DW;	// Right Laser Dw

	final int ITN_ICON_RPG_GO;	// GO
	final int ITN_ICON_RPG_BACK;	// BACK
	final int ITN_ICON_RPG_SAVE;	// SAVE
	final int ITN_ICON_RPG_EXIT;	// EXIT
	final int ITN_ICON_RPG_MAGIC;	// MAGIC
	final int ITN_ICON_RPG_SHIELD;	// SHIELD
	final int ITN_ICON_RPG_MENU;	// MENU
	final int ITN_SHIP_MIN_MSX1_UP;	// msx1 wing ship up
	final int ITN_SHIP_MIN_MSX1_R;	// msx1 wing ship right
	final int ITN_UFO_MIN;	// ufo
	final int ITN_KUSA_MIN;	// kusa
	final int ITN_INSE_MIN;
	final int ITN_HANA_BIRA_SAKURA;	// hanabira
	final int ITN_HANA_BIRA_ROSE;	// hanabira

	final int ITN_ICON_SETTING;	// 設定 icon
	final int ITN_ICON_OPEN_WIN;
	final int ITN_ICON_DONE;
	final int ITN_ICON_EDIT;
	final int ITN_ICON_TRASH;
	final int ITN_ICON_SAMPLE;	// サンプル

	final int ITN_SHADOW_GRAY;
	final int ITN_SHADOW_DAEN;
	final int ITN_EXPL_MID_ORANGE;
	final int ITN_EXPL_MID_WHT2RED;	// 白初め〜赤終わり
	final int ITN_JEWEL;

	final int ITN_KOUDAN_MID_GREEN;	// 四角 中
	final int ITN_KOUDAN_MID_PURPLE;	// 四角 中
	final int ITN_KOUDAN_MID_RED;	// 四角 中


	final int ITN_KNIFE_UP;	// ナイフ
	final int ITN_GLADIUS_R;	// グラディウス
	final int ITN_SYURIKEN;	// しゅりけん
	final int ITN_SPIDER_NET;	// クモの巣
	final int ITN_GUN_R;
	final int ITN_DRILL_R;
	final int ITN_HEARTS;	// ハート
	final int ITN_GRAPE;
	final int ITN_KEY;	// カギ
	final int ITN_POCKET_GOLEM;	// ポケットゴーレム
	final int ITN_BOMB;	// ボム

	final int ITN_EYE_BALL;	// object eyeball
	final int ITN_ITEM_STONE;	// object stone
	final int ITN_VENT_H;	// machine Horizontal
	final int ITN_VENT_V;	// machine Vertical

	final int ITN_SHIP_WHT_UP;	// ship white up
	final int ITN_SHIP_WHT_R;	// ship white right
	final int ITN_SHIP_RED_DW;	// ship red down
	final int ITN_SHIP_RED_R;	// ship red right
	final int ITN_SHIP_PARTS_L;	// ship parts left
	final int ITN_SHIP_PARTS_R;	// ship parts right

	final int ITN_SHIP_GREEN_L;		// ship Green Left
	final int ITN_SHIP_GREEN_R;		// ship Green Right

	final int ITN_UFO_WHT;	// UFO ホワイト
	final int ITN_UFO_RED;	// UFO レッド

	final int ITN_TENTO;
	final int ITN_LASER_BOX;
	final int ITN_ROLL_BOX;

	final int ITN_MUSIC;
	final int ITN_NIKO;
	final int ITN_HERA;	// Hera
	final int ITN_GEKIDO;	// Gekido
	final int ITN_USUDON_1;	// Usudon
	final int ITN_USUDON_2;	// Usudon

	final int ITN_ONI_RED_1;	// ONI RED 1
	final int ITN_ONI_RED_2;	// ONI RED 2
	final int ITN_VAMPIRE_1;	// Vampire
	final int ITN_VAMPIRE_2;	// Vampire
	final int ITN_VAMPIRE_3;	// Vampire
	final int ITN_SPIDER;	// 蜘蛛
	final int ITN_BOBBLE_MAN_L;	// ボブルマン
	final int ITN_BOBBLE_MAN_R;	// ボブルマン

	final int ITN_PAC_MON_1;
	final int ITN_PAC_MON_2;


	final int ITN_DRAGON_HEAD_L;	// ドラゴンヘッドL
	final int ITN_DRAGON_HEAD_R;	// ドラゴンヘッドR
	final int ITN_DRAGON_HEAD_F;	// ドラゴンヘッドF
	final int ITN_ONI_YELLOW;	// oni yellow

	final int ITN_GOLEM_HEAD;
	final int ITN_GOLEM_BLK_MID;
	final int ITN_GOLEM_HAND_L;	// 腕部L
	final int ITN_GOLEM_HAND_R;	// 腕部R

	final int ITN_LINDA;
	final int ITN_KIRBY;
	final int ITN_JON;
	final int ITN_HARD_STONE;	// 硬い石
	final int ITN_SOFT_STONE;	// 軟らかい石
	final int ITN_HASHIGO;	// はしご
	final int ITN_CLOSE_DOOR;	// 閉まっているドア
	final int ITN_WALL_GREEN;
	final int ITN_WALL_PIC;	// 絵画
	final int ITN_WALL_WHT;
	final int ITN_WALL_MADO;
	final int ITN_BG_GREEN;	// 背景 Green
	final int ITN_BG_BROWN;	// 背景 Brown
	final int ITN_BG_GRAY;	// 背景 Gray
	final int ITN_BG_JARI_01;
	final int ITN_BG_JARI_02;
	final int ITN_BG_IKE;	// お池
	final int ITN_BG_HERI;
	final int ITN_LOCK;	// 鍵ロック
	final int ITN_RECT_BROWN_01;	// 四角背景
	final int ITN_RECT_BROWN_02;	// 四角背景
	final int ITN_RECT_BROWN_03;	// 四角背景

	final int ITN_BG_STAR_01;	// 星
	final int ITN_BG_STAR_02;	// 星
	final int ITN_BG_STAR_03;	// 星

	final int ITN_USUDON_EX_1;
	final int ITN_USUDON_EX_2;

	final int ITN_BIG_GRAY;	// 四角グレー
	final int ITN_BIG_BROWN;	// 四角茶色

	final int ITN_BIG_KAWA_H;
	final int ITN_LONG_V;
	final int ITN_LONG_H;
	final int ITN_LONG_LONG_LONG;
	final int ITN_ZZZZ_ZZZZ_ZZZZ;

	final int ITN_CLOUD_NAMI;		// 雲なみ
	final int ITN_CLOUD_ITA;		// 雲
	final int ITN_CLOUD_TANTAI;

	final int ITN_LONG_V_TOWER;
	final int ITN_LONG_V_TOGE;
	final int ITN_CLOUD_YAMA;

	final int ITN_LUCIFER_1;
	final int ITN_LUCIFER_2;
	final int ITN_LUCIFER_3;

	final int ITN_BG_BIG_TENKU_1;
	final int ITN_BG_BIG_TENKU_2;
	final int ITN_BG_BIG_NON;
	final int ITN_BG_BIG_CASTLE;

	final int PN_POLI_STAR_BIG;	// 大星
	final int PN_POLI_STAR_MID;	// 中星
	final int PN_BOX_WHITE_BIG;		// 白箱 Box
	final int PN_BOX_BROWN_BIG;	// 茶箱 Box
	final int PN_GATE_WHITE_01;	// 門white
	final int PN_TOWER_WHITE_01;	// 塔white
	final int PN_TREE_GREEN_01;	// 木 green
	final int PN_ROLL_PLATE;	// ロール　盤
	final int PN_ROLL_WALL;	// ロール　壁
	final int PN_LONG_LONG_LONG;
	final int PN_ZZZZ_ZZZZ_ZZZZ;
	final int PN_SAN_KAKU_BOKAN;	// pattern 三角

	final int D3N_NIKO;	// 3D model
	final int D3N_HERA;
	final int D3N_BOX;
	final int D3N_ROBO_000;
	final int D3N_ROBO_010;
	final int D3N_BALL;
	final int D3N_BOLT;
	final int D3N_CONE;
	final int D3N_CUPSEL;
	final int D3N_DISC;
	final int D3N_DONUT;
	final int D3N_GEAR;
	final int D3N_JEWEL;
	final int D3N_OCTA;
	final int D3N_TETRA;

	// SE-MODE
	final int SE_BOM_MIN;			// bom fire small
	final int SE_BOM_BIG;			// bom fire big
	final int SE_POLOLON;			// pololon
	final int SE_PIN;			// pin
	final int SE_KIN;			// kin
	final int SE_TIN;			// tin
	final int SE_WARNING;			// warning alert
	// 最大値
	final int SE_MAX;

	// タイトル・バージョン表示用
	String TITLE_01;
	/**
	 * TITLE_01 through UPD_NEXT are not final, unlike the constant blocks around them. They may be
	 * reassigned at any time, and each stays null until something sets it.
	 */
	String TITLE_02;
	String TITLE_03;
	String TITLE_04;
	String AUTHOR;
	String COPY_R;
	String UPD_0000;
	String UPD_01ST;
	String UPD_LAST;
	String UPD_NEXT;

	int dbgMode01;


	//--------------------------------------------
	// ボタン定数部分
	//--------------------------------------------
	final String MSG_WAIT;
	final String MSG_ESC;

	// テキストサイズ
	final int NON;			// border 無し
	final int HIDE;
	final int TRANS;
	final int SHOW;
	final int MIN;
	final int MID;
	final int BIG;
	final int JMB;
	final int LEFT;
	final int RIGHT;
	final int CENTER;
	final int NORMAL;
	final int BOLD;
	final int ANTI_ALIAS;

	// ボタン(パーツ)ID
	final int BTN_00;
	final int BTN_01;
	final int BTN_02;
	final int BTN_03;
	final int BTN_04;
	final int BTN_05;
	final int BTN_06;
	final int BTN_07;
	final int BTN_08;
	final int BTN_09;
	final int BTN_0A;
	final int BTN_0B;
	final int BTN_0C;
	final int BTN_0D;
	final int BTN_0E;
	final int BTN_0F;

	final int CANCEL_BTN;
	final int OK_BTN;
	final int HOME_BTN;
	final int TOP_BTN;
	final int NEXT_BTN;
	final int BACK_BTN;
	final int GO_BTN;
	final int LEFT_BTN;
	final int RIGHT_BTN;
	final int UP_BTN;
	final int DOWN_BTN;

	final int START_BTN;
	final int CONTINUE_BTN;
	final int END_BTN;
	final int SCORE_BTN;
	final int RESET_BTN;

	final int HELP_BTN;
	final int VER_BTN;
	final int OPTION_BTN;
	final int SETTING_BTN;
	final int TEST_BTN;
	final int MENU_BTN;

	final int PLAY_BTN;
	final int STOP_BTN;
	final int PAUSE_BTN;
	final int EDIT_BTN;
	final int VIEW_BTN;

	final int FILE_BTN;
	final int NEW_BTN;
	final int OPEN_BTN;
	final int CLOSE_BTN;
	final int LOAD_BTN;
	final int SAVE_BTN;
	final int SAVE_AS_BTN;
	final int IMPORT_BTN;
	final int EXPORT_BTN;
	final int DELETE_BTN;
	final int RENAME_BTN;

	final int CUT_BTN;
	final int COPY_BTN;
	final int PASTE_BTN;
	final int UNDO_BTN;
	final int REDO_BTN;
	final int MEMORIZE_BTN;
	final int REMEMB_BTN;

	final int RULER_BTN;
	final int GRID_BTN;

	final int BTN_MAX;

	//--------------------------------------------
	// フィールド部分
	//--------------------------------------------

	int SCR_W;	// 画面サイズ（幅）
	/**
	 * Button rows are measured up from this height: with 48px buttons and an 8px gap, row 1 is at
	 * SCR_H-56 and row 2 at SCR_H-112.
	 */
	int SCR_H;	// 同（高さ）
	/**
	 * Separate from SCR_W and SCR_H, so the two pairs can differ. Code must read the pair that
	 * matches the coordinates it works in.
	 */
	int scrW;	// 実画面サイズ（幅）
	int scrH;	// 同（高さ）
	int winZoomMode;	// 拡大率

	int dblBuf1ID;
	int grpBuf1ID;
  int grpBuf2ID;
	int ptnImg1ID;
	int ptnImg2ID;
	int ptnImg3ID;

	int i02W;
	int i02H;
	int i03W;
	int i03H;

	int i91W, i91H,
			i92W, i92H,
			i93W, i93H,
			i94W, i94H;

	int i02W_GAME;
	int i02H_GAME;

	int game01DW;	// w
	int game01DH;	// h
	int game01DX;	// x
	int game01DY;	// y
	int game01DX2;	// x2
	int game01DY2;	// y2

	int gameModeSrc;

	int gameLevelMode;	// 表示用レベル
	int gameMusicMode;

	int hazureCnt;	// 外れカウント

	int defenseFlag;

	int initSaveMode;
	/**
	 * The number of continues written into a new game's record in state 16.
	 */
	int coinMax;		// コイン最大数

	/**
	 * Plain ints with no enforced range. Keeping minutes, seconds and milliseconds in range is up
	 * to the code that updates them.
	 */
	int stageTimeM;	// 分
	int stageTimeS;	// 秒
	int stageTimeMS;	// ミリ秒
	int totalTimeM;	// 経過分
	int totalTimeS;	// 経過秒
	int memo01,memo02,memo03,memo04,memo05;

	// カウンタ変数
	int cnt01;
	int cnt02;
	int cnt03;
	int cnt31;
	int cnt32;
	int cnt33;
	int menuUseCnt;
	int pageNum;
	int pageMax;


	//--------------------------------------------
	// データ部分
	//--------------------------------------------
	int cntDatCoin         ;        // コイン
	int cntDatMode         ;        // MODE
	int cntDatLevel        ;        // LV
	/**
	 * plyBtnAddSave fills these from the stage, the score and player slot 0 just before
	 * cntDatSave.
	 */
	int cntDatScore        ;        // SCORE
	int cntDatTTimeM       ;        // 経過時間 分
	int cntDatTTimeS       ;        // 経過時間 秒
	int cntDatRunD         ;

	int cntDatPlyType1     ;        // 種類1
	int cntDatPlyType2     ;        // 種類2

	int cntDatPlyMode1     ;
	int cntDatPlySpd1      ;        // SPEED 1
	int cntDatPlySpd2      ;        // SPEED 2
	int cntDatPlySpd3      ;        // SPEED 3

	int cntDatPlyMemo1     ;
	int cntDatPlyMemo2     ;
	int cntDatPlyMemo3     ;
	int cntDatPlyMemo4     ;
	int cntDatPlyMemo5     ;

	int cntDatPlyHP        ;        // HP
	int cntDatPlyHPMax     ;        // HP[最大]
	int cntDatPlyMP        ;        // MP
	int cntDatPlyMPMax     ;        // MP[最大]
	int cntDatPlyMP2HP     ;
	int cntDatPlyMPSub     ;
	int cntDatPlyAP        ;        // 攻撃力
	int cntDatPlyDP        ;        // 防御力
	int cntDatPlyLevel     ;        // レベル
	int cntDatPlyExp       ;        // 経験値
	int cntDatPlyExpAdd    ;        // 経験値追加
	int cntDatPlyGld       ;        // 金
	int cntDatPlyImg1      ;
	int cntDatPlyImg2      ;

	/**
	 * These arrays stay null until something allocates them. Indexing one before then throws
	 * NullPointerException, and valid indexes run from 0 to length - 1 of whatever array is
	 * assigned.
	 */
	int[] chaHPMax;	// 最大HP
	int[] chaMPMax;	// 最大MP
	int[] chaMP;	// MP
	int[] chaMP2HP;	// MP->HP
	int[] chaMPSub;
	int[] chaExpAdd;	// 経験値追加

	/**
	 * Null until allocated, like the other array fields.
	 */
	int[] freeBuf01;

	//--------------------------------------------
	// mode
	//--------------------------------------------
	int mode01;
	int mode02;
	int mode03;
	int modeNext;
	int modeBak;
	int modeCng;

	//--------------------------------------------
	// HG 3D
	//--------------------------------------------
	int hgFullSM;
	int hg3dSprMode;
	int hg3dSprZ;
	int hg3dSize;
	int hg3dCamX;
	int hg3dCamY;
	int hg3dCamZ;
	int hg3dCamPitch;
	int hg3dCamHead;
	int hg3dCamBank;


	//--------------------------------------------
	// TIPS データ部分
	//--------------------------------------------
	int objCnt01;

	/**
	 * Both stay null until allocated. An index that is valid for one is not guaranteed to be valid
	 * for the other unless both are allocated with the same length.
	 */
	int[] imgTipMdl;
	int[] imgTipObj;


	//--------------------------------------------
	// 言語別の文字列部分
	//--------------------------------------------
	String langMode;
	/**
	 * Null until assigned, like the strings block below.
	 */
	String strFr;
	String strIt;
	String strDe;
	String strPt;
	String strId;
	String strKo;


	//////////////////////////
	// strings
	//////////////////////////
	String strOK;
	String strCANCEL;
	String strLANGUAGE;
	String strGAME;
	String strSTART;
	String strPLAY;
	String strCONTINUE1;
	String strCONTINUE2;
	String strRESET;
	String strEND;
	String strEXIT;
	String strSTORY;
	String strLEVEL;
	String strHELP;
	String strSETTING;
	String strSHOWALL;
	String strSAMPLE;
	String strMENU;
	String strEDIT;
	String strSAVE;
	String strLOAD;
	String strEXPORT;
	String strIMPORT;
	String strNEWFILE;
	String strDELETE;
	String strOVERWRITE;
	String strMEMORIZE;
	String strRESTORE;
	String strCOLOR;

	// ヒント
	int hintCnt;
	int hintCntMax;

	// 文字描画
	String[] strs;
	int strW;
	int strH;
  String fontName;
  int fontStyle;
	/**
	 * All fields here are package-private instance fields, so any class in this package can read and
	 * write them directly. Until assigned, numeric fields start at zero and Strings, arrays and
	 * Bitmaps start as null.
	 */


    // フォント・文字位置・色の設定値
    String btnFontNameEn, btnFontNameJa, minBtnFontNameEn, minBtnFontNameJa;
    int btnFontSizeEn, btnFontSizeJa, minBtnFontSizeEn, minBtnFontSizeJa;
    int titleFontStyle, strongFontStyle, bigFontStyle, iconFontStyle, btnFontStyle, minBtnFontStyle;
    int titleStrPos, strongStrPos, bigStrPos, iconStrPos, btnStrPos, btnStrXEn, btnStrXJa, btnStrYEn, btnStrYJa, minBtnStrPos, minBtnStrXEn, minBtnStrXJa, minBtnStrYEn, minBtnStrYJa;
    int fgA, bgA, ngA, exA, exR, exG, exB, btnStrA, btnBetA;

    // 汎用変数
    int sZ, sD, dD, eZ, eW, eH, eD, sin, cos, pitch, head, bank, lp4, lp5;
    int c, e, f, g, m, n, o, q, t, u, w;
    int src, dst, src2, dst2, rig, rig2, dwn, dwn2, id;
    int scrH2, logiBlkMaxX, logiBlkMaxY, maxW, maxH;
    int[] imgTipSX, imgTipSY, imgTipTM;
    /**
     * The bracket after each name makes that field alone an int array.
     */
    int sprDX[], sprDY[], sprITN[], sprHTM[], sprAEM[];
    int p1Move, p1LR, p1UD, p1W, p1H, p2Move, p2LR, p2UD, p2W, p2H, p3Move, p3LR, p3UD, p3W, p3H, p4Move, p4LR, p4UD, p4W, p4H;
    int y2, z2, x3, y3, z3, texX, texY, texW, texH;
    int milNow, secNow, fpsNow, milBak, secBak;
    int dateY, dateM, dateD, dateW, timeH, timeM, timeS, timeMS, fpsMode, fpsStep, mainWaitDiv, mainWaitStep, mainWaitBak, comaTobashiMode, comaTobashiCnt, mosSysWedge, mosSysX, mosSysY, mosSysL, mosSysR, mosSysC, mosSysPack, mosNowR, mosNowC, mosClkL, mosClkLX, mosClkLY, mosDrgL, mosDrgLX, mosDrgLY, keySys0, keySys1, keySys2, keySys3, keySys4, keySys5, keySys6, keySys7, keySys8, keySys9, keySysEnter, keySysBS, keySysESC, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyEnter, keyBS, keyESC, keyBak, joySysL, joySysR, joySysU, joySysD, joySysA, joySysB, joySysC, joyA, joyB, joyC, joyBakL, joyBakR, joyBakU, joyBakD, joyBakA, joyBakB, joyBakC, joyAnX, joyAnY, joyAnBtn, joySwt, joyMax, touch4hPos, touchAbcPos, softKeyMode, softKeyLocate, softKeyStrMax;
    String softKeyStr;
    /**
     * All four are arrays.
     */
    int btnDX[], btnDY[], btnDW[], btnDH[];
    /**
     * seleX and seleY are arrays, and every other name on this line is a plain int.
     */
    int seleX[], seleY[], cellEW, cellEH, cellDW, cellDH, cellDX, cellDY, gridMode, gridColor, gridEW, gridEH, gridDW, gridDH, gridDX, gridDY, rulerMode, rulerType, rulerEW, rulerEH, rulerDW, rulerDH, rulerDX, rulerDY, loupeMode, loupeColor, loupeMag;
    /**
     * fileOrDirFlag is the only array on this line.
     */
    int newFileFlg, editFlg, editMode, penType, penCode, toolPhase, rollMode, transMode, zoomMode, fileExistCode, fileErrorCode, fileJobPhase, fileJobPhaseMax, fileOrDirFlag[], andrStorage, andrStorageSvAs;
    int andrThumbnailChngFlag;
    int vol, bgmNum, gameMode, worldNum, stageMax, stageClrCnt, bgShakeCnt, shadowMode, graviFlag, downFlag, hashigoFlag, jewelMax, jewelVal, keyVal, bombVal, bltVal;

    // カメラ＆3D表示用パラメータ
    int camChaNum;
    int d3CeiY, d3CeiD, d3CeiSortMode, d3GroY, d3GroD, d3GroSortMode;

    // ゲームサブデータ用パラメータ(フォントデータ等)
    final int GS_NON; final int GS_CLR; final int GS_LINE_H; final int GS_SPR_ALL; final int GS_IMG; final int GS_IMG_FREE; final int GS_STR; final int GS_BTN; final int GS_BTN_MIN; final int GS_DOT; final int GS_LINE; final int GS_RECT; final int GS_RECT_FILL; final int GS_RECT_FILL_R; final int GS_RECT_FILL_G; final int GS_OVAL; final int GS_OVAL_FILL; final int GS_OVAL_FILL_G; final int GS_POLYGON; final int GS_TEXTURE; final int GS_PLATE; final int GS_WALL; final int GX_IMG;
    /**
     * Each of these is an int array that stays null until allocated. Code that reads one index
     * across several of them needs them all allocated with at least that length.
     */
    int gsSwt[], gsPos[], gsFontStyle[], gsFontSize[];
    String gsFontName[], gsStr[];
    int gsBtnDrawMode, gsCnt02;
    int pSwt;
    String pFontName;

    // 3Dデータ用パラメータ
    final int PD_NON; final int PD_POLY_3; final int PD_POLY_4; final int PD_LINE; final int PD_SPRITE; final int PD_STAR_A; final int PD_STAR_B; final int PD_BOX; final int PD_END_1; final int PD_END_ALL;
    int chaNumCnt;
    double valDbl;
    String fNameSvAsPath;

    // 画像系
    Bitmap bmb, i02, i03, i91, i92, i93, i94;
    int andrTransColor;
    Canvas g02, g03, g91, g92, g93, g94;
	/**
	 * Holds the engine's whole state as fields. The constructor sets ids, allocates every table, loads
	 * images and sounds, and then sets mode01 for the first step.
	 */


  /**
   * Sizes imgTip and the imgTip ID, SX, SY, SW, SH and TM arrays, and is the number of tip
   * resources loaded.
   */
  final int IMG_MAX       =  300;  //最大スプライト管理数

  /**
   * 128 is the length of imgTipMdl and of the spr arrays.
   */
  final int SPR_MAX       =  128;  //最大スプライトモデル登録数
  final int CHA_MAX       =   50;  //最大スプライト数
  final int BLT_MAX       =   50;  //最大弾数

  /**
   * Last valid index of the 50-slot cha arrays: CHA_MAX - 1 = 49.
   */
  final int CHA_LST       =   49;  //最後尾キャラ要素数
  /**
   * Last valid index of the bullet arrays: BLT_MAX - 1 = 49.
   */
  final int BLT_LST       =   49;  //最後尾弾  要素数

  final int OBJ_MAX       =  127;  //2D 最大配置Obj数
  /**
   * 144 is the length of imgTipObj, and OBJ_MAX stays below it.
   */
  final int OBJ_EXT       =  144;  //2D 最大配置Obj数(領域拡張数)

  /**
   * Length of every gs array allocated in the constructor.
   */
  final int GS_MAX        =  512;  //最大操作物件管理数

  /**
   * Row count for pdType through pdImg and for pdX, pdY and pdZ. PDI_MAX (50) sizes pdIdx and
   * PDS_MAX (19) sizes pdSprNumTbl.
   */
  final int PD_MAX        =  200;  //最大Polygon管理数
  final int PDI_MAX       =   50;  //最大Polygonモデル登録数

  final int PDS_MAX       =   19;  //最大スプライトモデル登録数

  //メイン処理タイプ
  final int INIT_01_MODE  =    0;  //初期化処理01  必要変数準備
  final int INIT_02_MODE  =    1;  //初期化処理02  システム初期化
  final int INIT_03_MODE  =    2;  //初期化処理03  キャラ初期化
  final int BY_MODE       =    3;  //さようなら
  final int DEMO_MODE     =    4;  //デモ情報表示
  final int OP_MODE       =    5;  //オープニングアニメ表示
  final int ED_MODE       =    6;  //エンディングアニメ表示
  final int TITLE_MODE    =    7;  //タイトル画面
  final int MENU_MODE     =    8;  //メニュー画面(コンティニュー・リセット)
  final int TEST_MODE     =    9;  //各種テスト
  final int HELP_MODE     =   10;  //ヘルプ画面
  final int SETTING_MODE  =   11;  //各種設定
  final int MUSIC_MODE    =   12;  //音楽試聴
  final int BGM_SWT_MODE  =   13;  //BGM切替
  final int GAME_LEVEL_MODE=  14;  //レベル選択画面
  final int GAME_SCORE_MODE=  15;  //スコア表示画面
  final int GAME_INIT_MODE=   16;  //ゲームの初期化
  final int GAME_01_MODE  =   17;  //ゲームメイン処理
  final int GAME_02_MODE  =   18;  //ゲームメイン処理
  final int GAME_03_MODE  =   19;  //ゲームメイン処理
  final int GAME_MENU_MODE=   20;  //ゲーム中メニュー（レベル選択に戻る・リセット・この先に進む・各種設定）
  final int GAME_OVER_MODE=   21;  //ゲームオーバー
  final int STAGE_CLEAR_MODE= 22;  //ステージクリア
  final int GAME_CLEAR_MODE=  23;  //ゲームクリア
  final int GAME_EVENT_MODE=  24;  //イベント処理

  //シーンコマンドタイポ
  final int CMD_INIT      =  101;  //初期化コマンド  (作成や再作成で使う)
  final int CMD_MOVE      =  102;  //移動コマンド    (フォカス移動)
  final int CMD_EXPL      =  103;  //説明コマンド    (文字を表示する)

  //登場シーンタイポ
  final int CMD_NORMAL    =  201;  //初期化後通常処理コマンド  (設定値どおり再生)
  final int CMD_LOOP      =  202;  //ループ処理コマンド  (初期化→通常処理→CMD_INITへ移行)

  //キャラタイポ
  final int CTP_PLAYER_01 =    1;  //プレイヤー画像
  final int CTP_FLOW_01   =   10;  //みず01
  final int CTP_UP_01     =   11;  //炎だるま01（上向）
  final int CTP_GO_01     =   12;  //火達磨・右向き
  final int CTP_BYE_01    =   13;  //火達磨・こっち向き
  final int CTP_HERA      =   20;  //ヘラ
  final int CTP_USUDON    =   21;  //うすどん
  final int CTP_BAT       =   22;  //こうもり
  final int CTP_DRAGON    =   23;  //ドラゴン
  final int CTP_PAC_MON   =   24;  //盛さん
  final int CTP_INSE_MIN_DW=  30;  //隕石・小・ゆっくり回転
  final int CTP_SHIP_MIN_UP=  31;  //艦砲・小UP
  final int CTP_SHIP_MIN_DW=  32;  //艦砲・小DW
  final int CTP_SHIP_MIN_L=   33;  //艦砲・小LEFT
  final int CTP_SHIP_MIN_R=   34;  //艦砲・小RIGHT
  final int CTP_LUCIFER   =   50;  //ルシファー
  final int CTP_VAMPIRE   =   51;  //ヴァンパイア
  final int CTP_SPIDER    =   52;  //クモ
  final int CTP_JEWEL     =   60;  //宝石
  final int CTP_KEY       =   61;  //鍵
  final int CTP_LOCK      =   62;  //錠（鍵がかかっていない状態）
  final int CTP_BOMB      =   63;  //爆弾
  final int CTP_ITEM_BLT  =   64;  //持ち上げ弾
  final int CTP_DOWN_ITEM =   70;  //上から落ちてくるアイテム
  final int CTP_SUMMONS   =   71;  //出現オブジェクト
  final int CTP_KIRA_KIRA =   80;  //きらきら
  final int CTP_EXPL_MICRO=   81;  //爆発・ごく小
  final int CTP_EXPL_MIN  =   82;  //爆発・小
  final int CTP_EXPL_MIN2 =   83;  //爆発・小(消える、暗い)
  final int CTP_EXPL_MID  =   84;  //爆発・中
  final int CTP_EXPL_MID2 =   85;  //爆発・中(消える、明るい)
  final int CTP_EXPL_BIG  =   86;  //爆発・大
  final int CTP_SMOKE_MICRO=  87;  //煙・極小
  final int CTP_SMOKE_MIN =   88;  //煙・小
  final int CTP_BLT_PLY_01=   90;  //プレイヤーの弾画像
  final int CTP_BLT_EMY_01=   91;  //敵キャラ・敵ＢＯＳＳ・中型機の弾画像小

  //ITN種別
  final int ITN_CHK_OFF   =    0;  //白四角・小・枠有り
  final int ITN_CHK_ON    =    1;  //黒四角・小・枠有り
  final int ITN_CHK_OFF_BLACK= 2;  //白黒反転四角・小・枠有り
  final int ITN_CHK_ON_BLACK= 3;  //白黒反転黒四角・小・枠有り
  final int ITN_RDO_OFF   =    4;  //白丸・小・白地に黒枠
  final int ITN_RDO_ON    =    5;  //黒丸・小・内側は薄黒
  final int ITN_MIN_BTN   =    6;  //白四角・極細ボタン
  final int ITN_MID_BTN   =    7;  //白四角・細ボタン
  final int ITN_BIG_BTN   =    8;  //白四角・普通ボタン
  final int ITN_JMB_BTN   =    9;  //白四角・大きいボタン
  final int ITN_LINE_H    =   10;  //三本線
  final int ITN_RECT_FRM  =   11;  //枠フレーム
  final int ITN_WIDE_FRM  =   12;  //枠フレーム(横長)
  final int ITN_4H_FRM    =   13;  //枠フレーム(4H)
  final int ITN_MIN       =   14;  //極小
  /**
   * ITN_MID shares 142 with ITN_ICON_SETTING, and ITN_BG shares 238 with ITN_HARD_STONE, so each
   * pair of names selects the same entry.
   */
  final int ITN_MID       =  142;  //中
  final int ITN_BG        =  238;  //背景
  final int ITN_STAR      =   15;  //星関係
  final int ITN_BULLET_UP =   16;  //上向き弾
  final int ITN_LASER_UP  =   19;  //上向きレーザー
  final int ITN_MISSILE_UP=   22;  //上向きミサイル
  final int ITN_DRAGON_BODY=  23;  //ドラゴンの胴
  final int ITN_GOLEM_BLK_MIN=24;  //ゴーレムの体ピース極小
  final int ITN_RIBBON    =   25;  //リボン
  final int ITN_GOLD      =   26;  //金貨
  final int ITN_ITEM_P    =   30;  //アイテム(P)
  final int ITN_ITEM_B    =   31;  //(B)
  final int ITN_ITEM_V    =   32;  //(V)
  final int ITN_ITEM_L    =   33;  //(L)
  final int ITN_ITEM_M    =   34;  //(M)
  final int ITN_ITEM_H    =   35;  //(H)
  final int ITN_ITEM_S    =   36;  //(S)
  final int ITN_ITEM_DOLL =   37;  //(DOLL)
  final int ITN_SCORE_100 =   38;  //スコア100点
  final int ITN_SCORE_500 =   40;  //スコア500点
  final int ITN_SCORE_1500=   42;  //1500点
  final int ITN_1UP       =   44;  //1UP
  final int ITN_MISSILE_ROLL_UP=46;  //上向きミサイル
  final int ITN_SHIP_MIN_WHT_UP=  62;  //艦砲・小(白)
  final int ITN_SHIP_MIN_WHT_DW=  63;  //艦砲・小(白)・下向き
  final int ITN_SHIP_MIN_RED_DW_1=64;  //艦砲・小(白・赤)
  final int ITN_SHIP_MIN_RED_DW_2=65;  //艦砲・小(白・赤)
  final int ITN_SHIP_MIN_GREEN_UP=66;  //艦砲・小(緑)
  final int ITN_SHIP_MIN_GREEN_DW=67;  //艦砲・小(緑)
  final int ITN_SHIP_MIN_GREEN_L =68;  //艦砲・小(緑)・左向き
  double dblZ;         //汎用double変数

  public MainView(Context context)
  {
    super(context);

    //定数・変数の初期値設定
    ITN_SHIP_MIN_GREEN_R = 69;
    ITN_CROSS = 70;
    ITN_ZZZZ = 71;
    ITN_BAT_L = 72;
    ITN_BAT_R = 75;
    ITN_NIKO_MIN = 78;
    ITN_DOKI_MIN = 79;
    ITN_HERA_MIN = 80;
    ITN_GEKIDO_MIN = 81;
    ITN_USUDON_MIN = 82;
    ITN_VERNIER_THRUSTER = 83;
    ITN_GIN_TAMA_L = 84;
    ITN_GIN_TAMA_R = 85;
    ITN_MAN_MIN_KIRI = 86;
    ITN_MAN_MIN_NIKO = 87;
    ITN_MAN_MIN_TUMURI = 88;
    ITN_MAN_MIN_WINK = 89;
    ITN_YAMA_01 = 90;
    ITN_YAMA_02 = 92;
    ITN_KIRA = 94;
    ITN_PIKA = 98;
    ITN_TIRA = 102;
    ITN_FRAGMENT = 104;
    ITN_KOUDAN_MIN = 106;
    ITN_BULLET_OVAL_MIN = 108;
    ITN_GRAPE_TUBU = 109;
    ITN_EXPL_MIN = 110;
    ITN_SMOKE_MIN = 114;
    ITN_BULLET_ROLL_MIN = 118;
    ITN_LASER_H = 122;
    ITN_LASER_V = 123;
    ITN_LASER_L_UP = 124;
    ITN_LASER_R_DW = 125;
    ITN_ICON_RPG_GO = 126;
    ITN_ICON_RPG_BACK = 127;
    ITN_ICON_RPG_SAVE = 128;
    ITN_ICON_RPG_EXIT = 129;
    ITN_ICON_RPG_MAGIC = 130;
    ITN_ICON_RPG_SHIELD = 131;
    ITN_ICON_RPG_MENU = 132;
    ITN_SHIP_MIN_MSX1_UP = 133;
    ITN_SHIP_MIN_MSX1_R = 134;
    ITN_UFO_MIN = 135;
    ITN_KUSA_MIN = 138;
    ITN_INSE_MIN = 139;
    ITN_HANA_BIRA_SAKURA = 140;
    ITN_HANA_BIRA_ROSE = 141;
    ITN_ICON_SETTING = 142;
    ITN_ICON_OPEN_WIN = 143;
    ITN_ICON_DONE = 144;
    ITN_ICON_EDIT = 145;
    ITN_ICON_TRASH = 146;
    ITN_ICON_SAMPLE = 147;
    ITN_SHADOW_GRAY = 148;
    ITN_SHADOW_DAEN = 149;
    ITN_EXPL_MID_ORANGE = 150;
    ITN_EXPL_MID_WHT2RED = 154;
    ITN_JEWEL = 158;
    ITN_KOUDAN_MID_GREEN = 162;
    ITN_KOUDAN_MID_PURPLE = 163;
    ITN_KOUDAN_MID_RED = 164;
    ITN_KNIFE_UP = 166;
    ITN_GLADIUS_R = 167;
    ITN_SYURIKEN = 168;
    ITN_SPIDER_NET = 169;
    ITN_GUN_R = 170;
    ITN_DRILL_R = 171;
    ITN_HEARTS = 172;
    ITN_GRAPE = 173;
    ITN_KEY = 174;
    ITN_POCKET_GOLEM = 175;
    ITN_BOMB = 176;
    ITN_EYE_BALL = 177;
    ITN_ITEM_STONE = 179;
    ITN_VENT_H = 180;
    ITN_VENT_V = 181;
    ITN_SHIP_WHT_UP = 182;
    ITN_SHIP_WHT_R = 183;
    ITN_SHIP_RED_DW = 184;
    ITN_SHIP_RED_R = 185;
    ITN_SHIP_PARTS_L = 186;
    ITN_SHIP_PARTS_R = 187;
    ITN_SHIP_GREEN_L = 188;
    ITN_SHIP_GREEN_R = 189;
    ITN_UFO_WHT = 190;
    ITN_UFO_RED = 191;
    ITN_TENTO = 192;
    ITN_LASER_BOX = 193;
    ITN_ROLL_BOX = 194;
    ITN_MUSIC = 198;
    ITN_NIKO = 199;
    ITN_HERA = 200;
    ITN_GEKIDO = 201;
    ITN_USUDON_1 = 202;
    ITN_USUDON_2 = 203;
    ITN_ONI_RED_1 = 204;
    ITN_ONI_RED_2 = 205;
    ITN_VAMPIRE_1 = 206;
    ITN_VAMPIRE_2 = 207;
    ITN_VAMPIRE_3 = 208;
    ITN_SPIDER = 209;
    ITN_BOBBLE_MAN_L = 210;
    ITN_BOBBLE_MAN_R = 211;
    ITN_PAC_MON_1 = 212;
    ITN_PAC_MON_2 = 213;
    ITN_DRAGON_HEAD_L = 214;
    ITN_DRAGON_HEAD_R = 215;
    ITN_DRAGON_HEAD_F = 216;
    ITN_ONI_YELLOW = 217;
    ITN_GOLEM_HEAD = 222;
    ITN_GOLEM_BLK_MID = 223;
    ITN_GOLEM_HAND_L = 224;
    ITN_GOLEM_HAND_R = 225;
    ITN_LINDA = 227;
    ITN_KIRBY = 232;
    ITN_JON = 235;
    ITN_HARD_STONE = 238;
    ITN_SOFT_STONE = 239;
    ITN_HASHIGO = 240;
    ITN_CLOSE_DOOR = 241;
    ITN_WALL_GREEN = 242;
    ITN_WALL_PIC = 243;
    ITN_WALL_WHT = 244;
    ITN_WALL_MADO = 245;
    ITN_BG_GREEN = 246;
    ITN_BG_BROWN = 247;
    ITN_BG_GRAY = 248;
    ITN_BG_JARI_01 = 249;
    ITN_BG_JARI_02 = 250;
    ITN_BG_IKE = 251;
    ITN_BG_HERI = 252;
    ITN_LOCK = 253;
    ITN_RECT_BROWN_01 = 254;
    ITN_RECT_BROWN_02 = 255;
    ITN_RECT_BROWN_03 = 256;
    ITN_BG_STAR_01 = 257;
    ITN_BG_STAR_02 = 258;
    ITN_BG_STAR_03 = 259;
    ITN_USUDON_EX_1 = 260;
    ITN_USUDON_EX_2 = 261;
    ITN_BIG_GRAY = 262;
    ITN_BIG_BROWN = 263;
    ITN_BIG_KAWA_H = 264;
    ITN_LONG_V = 265;
    ITN_LONG_H = 281;
    ITN_LONG_LONG_LONG = 285;
    ITN_ZZZZ_ZZZZ_ZZZZ = 286;
    ITN_CLOUD_NAMI = 287;
    ITN_CLOUD_ITA = 288;
    ITN_CLOUD_TANTAI = 289;
    ITN_LONG_V_TOWER = 290;
    ITN_LONG_V_TOGE = 291;
    ITN_CLOUD_YAMA = 292;
    ITN_LUCIFER_1 = 293;
    ITN_LUCIFER_2 = 294;
    ITN_LUCIFER_3 = 295;
    ITN_BG_BIG_TENKU_1 = 296;
    ITN_BG_BIG_TENKU_2 = 297;
    ITN_BG_BIG_NON = 298;
    ITN_BG_BIG_CASTLE = 299;
    // PN_ numbering continues straight after ITN_BG_BIG_CASTLE (299).
    PN_POLI_STAR_BIG = 300;
    PN_POLI_STAR_MID = 301;
    PN_BOX_WHITE_BIG = 302;
    PN_BOX_BROWN_BIG = 303;
    PN_GATE_WHITE_01 = 304;
    PN_TOWER_WHITE_01 = 305;
    PN_TREE_GREEN_01 = 306;
    PN_ROLL_PLATE = 307;
    PN_ROLL_WALL = 308;
    PN_LONG_LONG_LONG = 309;
    PN_ZZZZ_ZZZZ_ZZZZ = 310;
    PN_SAN_KAKU_BOKAN = 311;
    // D3N_ values reuse 300 to 314, overlapping PN_ 300 to 311, so a number alone does not tell
    // the two sets apart.
    D3N_NIKO = 300;
    D3N_HERA = 301;
    D3N_BOX = 302;
    D3N_ROBO_000 = 303;
    D3N_ROBO_010 = 304;
    D3N_BALL = 305;
    D3N_BOLT = 306;
    D3N_CONE = 307;
    D3N_CUPSEL = 308;
    D3N_DISC = 309;
    D3N_DONUT = 310;
    D3N_GEAR = 311;
    D3N_JEWEL = 312;
    D3N_OCTA = 313;
    D3N_TETRA = 314;
    SE_BOM_MIN = 1;
    SE_BOM_BIG = 2;
    SE_POLOLON = 3;
    SE_PIN = 4;
    SE_KIN = 5;
    SE_TIN = 6;
    SE_WARNING = 7;
    // One past the last effect id (7), and equal to the length of seFlg, so every id is a valid
    // index there. No SE_ constant uses index 0.
    SE_MAX = 8;

      // ゲーム名設定
      TITLE_01  = "GAME ENGINE HZ9";
      TITLE_02  = "Game Engine HZ9";         //●ゲーム タイトル
      TITLE_03  = "ゲーム エンジン エイチ ゼット ナイン";         //●ゲーム タイトル
      TITLE_04  = "Alpha 2D1 Edition";
      AUTHOR    = "By Example Maker";
      COPY_R    = "(C) Example Maker";
      UPD_0000  = "";
      UPD_01ST  = "";
      UPD_LAST  = "";
      UPD_NEXT  = "";

    dbgMode01 = 0;
    SCR_W = 224;
    SCR_H = 320;
    scrW = SCR_W * 2;
    scrH = SCR_H * 2;
    winZoomMode = 1;
    dblBuf1ID = 1;
    grpBuf1ID = 2;
    grpBuf2ID = 3;
    ptnImg1ID = 4;
    ptnImg2ID = 5;
    ptnImg3ID = 6;
    i02W = 256;  i02H = 256;
    i03W = 8;    i03H = 8;
    i91W = 8;    i91H = 8;
    i92W = 8;    i92H = 8;
    i93W = 8;    i93H = 8;
    i94W = 8;    i94H = 8;
    i02W_GAME = 256;  i02H_GAME = 256;
    game01DW = 0;  game01DH = 0;  game01DX = 0;  game01DY = 0;  game01DX2 = 0;  game01DY2 = 0;
    gameModeSrc = 1;
    gameLevelMode = 0;
    gameMusicMode = 0;
    hazureCnt = 0;
    defenseFlag = 0;
    initSaveMode = 0;
    coinMax = 0;
    stageTimeM = 0;  stageTimeS = 0;  stageTimeMS = 0;
    totalTimeM = 0;  totalTimeS = 0;
    cntDatCoin = 0;
    cntDatMode = 0;
    cntDatLevel = 0;
    cntDatScore = 0;
    cntDatTTimeM = 0;
    cntDatTTimeS = 0;
    cntDatRunD = 0;
    cntDatPlyType1 = 0;
    cntDatPlyType2 = 0;
    cntDatPlyMode1 = 0;
    cntDatPlySpd1 = 0;
    cntDatPlySpd2 = 0;
    cntDatPlySpd3 = 0;
    cntDatPlyMemo1 = 0;
    cntDatPlyMemo2 = 0;
    cntDatPlyMemo3 = 0;
    cntDatPlyMemo4 = 0;
    cntDatPlyMemo5 = 0;
    cntDatPlyHP = 0;
    cntDatPlyHPMax = 0;
    cntDatPlyMP = 0;
    cntDatPlyMPMax = 0;
    cntDatPlyMP2HP = 0;
    cntDatPlyMPSub = 0;
    cntDatPlyAP = 0;
    cntDatPlyDP = 0;
    cntDatPlyLevel = 0;
    cntDatPlyExp = 0;
    cntDatPlyExpAdd = 0;
    cntDatPlyGld = 0;
    cntDatPlyImg1 = 0;
    cntDatPlyImg2 = 0;
    chaHPMax = new int[CHA_MAX];
    chaMPMax = new int[CHA_MAX];
    chaMP = new int[CHA_MAX];
    chaMP2HP = new int[CHA_MAX];
    chaMPSub = new int[CHA_MAX];
    chaExpAdd = new int[CHA_MAX];
    freeBuf01 = new int[256];
    hgFullSM = 1;
    hg3dSprMode = 0;
    hg3dSprZ = 620;
    hg3dSize = 100;
    hg3dCamX = 0;  hg3dCamY = 0;  hg3dCamZ = 0;
    hg3dCamPitch = 0;  hg3dCamHead = 0;  hg3dCamBank = 0;
    objCnt01 = 0;
    imgTipMdl = new int[SPR_MAX];
    imgTipObj = new int[OBJ_EXT];
    langMode = "";
    strFr = "";  strIt = "";  strDe = "";  strPt = "";  strId = "";  strKo = "";
    strOK = "";
    strCANCEL = "";
    strLANGUAGE = "";
    strGAME = "";
    strSTART = "";
    strPLAY = "";
    strCONTINUE1 = "";
    strCONTINUE2 = "";
    strRESET = "";
    strEND = "";
    strEXIT = "";
    strSTORY = "";
    strLEVEL = "";
    strHELP = "";
    strSETTING = "";
    strSHOWALL = "";
    strSAMPLE = "";
    strMENU = "";
    strEDIT = "";
    strSAVE = "";
    strLOAD = "";
    strEXPORT = "";
    strIMPORT = "";
    strNEWFILE = "";
    strDELETE = "";
    strOVERWRITE = "";
    strMEMORIZE = "";
    strRESTORE = "";
    strCOLOR = "";
    MSG_WAIT = "WAIT...";
    MSG_ESC = "[ESC] = END";
    NON = 0;  HIDE = 1;  TRANS = 2;  SHOW = 3;
    MIN = 1;  MID = 2;  BIG = 3;  JMB = 4;
    LEFT = 1;  RIGHT = 2;  CENTER = 3;
    NORMAL = 0;  BOLD = 1;  ANTI_ALIAS = 2;
    BTN_00 = 0;
    BTN_01 = 1;
    BTN_02 = 2;
    BTN_03 = 3;
    BTN_04 = 4;
    BTN_05 = 5;
    BTN_06 = 6;
    BTN_07 = 7;
    BTN_08 = 8;
    BTN_09 = 9;
    BTN_0A = 10;
    BTN_0B = 11;
    BTN_0C = 12;
    BTN_0D = 13;
    BTN_0E = 14;
    BTN_0F = 15;
    CANCEL_BTN = 16;
    OK_BTN = 17;
    HOME_BTN = 18;
    TOP_BTN = 19;
    NEXT_BTN = 20;
    BACK_BTN = 21;
    GO_BTN = 22;
    LEFT_BTN = 23;
    RIGHT_BTN = 24;
    UP_BTN = 25;
    DOWN_BTN = 26;
    START_BTN = 27;
    CONTINUE_BTN = 28;
    END_BTN = 29;
    SCORE_BTN = 30;
    RESET_BTN = 31;
    HELP_BTN = 32;
    VER_BTN = 33;
    OPTION_BTN = 34;
    SETTING_BTN = 35;
    TEST_BTN = 36;
    MENU_BTN = 37;
    PLAY_BTN = 38;
    STOP_BTN = 39;
    PAUSE_BTN = 40;
    EDIT_BTN = 41;
    VIEW_BTN = 42;
    FILE_BTN = 43;
    NEW_BTN = 44;
    OPEN_BTN = 45;
    CLOSE_BTN = 46;
    LOAD_BTN = 47;
    SAVE_BTN = 48;
    SAVE_AS_BTN = 49;
    IMPORT_BTN = 50;
    EXPORT_BTN = 51;
    DELETE_BTN = 52;
    RENAME_BTN = 53;
    CUT_BTN = 54;
    COPY_BTN = 55;
    PASTE_BTN = 56;
    UNDO_BTN = 57;
    REDO_BTN = 58;
    MEMORIZE_BTN = 59;
    REMEMB_BTN = 60;
    RULER_BTN = 61;
    GRID_BTN = 62;
    // One past the last button id (62). btnDX to btnDH hold 63 entries, one per id.
    BTN_MAX = 63;
    mode01 = 0;  mode02 = 0;  mode03 = 0;
    modeNext = 0;  modeBak = 0;  modeCng = 0;
    cnt01 = 0;  cnt02 = 0;  cnt03 = 0;
    cnt31 = 0;  cnt32 = 0;  cnt33 = 0;
    menuUseCnt = 0;
    pageNum = 1;
    pageMax = 1;
    memo01 = 0;  memo02 = 0;  memo03 = 0;
    memo04 = 0;  memo05 = 0;
    // Starts full: hintCnt equals hintCntMax.
    hintCnt = 256;
    hintCntMax = 256;
    strs = new String[30];
    strW = 0;
    strH = 0;
    fontName = "";
    fontStyle = 0;
    fontSize = 0;
    fontPos = 0;

      titleFontNameEn = "";  titleFontNameJa = "";
      titleFontSizeEn = 0;   titleFontSizeJa = 0;
      titleFontStyle  = 0;   titleStrPos     = 0;
      titleStrXEn     = 0;   titleStrXJa     = 0;
      titleStrYEn     = 0;   titleStrYJa     = 0;

      strongFontNameEn = "";  strongFontNameJa = "";
      strongFontSizeEn = 0;   strongFontSizeJa = 0;
      strongFontStyle  = 0;   strongStrPos     = 0;
      strongStrXEn     = 0;   strongStrXJa     = 0;
      strongStrYEn     = 0;   strongStrYJa     = 0;

      bigFontNameEn = "";  bigFontNameJa = "";
      bigFontSizeEn = 0;   bigFontSizeJa = 0;
      bigFontStyle  = 0;   bigStrPos     = 0;
      bigStrXEn     = 0;   bigStrXJa     = 0;
      bigStrYEn     = 0;   bigStrYJa     = 0;

      midFontNameEn = "";  midFontNameJa = "";
      midFontSizeEn = 0;   midFontSizeJa = 0;
      midFontStyle  = 0;   midStrPos     = 0;
      midStrXEn     = 0;   midStrXJa     = 0;
      midStrYEn     = 0;   midStrYJa     = 0;

      minFontNameEn = "";  minFontNameJa = "";
      minFontSizeEn = 0;   minFontSizeJa = 0;
      minFontStyle  = 0;   minStrPos     = 0;
      minStrXEn     = 0;   minStrXJa     = 0;
      minStrYEn     = 0;   minStrYJa     = 0;

      iconFontNameEn = "";  iconFontNameJa = "";
      iconFontSizeEn = 0;   iconFontSizeJa = 0;
      iconFontStyle  = 0;   iconStrPos     = 0;
      iconStrXEn     = 0;   iconStrXJa     = 0;
      iconStrYEn     = 0;   iconStrYJa     = 0;

      btnFontNameEn = "";  btnFontNameJa = "";
      btnFontSizeEn = 0;   btnFontSizeJa = 0;
      btnFontStyle  = 0;   btnStrPos     = 0;
      btnStrXEn     = 0;   btnStrXJa     = 0;
      btnStrYEn     = 0;   btnStrYJa     = 0;

      minBtnFontNameEn = "";  minBtnFontNameJa = "";
      minBtnFontSizeEn = 0;   minBtnFontSizeJa = 0;
      minBtnFontStyle  = 0;   minBtnStrPos     = 0;
      minBtnStrXEn     = 0;   minBtnStrXJa     = 0;
      minBtnStrYEn     = 0;   minBtnStrYJa     = 0;

    scrColorMode = 0;  //背景色
    btnColorMode = 0;  //ボタン設置周辺色

    fgA = 255;  fgR = 255;  fgG = 255;  fgB = 255;   //前景色
    bgA = 0;    bgR = 0;    bgG = 0;    bgB = 0;     //背景色
    ngA = 0;    ngR = 0;    ngG = 0;    ngB = 0;     //否定色
    exA = 0;    exR = 0;    exG = 0;    exB = 0;     //拡張色
    btnStrA = 0;  btnStrR = 0;  btnStrG = 0;  btnStrB = 0;
    btnBetA = 0;  btnBetR = 0;  btnBetG = 0;  btnBetB = 0;

    sX = 0;  sY = 0;  sZ = 0;  sW = 0;  sH = 0;  sD = 0;
    dX = 0;  dY = 0;  dZ = 0;  dW = 0;  dH = 0;  dD = 0;
    eX = 0;  eY = 0;  eZ = 0;  eW = 0;  eH = 0;  eD = 0;
    poiX = 0;  poiY = 0;  poiZ = 0;  poiW = 0;  poiH = 0;  poiD = 0;
    rectX = 0;  rectY = 0;  rectZ = 0;  rectW = 0;  rectH = 0;  rectD = 0;
    size = 0;  size01 = 0;  size02 = 0;  size03 = 0;
    sin = 0;  cos = 0;
    pitch = 0;  head = 0;  bank = 0;
    bakPitch = 0;  bakHead = 0;  bakBank = 0;
    spd01 = 0;  spd02 = 0;  spd03 = 0;
    lp1 = 0;  lp2 = 0;  lp3 = 0;  lp4 = 0;  lp5 = 0;
    retCode = 0;
    // this.i is the field. The for loops in this constructor declare their own i, which hides it
    // inside the loop body.
    a = 0;  b = 0;  c = 0;  d = 0;  e = 0;  f = 0;  g = 0;  h = 0;  this.i = 0;
    j = 0;  k = 0;  l = 0;  m = 0;  n = 0;  o = 0;  p = 0;  q = 0;  r = 0;
    t = 0;  u = 0;  v = 0;  w = 0;  x = 0;  y = 0;  z = 0;
    sIdx = 0;  dIdx = 0;
    src = 0;   dst = 0;
    src2 = 0;  dst2 = 0;
    rig = 0;   dwn = 0;
    rig2 = 0;  dwn2 = 0;
    code = 0;  data = 0;  keta = 0;
    id = 0;  scrW2 = 0;  scrH2 = 0;
    // Derived from SCR_W and SCR_H rather than scrW, so the doubled values assigned above do not
    // affect it.
    logiBlkMaxX = SCR_W / 32;
    logiBlkMaxY = SCR_H / 32;
    physBlkSize = 0;
    maxW = 0;
    maxH = 0;
    imgTipID = new int[IMG_MAX];
    imgTipSX = new int[IMG_MAX];
    imgTipSY = new int[IMG_MAX];
    imgTipSW = new int[IMG_MAX];
    imgTipSH = new int[IMG_MAX];
    imgTipTM = new int[IMG_MAX];
    sprNum = 0;
    sprDX = new int[SPR_MAX];
    sprDY = new int[SPR_MAX];
    sprITN = new int[SPR_MAX];
    sprHTM = new int[SPR_MAX];
    sprAEM = new int[SPR_MAX];
    p1Move = 0;  p1LR = 0;  p1UD = 0;  p1W = 0;  p1H = 0;
    p2Move = 0;  p2LR = 0;  p2UD = 0;  p2W = 0;  p2H = 0;
    p3Move = 0;  p3LR = 0;  p3UD = 0;  p3W = 0;  p3H = 0;
    p4Move = 0;  p4LR = 0;  p4UD = 0;  p4W = 0;  p4H = 0;
    x2 = 0;  y2 = 0;  z2 = 0;  x3 = 0;  y3 = 0;  z3 = 0;
    texX = 0;  texY = 0;  texW = 0;  texH = 0;
    milNow = 0;  secNow = 0;  fpsNow = 0;
    milBak = 0;  secBak = 0;  fpsBak = 0;
    dateY = 0;  dateM = 0;  dateD = 0;  dateW = 0;
    timeH = 0;  timeM = 0;  timeS = 0;  timeMS = 0;
    fpsMode = 0;  fpsStep = 0;
    mainWaitDiv = 33;  mainWaitStep = 1;
    mainWaitBak = 0;
    comaTobashiMode = 0;  //コマ飛ばし実業モード 0;しない 1;する
    comaTobashiCnt = 0;   //コマ飛ばし実業カウンタ
    mosSysWedge = 0;  mosSysX = 0;  mosSysY = 0;
    mosSysL = 0;  mosSysR = 0;  mosSysC = 0;
    mosSysPack = 0;
    mosNowX = 0;  mosNowY = 0;
    mosNowL = 0;  mosNowR = 0;  mosNowC = 0;
    mosClkL = 0;  mosClkLX = 0;  mosClkLY = 0;
    mosDrgL = 0;  mosDrgLX = 0;  mosDrgLY = 0;
    keySys0 = 0;  keySys1 = 0;  keySys2 = 0;  keySys3 = 0;  keySys4 = 0;
    keySys5 = 0;  keySys6 = 0;  keySys7 = 0;  keySys8 = 0;  keySys9 = 0;  keySysEnter = 0;  keySysBS = 0;  keySysESC = 0;
    key0 = 0;  key1 = 0;  key2 = 0;  key3 = 0;  key4 = 0;
    key5 = 0;  key6 = 0;  key7 = 0;  key8 = 0;  key9 = 0;  keyEnter = 0;  keyBS = 0;  keyESC = 0;  keyBak = 0;
    joySysL = 0;  joySysR = 0;  joySysU = 0;  joySysD = 0;  joySysA = 0;  joySysB = 0;  joySysC = 0;
    joyL = 0;     joyR = 0;     joyU = 0;     joyD = 0;     joyA = 0;     joyB = 0;     joyC = 0;
    joyBakL = 0;  joyBakR = 0;  joyBakU = 0;  joyBakD = 0;  joyBakA = 0;  joyBakB = 0;  joyBakC = 0;
    joyAnX = 0;  joyAnY = 0;  joyAnBtn = 0;
    joySwt = 0;  joyMax = 0;
    touch4hPos = 1;   //方向キー位置 0;左下 1;右下 2;左上 3;右上
    touchAbcPos = 2;  //５つボタン位置 0;左上 1;右上 2;右下 3;左下
    softKeyMode = 0;
    softKeyLocate = 0;
    softKeyStrMax = 0;
    softKeyStr = "";
    btnId = BTN_00;
    btnDX = new int[BTN_MAX];
    btnDY = new int[BTN_MAX];
    btnDW = new int[BTN_MAX];
    btnDH = new int[BTN_MAX];
    seleX = new int[10];
    seleY = new int[10];
    cellEW = 0;  cellEH = 0;
    cellDW = 0;  cellDH = 0;
    cellDX = 0;  cellDY = 0;
    gridMode = 0;  gridColor = 0;
    gridEW = 0;  gridEH = 0;
    gridDW = 0;  gridDH = 0;
    gridDX = 0;  gridDY = 0;
    rulerMode = 0;  rulerType = 0;
    rulerEW = 0;  rulerEH = 0;
    rulerDW = 0;  rulerDH = 0;
    rulerDX = 0;  rulerDY = 0;
    loupeMode = 0;  loupeColor = 0;  loupeMag = 0;
    newFileFlg = 1;  editFlg = 0;  editMode = 0;  penType = 0;  penCode = 0;
    toolPhase = 0;  rollMode = 0;  transMode = 0;  zoomMode = 0;
    fileExistCode = 0;  //ファイル存在コード
    fileErrorCode = 0;  //ファイルエラーコード
    fileJobPhase = 0;
    fileJobPhaseMax = 0;
    fileOrDirFlag = new int[10];
    andrOsApiLevel = 0;
    andrStorage = 0;
    andrStorageSvAs = 0;
    andrLocaleCountry = "US";
    andrLocaleLang = "en";
    andrBgmStartFlag = 0;
    andrBgmStopFlag = 0;
    andrBgmNum = 0;
    andrBgmLoopMode = 0;
    andrGrpLoadFlag = 0;
    andrGrpReLdFlag = 0;
    andrGrpImgTipNum = 0;
    andrGrpTransMode = 0;
    andrThumbnailLoadType = 0;
    andrThumbnailLoadMode = 0;
    andrThumbnailChngFlag = 0;
    andrBtnBackMode = 0;
    andrBtnBackFlag = 0;
    andrInterNetSns = 0;
    andrIntentFlag = 0;
    andrAutoSaveMode = 0;
    andrCmdCode = 0;
    andrFileSize = 0;
    vol = 0;
    seFlg = new int[SE_MAX];
    bgmPlyFlg = 0;
    bgmNum = 0;
    bgmVol = 0;
    bgmDX = 0;
    gameMode = 0;  gameLevel = 0;
    worldNum = 0;  stageNum = 0;  stageMax = 0;
    plyStk = 0;
    mutekiCnt = 0;
    stageClrCnt = 0;
    bgShakeCnt = 0;
    shadowMode = 0;
    graviFlag = 0;  downFlag = 0;  hashigoFlag = 0;  runD = 0;
    jewelMax = 0;
    jewelVal = 0;
    keyVal = 0;  bombVal = 0;  bltVal = 0;
    score = 0;
    scoreTop10 = new int[10];
    per = 0;
    camX = 0;  camY = 0;  camZ = 0;  camPitch = 0;  camHead = 0;  camBank = 0;
    camChaNum = 0;  camChaAddX = 0;  camChaAddY = 0;  camChaAddZ = 0;  camScrAddY = 0;
    d3ChaZ = 0;  d3ChaMaxZ = 0;  d3ChaWHD = 0;  d3ChaWHD2 = 0;
    d3ScrollSpdX = 0;  d3ScrollSpdY = 0;  d3ScrollSpdZ = 0;  d3CeiY = 0;  d3CeiD = 0;  d3CeiSortMode = 0;
    d3GroY = 0;  d3GroD = 0;  d3GroSortMode = 0;
    GS_NON = 0;
    GS_CLR = 1;
    GS_LINE_H = 2;
    GS_SPR_ALL = 3;
    GS_IMG = 4;
    GS_IMG_FREE = 5;
    GS_STR = 6;
    GS_BTN = 7;
    GS_BTN_MIN = 8;
    GS_DOT = 9;
    GS_LINE = 10;
    GS_RECT = 11;
    GS_RECT_FILL = 12;
    GS_RECT_FILL_R = 13;
    GS_RECT_FILL_G = 14;
    GS_OVAL = 15;
    GS_OVAL_FILL = 16;
    GS_OVAL_FILL_G = 17;
    GS_POLYGON = 18;
    GS_TEXTURE = 19;
    GS_PLATE = 20;
    GS_WALL = 21;
    GX_IMG = 22;
    gsType = new int[GS_MAX];
    gsZoom = new int[GS_MAX];
    gsIdx = new int[GS_MAX];
    gsSort = new int[GS_MAX];
    gsSX = new int[GS_MAX];
    gsSY = new int[GS_MAX];
    gsSW = new int[GS_MAX];
    gsSH = new int[GS_MAX];
    gsDX = new int[GS_MAX];
    gsDY = new int[GS_MAX];
    gsDW = new int[GS_MAX];
    gsDH = new int[GS_MAX];
    gsEX = new int[GS_MAX];
    gsEY = new int[GS_MAX];
    gsEW = new int[GS_MAX];
    gsEH = new int[GS_MAX];
    gsA = new int[GS_MAX];
    gsR = new int[GS_MAX];
    gsG = new int[GS_MAX];
    gsB = new int[GS_MAX];
    gsImg = new int[GS_MAX];
    gsMode = new int[GS_MAX];
    gsSwt = new int[GS_MAX];
    gsPos = new int[GS_MAX];
    gsFontStyle = new int[GS_MAX];
    gsFontSize = new int[GS_MAX];
    gsFontName = new String[GS_MAX];
    gsStr = new String[GS_MAX];
    gsBtnDrawMode = 0;
    gsCnt01 = 0;
    gsCnt02 = 0;
    pZoom = 0;
    pSort = 0;
    pgA = 0;  pgR = 0;  pgG = 0;  pgB = 0;
    pImgNum = 0;
    pMode = 0;
    pModeSrc = 0;
    pSwt = 0;
    pPos = 0;
    pFontStyle = 0;
    pFontSize = 0;
    pFontName = "";
    PD_NON = 0;
    PD_POLY_3 = 1;
    PD_POLY_4 = 2;
    PD_LINE = 3;
    PD_SPRITE = 4;
    PD_STAR_A = 5;
    PD_STAR_B = 6;
    PD_BOX = 7;
    PD_END_1 = 91;
    PD_END_ALL = 92;
    pdScrW2 = 0;  pdScrH2 = 0;
    pdCnt01 = 0;  pdCnt02 = 0;  pdSortMode = 0;
    pdType = new int[PD_MAX];
    pdBlink = new int[PD_MAX];
    pdA = new int[PD_MAX];
    pdR = new int[PD_MAX];
    pdG = new int[PD_MAX];
    pdB = new int[PD_MAX];
    pdMode = new int[PD_MAX];
    pdImg = new int[PD_MAX];
    pdIdx = new int[PDI_MAX];
    pdSprNumTbl = new int[PDS_MAX];
    chaExist = new int[CHA_MAX];
    chaSide = new int[CHA_MAX];
    chaHit = new int[CHA_MAX];
    chaType1 = new int[CHA_MAX];
    chaType2 = new int[CHA_MAX];
    chaMode1 = new int[CHA_MAX];
    chaMode2 = new int[CHA_MAX];
    chaCnt1 = new int[CHA_MAX];
    chaCnt2 = new int[CHA_MAX];
    chaSpd1 = new int[CHA_MAX];
    chaSpd2 = new int[CHA_MAX];
    chaSpd3 = new int[CHA_MAX];
    chaMemo1 = new int[CHA_MAX];
    chaMemo2 = new int[CHA_MAX];
    chaMemo3 = new int[CHA_MAX];
    chaMemo4 = new int[CHA_MAX];
    chaMemo5 = new int[CHA_MAX];
    chaHP = new int[CHA_MAX];
    chaAP = new int[CHA_MAX];
    chaDP = new int[CHA_MAX];
    chaExp = new int[CHA_MAX];
    chaLevel = new int[CHA_MAX];
    chaGld = new int[CHA_MAX];
    chaDmgT = new int[CHA_MAX];
    chaDmgC = new int[CHA_MAX];
    chaX = new int[CHA_MAX];
    chaY = new int[CHA_MAX];
    chaZ = new int[CHA_MAX];
    chaW = new int[CHA_MAX];
    chaH = new int[CHA_MAX];
    chaD = new int[CHA_MAX];
    chaPitch = new int[CHA_MAX];
    chaHead = new int[CHA_MAX];
    chaBank = new int[CHA_MAX];
    chaHensei = new int[CHA_MAX];
    chaLink1 = new int[CHA_MAX];
    chaLink2 = new int[CHA_MAX];
    chaImg1 = new int[CHA_MAX];
    chaImg2 = new int[CHA_MAX];
    bltExist = new int[BLT_MAX];
    bltSide = new int[BLT_MAX];
    bltHit = new int[BLT_MAX];
    bltType1 = new int[BLT_MAX];
    bltType2 = new int[BLT_MAX];
    bltMode1 = new int[BLT_MAX];
    bltMode2 = new int[BLT_MAX];
    bltCnt1 = new int[BLT_MAX];
    bltCnt2 = new int[BLT_MAX];
    bltSpd1 = new int[BLT_MAX];
    bltSpd2 = new int[BLT_MAX];
    bltSpd3 = new int[BLT_MAX];
    bltMemo1 = new int[BLT_MAX];
    bltMemo2 = new int[BLT_MAX];
    bltMemo3 = new int[BLT_MAX];
    bltHP = new int[BLT_MAX];
    bltAP = new int[BLT_MAX];
    bltDP = new int[BLT_MAX];
    bltDmgT = new int[BLT_MAX];
    bltDmgC = new int[BLT_MAX];
    bltX = new int[BLT_MAX];
    bltY = new int[BLT_MAX];
    bltZ = new int[BLT_MAX];
    bltW = new int[BLT_MAX];
    bltH = new int[BLT_MAX];
    bltD = new int[BLT_MAX];
    bltPitch = new int[BLT_MAX];
    bltHead = new int[BLT_MAX];
    bltBank = new int[BLT_MAX];
    bltHensei = new int[BLT_MAX];
    bltLink1 = new int[BLT_MAX];
    bltLink2 = new int[BLT_MAX];
    bltImg1 = new int[BLT_MAX];
    bltImg2 = new int[BLT_MAX];
    chaNumCnt = 0;
    dblPX = new double[16];
    dblPY = new double[16];
    dblPZ = new double[16];
    // Four coordinates for each of the PD_MAX entries.
    pdX = new int[PD_MAX][4];
    pdY = new int[PD_MAX][4];
    pdZ = new int[PD_MAX][4];
    // It must exist before the load loops below walk all IMG_MAX slots.
    imgTip = new Bitmap[IMG_MAX];
    bmb = null;
    andrTransColor = 0;

    // Resets the working size to SCR_W by SCR_H (224 by 320), replacing the doubled values
    // assigned earlier. The block sizing, the half sizes (112 and 160) and the pModeSrc test below
    // all read these.
    scrW = SCR_W;  scrH = SCR_H;
    scrW2 = SCR_W / 2;  scrH2 = SCR_H / 2;  //LCD サイズ

      // This is integer division. logiBlkMaxX is 224 / 32 = 7 and logiBlkMaxY is 320 / 32 = 10, so
      // w and h are both 32. An SCR_W or SCR_H below 32 gives a block count of 0, and this
      // division would throw.
      w = scrW / logiBlkMaxX;  h = scrH / logiBlkMaxY;
      // Taking the smaller ratio keeps a whole logical grid inside the screen in both directions.
      if (w < h)
      {
      physBlkSize   = w;
      }
      else
      {
      physBlkSize   = h;
      }

      // With physBlkSize 32 these give 7 × 32 = 224 and 10 × 32 = 320. They are never larger than
      // scrW or scrH, because the smaller ratio was taken.
      maxW          = logiBlkMaxX * physBlkSize;
      maxH          = logiBlkMaxY * physBlkSize;

      // These replace the zeros assigned in the font block above. The En and Ja variants currently
      // get the same values.
      titleFontNameEn = "";  titleFontNameJa = "";
      titleFontSizeEn =   40;   titleFontSizeJa =   40;
      titleFontStyle  =    3;   titleStrPos     =    1;
      titleStrXEn     =    0;   titleStrXJa     =    0;
      titleStrYEn     =    2;   titleStrYJa     =    2;

      strongFontNameEn = "";  strongFontNameJa = "";
      strongFontSizeEn = 30;    strongFontSizeJa = 30;
      strongFontStyle  =  3;    strongStrPos     =  1;
      strongStrXEn  =         0;     strongStrXJa    =    0;
      strongStrYEn  =         0;     strongStrYJa    =    0;

      bigFontNameEn = "";  bigFontNameJa = "";
      bigFontSizeEn =     24;  bigFontSizeJa =     24;
      bigFontStyle  =      2;  bigStrPos     =      1;
      bigStrXEn     =      0;  bigStrXJa     =      0;
      bigStrYEn     =      0;  bigStrYJa     =      0;

      midFontNameEn = "";  midFontNameJa = "";
      midFontSizeEn =     14;  midFontSizeJa =     14;
      midFontStyle  =      2;  midStrPos     =      1;
      midStrXEn     =      0;  midStrXJa     =      0;
      midStrYEn     =      0;  midStrYJa     =      0;

      minFontNameEn = "";  minFontNameJa = "";
      minFontSizeEn =     11;  minFontSizeJa =     11;
      minFontStyle  =      2;  minStrPos     =      1;
      minStrXEn     =      0;  minStrXJa     =      0;
      minStrYEn     =      2;  minStrYJa     =      2;

      iconFontNameEn= "";  iconFontNameJa = "";
      iconFontSizeEn=     11;  iconFontSizeJa =     11;
      iconFontStyle =      2;  iconStrPos     =      3;
      iconStrXEn    =      0;  iconStrXJa     =      0;
      iconStrYEn    =      2;  iconStrYJa     =      2;

      btnFontNameEn = "";  btnFontNameJa = "";
      btnFontSizeEn =     14;  btnFontSizeJa =     14;
      btnFontStyle  =      3;  btnStrPos     =      3;
      btnStrXEn     =     12;  btnStrXJa     =     12;
      btnStrYEn     =      0;  btnStrYJa     =      0;

      minBtnFontNameEn = "";  minBtnFontNameJa = "";
      minBtnFontSizeEn =     11;  minBtnFontSizeJa =     11;
      minBtnFontStyle  =      2;  minBtnStrPos     =      3;
      minBtnStrXEn     =     12;  minBtnStrXJa     =     12;
      minBtnStrYEn     =      0;  minBtnStrYJa     =      0;

    //リソース画像を3桁連番名で読み込む
    for (int i = 0; i < IMG_MAX; i++)
    {
      // intToStr3Z() takes no arguments, so data is set first and s is read on the next line. Keep
      // the three steps in this order.
      data = i;  intToStr3Z();

      imgTip[i] = imgLoadReSrc(context, "tip" + s);
    }

    // Runs only after every slot has been loaded. Each imgTip[i] is dereferenced here, so all
    // IMG_MAX loads must return a bitmap or the constructor throws a NullPointerException.
    for (int i = 0; i < IMG_MAX; i++)
    {
      imgTipSW[i] = imgTip[i].getWidth();
      imgTipSH[i] = imgTip[i].getHeight();
    }

    // createBitmap(width, height, config) returns a mutable bitmap, which new Canvas(bitmap)
    // requires. Each g canvas below draws into the bitmap with the same number.
    i02 = Bitmap.createBitmap(i02W, i02H, Bitmap.Config.ARGB_8888);
    i03 = Bitmap.createBitmap(i03W, i03H, Bitmap.Config.ARGB_8888);
    i91 = Bitmap.createBitmap(i91W, i91H, Bitmap.Config.ARGB_8888);
    i92 = Bitmap.createBitmap(i92W, i92H, Bitmap.Config.ARGB_8888);
    i93 = Bitmap.createBitmap(i93W, i93H, Bitmap.Config.ARGB_8888);
    i94 = Bitmap.createBitmap(i94W, i94H, Bitmap.Config.ARGB_8888);

    g02 = new Canvas(i02);
    g03 = new Canvas(i03);
    g91 = new Canvas(i91);
    g92 = new Canvas(i92);
    g93 = new Canvas(i93);
    g94 = new Canvas(i94);

      // Reads the corner of i91 before anything has drawn through g91, so it gets the untouched
      // fill of a new ARGB_8888 bitmap. Any drawing into i91 must come after this line.
      andrTransColor = i91.getPixel(0,0);
      andrOsApiLevel = Build.VERSION.SDK_INT;
      // Depends on getPackageName(), so the path differs for each installed package.
      andrDirRam = "/data/data/" + context.getPackageName() + "/files";
      // "" + File uses the File's toString(), which is its path.
      andrDirSdc = "" + Environment.getExternalStorageDirectory();   //SD CARD

      // andrStorage still holds the 0 assigned above, which picks the app's private files path.
      // Any other value picks the external storage path.
      if (andrStorage == 0)
      {
      userDir    = "" + andrDirRam;
      }
      else
      {
      userDir    = "" + andrDirSdc;
      }
      // userDirSrc, fNameSvAsPath and andrStorageSvAs copy the choice made here. These are plain
      // assignments, so they do not follow later changes to userDir or andrStorage.
      userDirSrc = "" + userDir;

      fNameSvAsPath = "" + userDir;
      andrStorageSvAs = andrStorage;

    if (attachName != "HGX")
    {
    }
    // this.i is bumped after every imgTipSet1() call. Starting from 0, it reaches 13 after the
    // ptn001.bmp block and 14 after ptn002.bmp.
    this.i  = 0;
    // Each image block sets j, then fName, then calls imgLoad(). None of these helpers take
    // arguments, so the fields they may read are assigned on the lines just before each call.
    j   = ptnImg1ID;

        fName = "ptn001.bmp";
        imgLoad();
        // k, sX, sY, sW and sH are all assigned again before every imgTipSet1() call, even when
        // the value is unchanged, so no call leans on a value left by the previous one.
        k = 0; sX = 0; sY = 0; sW = 32; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =32; sY = 0; sW = 32; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =64; sY = 0; sW = 32; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =96; sY = 0; sW = 32; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =128; sY = 0; sW = 64; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =192; sY = 0; sW = 64; sH = 32; imgTipSet1(); this.i++;
        k = 0; sX =0; sY = 32; sW = 56; sH = 48; imgTipSet1(); this.i++;
        k = 0; sX =56; sY = 32; sW = 64; sH = 48; imgTipSet1(); this.i++;
        k = 0; sX =120; sY = 32; sW = 120; sH = 48; imgTipSet1(); this.i++;
        k = 0; sX =0; sY = 80; sW = 160; sH = 64; imgTipSet1(); this.i++;
        k = 1; sX =0; sY = 144; sW = 256; sH = 8; imgTipSet1(); this.i++;
        k = 1; sX =0; sY = 160; sW = 88; sH = 88; imgTipSet1(); this.i++;
        k = 1; sX =128; sY = 160; sW = 128; sH = 88; imgTipSet1(); this.i++;
    j = ptnImg2ID;

        fName = "ptn002.bmp";
        imgLoad();
        k = 1; sX = 0; sY = 0; sW = 16; sH = 16; imgTipSet1(); this.i++;
    j = ptnImg3ID;

        fName = "ptn003.bmp";
        imgLoad();
        // Same pattern for imgTipSet2(), with eX, eY, eW and eH also set before each call. this.i
        // is not advanced on these lines.
        k = 1; eX = 0; eY = 0; eW = 16; eH = 8; sW = 16; sH = 16; imgTipSet2();
        k = 1; eX = 0; eY = 128; eW = 8; eH = 12; sW = 32; sH = 32; imgTipSet2();
        k = 0; eX =256; eY = 0; eW = 8; eH = 3; sW = 32; sH = 32; imgTipSet2();
        k = 0; eX =256; eY = 96; eW = 3; eH = 1; sW = 64; sH = 64; imgTipSet2();
        k = 1; eX =256; eY =160; eW =16; eH = 1; sW =16; sH =32; imgTipSet2();
        k = 1; eX =256; eY =192; eW = 2; eH = 1; sW =32; sH =16; imgTipSet2();
        k = 1; eX =320; eY =200; eW = 2; eH = 1; sW =32; sH = 8; imgTipSet2();
        k = 1; eX =384; eY =192; eW = 2; eH = 1; sW =48; sH =16; imgTipSet2();
        k = 1; eX =256; eY =208; eW = 1; eH = 1; sW =64; sH = 8; imgTipSet2();
        k = 1; eX =320; eY =208; eW = 1; eH = 1; sW =64; sH =16; imgTipSet2();
        k = 1; eX =384; eY =208; eW = 1; eH = 1; sW =64; sH =16; imgTipSet2();
        k = 1; eX =256; eY =224; eW = 2; eH = 1; sW =32; sH =96; imgTipSet2();
        k = 1; eX =320; eY =296; eW = 1; eH = 1; sW =64; sH =24; imgTipSet2();
        k = 1; eX =320; eY =224; eW = 3; eH = 1; sW =64; sH =64; imgTipSet2();
        k = 0; eX =256; eY =320; eW = 2; eH = 2; sW =128; sH =96; imgTipSet2();
    j = 0;


      if (j == 1)
      {
      }

    sndInit();

      // Effect ids 1 to 7 pair with files 001 to 007, and sndInit() has already run before the
      // first seLoad(). id, vol and fName are set on each line before the call.
      fName = "001.dt1"; id = SE_BOM_MIN; vol = 100; seLoad();
      fName = "002.dt1"; id = SE_BOM_BIG; vol = 100; seLoad();
      fName = "003.dt1"; id = SE_POLOLON; vol = 100; seLoad();
      fName = "004.dt1"; id = SE_PIN; vol = 100; seLoad();
      fName = "005.dt1"; id = SE_KIN; vol = 100; seLoad();
      fName = "006.dt1"; id = SE_TIN; vol = 100; seLoad();
      fName = "007.dt1"; id = SE_WARNING; vol = 100; seLoad();

    // With scrW back at 224, j is 448 here. The test fails, so pModeSrc becomes 1; pModeSrc is 0
    // only when scrW is at least twice SCR_W.
    j = SCR_W * 2;

      if (j <= scrW)
      {
      pModeSrc= 0;
      }
      else
      {
      pModeSrc= 1;
      }
      // per, size02 and size03 are set just before sizeCngD2ToD3Z(), and dblZ is read right after
      // it. The result is then passed through valDbl and valDblToInt() and taken from valInt.
      per= 500; size02= 32; size03= 64; sizeCngD2ToD3Z();

      valDbl= dblZ;
      valDblToInt(); z= valInt;

      d3ChaZ   = z;
      d3ChaMaxZ= 8192;
      // With size03 at 64, d3ChaWHD is 64 and d3ChaWHD2 is 32.
      d3ChaWHD = size03; d3ChaWHD2= (size03 / 2);

    mode01= INIT_02_MODE; gameModeSrc= 2;

    mosValClr();
    joyValClr();
  }

	String str99;
	int i;

	int[] seFlg;

	//FPS
	int fpsBak;

	//ローカライズ
	String andrLocaleCountry;
	String andrLocaleLang;

	//音楽関係
	int andrBgmStartFlag;
	int andrBgmStopFlag;
	int andrBgmNum;
	int andrBgmLoopMode;

	//画像関係
	int andrGrpLoadFlag;
	int andrGrpReLdFlag;
	int andrGrpImgTipNum;
	int andrGrpTransMode;
	int andrThumbnailLoadType;
	int andrThumbnailLoadMode;

	//ボタン操作
	int andrBtnBackMode;
	int andrBtnBackFlag;

	//連携
	int andrInterNetSns;
	int andrIntentFlag;

	//オートセーブ
	int andrAutoSaveMode;

	//コマンド
	int andrCmdCode;
	int andrFileSize;

    //FPS
	public int andrFpsGet(){return fpsBak;}

    //act
	public void actFlgSet(int actFlg){this.actFlg = actFlg;}

	public void andrLocaleSet(String localeC,String localeL){
		andrLocaleCountry = localeC;
		andrLocaleLang = localeL;
		// Keeps only the first two characters, so the language must be at least two characters
		// long or substring throws. Java's Locale reports Indonesian with the legacy code "in"; it
		// is mapped to "id".
		andrLocaleLang = andrLocaleLang.substring(0,1)+andrLocaleLang.substring(1,2);
		if(andrLocaleLang.equals("in")){
			andrLocaleLang = "id";
		}
	}

	//音楽関係
	public int andrBgmStartFlagGet(){return andrBgmStartFlag;}
	public int andrBgmStopFlagGet(){return andrBgmStopFlag;}
	public int andrBgmNumGet(){return andrBgmNum;}
	public int andrBgmLoopModeGet(){return andrBgmLoopMode;}
	public String andrBgmFileNameGet(){return andrBgmFileName;}
	/**
	 * Returns the field array itself, so the caller reads and writes the same flags this view
	 * holds.
	 */
	public int[] seFlagsGet(){return seFlg;}
	public void andrBgmStartFlagSet(int andrBgmStartFlag){this.andrBgmStartFlag = andrBgmStartFlag;}
	public void andrBgmStopFlagSet(int andrBgmStopFlag){this.andrBgmStopFlag = andrBgmStopFlag;}

	//画像関係
	public int andrGrpLoadFlagGet(){return andrGrpLoadFlag;}
	public int andrGrpReLdFlagGet(){return andrGrpReLdFlag;}
	public int andrGrpImgTipNumGet(){return andrGrpImgTipNum;}
	public int andrGrpTransModeGet(){return andrGrpTransMode;}
	public String andrGrpFileNameGet(){return andrGrpFileName;}
	public int andrThumbnailLoadTypeGet(){return andrThumbnailLoadType;}
	public int andrThumbnailLoadModeGet(){return andrThumbnailLoadMode;}
	public void andrGrpLoadFlagSet(int andrGrpLoadFlag){this.andrGrpLoadFlag = andrGrpLoadFlag;}
	public void andrGrpReLdFlagSet(int andrGrpReLdFlag){this.andrGrpReLdFlag = andrGrpReLdFlag;}
	public void andrThumbnailLoadTypeSet(int andrThumbnailLoadType){this.andrThumbnailLoadType = andrThumbnailLoadType;}
	public void andrThumbnailLoadModeSet(int andrThumbnailLoadMode){this.andrThumbnailLoadMode = andrThumbnailLoadMode;}

	//ボタン操作
	public int andrBtnBackModeGet(){return andrBtnBackMode;}
	public void andrBtnBackFlagSet(int andrBtnBackFlag){this.andrBtnBackFlag = andrBtnBackFlag;}

	//連携
	public int andrInterNetSnsGet(){return andrInterNetSns;}
	public int andrIntentFlagGet(){return andrIntentFlag;}
	public void andrInterNetSnsSet(int andrInterNetSns){this.andrInterNetSns = andrInterNetSns;}
	public void andrIntentFlagSet(int andrIntentFlag){this.andrIntentFlag = andrIntentFlag;}

	//オートセーブ
	public int andrAutoSaveModeGet(){return andrAutoSaveMode;}
	public void andrAutoSaveModeSet(int andrAutoSaveMode){this.andrAutoSaveMode = andrAutoSaveMode;}

	//コマンド
	public int andrCmdCodeGet(){return andrCmdCode;}
	public String andrFileNameGet(){return andrFileName;}
	public String andrFileNam2Get(){return andrFileName2;}
	public int andrFileSizeGet(){return andrFileSize;}
	public int pageNumGet(){return pageNum;}
	public String str99Get(){return str99;}
	public void andrCmdCodeSet(int andrCmdCode){this.andrCmdCode = andrCmdCode;}
	public void fileExistCodeSet(int x){fileExistCode = x;}
	public void fileErrorCodeSet(int x){fileErrorCode = x;}
	public void pageMaxSet(int x){pageMax = x;}
	/**
	 * Concatenating with "" means a null argument is stored as the text "null", never as null.
	 */
	public void str99Set(String x){str99 = ""+x;}
	/**
	 * Copies exactly ten entries: both arrays must hold at least ten elements, and anything past
	 * index 9 in x is ignored.
	 */
	public void strsSet(String[] x){for(int i=0;i<10;i++){strs[i] = x[i];}}
	public int[] cntDatGet(){
		// Builds a new array on every call, so writing into the result does not change these
		// fields.
		return new int[]{cntDatCoin, cntDatMode, cntDatLevel, cntDatScore, cntDatTTimeM, cntDatTTimeS, cntDatRunD,
						 cntDatPlyType1, cntDatPlyType2, cntDatPlyMode1, cntDatPlySpd1, cntDatPlySpd2, cntDatPlySpd3,
						 cntDatPlyMemo1, cntDatPlyMemo2, cntDatPlyMemo3, cntDatPlyMemo4, cntDatPlyMemo5, cntDatPlyHP,
						 cntDatPlyHPMax, cntDatPlyMP, cntDatPlyMPMax, cntDatPlyMP2HP, cntDatPlyMPSub, cntDatPlyAP, cntDatPlyDP,
						 cntDatPlyLevel, cntDatPlyExp, cntDatPlyExpAdd, cntDatPlyGld, cntDatPlyImg1, cntDatPlyImg2};
	}
	/**
	 * x must hold at least 32 values in the order of the field index comments, the same order
	 * cntDatGet returns.
	 */
	public void cntDatSet(int[] x){
		cntDatCoin    = x[0];
		cntDatMode    = x[1];
		cntDatLevel   = x[2];
		cntDatScore   = x[3];
		cntDatTTimeM  = x[4];
		cntDatTTimeS  = x[5];
		cntDatRunD    = x[6];

		cntDatPlyType1	= x[7];
		cntDatPlyType2	= x[8];
		cntDatPlyMode1	= x[9];

		cntDatPlySpd1	= x[10];
		cntDatPlySpd2	= x[11];
		cntDatPlySpd3	= x[12];

		cntDatPlyMemo1	= x[13];
		cntDatPlyMemo2	= x[14];
		cntDatPlyMemo3	= x[15];
		cntDatPlyMemo4	= x[16];
		cntDatPlyMemo5	= x[17];

		cntDatPlyHP		= x[18];
		cntDatPlyHPMax	= x[19];
		cntDatPlyMP		= x[20];
		cntDatPlyMPMax	= x[21];
		cntDatPlyMP2HP	= x[22];
		cntDatPlyMPSub	= x[23];

		cntDatPlyAP		= x[24];
		cntDatPlyDP		= x[25];

		cntDatPlyLevel	= x[26];
		cntDatPlyExp	= x[27];
		cntDatPlyExpAdd	= x[28];
		cntDatPlyGld	= x[29];

		cntDatPlyImg1   = x[30];
		cntDatPlyImg2   = x[31];
	}

	//■MAIN■///////////////////////////////////////////////////////////////////////////////////////

	//タッチ
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction() keeps pointer-index bits for secondary fingers, so only single-pointer DOWN,
		// UP and MOVE match below; X and Y come from the first pointer.
		int action = event.getAction();
		mosSysX = (int) event.getX();
		mosSysY = (int) event.getY();

		// mosSysL is 1 while the finger is down or moving and 0 after release; it is set before
		// mosValPack is called.
		if(action == MotionEvent.ACTION_DOWN) {
			mosSysL = 1;
			mosValPack();
		}
		if(action == MotionEvent.ACTION_UP) {
			mosSysL = 0;
			mosValPack();
		}
		if(action == MotionEvent.ACTION_MOVE) {
			mosSysL = 1;
			mosValPack();
		}

		// Returning true consumes the event, which is required to keep receiving MOVE and UP after
		// DOWN.
		return true;
	}
	/**
	 * This single View runs the whole program from onDraw. State is held in mode01 and mode02, input
	 * comes from the mouse, joystick and andrBtnBack fields, and output goes through a draw list that
	 * is sorted and replayed.
	 */

    int scrW2;
    int fontSize;
    int fontPos;

    int scrColorMode;

    int size;

    int x2;

    int lp1;
    int retCode;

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
            if (modeCng==0 && mode01==INIT_01_MODE && mode02==0) {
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
                mode01=TITLE_MODE;
                mode02=0;
            }

            if (modeCng==0 && mode01==INIT_02_MODE && mode02==0) {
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
                mode01=TITLE_MODE;
                mode02=0;
            }

            if (modeCng==0 && mode01==INIT_03_MODE && mode02==0) {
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
                mode01=TITLE_MODE;
                mode02=0;
            }

            // This is the title screen. As on every screen here, mode02 0 runs setup once and
            // mode02 1 runs each frame.
            if (modeCng==0 && mode01==TITLE_MODE) {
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
                    pImgNum=ITN_NIKO_MIN;
                    s="ALPHA 2D1";
                    str01=""+TITLE_01;
                    strChkStr();
                    if (retCode==1) pImgNum=ITN_SHIP_MIN_WHT_UP;
                    s="CROSS MY HEART";
                    str01=""+TITLE_01;
                    strChkStr();
                    if (retCode==1) pImgNum=ITN_HEARTS;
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

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    // SCR_H/16*13 divides first, so SCR_H 480 gives 30 × 13 = 390. The button
                    // centre sits at thirteen sixteenths of the height, less any remainder.
                    dY=(SCR_H/16*13)-(dH/2);
                    s=strSTART;
                    btnId=START_BTN;
                    gsAddBtn();
                    btnAdd();

                    btnId=START_BTN;
                    btnClkChk();
                    // joyA also starts the game, so the title works without touch.
                    if (retCode==1 || joyA==1) {
                        seFlg[SE_POLOLON]=1;

                        modeCng=1;
                        mode01=MENU_MODE;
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

            if (modeCng==0 && mode01==MENU_MODE) {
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

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    // The four menu buttons are stacked up from the bottom, dH + 16 apart. SCR_H
                    // 480 and dH 32 put them at 288, 336, 384 and 432.
                    dY=SCR_H-((dH+16)*4);
                    s=strSTART;
                    btnId=START_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconPlay();

                    btnId=START_BTN;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[SE_POLOLON]=1;

                        stageNum=1;
                        gameLevel=1;
                        score=0;
                        initSaveMode=1;

                        // After START the route is level select (14) when gameLevelMode is 1,
                        // otherwise BGM select (13) when gameMusicMode is 1, otherwise straight to
                        // the save step (16). initSaveMode 1 marks a new game for that step.
                        if (gameLevelMode==1) {
                            modeCng=1;
                            mode01=GAME_LEVEL_MODE;
                            mode02=0;
                        } else {
                            if (gameMusicMode==1) {
                                modeCng=1;
                                mode01=BGM_SWT_MODE;
                                mode02=0;
                            } else {
                                modeCng=1;
                                mode01=GAME_INIT_MODE;
                                mode02=0;
                            }
                        }
                    }

                    s=strCONTINUE2;

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*3);

                    // z keeps the button's right edge, so the coin count can be placed beside it.
                    z=dX+dW;
                    btnId=CONTINUE_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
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

                    btnId=CONTINUE_BTN;
                    btnClkChk();
                    // Continue needs at least one coin. initSaveMode 2 makes state 16 spend it.
                    if (retCode==1 && cntDatCoin>0) {
                        seFlg[SE_POLOLON]=1;

                        initSaveMode=2;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=BGM_SWT_MODE;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=GAME_INIT_MODE;
                            mode02=0;
                        }
                    }

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*2);
                    s=strHELP;
                    btnId=HELP_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconHelp();

                    btnId=HELP_BTN;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[SE_POLOLON]=1;

                        modeCng=1;
                        mode01=HELP_MODE;
                        mode02=0;
                    }

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=SCR_H-((dH+16)*1);
                    s=strCANCEL;
                    btnId=CANCEL_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconBack();

                    btnId=CANCEL_BTN;
                    btnClkChk();
                    // Back can come from the button, joystick B or the system back flag.
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[SE_KIN]=1;

                        modeCng=1;
                        mode01=TITLE_MODE;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==GAME_LEVEL_MODE) {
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
                    if (gameLevel==1) pImgNum=ITN_CHK_ON;
                    else pImgNum=ITN_CHK_OFF;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=sX;
                    dY=sY;
                    gsAddImg();

                    if (gameLevel==2) pImgNum=ITN_CHK_ON;
                    else pImgNum=ITN_CHK_OFF;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    if (gameLevel==3) pImgNum=ITN_CHK_ON;
                    else pImgNum=ITN_CHK_OFF;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    // Hit areas start 16 left of the mark and run 128 further to cover the label,
                    // and are 8 taller than the mark.
                    dX=sX-16;
                    dY=sY-4;
                    dW=dW+128;
                    dH=dH+8;

                    btnId=BTN_01;
                    btnAdd();
                    dY+=eY;
                    btnId=BTN_02;
                    btnAdd();
                    dY+=eY;
                    btnId=BTN_03;
                    btnAdd();

                    btnId=BTN_01;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=1;
                    }
                    btnId=BTN_02;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=2;
                    }
                    btnId=BTN_03;
                    btnClkChk();
                    if (retCode==1) {
                        gameLevel=3;
                    }

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-8;
                    dY=SCR_H-dH-8;
                    s=strOK;
                    btnId=OK_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconDone();

                    btnId=OK_BTN;
                    btnClkChk();
                    if (retCode==1) {
                        seFlg[SE_POLOLON]=1;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=BGM_SWT_MODE;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=GAME_INIT_MODE;
                            mode02=0;
                        }
                    }

                    pImgNum=ITN_MIN_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=16;
                    dY=SCR_H-dH-8;
                    s="";
                    btnId=CANCEL_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconBack();

                    btnId=CANCEL_BTN;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[SE_KIN]=1;

                        modeCng=1;
                        mode01=TITLE_MODE;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==BGM_SWT_MODE) {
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
                    pImgNum=ITN_MUSIC;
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
                    if (bgmMode>=1) pImgNum=ITN_CHK_ON;
                    else pImgNum=ITN_CHK_OFF;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=sX;
                    dY=sY;
                    gsAddImg();

                    if (bgmMode<1) pImgNum=ITN_CHK_ON;
                    else pImgNum=ITN_CHK_OFF;
                    if (scrColorMode==1) pImgNum=pImgNum+2;
                    dY+=eY;
                    gsAddImg();

                    dX=sX-16;
                    dY=sY-4;
                    dW=dW+128;
                    dH=dH+8;

                    btnId=BTN_01;
                    btnAdd();
                    dY+=eY;
                    btnId=BTN_02;
                    btnAdd();

                    btnId=BTN_01;
                    btnClkChk();
                    if (retCode==1) {
                        bgmMode=8;
                    }
                    btnId=BTN_02;
                    btnClkChk();
                    if (retCode==1) {
                        bgmMode=0;
                    }

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-8;
                    dY=SCR_H-dH-8;
                    s=strOK;
                    btnId=OK_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconDone();

                    btnId=OK_BTN;
                    btnClkChk();
                    // After the BGM choice the flow always goes to the save step (16).
                    if (retCode==1) {
                        seFlg[SE_POLOLON]=1;

                        modeCng=1;
                        mode01=GAME_INIT_MODE;
                        mode02=0;
                    }

                    pImgNum=ITN_MIN_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=16;
                    dY=SCR_H-dH-8;
                    s="";
                    btnId=CANCEL_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-8;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconBack();

                    btnId=CANCEL_BTN;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[SE_KIN]=1;

                        modeCng=1;
                        mode01=TITLE_MODE;
                        mode02=0;
                    }

                    pSort=32767;
                    gsAddSprAll();
                    cntPlus();
                }
            }

            if (modeCng==0 && mode01==HELP_MODE) {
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

                        if (gameMode==1) pImgNum=ITN_CHK_ON;
                        else pImgNum=ITN_CHK_OFF;
                        if (scrColorMode==1) pImgNum=pImgNum+2;
                        dW=imgTipSW[pImgNum];
                        dH=imgTipSH[pImgNum];
                        dX=sX;
                        dY=sY;
                        gsAddImg();

                        if (gameMode==2) pImgNum=ITN_CHK_ON;
                        else pImgNum=ITN_CHK_OFF;
                        if (scrColorMode==1) pImgNum=pImgNum+2;
                        dY+=eY;
                        gsAddImg();

                        dX=sX-16;
                        dY=sY-4;
                        dW=dW+128;
                        dH=dH+8;

                        btnId=BTN_01;
                        btnAdd();

                        dY+=eY;
                        btnId=BTN_02;
                        btnAdd();

                        btnId=BTN_01;
                        btnClkChk();
                        if (retCode==1 && gameMode==2) {
                            gameMode=1;
                            modeCng=1;
                            mode01=INIT_01_MODE;
                            mode02=0;
                        }
                        btnId=BTN_02;
                        btnClkChk();
                        if (retCode==1 && gameMode==1) {
                            gameMode=2;
                            modeCng=1;
                            mode01=INIT_02_MODE;
                            mode02=0;
                        }
                    }

                    pImgNum=ITN_MID_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=4;
                    dY=SCR_H-dH-4;
                    s=strOK;
                    btnId=OK_BTN;
                    gsAddBtn();
                    btnAdd();

                    btnId=OK_BTN;
                    btnClkChk();
                    // The system back flag also closes help.
                    if (retCode==1 || andrBtnBackFlag==1) {
                        seFlg[SE_POLOLON]=1;

                        modeCng=1;
                        mode01=TITLE_MODE;
                        mode02=0;
                    }

                    j=0;

                    pImgNum=ITN_MIN_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=SCR_W-dW-4;
                    dY=SCR_H-dH-4;

                    s=">";
                    btnId=NEXT_BTN;
                    gsAddBtn();
                    btnAdd();

                    dX=dX-dW-4;
                    s="<";
                    btnId=BACK_BTN;
                    gsAddBtn();
                    btnAdd();

                    btnId=BACK_BTN;
                    btnClkChk();
                    if ((retCode==1 || andrBtnBackFlag==1) && pageNum>1) {
                        pageNum=pageNum-1;
                        if (pageNum<1) pageNum=1;
                        j=1;
                    }
                    btnId=NEXT_BTN;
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
            if (modeCng==0 && mode01==GAME_INIT_MODE) {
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
                mode01=GAME_01_MODE;
                mode02=0;
                if (gameMode==2) mode01=GAME_02_MODE;
                if (gameMode==3) mode01=GAME_03_MODE;
            }

            if (modeCng==0 && mode01==GAME_01_MODE) {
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
                    pImgNum=ITN_BG_STAR_01;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];
                    dX=game01DX+32;
                    dY=game01DY+32;
                    gsAddImg();

                    pImgNum=ITN_BG_STAR_02;
                    dX=game01DX+96;
                    dY=game01DY+48;
                    gsAddImg();

                    pImgNum=ITN_BG_STAR_03;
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
                    for (int lp=0; lp<CHA_MAX; lp++) {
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
                    for (int lp=0; lp<BLT_MAX; lp++) {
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

            if (modeCng==0 && mode01==GAME_02_MODE) {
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
                    if (runD==0) pImgNum=ITN_BG_BIG_CASTLE;
                    if (runD==1) pImgNum=ITN_BG_BIG_TENKU_1;
                    if (runD==2) pImgNum=ITN_BG_BIG_TENKU_2;
                    if (runD==3) pImgNum=ITN_BG_BIG_TENKU_1;
                    if (runD==4) pImgNum=ITN_BG_BIG_TENKU_2;
                    if (runD==5) pImgNum=ITN_BG_BIG_TENKU_1;
                    if (runD==6) pImgNum=ITN_BG_BIG_TENKU_2;
                    if (runD==7) pImgNum=ITN_BG_BIG_TENKU_1;
                    if (runD==8) pImgNum=ITN_BG_BIG_TENKU_2;
                    if (runD==9) pImgNum=ITN_BG_BIG_TENKU_1;
                    if (runD==10) pImgNum=ITN_BG_BIG_TENKU_2;
                    if (runD==11) pImgNum=ITN_BG_BIG_TENKU_1;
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
                        mode01=GAME_OVER_MODE;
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

            if (modeCng==0 && mode01==GAME_03_MODE) {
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

                pImgNum=ITN_BIG_BTN;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*10)-(dH/2);
                s=strCANCEL;
                btnId=CANCEL_BTN;
                gsAddBtn();
                btnAdd();

                sX=dX-16;
                sY=dY+8;
                btnId=BTN_00;
                drawIconClose();

                btnId=CANCEL_BTN;
                btnClkChk();
                // Cancel resumes the paused state at mode02 1, so positions, counters and the
                // loaded record are kept. Setup runs only at mode02 0.
                if (retCode==1) {
                    modeCng=1;
                    mode02=1;
                }

                pImgNum=ITN_BIG_BTN;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*14)-(dH/2);
                s=strEND;
                btnId=END_BTN;
                gsAddBtn();
                btnAdd();

                sX=dX-16;
                sY=dY+8;
                btnId=BTN_00;
                drawIconBack();

                btnId=END_BTN;
                btnClkChk();
                if (retCode==1 || andrBtnBackFlag==1) {
                    // END stops all sound before the closing sound flag and the return to the
                    // title.
                    sndStopAll();
                    seFlg[SE_TIN]=1;

                    modeCng=1;
                    mode01=TITLE_MODE;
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

                pImgNum=ITN_BIG_BTN;
                dW=imgTipSW[pImgNum];
                dH=imgTipSH[pImgNum];

                dX=scrW2-(dW/2);
                dY=(SCR_H/16*13)-(dH/2);

                // The END button rises into place. It starts 384 below its final spot and moves 4
                // per frame. It arrives when cnt01 reaches 96 (96 × 4 = 384), where cnt01 is held.
                dY=dY+384-(cnt01*4);

                s=strEND;
                btnId=END_BTN;
                gsAddBtn();
                btnAdd();

                btnId=END_BTN;
                btnClkChk();
                if (retCode==1) {
                    sndStopAll();
                    seFlg[SE_POLOLON]=1;

                    modeCng=1;
                    mode01=TITLE_MODE;
                    mode02=0;
                }

                pSort=32767;
                gsAddSprAll();

                bgmChkAndReP();

                cnt01++;
                if (cnt01>=96) cnt01=96;
            }

            if (modeCng==0 && mode01==GAME_OVER_MODE) {
                if (mode02==0) {        // 初期化
                    gsBtnDrawMode=0;

                    // Game over stops all sound before raising its own sound flag.
                    sndStopAll();
                    seFlg[SE_TIN]=1;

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

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=(SCR_H/16*10)-(dH/2);

                    // Both buttons start 192 below their spots and arrive together when cnt01
                    // reaches 48 (48 × 4 = 192).
                    dY=dY+192-(cnt01*4);

                    z=dX+dW;
                    btnId=CONTINUE_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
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

                    btnId=CONTINUE_BTN;
                    btnClkChk();
                    // Continue needs a coin; joyA also triggers it.
                    if ((retCode==1 || joyA==1) && cntDatCoin>0) {
                        seFlg[SE_POLOLON]=1;

                        initSaveMode=2;

                        if (gameMusicMode==1) {
                            modeCng=1;
                            mode01=BGM_SWT_MODE;
                            mode02=0;
                        } else {
                            modeCng=1;
                            mode01=GAME_INIT_MODE;
                            mode02=0;
                        }
                    }

                    pImgNum=ITN_BIG_BTN;
                    dW=imgTipSW[pImgNum];
                    dH=imgTipSH[pImgNum];

                    dX=scrW2-(dW/2);
                    dY=(SCR_H/16*14)-(dH/2);

                    dY=dY+192-(cnt01*4);

                    s=strEND;
                    btnId=END_BTN;
                    gsAddBtn();
                    btnAdd();

                    sX=dX-16;
                    sY=dY+8;
                    btnId=BTN_00;
                    drawIconBack();

                    btnId=END_BTN;
                    btnClkChk();
                    if (retCode==1 || joyB==1 || andrBtnBackFlag==1) {
                        seFlg[SE_TIN]=1;

                        modeCng=1;
                        mode01=TITLE_MODE;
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
                    if(gsType[gsCnt02]!=GS_NON) {
                        i = gsType[gsCnt02];
                        gsType[gsCnt02]=GS_NON;

                        if(i == GS_CLR) {        // クリア画面
                            gsGetARGB();
                            canvas.drawColor(Color.argb(pgA, pgR, pgG, pgB));
                        } else if(i == GS_LINE_H) { // 横線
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
                        } else if(i == GS_SPR_ALL) {// スプライト
                            sprClrMax();
                            for(int spr=0; spr<SPR_MAX; spr++) {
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
                        } else if(i == GS_IMG) { // 画像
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
                        } else if(i == GS_IMG_FREE) { // 画像（部分）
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
                        } else if(i == GS_STR) { // 文字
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
                        } else if(i == GS_BTN) { // ボタン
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
                        } else if(i == GS_BTN_MIN) { // 微ボタン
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
                        } else if(i == GS_DOT) { // 点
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
                        } else if(i == GS_LINE) { // 線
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
                        } else if(i == GS_RECT) { // 四角（枠）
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
                        } else if(i == GS_RECT_FILL) { // 四角（塗り）
                            gsGetARGB();
                            gsGetDXYWH();
                            if(dW<1) dW=1;
                            if(dH<1) dH=1;

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(false);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(dX, dY, dX+dW, dY+dH, paint);
                        } else if(i == GS_RECT_FILL_R) { // 角丸四角（塗り）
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
                        } else if(i == GS_RECT_FILL_G) { // グラデーション（上から下へ）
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
                        } else if(i == GS_OVAL) { // 円（枠）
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
                        } else if(i == GS_OVAL_FILL) { // 円（塗り）
                            gsGetARGB();
                            gsGetDXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(true);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(dX, dY, dW, paint);
                            paint.setAntiAlias(false);
                        } else if(i == GS_OVAL_FILL_G) { // 円（塗り）
                            gsGetARGB();
                            gsGetSXYWH();
                            gsGetDXYWH();

                            paint.setColor(Color.argb(pgA, pgR, pgG, pgB));
                            paint.setAntiAlias(true);
                            paint.setStrokeWidth(0);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(dX, dY, dW, paint);
                            paint.setAntiAlias(false);
                        } else if(i == GS_POLYGON) { // 三角（塗り）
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
                        } else if(i == GS_TEXTURE) { // 描画なし
                        } else if(i == GS_PLATE) { // 四角形（横方向の走査）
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
                        } else if(i == GS_WALL) { // 四角形（縦方向の走査）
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
                        } else if(i == GX_IMG) { // 画像（部分・専用ビットマップ）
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
	// Fields for the draw-command queue and the pending drawing parameters, plus methods
	// that fetch rectangle and colour values for the current entry and append new draw
	// commands to the queue.


    int physBlkSize;

    int     gsType[];
    int     gsZoom[];
    int     gsIdx[];
    int     gsSort[];
    int     gsSX[];
    int     gsSY[];
    int     gsSW[];
    int     gsSH[];
    int     gsDX[];
    int     gsDY[];
    int     gsDW[];
    int     gsDH[];
    int     gsEX[];
    int     gsEY[];
    int     gsEW[];
    int     gsEH[];

    /**
     * Copies the colour of the entry at the read cursor gsCnt02 into the pending colour fields.
     * gsCnt02 must lie inside the queue arrays. A later gsAdd call then reuses this colour unless
     * it is overwritten first.
     */
    public void gsGetARGB()
    {
        pgA     = gsA[gsCnt02];
        pgR     = gsR[gsCnt02];
        pgG     = gsG[gsCnt02];
        pgB     = gsB[gsCnt02];
    }


    /**
     * Reads the source rectangle of entry gsCnt02. It is never rescaled by the entry's zoom mode.
     */
    public void gsGetSXYWH()
    {
        sX      = gsSX[gsCnt02];
        sY      = gsSY[gsCnt02];
        sW      = gsSW[gsCnt02];
        sH      = gsSH[gsCnt02];
    }


    /**
     * Reads only the position of entry gsCnt02. Only zoom mode 1 is rescaled here; mode 2 leaves
     * the position as stored.
     */
    public void gsGetDXY()
    {

        dX = gsDX[gsCnt02];
        dY = gsDY[gsCnt02];

        // Multiplying before dividing keeps precision under integer truncation. With physBlkSize
        // 48, dX 64 becomes 64 * 48 / 32 = 96.
        if (gsZoom[gsCnt02] == 1)
        {
            dX = dX * physBlkSize / 32;
            dY = dY * physBlkSize / 32;
        }
    }

    /**
     * Entries keep unscaled coordinates together with their zoom mode, and scaling is applied only
     * here on read. Any other zoom value returns the stored numbers unchanged.
     */
    public void gsGetDXYWH()
    {
        dX = gsDX[gsCnt02];
        dY = gsDY[gsCnt02];
        dW = gsDW[gsCnt02];
        dH = gsDH[gsCnt02];

        if (gsZoom[gsCnt02] == 1)
        {
            dX = dX * physBlkSize / 32;
            dY = dY * physBlkSize / 32;
            dW = dW * physBlkSize / 32;
            dH = dH * physBlkSize / 32;
        }

        // zoom mode 2 scales the corner points, so width and height are rounded as edges
        if (gsZoom[gsCnt02] == 2)
        {
            // With physBlkSize 48, dX 1 and dW 1, mode 1 gives width 1. Mode 2 scales the right
            // edge 2 to 3 and gives width 3 - 1 = 2, so a neighbour starting at 2 begins exactly
            // at 3.
            dW += dX;
            dH += dY;
            dX  = dX * physBlkSize / 32;
            dY  = dY * physBlkSize / 32;
            dW  = dW * physBlkSize / 32;
            dH  = dH * physBlkSize / 32;
            dW -= dX;
            dH -= dY;
        }
    }

    /**
     * Reads the extra rectangle of entry gsCnt02. Only zoom mode 1 is rescaled; mode 2 is not
     * handled for these values.
     */
    public void gsGetEXYWH()
    {
        eX = gsEX[gsCnt02];
        eY = gsEY[gsCnt02];
        eW = gsEW[gsCnt02];
        eH = gsEH[gsCnt02];

        if (gsZoom[gsCnt02] == 1)
        {
            eX = eX * physBlkSize / 32;
            eY = eY * physBlkSize / 32;
            eW = eW * physBlkSize / 32;
            eH = eH * physBlkSize / 32;
        }
    }

    /**
     * Every gsAdd method writes the entry at gsCnt01 and then advances it. Slots a command does
     * not set keep whatever an earlier entry left there.
     */
    public void gsAddClr()
    {


        gsType[gsCnt01]     = GS_CLR;
        // The entry records the slot it was written to, next to its gsSort key.
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // The arrays must hold at least 512 entries. Once the queue is full, gsCnt01 stays at 511,
        // so each further add overwrites the last entry instead of growing the queue.
        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddLineH()
    {

        gsType[gsCnt01]     = GS_LINE_H;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDY[gsCnt01]       = dY;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Stores no colour or rectangle, only type, zoom and sort key.
     */
    public void gsAddSprAll()
    {

        gsType[gsCnt01]     = GS_SPR_ALL;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddImg()
    {

        gsType[gsCnt01]     = GS_IMG;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddImgFree()
    {

        gsType[gsCnt01]     = GS_IMG_FREE;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsSX[gsCnt01]       = sX;
        gsSY[gsCnt01]       = sY;
        gsSW[gsCnt01]       = sW;
        gsSH[gsCnt01]       = sH;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddStr()
    {

        gsType[gsCnt01]     = GS_STR;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;

        gsPos[gsCnt01]      = pPos;
        gsFontStyle[gsCnt01]= pFontStyle;
        gsFontSize[gsCnt01] = pFontSize;
        gsFontName[gsCnt01] = pFontName;
        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Stores no colour, so the colour slots of this entry hold values from an earlier command.
     */
    public void gsAddBtn()
    {

        gsType[gsCnt01]     = GS_BTN;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;


        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;


        gsImg[gsCnt01]      = pImgNum;

        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Like gsAddBtn, but stores no image number either.
     */
    public void gsAddBtnMin()
    {

        gsType[gsCnt01]     = GS_BTN_MIN;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddDot()
    {

        gsType[gsCnt01]     = GS_DOT;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddLine()
    {

        gsType[gsCnt01]     = GS_LINE;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRect()
    {

        gsType[gsCnt01]     = GS_RECT;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFill()
    {

        gsType[gsCnt01]     = GS_RECT_FILL;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFillR()
    {

        gsType[gsCnt01]     = GS_RECT_FILL_R;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFillG()
    {

        gsType[gsCnt01]     = GS_RECT_FILL_G;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // the second gradient colour is stored in the source-rectangle slots
        gsSX[gsCnt01]       = exA;
        gsSY[gsCnt01]       = exR;
        gsSW[gsCnt01]       = exG;
        gsSH[gsCnt01]       = exB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Only the width is stored; the height slot keeps an older value.
     */
    public void gsAddOval()
    {

        gsType[gsCnt01]     = GS_OVAL;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * As with gsAddOval, only dX, dY and dW are stored.
     */
    public void gsAddOvalFill()
    {

        gsType[gsCnt01]     = GS_OVAL_FILL;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddOvalFillG()
    {

        gsType[gsCnt01]     = GS_OVAL_FILL_G;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // Same packing as the gradient rectangle: the second colour sits where the source
        // rectangle would be.
        gsSX[gsCnt01]       = exA;
        gsSY[gsCnt01]       = exR;
        gsSW[gsCnt01]       = exG;
        gsSH[gsCnt01]       = exB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;


        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddPolygon()
    {

        gsType[gsCnt01]     = GS_POLYGON;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        // Only the X and Y of the extra rectangle are stored; its width and height slots are left
        // untouched.
        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddTexture()
    {

        gsType[gsCnt01]     = GS_TEXTURE;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddPlate()
    {

        gsType[gsCnt01]     = GS_PLATE;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddWall()
    {

        gsType[gsCnt01]     = GS_WALL;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

    // fills every slot of the current entry except its type
    public void gsSetD3()
    {


        // gsType of this slot must be set before the call. Afterwards gsCnt01 points at the next
        // slot, except when it is held at 511. All pending values are copied, including sX to sH
        // and eX to eH, so they must be current even if the command does not use them.
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsSX[gsCnt01]       = sX;
        gsSY[gsCnt01]       = sY;
        gsSW[gsCnt01]       = sW;
        gsSH[gsCnt01]       = sH;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        // Uses the same 512-entry clamp as the gsAdd methods.
        gsCnt01 += 1;

        if (gsCnt01 >= GS_MAX)
        {
            gsCnt01 = 511;
        }
    }

	int				gsA[];
	int				gsR[];
	int				gsG[];
	int				gsB[];
	int				gsImg[];
	int				gsMode[];
	int				gsCnt01;
	int				pZoom;
	int				pSort;
	int				pgA;
	int				pgR;
	int				pgG;
	int				pgB;
	int				pImgNum;
	int				pMode;
	int				bakPitch;
	int				bakHead;
	int				bakBank;
	int				camPitch;
	int				camHead;
	int				camBank;
	double			dblX;
	double			dblY;
	double			dblR;
	int				sX;
	/**
	 * For gsAddLine and gsAddPolygon, dW,dH hold the second point's absolute coordinates, not a
	 * size, and eX,eY hold the third.
	 */
	int				sY;
	int				sW;
	int				sH;
	/**
	 * These carry the arguments for the gsAdd calls, and their meaning depends on the call. They
	 * are x, y, width and height for a filled rectangle, three vertices for a polygon, two end
	 * points for a line, and four corners for a plate or wall.
	 */
	int				dX;
	int				dY;
	int				dW;
	int				dH;
	int[]			pdType;
	int[]			pdBlink;
	/**
	 * The pdX, pdY and pdZ arrays are two-dimensional, and each row may be allocated with its own
	 * length.
	 */
	int[][]			pdX;
	int[][]			pdY;
	int[][]			pdZ;
	/**
	 * The dblP arrays need at least 11 entries, because the pentagon uses indexes 0 to 10.
	 */
	double[]		dblPX;
	double[]		dblPY;
	double[]		dblPZ;
	int[]			pdA;
	int[]			pdR;
	int[]			pdG;
	int[]			pdB;
	int[]			pdMode;
	int[]			pdImg;
	int				pdScrW2;
	int				pdScrH2;
	int				pdCnt01;
	int				pdCnt02;
	int[]			pdIdx;
	int				chaX[];
	int				chaY[];
	int				chaZ[];
	int				chaPitch[];
	int				chaHead[];
	int				chaBank[];
	/**
	 * Scratch values shared by many methods, so they do not survive a call; plyBtnAddMagic
	 * overwrites j, k and l.
	 */
	int				j;
	int				k;
	int				data;
	int				a;
	int				b;

	//画像データ追加
	public void gxAddImg() {
		gsType[gsCnt01] = GX_IMG;
		gsIdx[gsCnt01] = gsCnt01;
		gsZoom[gsCnt01] = pZoom;
		gsSort[gsCnt01] = pSort;
		gsA[gsCnt01] = pgA;
		gsR[gsCnt01] = pgR;
		gsG[gsCnt01] = pgG;
		gsB[gsCnt01] = pgB;
		gsSX[gsCnt01] = sX;
		gsSY[gsCnt01] = sY;
		gsSW[gsCnt01] = sW;
		gsSH[gsCnt01] = sH;
		gsDX[gsCnt01] = dX;
		gsDY[gsCnt01] = dY;
		gsDW[gsCnt01] = dW;
		gsDH[gsCnt01] = dH;
		gsMode[gsCnt01]	= pMode;
		gsImg[gsCnt01] = pImgNum;
		gsCnt01++;
		// Once 512 entries exist the count stays at 511, so every further add overwrites the last
		// slot; each gs array needs at least 512 elements.
		if( gsCnt01 >= GS_MAX )	gsCnt01 = 511;
	}

	//ポリゴンデータのクリア
	public void polyDataClr() {
		for( int lp1 = 0; lp1 < PD_MAX; lp1++ ) {
			pdType[lp1] = PD_NON;
			pdBlink[lp1] = 0;
			pdX[lp1][0] = 0;
			pdY[lp1][0] = 0;
			pdZ[lp1][0] = 0;
			pdX[lp1][1] = 0;
			pdY[lp1][1] = 0;
			pdZ[lp1][1] = 0;
			pdX[lp1][2] = 0;
			pdY[lp1][2] = 0;
			pdZ[lp1][2] = 0;
			pdX[lp1][3] = 0;
			pdY[lp1][3] = 0;
			pdZ[lp1][3] = 0;
			pdA[lp1] = 0;
			pdR[lp1] = 0;
			pdG[lp1] = 0;
			pdB[lp1] = 0;
			pdMode[lp1] = 0;
			pdImg[lp1] = 0;
		}
		// Type 92 ends the list; the loops below stop on it, so a cleared list is just this
		// terminator at index 0.
		pdType[0] = PD_END_ALL;
		pdCnt01 = 0;
		pdCnt02 = 0;
	}

	//ポリゴンデータのコピー
	public void polyDataCopy() {
		pdType[dIdx] = pdType[sIdx];
		pdBlink[dIdx] = pdBlink[sIdx];
		pdX[dIdx][0] = pdX[sIdx][0];
		pdY[dIdx][0] = pdY[sIdx][0];
		pdZ[dIdx][0] = pdZ[sIdx][0];
		pdX[dIdx][1] = pdX[sIdx][1];
		pdY[dIdx][1] = pdY[sIdx][1];
		pdZ[dIdx][1] = pdZ[sIdx][1];
		pdX[dIdx][2] = pdX[sIdx][2];
		pdY[dIdx][2] = pdY[sIdx][2];
		pdZ[dIdx][2] = pdZ[sIdx][2];
		pdX[dIdx][3] = pdX[sIdx][3];
		pdY[dIdx][3] = pdY[sIdx][3];
		pdZ[dIdx][3] = pdZ[sIdx][3];
		pdA[dIdx] = pdA[sIdx];
		pdR[dIdx] = pdR[sIdx];
		pdG[dIdx] = pdG[sIdx];
		pdB[dIdx] = pdB[sIdx];
		pdMode[dIdx] = pdMode[sIdx];
		pdImg[dIdx] = pdImg[sIdx];
	}

	//ポリゴンデータのInt→Byte
	public void polyDataIntToByte() {
		dIdx = 0;
		size = 0;
		j = 0;
		while( j == 0 ) {
			data = pdType[sIdx];
			intToByte();
			data = pdBlink[sIdx];
			intToByte();
			// Coordinates are scaled by a / b with multiplication first, so integer division drops
			// only the final fraction; e.g. 150 * 1 / 2 = 75. b must not be zero.
			data = pdX[sIdx][0] * a / b;
			intToByte();
			data = pdY[sIdx][0] * a / b;
			intToByte();
			data = pdZ[sIdx][0] * a / b;
			intToByte();
			data = pdX[sIdx][1] * a / b;
			intToByte();
			data = pdY[sIdx][1] * a / b;
			intToByte();
			data = pdZ[sIdx][1] * a / b;
			intToByte();
			data = pdX[sIdx][2] * a / b;
			intToByte();
			data = pdY[sIdx][2] * a / b;
			intToByte();
			data = pdZ[sIdx][2] * a / b;
			intToByte();
			data = pdX[sIdx][3] * a / b;
			intToByte();
			data = pdY[sIdx][3] * a / b;
			intToByte();
			data = pdZ[sIdx][3] * a / b;
			intToByte();
			data = pdA[sIdx];
			intToByte();
			data = pdR[sIdx];
			intToByte();
			data = pdG[sIdx];
			intToByte();
			data = pdB[sIdx];
			intToByte();
			data = pdMode[sIdx];
			intToByte();
			data = pdImg[sIdx];
			intToByte();
			if( pdType[sIdx] == PD_END_ALL )	j = 1;
				else	sIdx++;
		}
		// Each record is 20 ints of 4 bytes and counts the terminator; e.g. records 2 to 5 with the
		// terminator at index 5 give 4 * 80 = 320 bytes.
		size = dIdx * 4;
	}

	//ポリゴンデータのByte→Int
	public void polyDataByteToInt() {
		sIdx = 0;
		j = 0;
		while( j == 0 ) {
			byteToInt();
			pdType[dIdx] = data;
			byteToInt();
			pdBlink[dIdx] = data;
			byteToInt();
			pdX[dIdx][0] = data * a / b;
			byteToInt();
			pdY[dIdx][0] = data * a / b;
			byteToInt();
			pdZ[dIdx][0] = data * a / b;
			byteToInt();
			pdX[dIdx][1] = data * a / b;
			byteToInt();
			pdY[dIdx][1] = data * a / b;
			byteToInt();
			pdZ[dIdx][1] = data * a / b;
			byteToInt();
			pdX[dIdx][2] = data * a / b;
			byteToInt();
			pdY[dIdx][2] = data * a / b;
			byteToInt();
			pdZ[dIdx][2] = data * a / b;
			byteToInt();
			pdX[dIdx][3] = data * a / b;
			byteToInt();
			pdY[dIdx][3] = data * a / b;
			byteToInt();
			pdZ[dIdx][3] = data * a / b;
			byteToInt();
			pdA[dIdx] = data;
			byteToInt();
			pdR[dIdx] = data;
			byteToInt();
			pdG[dIdx] = data;
			byteToInt();
			pdB[dIdx] = data;
			byteToInt();
			pdMode[dIdx] = data;
			byteToInt();
			pdImg[dIdx] = data;
			if( pdType[dIdx] == PD_END_ALL )	j = 1;
				else	dIdx++;
		}
	}

	//ポリゴンデータのStr→Int
	public void polyDataStrToInt() {
		sIdx = 0;
		j = 0;
		while( j == 0 ) {
			strToInt();
			pdType[dIdx] = data;
			strToInt();
			pdBlink[dIdx] = data;
			strToInt();
			pdX[dIdx][0] = data * a / b;
			strToInt();
			pdY[dIdx][0] = data * a / b;
			strToInt();
			pdZ[dIdx][0] = data * a / b;
			strToInt();
			pdX[dIdx][1] = data * a / b;
			strToInt();
			pdY[dIdx][1] = data * a / b;
			strToInt();
			pdZ[dIdx][1] = data * a / b;
			strToInt();
			pdX[dIdx][2] = data * a / b;
			strToInt();
			pdY[dIdx][2] = data * a / b;
			strToInt();
			pdZ[dIdx][2] = data * a / b;
			strToInt();
			pdX[dIdx][3] = data * a / b;
			strToInt();
			pdY[dIdx][3] = data * a / b;
			strToInt();
			pdZ[dIdx][3] = data * a / b;
			strToInt();
			pdA[dIdx] = data;
			strToInt();
			pdR[dIdx] = data;
			strToInt();
			pdG[dIdx] = data;
			strToInt();
			pdB[dIdx] = data;
			strToInt();
			pdMode[dIdx] = data;
			strToInt();
			pdImg[dIdx] = data;
			// Stops at either separator, so one call reads a single model.
			if( pdType[dIdx] == PD_END_1 || pdType[dIdx] == PD_END_ALL )	j = 1;
				else	dIdx++;
		}
	}

	//ポリゴンデータのインデックス作成
	public void polyDataIdxSet() {
		sIdx = 0;
		dIdx = 0;
		size = 0;
		j = 0;
		while( j == 0 ) {
			k = 0;
			// Type 91 separates models; pdIdx[n] gets the start index of model n. E.g. types
			// 1,1,91,1,91,92 give pdIdx[0] = 0 and pdIdx[1] = 3.
			if( pdType[sIdx] == PD_END_1 ) {
				pdIdx[dIdx] = size;
				sIdx++;
				size = sIdx;
				dIdx++;
				k = 1;
			}
			else if( pdType[sIdx] == PD_END_ALL ) {
				k = 2;
			}
			if( k == 0 )	sIdx++;
			if( k == 2 )	j = 1;
			if( k < 2 );
		}
	}

	//モデルデータグラフィック追加（全部）
	public void gsAddPolyDataAll() {
		bakPitch = camPitch;
		bakHead = camHead;
		bakBank = camBank;
		dIdx = 0;
		j = 0;
		while( j == 0 ) {
			// Separators of type 91 are passed on too; only 92 ends the loop.
			if( pdType[dIdx] != 92 ) {
				gsAddPolyData1();
				dIdx++;
			} else {
				j = 1;
			}
		}
	}

	//キャラクタモデルグラフィック追加
	public void gsAddPolyDatas() {
		// The character's own rotation is added to the camera angles for this model.
		bakPitch = camPitch + chaPitch[i];
		bakHead = camHead + chaHead[i];
		bakBank = camBank + chaBank[i];
		j = 0;
		while( j == 0 ) {
			// Starts at the caller's dIdx and stops only at a 91, so each model must end with a
			// separator before the 92.
			if( pdType[dIdx] != 91 ) {
				gsAddPolyData1();
				dIdx++;
			} else {
				j = 1;
			}
		}
	}

	//ポリゴンデータ座標変換用
	public void pdCngXYZ() {
		dblX = pdX[dIdx][k];
		dblY = pdY[dIdx][k];
		dblZ = pdZ[dIdx][k];
		// Rotations run pitch, head, then bank, each skipped when zero.
		if( chaPitch[i] != 0 ) {
			dblR = chaPitch[i];
			rollPitch();
		}
		if( chaHead[i] != 0 ) {
			dblR = chaHead[i];
			rollHead();
		}
		if( chaBank[i] != 0 ) {
			dblR = chaBank[i];
			rollBank();
		}
		// Character positions carry a 10000 offset; e.g. chaX 10500 and vertex x 20 give 520.
		dblX = dblX + chaX[i] - 10000.0;
		dblY = dblY + chaY[i] - 10000.0;
		dblZ = dblZ + chaZ[i] - 10000.0;
		cngXYZ2();
		// Moves the origin to the screen centre.
		dblPX[k] = dblX + pdScrW2;
		dblPY[k] = dblY + pdScrH2;
		dblPZ[k] = dblZ;
	}

	//チカチカ
	public void pdCrpBlink() {
		pgA = pdA[dIdx];
		pgR = pdR[dIdx];
		pgG = pdG[dIdx];
		pgB = pdB[dIdx];
		if( pdBlink[dIdx] > 0 ) {
			pdBlink[dIdx]--;
			k = pdBlink[dIdx];
			// The colour is inverted while bit 0x10 of the counter is set, so it toggles every 16
			// calls; e.g. 20 drops to 19 and inverts. This overwrites k, which pdCngXYZ uses as
			// the vertex index.
			k &= 0x10;
			if( k != 0 ) {
				pgR = 255 - pgR;
				pgG = 255 - pgG;
				pgB = 255 - pgB;
				// Set only on inverted frames.
				pSort = 32767;
			}
		}
	}
	/**
	 * Steps pass work values to each other through shared fields, not parameters, so the order of
	 * calls matters. Only pdType 1, 2, 3, 4, 6 and 7 are drawn; any other value produces nothing.
	 */


	int lp2;	// for ループ回数
	int pdSprNumTbl[];	// スプライト番号の変換テーブル
	int pdSortMode;		// ソート値の算出方法



	/**
	 * DrawTaskで仮格納した pd値の情報をもとに 描画データの作成を行う
	 */
	public void gsAddPolyData1(){

		// 描画タイプにより処理を分岐
		if (pdType[dIdx] == PD_POLY_3) {
			// (三角形) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 3; lp2++){
				// k must be set before each pdCngXYZ call. The loop variable lp2 is local and
				// shadows the field of the same name, so the field is not updated.
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			// A single vertex with negative Z drops the whole shape; there is no partial clipping.
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDblToInt();
					// A nearer shape (smaller Z) gets a larger sort value. Example: Z values of
					// 100, 200 and 300 sum to 600 and average 200, so pSort is 32767 - 200 =
					// 32567.
					pSort = 32767 - (valInt/3);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					// This mode sorts by the farthest vertex. Z values of 100, 250 and 180 give
					// 32767 - 250 = 32517.
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddPolygon CALL
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				valDbl=dblPX[1];valDblToInt();dW=valInt;
				valDbl=dblPY[1];valDblToInt();dH=valInt;
				valDbl=dblPX[2];valDblToInt();eX=valInt;
				valDbl=dblPY[2];valDblToInt();eY=valInt;
				gsAddPolygon();
			}
		}
		else if (pdType[dIdx] == PD_POLY_4) {
			// (四角形) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 4; lp2++){
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)||(dblPZ[3]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDbl+=dblPZ[3];
					valDblToInt();
					pSort = 32767 - (valInt/4);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[3];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;

				}

				pdCrpBlink();		// 点滅カウンタを確認
				// 四角形の角の座標を求める
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				// 変形後の四角形が軸に沿った長方形の場合は左上〜右下に補正して描画する
				if((b==d)&&(h==f)&&(a==g)&&(c==e)&&(pdMode[dIdx]==0)){
					// Corners may arrive in either order, so the smaller coordinate becomes the
					// origin and the width stays non-negative. For example a=50 and e=20 give
					// dX=20 and dW=30.
					if( a < e ){
						dX = a;
						dW = e;
						dW -= dX;
					}else{
						dX = e;
						dW = a;
						dW -= dX;
					}
					if( b < f ){
						dY = b;
						dH = f;
						dH -= dY;
					}else{
						dY = f;
						dH = b;
						dH -= dY;
					}
					// 面塗り FILL CALL
					gsAddRectFill();
				}else if((b==d)&&(h==f)){
					// 高さが揃っている場合＝＞１枚地形
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];
					pMode = pdMode[dIdx];
					// Here dW, dH, eW and eH hold corner coordinates, not sizes. The corners go in
					// the order 0, 1, 3, 2.
					dX = a;
					dY = b;
					dW = c;
					dH = d;
					eX = g;
					eY = h;
					eW = e;
					eH = f;
					// PLATE CALL
					gsAddPlate();
				}else if((a==g)&&(c==e)){
					// 幅が揃っている＝＞縦１枚地形
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];
					pMode = pdMode[dIdx];
					dX = a;
					dY = b;
					dW = c;
					dH = d;
					eX = g;
					eY = h;
					eW = e;
					eH = f;
					// WALL CALL
					gsAddWall();

				}else{
					// 一般的な四角形の場合
					dX=a;		dY=b;
					dW=c;		dH=d;
					eX=e;		eY=f;
					gsAddPolygon();

					dX=a;		dY=b;
					dW=e;		dH=f;
					eX=g;		eY=h;
					gsAddPolygon();
				}
			}
		}
		else if (pdType[dIdx] == PD_LINE) {
			// (Line) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 2; lp2++){
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			if((dblPZ[0]<0)||(dblPZ[1]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDblToInt();
					pSort = 32767 - (valInt/2);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddLine CALL
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				valDbl=dblPX[1];valDblToInt();dW=valInt;
				valDbl=dblPY[1];valDblToInt();dH=valInt;
				pMode=10000;	//描画ID 10000 線型
				gsAddLine();
			}
		}
		else if (pdType[dIdx] == PD_SPRITE) {
			// (2D) は(中心座標のみ)表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 片点だけの作成
			dblX = pdX[dIdx][0];dblY = pdY[dIdx][0];dblZ = pdZ[dIdx][0];
			// chaX, chaY and chaZ hold positions biased by 10000, so a stored 10000 is the origin.
			// The field i picks the character entry and is not set in this method.
			dblX = dblX + chaX[i] - 10000.0;
			dblY = dblY + chaY[i] - 10000.0;
			dblZ = dblZ + chaZ[i] - 10000.0;
			cngXYZ2();
			dblPX[0]=dblX+pdScrW2;
			dblPY[0]=dblY+pdScrH2;
			dblPZ[0]=dblZ;
			if(dblPZ[0]<0){
				// 対象外の為、処理なし
			}else{
				valDbl=dblPZ[0];valDblToInt();
				pSort = 32767 - valInt;
				// 透過の変更箇所
				pgA=pdA[dIdx];
				pgR=pdR[dIdx];
				pgG=pdG[dIdx];
				pgB=pdB[dIdx];
				// This branch handles blinking itself instead of calling pdCrpBlink. The counter
				// drops by one per call, and while bit 0x10 of the new value is set the sprite is
				// drawn half transparent and on top. For example 20 becomes 19, which has bit 0x10
				// set; 40 becomes 39, which does not.
				if(pdBlink[dIdx]>0){
					pdBlink[dIdx]--;
					k= pdBlink[dIdx];
					k&=0x10;
					if(k!=0){
						pgA=128;
						pSort = 0x7FFF;			// 一番上に描画
					}
				}
				// 中心点を描画座標に変換
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				// 描画用サイズの設定
				size03 = pdX[dIdx][1];
				sizeCngD3ToD2();
				// スプライトデータの登録を行う
				if(size02 >1){
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];		// 使用するスプライトの変換
					pMode=1;
					dW=size02;
					dH=size02;
					// A size larger than the game area is clamped, and centring then uses half the
					// area instead of size01.
					if(dW > i02W_GAME){		// 最大サイズ以上のものは表示できない
						dW= i02W_GAME;
						dX -= (i02W_GAME/2);		// 中央に合わせる
					}else{
						dX -= size01;		// 中央に合わせる
					}
					if(dH > i02H_GAME){		// 最大サイズ以上のものは表示できない
						dH= i02H_GAME;
						dY -= (i02H_GAME/2);		// 中央に合わせる
					}else{
						dY -= size01;		// 中央に合わせる
					}
					// gsAddImg CALL
					gsAddImg();
				}
			}
		}
		else if (pdType[dIdx]==PD_STAR_B) {
			// 五角Pentagon用は回転する必要があるため一旦回転後の図形を取得する
			int tri,sQr;
			// The outer points sit at distance pdX[dIdx][1] from the centre. They are turned by
			// multiples of 72 degrees and stored at indexes 0 to 4.
			for(tri=0; tri < 5; tri++){
				dblX = 0;
				dblY = 0 - pdX[dIdx][1];
				dblR = tri*72;
				rollBank();
				dblX += pdX[dIdx][0];
				dblY += pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				dblPX[tri]=dblX+pdScrW2;
				dblPY[tri]=dblY+pdScrH2;
				dblPZ[tri]=dblZ;
			}
			// The inner points use half that distance and are turned a further 36 degrees, so each
			// falls between two outer points. They are stored at indexes 5 to 9.
			for(sQr=0; sQr < 5; sQr++){
				dblX = 0;
				dblY = pdX[dIdx][1];
				dblY = 0 - dblY/2;
				dblR = sQr*72+36;
				rollBank();
				dblX += pdX[dIdx][0];
				dblY += pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				z = sQr+5;
				dblPX[z]=dblX+pdScrW2;
				dblPY[z]=dblY+pdScrH2;
				dblPZ[z]=dblZ;
			}
			dblX = pdX[dIdx][0];
			dblY = pdY[dIdx][0];
			dblZ = pdZ[dIdx][0];
			// The field z is reused here and overwritten again below. The centre point at index 10
			// is moved by a quarter of the size in Z, using integer division: a size of 40 moves
			// it by 10.
			z = pdX[dIdx][1];
			dblZ -= z/4;
			dblX = dblX + chaX[i] - 10000.0;
			dblY = dblY + chaY[i] - 10000.0;
			dblZ = dblZ + chaZ[i] - 10000.0;
			cngXYZ2();
			dblPX[10]=dblX+pdScrW2;
			dblPY[10]=dblY+pdScrH2;
			dblPZ[10]=dblZ;
			// All 11 points must be in front. The sort value below uses only the five outer
			// points.
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)||(dblPZ[3]<0)||(dblPZ[4]<0 )||(dblPZ[5]<0)||(dblPZ[6]<0)||(dblPZ[7]<0)
					||(dblPZ[8]<0)||(dblPZ[9]<0)||(dblPZ[10]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDbl+=dblPZ[3];
					valDbl+=dblPZ[4];
					valDblToInt();
					pSort = 32767 - (valInt/5);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[3];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[4];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddPolygon CALL
				// 五角形の頂点の座標を求める
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				valDbl=dblPX[4];valDblToInt();l=valInt;
				valDbl=dblPY[4];valDblToInt();m=valInt;
				valDbl=dblPX[5];valDblToInt();n=valInt;
				valDbl=dblPY[5];valDblToInt();o=valInt;
				valDbl=dblPX[6];valDblToInt();p=valInt;
				valDbl=dblPY[6];valDblToInt();q=valInt;
				valDbl=dblPX[7];valDblToInt();r=valInt;
				valDbl=dblPY[7];valDblToInt();t=valInt;
				valDbl=dblPX[8];valDblToInt();u=valInt;
				valDbl=dblPY[8];valDblToInt();v=valInt;
				valDbl=dblPX[9];valDblToInt();w=valInt;
				valDbl=dblPY[9];valDblToInt();x=valInt;
				valDbl=dblPX[10];valDblToInt();y=valInt;
				valDbl=dblPY[10];valDblToInt();z=valInt;
				// 外側の頂点と中心を結ぶ三角形
				dX=a;	dY=b;
				dW=w;	dH=x;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=n;	dY=o;
				dW=c;	dH=d;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=p;	dY=q;
				dW=e;	dH=f;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=r;	dY=t;
				dW=g;	dH=h;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=l;	dY=m;
				dW=u;	dH=v;
				eX=y;	eY=z;
				gsAddPolygon();

				// 残りの三角形は暗い色で描画
				pgR=(pgR/4)*3;
				pgG=(pgG/4)*3;
				pgB=(pgB/4)*3;
				dX=a;	dY=b;
				dW=n;	dH=o;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=c;	dY=d;
				dW=p;	dH=q;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=r;	dY=t;
				dW=e;	dH=f;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=u;	dY=v;
				dW=g;	dH=h;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=l;	dY=m;
				dW=w;	dH=x;
				eX=y;	eY=z;
				gsAddPolygon();
			}
		}
		else if (pdType[dIdx]==PD_BOX) {
			// 直方体(8頂点)を変形して描画する
			int quadA;
			for(quadA=0; quadA < 8; quadA++){
				dblX = pdX[dIdx][0];
				dblY = pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				// Index [1] holds half-extents, so each corner is the centre plus or minus them.
				// Corners 0 to 3 share the smaller Z and corners 4 to 7 the larger.
				if(quadA==0){	// 左後ろ上
					dblX -= pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==1){	// 右後ろ上
					dblX += pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==2){	// 右前上
					dblX += pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==3){	// 左前上
					dblX -= pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==4){	// 左後ろ下
					dblX -= pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==5){	// 右後ろ下
					dblX += pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==6){	// 右前下
					dblX += pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==7){	// 左前下
					dblX -= pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				dblPX[quadA]=dblX+pdScrW2;
				dblPY[quadA]=dblY+pdScrH2;
				dblPZ[quadA]=dblZ;
			}
			if(		(dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)
					||(dblPZ[3]<0)||(dblPZ[4]<0)||(dblPZ[5]<0)
					||(dblPZ[6]<0)||(dblPZ[7]<0)){
				// 対象外の為、処理なし
			}else{
				//x,y位置を求める
				pSort=0;
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				valDbl=dblPX[4];valDblToInt();l=valInt;
				valDbl=dblPY[4];valDblToInt();m=valInt;
				valDbl=dblPX[5];valDblToInt();n=valInt;
				valDbl=dblPY[5];valDblToInt();o=valInt;
				valDbl=dblPX[6];valDblToInt();p=valInt;
				valDbl=dblPY[6];valDblToInt();q=valInt;
				valDbl=dblPX[7];valDblToInt();r=valInt;
				valDbl=dblPY[7];valDblToInt();t=valInt;

				// 枠線のみで描画
				if(pdMode[dIdx]==0xF1){
					// ソート値の算出
					if(pdSortMode==0){
						valDbl=dblPZ[0];
						valDbl+=dblPZ[1];
						valDbl+=dblPZ[2];
						valDbl+=dblPZ[3];
						valDbl+=dblPZ[4];
						valDbl+=dblPZ[5];
						valDbl+=dblPZ[6];
						valDbl+=dblPZ[7];
						valDblToInt();
						pSort = 32767 - (valInt/8);
					}else{
						// Z位置が高い(数値的に小さい)ものから描画
						valDbl=dblPZ[0];valDblToInt();
						pSort = valInt;
						valDbl=dblPZ[1];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[2];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[3];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[4];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[5];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[6];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[7];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						pSort = 32767 - pSort;
					}
					pdCrpBlink();		// 点滅カウンタを確認
					pMode=10000;
					// gsAddLine CALL
					// 上の面
					dX=a;		dY=b;
					dW=c;		dH=d;
					gsAddLine();
					dX=c;		dY=d;
					dW=e;		dH=f;
					gsAddLine();
					dX=e;		dY=f;
					dW=g;		dH=h;
					gsAddLine();
					dX=g;		dY=h;
					dW=a;		dH=b;
					gsAddLine();
					// 下の面
					dX=l;		dY=m;
					dW=n;		dH=o;
					gsAddLine();
					dX=n;		dY=o;
					dW=p;		dH=q;
					gsAddLine();
					dX=p;		dY=q;
					dW=r;		dH=t;
					gsAddLine();
					dX=r;		dY=t;
					dW=l;		dH=m;
					gsAddLine();
					// side
					dX=a;		dY=b;
					dW=l;		dH=m;
					gsAddLine();
					dX=c;		dY=d;
					dW=n;		dH=o;
					gsAddLine();
					dX=e;		dY=f;
					dW=p;		dH=q;
					gsAddLine();
					dX=g;		dY=h;
					dW=r;		dH=t;
					gsAddLine();
				}else{
					pdCrpBlink();		// 点滅カウンタを確認
					// 以下通常の四角はここで定義
					// 元の色を保存
					u=pgR;
					v=pgG;
					w=pgB;
					if(pdMode[dIdx]==0){
						// 6面の描画 1 (頂点4〜7の面)
						// gsAddPolygon
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)){
							if(pdBlink[dIdx]==0){
								// ソート値の算出
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[7];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[7];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							// Each face takes its own shade of the base colour: 6/8, 2/8, 7/8,
							// full, 1/2 and 6/8 in drawing order. Example: 200 gives (200/8)*6 =
							// 150.
							pgR=(u/8)*6;
							pgG=(v/8)*6;
							pgB=(w/8)*6;
							// 四角形の4つの点が四角の場合のみ RECTで描画可能
							if(	(l == r)&&
								(n == p)&&
								(m == o)&&
								(t == q)){
								// gsAddRectFill CALL
								if( l < p ){
									dX = l;
									dW = p;
									dW -= dX;
								}else{
									dX = p;
									dW = l;
									dW -= dX;
								}
								if( m < q ){
									dY = m;
									dH = q;
									dH -= dY;
								}else{
									dY = q;
									dH = m;
									dH -= dY;
								}
								gsAddRectFill();
							}else{
								// 一般的な四角形の場合
								// gsAddPolygon
								dX=l;		dY=m;
								dW=n;		dH=o;
								eX=p;		eY=q;
								gsAddPolygon();
								dX=l;		dY=m;
								dW=p;		dH=q;
								eX=r;		eY=t;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 2 (頂点7,6,2,3の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(t>=h)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[7];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[2];
									valDbl+=dblPZ[3];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[7];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*2;
							pgG=(v/8)*2;
							pgB=(w/8)*2;
							// 横の辺が揃っている場合は PLATEで描画
							if((t == q)&&(h == f)){
								dX = r;	dY = t;
								dW = p;	dH = q;
								eX = g;	eY = h;
								eW = e;	eH = f;

								// PLATE CALL
								pMode = 0;
								pImgNum=0;
								gsAddPlate();

							}else{
								dX=r;		dY=t;
								dW=p;		dH=q;
								eX=e;		eY=f;
								gsAddPolygon();
								dX=r;		dY=t;
								dW=e;		dH=f;
								eX=g;		eY=h;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 3 (頂点4,5,1,0の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(b>=m)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[1];
									valDbl+=dblPZ[0];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[1];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[0];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*7;
							pgG=(v/8)*7;
							pgB=(w/8)*7;
							// 横の辺が揃っている場合は PLATEで描画
							if((m == o)&&(b == d)){
								dX = l;	dY = m;
								dW = n;	dH = o;
								eX = a;	eY = b;
								eW = c;	eH = d;

								// PLATE CALL
								pMode = 0;
								pImgNum=0;
								gsAddPlate();
							}else{
								dX=l;		dY=m;
								dW=n;		dH=o;
								eX=c;		eY=d;
								gsAddPolygon();
								dX=l;	dY=m;
								dW=c;	dH=d;
								eX=a;	eY=b;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 4 (頂点4,0,3,7の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(a>=l)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[0];
									valDbl+=dblPZ[3];
									valDbl+=dblPZ[7];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[0];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[7];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=u;
							pgG=v;
							pgB=w;
							// 縦の辺が揃っている場合は WALLで描画
							if((l == r)&&(a == g)){
								dX = l;	dY = m;
								dW = a;	dH = b;
								eX = r;	eY = t;
								eW = g;	eH = h;

								// WALL CALL
								pMode = 0;
								pImgNum=0;
								gsAddWall();
							}else{
								dX=l;	dY=m;
								dW=a;	dH=b;
								eX=g;	eY=h;
								gsAddPolygon();
								dX=l;	dY=m;
								dW=g;	dH=h;
								eX=r;	eY=t;
								gsAddPolygon();

							}
						}
						//--------------------------------
						// 6面の描画 5 (頂点1,5,6,2の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(n>=c)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[1];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[2];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[1];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=u/2;
							pgG=v/2;
							pgB=w/2;
							// 縦の辺が揃っている場合は WALLで描画
							if((c == e)&&(n == p)){
								dX = c;	dY = d;
								dW = n;	dH = o;
								eX = e;	eY = f;
								eW = p;	eH = q;

								// WALL CALL
								pMode = 0;
								pImgNum=0;
								gsAddWall();

							}else{
								dX=c;	dY=d;
								dW=n;	dH=o;
								eX=p;	eY=q;
								gsAddPolygon();
								dX=c;	dY=d;
								dW=p;	dH=q;
								eX=e;	eY=f;
								gsAddPolygon();

							}
						}

						//--------------------------------
						// 6面の描画 6 (頂点0〜3の面)
						if(pdMode[dIdx]==0){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[0];
									valDbl+=dblPZ[1];
									valDbl+=dblPZ[2];
									valDbl+=dblPZ[3];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[0];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[1];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*6;
							pgG=(v/8)*6;
							pgB=(w/8)*6;
							// 四角形の4つの点が四角の場合のみ RECTで描画可能
							if((a == g)&&(c == e)&&(b == d)&&(h == f)){
								// gsAddRectFill CALL
								if( a < e ){
									dX = a;
									dW = e;
									dW -= dX;
								}else{
									dX = e;
									dW = a;
									dW -= dX;
								}
								if( b < f ){
									dY = b;
									dH = f;
									dH -= dY;
								}else{
									dY = f;
									dH = b;
									dH -= dY;
								}
								gsAddRectFill();
							}else{
								// 一般的な四角形の場合
								// gsAddPolygon
								dX=a;	dY=b;
								dW=c;	dH=d;
								eX=e;	eY=f;
								gsAddPolygon();
								dX=a;	dY=b;
								dW=e;	dH=f;
								eX=g;	eY=h;
								gsAddPolygon();
							}
						}
					}
				}
			}
		}
	}
	/*
	 * Image loading and drawing, sprite and character/bullet slots,
	 * joystick, mouse and key state, sound flags, and the 3D roll helpers.
	 */

int per;

//描画
int[]   imgTipID;
Bitmap  imgTip[];
int     sprNum;
int		bgmPlyFlg;

//キャラ配列
/**
 * Indexed by character slot: slot 0 is the player and slot 10 the enemy, so each array needs
 * at least 11 entries.
 */
int[]	chaExist;
int[]	chaSide;
int[]	chaHit;
int[]	chaType1;
int[]	chaType2;
int[]	chaMode1;
int[]	chaMode2;
int[]	chaCnt1;
int[]	chaCnt2;
int[]	chaSpd1;
int[]	chaSpd2;
int[]	chaSpd3;
int[]	chaMemo1;
int[]	chaMemo2;
int[]	chaMemo3;
int[]	chaMemo4;
int[]	chaMemo5;
int[]	chaHP;
int[]	chaAP;
int[]	chaDP;
int[]	chaExp;
int[]	chaLevel;
int[]	chaGld;
int[]	chaDmgT;
int[]	chaDmgC;
int[]	chaW;
int[]	chaH;
int[]	chaD;
int[]	chaHensei;
int[]	chaLink1;
int[]	chaLink2;
int[]	chaImg1;
int[]	chaImg2;

//銃器
int[]	bltExist;
int[]	bltSide;
int[]	bltHit;
int[]	bltType1;
int[]	bltType2;
int[]	bltMode1;
int[]	bltMode2;
int[]	bltCnt1;
int[]	bltCnt2;
int[]	bltSpd1;
int[]	bltSpd2;
int[]	bltSpd3;
int[]	bltMemo1;
int[]	bltMemo2;
int[]	bltMemo3;
int[]	bltHP;
int[]	bltAP;
int[]	bltDP;
int[]	bltDmgT;
int[]	bltDmgC;
int[]	bltX;
int[]	bltY;
int[]	bltZ;
int[]	bltW;
int[]	bltH;
int[]	bltD;
int[]	bltPitch;
int[]	bltHead;
int[]	bltBank;
int[]	bltHensei;
int[]	bltLink1;
int[]	bltLink2;
int[]	bltImg1;
int[]	bltImg2;

public void imgLoadReSrcAndTipSet(Context context, String strRsName,
                                  int tipNum, int typ, int typ2, int w, int h) {
  // The w and h stored here are replaced below by the loaded bitmap's real size.
  imgTipID[tipNum] = typ;
  imgTipSX[tipNum] = 0;
  imgTipSY[tipNum] = 0;
  imgTipSW[tipNum] = w;
  imgTipSH[tipNum] = h;
  imgTipTM[tipNum] = typ2;
  imgTip[tipNum] = null;
  imgTip[tipNum] = imgLoadReSrc(context, strRsName);
  imgTipSW[tipNum] = imgTip[tipNum].getWidth();
  imgTipSH[tipNum] = imgTip[tipNum].getHeight();
}

public static Bitmap imgLoadReSrc(Context context, String strRsName) {
	int rsId = context.getResources().getIdentifier(strRsName, "drawable", context.getPackageName());
	return BitmapFactory.decodeResource(context.getResources(), rsId);
}

public void imgLoad() {
}

public void imgTipSet1() {
  imgTipID[i] = j;
  imgTipSX[i] = sX; imgTipSY[i] = sY;
  imgTipSW[i] = sW; imgTipSH[i] = sH;
  imgTipTM[i] = k;
}

// Splits an eW x eH grid of sW x sH tiles starting at (eX, eY) into consecutive tip slots from i
public void imgTipSet2() {
  sY=eY;
  for(int y=0;y<eH;sY+=sH,y++){
    sX=eX;
    for(int x=0;x<eW;sX+=sW,x++){
      imgTipSet1();
      i++;
    }
  }
}

/**
 * Only images 2 and 3 are read. For any other pImgNum, the colour comes from the previous code
 * value. Alpha is not extracted.
 */
public void gxPointGet() {
  if(pImgNum==2) code = i02.getPixel(sX, sY);
  if(pImgNum==3) code = i03.getPixel(sX, sY);
  pgR = ((code >> 16) & 0xff);
  pgG = ((code >>  8) & 0xff);
  pgB = ((code      ) & 0xff);
}

public void gxRectFill() {
  Paint myPaint = new Paint();
  myPaint.setColor(Color.argb(pgA,pgR,pgG,pgB));
  myPaint.setAntiAlias(false);
  myPaint.setStrokeWidth(0);
  myPaint.setStyle(Paint.Style.FILL);
  if(pImgNum==2) g02.drawRect(dX, dY, dX+dW, dY+dH, myPaint);
  if(pImgNum==3) g03.drawRect(dX, dY, dX+dW, dY+dH, myPaint);
}

/**
 * Sprites beyond 128 are dropped without notice.
 */
public void sprSet1() {
  if(sprNum<SPR_MAX) {
    sprDX[sprNum]  = dX;    sprDY[sprNum]  = dY;
    sprITN[sprNum] = j;     sprHTM[sprNum] = k;
    sprAEM[sprNum] = l;
    sprNum++;
  }
}

public void sprDrawAll() {
}

/**
 * Fills the remaining slots with sprites placed at (SCR_W, SCR_H) with sprHTM 255, so all 128
 * entries hold data.
 */
public void sprClrMax() {
    while(sprNum<SPR_MAX) {
        sprDX[sprNum] = SCR_W; sprDY[sprNum] = SCR_H;
        sprITN[sprNum] = 0;    sprHTM[sprNum] = 255;
        sprAEM[sprNum] = 0;
        sprNum++;
    }
}

// Finds a free character slot in j (-1 if none)
public void chaChkAki() {
  for(j=1;j<CHA_LST;j++) {
    if(chaExist[j]==0) {
      chaNumCnt++;
      return;
    }
  }
  j = -1;
}

/**
 * Same as chaChkAki but prefers the highest free slot.
 */
public void chaChkAkiBack() {
  for(j=48;j>=1;j--) {
    if(chaExist[j]==0) {
      chaNumCnt++;
      return;
    }
  }
  j = -1;
}

/**
 * Unlike the character search, this does not touch chaNumCnt.
 */
public void bltChkAki() {
  for(j=1;j<BLT_LST;j++) {
    if(bltExist[j]==0) return;
  }
  j = -1;
}

public void bltChkAkiBack() {
  for(j=48;j>=1;j--) {
    if(bltExist[j]==0) return;
  }
  j = -1;
}

/**
 * Rotates the offset (dX, dY, dZ) by character j's pitch, then moves it to that character's
 * position. The result is truncated toward zero before the add.
 */
public void boneOyaRollPitch() {
  dblX = dX; dblY = dY; dblZ = dZ;
  dblR = chaPitch[j];
  rollPitch();
  dX = (int)dblX + chaX[j];
  dY = (int)dblY + chaY[j];
  dZ = (int)dblZ + chaZ[j];
}

public void boneOyaRollBank() {
  dblX = dX; dblY = dY; dblZ = dZ;
  dblR = chaBank[j];
  rollBank();
  dX = (int)dblX + chaX[j];
  dY = (int)dblY + chaY[j];
  dZ = (int)dblZ + chaZ[j];
}

public void boneOyaRollHead() {
  dblX = dX; dblY = dY; dblZ = dZ;
  dblR = chaHead[j];
  rollHead();
  dX = (int)dblX + chaX[j];
  dY = (int)dblY + chaY[j];
  dZ = (int)dblZ + chaZ[j];
}

/**
 * Clears slots 0 to 49, so every cha array needs at least 50 entries. Leaves i at 49.
 */
public void chaClrAll() {
  chaNumCnt = 0;
  for(int j=0;j<CHA_MAX;j++) {
    i = j;
    chaClr1();
  }
}

public void chaClr1() {
  chaExist[i]  = 0;
  chaSide[i]   = 0;
  chaHit[i]    = 0;
  chaType1[i]  = 0;
  chaType2[i]  = 0;
  chaMode1[i]  = 0;
  chaMode2[i]  = 0;
  chaCnt1[i]   = 0;
  chaCnt2[i]   = 0;
  chaSpd1[i]   = 0;
  chaSpd2[i]   = 0;
  chaSpd3[i]   = 0;
  chaMemo1[i]  = 0;
  chaMemo2[i]  = 0;
  chaMemo3[i]  = 0;
  chaMemo4[i]  = 0;
  chaMemo5[i]  = 0;
  chaHP[i]     = 0;
  chaAP[i]     = 0;
  chaDP[i]     = 0;
  chaExp[i]    = 0;
  chaLevel[i]  = 0;
  chaGld[i]    = 0;
  chaDmgT[i]   = 0;
  chaDmgC[i]   = 0;
  chaX[i]      = 0;
  chaY[i]      = 0;
  chaZ[i]      = 0;
  chaW[i]      = 0;
  chaH[i]      = 0;
  chaD[i]      = 0;
  chaPitch[i]  = 0;
  chaHead[i]   = 0;
  chaBank[i]   = 0;
  chaHensei[i] = 0;
  chaLink1[i]  = 0;
  chaLink2[i]  = 0;
  chaImg1[i]   = 0;
  chaImg2[i]   = 0;
}

/**
 * Copies slot j into slot i field by field, including the links, so the copy points at the same
 * parent.
 */
public void chaCopy1() {
  chaExist[i]  = chaExist[j];
  chaSide[i]   = chaSide[j];
  chaHit[i]    = chaHit[j];
  chaType1[i]  = chaType1[j];
  chaType2[i]  = chaType2[j];
  chaMode1[i]  = chaMode1[j];
  chaMode2[i]  = chaMode2[j];
  chaCnt1[i]   = chaCnt1[j];
  chaCnt2[i]   = chaCnt2[j];
  chaSpd1[i]   = chaSpd1[j];
  chaSpd2[i]   = chaSpd2[j];
  chaSpd3[i]   = chaSpd3[j];
  chaMemo1[i]  = chaMemo1[j];
  chaMemo2[i]  = chaMemo2[j];
  chaMemo3[i]  = chaMemo3[j];
  chaMemo4[i]  = chaMemo4[j];
  chaMemo5[i]  = chaMemo5[j];
  chaHP[i]     = chaHP[j];
  chaAP[i]     = chaAP[j];
  chaDP[i]     = chaDP[j];
  chaExp[i]    = chaExp[j];
  chaLevel[i]  = chaLevel[j];
  chaGld[i]    = chaGld[j];
  chaDmgT[i]   = chaDmgT[j];
  chaDmgC[i]   = chaDmgC[j];
  chaX[i]      = chaX[j];
  chaY[i]      = chaY[j];
  chaZ[i]      = chaZ[j];
  chaW[i]      = chaW[j];
  chaH[i]      = chaH[j];
  chaD[i]      = chaD[j];
  chaPitch[i]  = chaPitch[j];
  chaHead[i]   = chaHead[j];
  chaBank[i]   = chaBank[j];
  chaHensei[i] = chaHensei[j];
  chaLink1[i]  = chaLink1[j];
  chaLink2[i]  = chaLink2[j];
  chaImg1[i]   = chaImg1[j];
  chaImg2[i]   = chaImg2[j];
}

// Follows the parent link of j k times
public void chaOyaGetID() {
  for(int l=0;l<k;l++) {
    j = chaLink1[j];
  }
}

/**
 * Clears slots 0 to 49 and leaves i at 49.
 */
public void bltClrAll() {
  for(int j=0;j<BLT_MAX;j++) {
    i = j;
    bltClr1();
  }
}

public void bltClr1() {
  bltExist[i]  = 0;
  bltSide[i]   = 0;
  bltHit[i]    = 0;
  bltType1[i]  = 0;
  bltType2[i]  = 0;
  bltMode1[i]  = 0;
  bltMode2[i]  = 0;
  bltCnt1[i]   = 0;
  bltCnt2[i]   = 0;
  bltSpd1[i]   = 0;
  bltSpd2[i]   = 0;
  bltSpd3[i]   = 0;
  bltMemo1[i]  = 0;
  bltMemo2[i]  = 0;
  bltMemo3[i]  = 0;
  bltHP[i]     = 0;
  bltAP[i]     = 0;
  bltDP[i]     = 0;
  bltDmgT[i]   = 0;
  bltDmgC[i]   = 0;
  bltX[i]      = 0;
  bltY[i]      = 0;
  bltZ[i]      = 0;
  bltW[i]      = 0;
  bltH[i]      = 0;
  bltD[i]      = 0;
  bltPitch[i]  = 0;
  bltHead[i]   = 0;
  bltBank[i]   = 0;
  bltHensei[i] = 0;
  bltLink1[i]  = 0;
  bltLink2[i]  = 0;
  bltImg1[i]   = 0;
  bltImg2[i]   = 0;
}

public void joyValClr() {
  key0 = 0; key1 = 0; key2 = 0; key3 = 0; key4 = 0;
  key5 = 0; key6 = 0; key7 = 0; key8 = 0; key9 = 0;
  keyEnter = 0; keyBS = 0; keyESC = 0; keyBak = 0;

  joyL = 0; joyR = 0; joyU = 0; joyD = 0;
  joyA = 0; joyB = 0; joyC = 0;

  joyBakL = 0; joyBakR = 0; joyBakU = 0; joyBakD = 0;
  joyBakA = 0; joyBakB = 0; joyBakC = 0;

  joyAnX = 128; joyAnY = 128; joyAnBtn = 0;
  joySwt = 0;
}

public void joy1DgChk() {
  key0 = 0; key1 = 0; key2 = 0; key3 = 0; key4 = 0;
  key5 = 0; key6 = 0; key7 = 0; key8 = 0; key9 = 0;
  keyEnter = 0; keyBS = 0; keyESC = 0;

  joyL = 0; joyR = 0; joyU = 0; joyD = 0;
  joyA = 0; joyB = 0; joyC = 0;

  // joySwt is only ever set here. It returns to 0 only through joyValClr.
  if(joySysL==1) joyL = 1;
  if(joySysR==1) joyR = 1;
  if(joySysU==1) joyU = 1;
  if(joySysD==1) joyD = 1;
  if(joySysA==1) joyA = 1;
  if(joySysB==1) joyB = 1;
  if(joySysC==1) joyC = 1;

  joyMax = 0;
  if(joyL==1||joyR==1||joyU==1||joyD==1) {
    joySwt = 1;
  }
}

public void joy1AnChk() {
  joyAnX = 127; joyAnY = 127; joyAnBtn = 0;
}

public void mosValClr() {
  mosSysWedge = 0; mosSysX = 0; mosSysY = 0; mosSysL = 0; mosSysR = 0; mosSysC = 0; mosSysPack = 0;
  mosNowX = 0; mosNowY = 0; mosNowL = 0; mosNowR = 0; mosNowC = 0;
  mosClkL = 0; mosClkLX = 0; mosClkLY = 0;
  mosDrgL = 0; mosDrgLX = 0; mosDrgLY = 0;
  // Set after the reset, so the value left behind is 1, not 0.
  mosSysWedge = 1;
}

public void mosValChk() {
  int knL;
  mosClkL = 0;
  mosDrgL = 0;
  knL = mosNowL;

  // Unpacks the layout written by mosValPack. knL holds the previous frame's left button, so the
  // edge tests below compare two successive calls.
  mosNowL = (mosSysPack >>> 30) & 1;
  mosNowR = (mosSysPack >>> 29) & 1;
  mosNowC = (mosSysPack >>> 28) & 1;
  mosNowX = (mosSysPack >>> 14) & 16383;
  mosNowY = (mosSysPack       ) & 16383;

  // On press, the click and drag start points are both set to the press position.
  if(knL==0&&mosNowL==1) {
    mosClkLX = mosNowX;
    mosClkLY = mosNowY;
    mosDrgLX = mosNowX;
    mosDrgLY = mosNowY;
  }
  // A click is reported on release, not on press, and lasts for this one call only.
  if(knL==1&&mosNowL==0) {
    mosClkL = 1;
  }
  if(knL==1&&mosNowL==1) {
    mosDrgL = 1;
  }
}

// Packs buttons into bits 30-28, x into bits 27-14 and y into bits 13-0
public void mosValPack() {
  mosSysPack = 0;
  mosSysPack += ((mosSysL & 1) << 30);
  mosSysPack += ((mosSysR & 1) << 29);
  mosSysPack += ((mosSysC & 1) << 28);
  mosSysPack += ((mosSysX &16383) << 14);
  mosSysPack += ((mosSysY &16383) << 0);
}

public void sndInit() {
    bgmPlyFlg = 0;
}

public void sndEnd() {
}

/**
 * This only raises request flags. With bgmMode 0, nothing is requested and bgmPlyFlg is unchanged.
 */
public void bgmLoadAndPlay() {
  if(bgmMode>0) {
    andrBgmStartFlag = 1;
    andrBgmNum       = j;
    andrBgmLoopMode  = k;
      bgmPlyFlg = 1;
  }
}

public void bgmChk() {
    bgmPlyFlg = 1;
}

public void bgmChkAndReP() {
    bgmPlyFlg     = 1;
}

public void sndStopAll() {
    andrBgmStopFlag = 1;
    bgmPlyFlg = 0;
}

public void seLoad() {
}

public void sePlay() {
}

public void seFlgClr() {
    for(int i=0;i<SE_MAX;i++) seFlg[i] = 0;
}

public void sePlayAll() {
    for(int i=0;i<SE_MAX;i++) {
    }
}

public void d3SetMdlSize() {
}

public void d3AddSpr() {
}

public void d3SetSpr() {
}

public void d3AddBox() {
}

public void d3SetBox() {
}

public void d3AddMX() {
}

public void d3SetMX() {
}

public void d3SetMX1st() {
}

public void d3SetMX2nd() {
}

public void d3SetMXAnm() {
}

public void d3DelMX() {
}

public void d3RollObj() {
}

public void d3SetCam() {
}

public void d3RollCam() {
}

/**
 * For j > 0, k falls in 0 to j - 1. For j = 0, k is 0.
 */
public void randomInt() {
  k = (int)(j * Math.random());
}

/**
 * Perspective scale. With size03 = 100, per = 256 and dblZ = 256, size02 = 25600 / 512 = 50 and
 * size01 = 25. When dblZ <= 0, size01 keeps its previous value.
 */
public void sizeCngD3ToD2() {
  if(dblZ>0) {
    size02 = (size03*per)/(per+(int)dblZ);
    size01 = size02/2;
  } else {
    size02 = 0;
  }
}

/**
 * Only one wrap is applied, so dblR is brought into 0 to 359 only if it starts between -360 and
 * 719. The rotation angle is 359 - dblR degrees. The local dY and dZ hide the fields of the same
 * name, so the fields are left untouched.
 */
public void rollPitch() {
  double w,dY,dZ;

  if(dblR<0)   dblR += 360;
  if(dblR>359) dblR -= 360;

  w = 3.14159*(359-dblR)/180;

  dY = dblY*Math.cos(w) - dblZ*Math.sin(w);
  dZ = dblY*Math.sin(w) + dblZ*Math.cos(w);

  dblY = dY;
  dblZ = dZ;
}

/**
 * Same angle handling as rollPitch, rotating in the X-Z plane instead of Y-Z.
 */
public void rollHead() {
  double w,dX,dZ;

  if(dblR<0)   dblR += 360;
  if(dblR>359) dblR -= 360;

  w = 3.14159*(359-dblR)/180;

  dX = dblX*Math.cos(w) - dblZ*Math.sin(w);
  dZ = dblX*Math.sin(w) + dblZ*Math.cos(w);

  dblX = dX;
  dblZ = dZ;
}


	String titleFontNameEn;
	String midFontNameEn;
	int code;

	int dIdx = 0;
	int sIdx = 0;

	public void rollBank() { // double dblR, dblX, dblY
		if (dblR < 0)
			dblR = dblR + 360;
		if (dblR > 359)
			dblR = dblR - 360;
		// The angle is wrapped only once, so it must already be within -360..719. dbl2 holds the
		// new X because dblY's update still needs the old dblX.
		double dbl1 = 3.14159 * dblR / 180;
		double dbl2 = dblX * Math.cos(dbl1) - dblY * Math.sin(dbl1);
		dblY = dblX * Math.sin(dbl1) + dblY * Math.cos(dbl1);
		dblX = dbl2;
		return;
	}

	public void valDblToInt() {
		valInt = (int) valDbl;
	}

	public void valIntToDbl() {
		valDbl = valInt;
	}

	// int secNow, milNow
	public void caleSecGet() {
		GregorianCalendar cale = new GregorianCalendar();

		secNow = cale.get(Calendar.SECOND);
		milNow = cale.get(Calendar.MILLISECOND);

		return;
	}

	public void caleGet() {
		GregorianCalendar cale = new GregorianCalendar();

		dateY = cale.get(Calendar.YEAR);
		dateM = cale.get(Calendar.MONTH);
		dateD = cale.get(Calendar.DAY_OF_MONTH);
		dateW = cale.get(Calendar.DAY_OF_WEEK);
		timeH = cale.get(Calendar.HOUR_OF_DAY);
		timeM = cale.get(Calendar.MINUTE);
		timeS = cale.get(Calendar.SECOND);
		timeMS = cale.get(Calendar.MILLISECOND);

		// Calendar months are 0..11, so this makes 1..12. DAY_OF_WEEK 1..7 (Sunday first) becomes
		// 0..6.
		dateM++;
		dateW--;

		secNow = timeS;
		milNow = timeMS;
		return;
	}

	int keta;

	// dateW 曜日
	// dateD 日付
	// 月の一日が何曜日か
	public void caleDay1WeekGet() {
		// dateW must be 0..6 and dateD at least 1. The result is in j. For example, day 15 on a
		// Wednesday (3) steps back 14 days and gives 3.
		j = dateW;
		k = dateD;
		while (k != 1) {
			j--;
			k--;
			if (j < 0)
				j = 6;
		}

		return;
	}

	public void memSet1Byte() {
		// Bytes are packed big-endian, four per int: byte 0 sits in bits 24..31. For example, dIdx
		// 5 is bits 16..23 of freeBuf01[1]. The mask clears the target byte, so adding the new
		// byte equals OR.
		int bytePos = dIdx & 3;
		int byteData = code & 0xFF;

		if (bytePos == 0) {
			freeBuf01[dIdx / 4] = ((freeBuf01[dIdx / 4] & 0xFFFFFF) + (byteData << 24));
		}
		if (bytePos == 1) {
			freeBuf01[dIdx / 4] = ((freeBuf01[dIdx / 4] & 0xFF00FFFF) + (byteData << 16));
		}
		if (bytePos == 2) {
			freeBuf01[dIdx / 4] = ((freeBuf01[dIdx / 4] & 0xFFFF00FF) + (byteData << 8));
		}
		if (bytePos == 3) {
			freeBuf01[dIdx / 4] = ((freeBuf01[dIdx / 4] & 0xFFFFFF00) + (byteData));
		}

		return;
	}

	public void memGet1Byte() {
		int bytePos = sIdx & 3;

		if (bytePos == 0)
			code = ((freeBuf01[sIdx / 4] >> 24) & 0xFF);
		if (bytePos == 1)
			code = ((freeBuf01[sIdx / 4] >> 16) & 0xFF);
		if (bytePos == 2)
			code = ((freeBuf01[sIdx / 4] >> 8) & 0xFF);
		if (bytePos == 3)
			code = (freeBuf01[sIdx / 4] & 0xFF);

		return;
	}

	public void strGetLen() {
		size = str01.length();
	}

	public void str00GetCha() {
		s = str00.substring(sIdx, sIdx + 1);
	}

	public void strGetCha() {
		s = str01.substring(sIdx, sIdx + 1);
	}

	public void strDaiToCo() {
		s = s.toLowerCase();
	}

	public void strChkStr() {
		if (s.equals(str01))
			retCode = 1;
		else
			retCode = 0;
	}

	public void strChkEx() {
		if (s.equals(fNameEx))
			retCode = 1;
		else
			retCode = 0;
	}

	public void intToStr3Z() {
		if (data > 999) {
			s = "Err";
		} else if (data < 0) {
			s = "Err";
		} else {
			j = data;
			k = 0;
			l = 0;
			// This gives zero-padded three digits, so 7 becomes "007" and 45 becomes "045". It
			// overwrites the fields j, k and l.
			while (j > 99) {
				j = j - 100;
				k++;
			}
			while (j > 9) {
				j = j - 10;
				l++;
			}
			if (k == 0)
				s = "0";
			else
				s = "" + k;
			if (l == 0)
				s = s + "0";
			else
				s = s + l;
			s = s + j;
		}

		return;
	}

	public String intToStr3Z2(int data) {
		if (data > 999) {
			return "Err";
		} else if (data < 0) {
			return "Err";
		} else {
			// It also overwrites the fields k, l and s.
			k = 0;
			l = 0;
			while (data > 99) {
				data = data - 100;
				k++;
			}
			while (data > 9) {
				data = data - 10;
				l++;
			}
			if (k == 0)
				s = "0";
			else
				s = "" + k;
			if (l == 0)
				s = s + "0";
			else
				s = s + l;
			s = s + data;
		}

		return s;
	}

	public void intToStr9C() {
		if (data > 999999999) {
			s = "Err";
		} else if (data < 0) {
			s = "Err";
		} else if (data == 0) {
			// Zero needs its own case because z stays 0 for leading zeros, which would leave s
			// empty.
			s = "0";
		} else {
			keta = 100000000;

			j = data;
			k = 0;
			z = 0;
			s = "";

			while (true) {
				if (keta == 0)
					break;
				while (j >= keta) {
					j = j - keta;
					k++;
				}
				if (z == 0) {
					if (k > 0) {
						s = "" + k;
						z = 1;
					}
				} else {
					s = s + k;
				}
				// Commas come after the millions and thousands digits once a nonzero digit has
				// appeared, so 1234567 becomes "1,234,567".
				if (z == 1) {
					if (keta == 1000)
						s = s + ",";
					if (keta == 1000000)
						s = s + ",";
				}
				keta = keta / 10;
				k = 0;
			}
		}

		return;
	}

	public void intToStrHex16Bit() {
		k = 12;
		s = "";
		for (int lp1 = 0; lp1 < 4; lp1++) {
			// The unsigned shift takes only the low 16 bits, so negative data still gives four
			// digits. For example, 0x1A3 gives "01A3".
			j = (data >>> k) & 0x0F;
			if (j < 10)
				s = s + j;
			if (j == 10)
				s = s + "A";
			if (j == 11)
				s = s + "B";
			if (j == 12)
				s = s + "C";
			if (j == 13)
				s = s + "D";
			if (j == 14)
				s = s + "E";
			if (j == 15)
				s = s + "F";
			k = k - 4;
		}

		return;
	}

	public void strToInt() {
		data = 0;
		int lp1;

		for (lp1 = 0; lp1 < 4; lp1++) {
			s = str00.substring(sIdx, sIdx + 1);

			if (s.equals("0"))
				z = 0;
			if (s.equals("1"))
				z = 1;
			if (s.equals("2"))
				z = 2;
			if (s.equals("3"))
				z = 3;
			if (s.equals("4"))
				z = 4;
			if (s.equals("5"))
				z = 5;
			if (s.equals("6"))
				z = 6;
			if (s.equals("7"))
				z = 7;
			if (s.equals("8"))
				z = 8;
			if (s.equals("9"))
				z = 9;
			if (s.equals("A"))
				z = 10;
			if (s.equals("B"))
				z = 11;
			if (s.equals("C"))
				z = 12;
			if (s.equals("D"))
				z = 13;
			if (s.equals("E"))
				z = 14;
			if (s.equals("F"))
				z = 15;

			data = data * 16 + z;

			sIdx++;
		}

		// Four uppercase hex characters from str00 at sIdx are read, and 16384 is subtracted. For
		// example, "4010" gives 0x4010 = 16400, then 16. sIdx ends 4 past its start.
		data = data - 16384;

		return;
	}

	/**
	 * btnClkChk is treated as reporting a press on the current btnId when retCode is 1.
	 */
	int btnId;

	public void btnAdd() {
		btnDX[btnId] = dX;
		btnDY[btnId] = dY;
		btnDW[btnId] = dW;
		btnDH[btnId] = dH;

		return;
	}

	public void btnClkChk() {

		if (mosClkL == 0) {
			retCode = 0;
		} else {
			// Pixels are scaled to 32-unit block coordinates, and button rects use the same units.
			// For example, click 100 with physBlkSize 64 gives 50.
			poiX = (mosClkLX * 32) / physBlkSize;
			poiY = (mosClkLY * 32) / physBlkSize;

			rectX = btnDX[btnId];
			rectY = btnDY[btnId];
			rectW = btnDW[btnId];
			rectH = btnDH[btnId];

			rectChk();
		}

		return;
	}

	public void rectChk() {
		rig = rectX + rectW;
		dwn = rectY + rectH;

		// The left and top edges are inside, the right and bottom edges outside.
		if (poiX < rectX)
			retCode = 0;
		else if (poiY < rectY)
			retCode = 0;
		else if (poiX >= rig)
			retCode = 0;
		else if (poiY >= dwn)
			retCode = 0;
		else
			retCode = 1;

		return;
	}

	public void rectChkEx() {
		if (mosClkL == 1) {
			poiX = (mosClkLX * 32) / physBlkSize;
			poiY = (mosClkLY * 32) / physBlkSize;
			rectChk();

			// On a hit, poiX and poiY become relative to the rect's corner.
			if (retCode == 1) {
				poiX = poiX - rectX;
				poiY = poiY - rectY;
			}
		} else {
			retCode = 0;
		}

		return;
	}

	public void btnDgChk() {
		// Only 1s are ever written to joyL/joyR/joyU/joyD, so the caller must clear them. Each
		// quadrant is split on its diagonal between its two directions.
		retCode = 0;
		rig = rectX + rectW;
		dwn = rectY + rectH;

		if (poiX < rectX)
			return;
		else if (poiY < rectY)
			return;
		else if (poiX >= rig)
			return;
		else if (poiY >= dwn)
			return;

		x = poiX - rectX;
		y = poiY - rectY;

		if (x < rectW / 2) { // 左寄り
			if (y < rectH / 2) { // 左上寄り
				if (x < y) {
					joyL = 1;
					retCode = 1;
				} else {
					joyU = 1;
					retCode = 1;
				}
			} else { // 左下寄り
				y = rectH - y; // 0, 0に補正

				if (x < y) {
					joyL = 1;
					retCode = 1;
				} else {
					joyD = 1;
					retCode = 1;
				}
			}
		} else { // 右寄り
			if (y < rectH / 2) { // 右上寄り
				x = rectW - x; // 0, 0に補正

				if (x < y) {
					joyR = 1;
					retCode = 1;
				} else {
					joyU = 1;
					retCode = 1;
				}
			} else { // 右下寄り
				if (x > y) {
					joyR = 1;
					retCode = 1;
				} else {
					joyD = 1;
					retCode = 1;
				}
			}
		}

		return;
	}

	public void btnAnChk() {
		rig = rectX + rectW;
		dwn = rectY + rectH;

		// Outside the rect, joyAnX, joyAnY and retCode are left unchanged.
		if (poiX < rectX)
			return;
		else if (poiY < rectY)
			return;
		else if (poiX >= rig)
			return;
		else if (poiY >= dwn)
			return;
		else {
			joyAnX = poiX - rectX;
			joyAnY = poiY - rectY;
		}

		return;
	}

	public void rectChkD3() {
		// rect and poi values are centres and are turned into corners in place. Calling again
		// without resetting rectX/Y/Z shifts the box again.
		rectX = rectX - (rectW / 2);
		rectY = rectY - (rectH / 2);
		rectZ = rectZ - (rectD / 2);

		rig = rectX + rectW;
		dwn = rectY + rectH;
		dst = rectZ + rectD;

		x2 = poiX - (poiW / 2);
		y2 = poiY - (poiH / 2);
		z2 = poiZ - (poiD / 2);

		rig2 = x2 + poiW;
		dwn2 = y2 + poiH;
		dst2 = z2 + poiD;

		if (rig2 < rectX)
			retCode = 0;
		else if (dwn2 < rectY)
			retCode = 0;
		else if (dst2 < rectZ)
			retCode = 0;
		else if (x2 >= rig)
			retCode = 0;
		else if (y2 >= dwn)
			retCode = 0;
		else if (z2 >= dst)
			retCode = 0;
		else
			retCode = 1;

		return;
	}

	// data を 4 桁の16進文字 (ASCII) に変換して freeBuf01 に格納
	public void intToByte() {
		// The offset of 16384 makes the encodable range -16384..49151 fit four hex digits. For
		// example, data 0 becomes 0x4000, so '4' (52) goes in the top byte and '0' (48) in the
		// three low bytes.
		data = data + 16384;

		w = (data & 0x0F);
		x = (data & 0xF0);
		y = (data & 0xF00);
		z = (data & 0xF000);
		x = x >> 4;
		y = y >> 8;
		z = z >> 12;

		if (w < 10)
			w = w + 48;
		else
			w = w - 10 + 65;
		if (x < 10)
			x = x + 48;
		else
			x = x - 10 + 65;
		if (y < 10)
			y = y + 48;
		else
			y = y - 10 + 65;
		if (z < 10)
			z = z + 48;
		else
			z = z - 10 + 65;

		z = z << 24;
		y = y << 16;
		x = x << 8;

		z = w + x + y + z;

		freeBuf01[dIdx] = z;
		dIdx++;

		// This undoes the offset so data leaves as it came in.
		data = data - 16384;

		return;
	}

	public void byteToInt() {
		data = freeBuf01[sIdx];
		sIdx++;

		w = (data & 0xFF000000) >> 24;
		x = (data & 0x00FF0000) >> 16;
		y = (data & 0x0000FF00) >> 8;
		z = (data & 0x000000FF) >> 0;

		if (w >= 65)
			w = w - 65 + 10;
		else
			w = w - 48;
		if (x >= 65)
			x = x - 65 + 10;
		else
			x = x - 48;
		if (y >= 65)
			y = y - 65 + 10;
		else
			y = y - 48;
		if (z >= 65)
			z = z - 65 + 10;
		else
			z = z - 48;

		w = w << 12;
		x = x << 8;
		y = y << 4;
		data = w + x + y + z;
		data = data - 16384;

		return;
	}

	int pPos;

	public void modeDrawJob01() {
		pZoom = 1;
		pSort = 0;

		pgA = 255;
		pgR = bgR;
		pgG = bgG;
		pgB = bgB;

		gsAddClr();

		pgA = 255;
		pgR = fgR;
		pgG = fgG;
		pgB = fgB;
		// This is a row at y = 80.
		dY = 0 * 32 + 32 + 32 + 16;

		gsAddLineH();

		pgA = 255;
		pgR = fgR;
		pgG = fgG;
		pgB = fgB;
		pFontName = titleFontNameEn;
		pFontSize = titleFontSizeEn;
		pFontStyle = titleFontStyle;
		pPos = titleStrPos;
		dX = titleStrXEn + 24;
		dY = titleStrYEn + 40 - (pFontSize / 2);

		gsAddStr();
	}

	public void modeDrawJob02() {
		pZoom = 1;
		pSort = 0;

		pgA = 255;
		pgR = 0;
		pgG = 0;
		pgB = 0;

		gsAddClr();

		pgA = 255;
		pgR = 255;
		pgG = 255;
		pgB = 255;
		dY = 0 * 32 + 32 + 32 + 16;

		gsAddLineH();

		pgA = 255;
		pgR = 255;
		pgG = 255;
		pgB = 255;
		pFontName = titleFontNameEn;
		pFontSize = titleFontSizeEn;
		pFontStyle = titleFontStyle;
		pPos = titleStrPos;
		dX = titleStrXEn + 24;
		dY = titleStrYEn + 40 - (pFontSize / 2);

		gsAddStr();
	}

	public void cntInit() {
		cnt01 = 0;
		cnt02 = 0;
		cnt03 = 0;
		cnt31 = 0;
		cnt32 = 0;
		cnt33 = 0;
	}

	public void cntPlus() {
		cnt01++;
		// cnt01 stops at 512. cnt02 wraps through 0..511. cnt03 keeps 24 bits. cnt31 runs 0..359,
		// cnt32 0..358 in steps of 2, and cnt33 0..3598.
		if (cnt01 >= 512)
			cnt01 = 512;
		cnt02++;
		if (cnt02 >= 512)
			cnt02 = 0;
		cnt03++;
		cnt03 = cnt03 & 0xFFFFFF;
		cnt31++;
		if (cnt31 >= 360)
			cnt31 = 0;
		cnt32 = cnt32 + 2;
		if (cnt32 >= 360)
			cnt32 = 0;
		cnt33 = cnt33 + 2;
		if (cnt33 >= 3600)
			cnt33 = 0;
	}

	public void maskDraw() {
		dX = sX - j;
		dY = sY - k;
		dW = j;
		dH = sH + k + k;
		gsAddRectFill();

		// The top bar reuses dX and dY from the left bar, so the order matters. j is the side
		// width and k the top/bottom height.
		dW = sW + j + j;
		dH = k;
		gsAddRectFill();

		dX = sX + sW;
		dW = j;
		dH = sH + k + k;
		gsAddRectFill();

		dX = sX - j;
		dY = sY + sH;
		dW = sW + j + j;
		dH = k;
		gsAddRectFill();
	}

	public void gridDraw00() {
		for (int lp1 = 0; lp1 < j; lp1++) {
			dX = sX;
			// The step uses integer division, and no line is drawn at the far right or bottom
			// edge.
			dY = (sH / j) * lp1 + sY;
			dW = sW;
			dH = 1;
			gsAddRectFill();

			dX = (sW / j) * lp1 + sX;
			dY = sY;
			dW = 1;
			dH = sH;
			gsAddRectFill();
		}
	}

	public void pageBtnJob() {
		pImgNum = ITN_MIN_BTN;

		dW = imgTipSW[pImgNum];
		dH = imgTipSH[pImgNum];
		dX = SCR_W - dW - 16;
		dY = a;
		s = ">";
		btnId = RIGHT_BTN;

		gsAddBtn();
		btnAdd();

		dX = dX - dW - 8;

		s = "<";
		btnId = LEFT_BTN;
		gsAddBtn();
		btnAdd();

		// j serves as a flag here: a page change resets the counters.
		j = 0;

		btnId = RIGHT_BTN;
		btnClkChk();
		if (retCode == 1) {
			if (pageNum < pageMax) {
				pageNum++;
				if (pageNum > pageMax)
					pageNum = pageMax;
				j = 1;
			}
		}

		btnId = LEFT_BTN;
		btnClkChk();
		if (retCode == 1) {
			if (pageNum > 1) {
				pageNum--;
				if (pageNum < 1)
					pageNum = 1;
				j = 1;
			}
		}

		if (j == 1)
			cntInit();

		pgA = 255;
		pgR = fgR;
		pgG = fgG;
		pgB = fgB;
		pFontName = midFontNameEn;
		pFontSize = midFontSizeEn;
		pFontStyle = midFontStyle;
		pPos = midStrPos;
		// dX still holds the "<" button's position at this point.
		dX = midStrXEn + dX - 120;
		dY = midStrYEn + dY + 24 - (pFontSize / 2);
		if (attachName == "HGX")
			s = "PAGE " + pageNum + "/" + pageMax;
		else
			s = "PAGE  " + pageNum + " / " + pageMax;
		gsAddStr();

		pImgNum = ITN_BIG_BTN;

		dW = imgTipSW[pImgNum];
		dH = imgTipSH[pImgNum];
		dX = (SCR_W / 2) - (dW / 2);
		dY = a;
		s = strOK;
		btnId = OK_BTN;

		gsAddBtn();
		btnAdd();
	}

	public void drawCancelBtn() {
		s = strCANCEL;
		btnId = CANCEL_BTN;

		gsAddBtn();
		btnAdd();

		sX = dX - 16;
		sY = dY + 8;
		// btnId is cleared after the button is registered.
		btnId = BTN_00;

		drawIconBack();
	}

	public void drawOkBtn() {
		s = strOK;
		btnId = OK_BTN;

		gsAddBtn();
		btnAdd();

		sX = dX - 16;
		sY = dY + 8;
		btnId = BTN_00;

		drawIconDone();
	}
	/**
	 * Methods here exchange values through fields rather than parameters. For example, x and y become
	 * dX and dY, and s and pg* are read by the draw calls. The order of assignments before each call
	 * therefore decides what is drawn.
	 */

    String str00;
    String str01;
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
    int eX;
    int eY;
    int size02;
    int size03;
    int spd01;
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
    int camX;
    int camY;
    int camZ;
    int camChaAddX;
    int camChaAddY;
    int camChaAddZ;
    int camScrAddY;
    int pFontStyle;         // Font Style
    int pFontSize;          // Size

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

        btnId = BTN_01;
        btnAdd();
        dY += eY;
        btnId = BTN_02;
        btnAdd();
        dY += eY;
        // Button 3 is registered on every call. Its click is acted on only in the Korean branch
        // below.
        btnId = BTN_03;
        btnAdd();

        btnId = BTN_01;
        btnClkChk();
        // langMode is set before langStrSet01 so that the string set sees the new mode.
        if (retCode == 1) {
            langMode = "EN";
            langStrSet01();
        }
        btnId = BTN_02;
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
            btnId = BTN_03;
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
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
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
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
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
            pImgNum = ITN_CHK_OFF;
            if (andrLocaleLang.equals("ko")) {
                j = 1;
                if (langMode == "KO") {
                    pImgNum = ITN_CHK_ON;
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
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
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
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();
        if (scrColorMode == 4) {
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
        }
        if (scrColorMode == 1) {
            pImgNum += 2;
        }
        dY += eY;
        gsAddImg();
        if (scrColorMode == 5) {
            pImgNum = ITN_CHK_ON;
        } else {
            pImgNum = ITN_CHK_OFF;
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
        
        btnId = BTN_03;
        btnAdd();

        dY += eY;
        btnId = BTN_04;
        btnAdd();

        dY += eY;
        btnId = BTN_05;
        btnAdd();

        dY += eY;
        btnId = BTN_06;
        btnAdd();

        btnId = BTN_03;
        btnClkChk();
        if (retCode == 1) {
            // Only the black background is dark, and it is paired with button scheme 02. The light
            // backgrounds use scheme 01.
            scrColorSet01();
            btnColorSet02();
        }
        btnId = BTN_04;
        btnClkChk();
        if (retCode == 1) {
            scrColorSet03();
            btnColorSet01();
        }
        btnId = BTN_05;
        btnClkChk();
        if (retCode == 1) {
            scrColorSet04();
            btnColorSet01();
        }
        btnId = BTN_06;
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

	int midFontStyle;
	int midStrPos;
	int d;
	int h;
	int joyU;
	int joyD;
	int bgmVol;
	int bgmDX;
	/**
	 * emyInit spawns an enemy only at runD 2, 4, 6, 8 and 10.
	 */
	int runD;
	int[] scoreTop10;
	String fName;


	/**
	 * Draws the music icon (image 198) at (bgmDX, SCR_H-32), then bgmName beside it in the current
	 * language's font. Colour, font and position are shared fields read by gsAddImg/gsAddStr, so
	 * each is set just before its call.
	 */
	public void gsAddMscName() {
		pgA = 255;
		pgR = 0;
		pgG = 0;
		pgB = 0;
		pMode = 1;
		pImgNum = ITN_MUSIC;
		dW = imgTipSW[pImgNum];
		dH = imgTipSH[pImgNum];

		dX = bgmDX;
			dY = SCR_H-32;

			gsAddImg();

			// The text sits 32 px right of the icon and is centred on a point 10 px below the icon
			// top. With SCR_H=480, midStrYJa=0 and size 20, dY = 448+10-10 = 448. It reuses dX/dY
			// from the icon, so the icon must be added first.
			if (langMode=="JA") {
				pgA = 255;
				pgR = fgR;
				pgG = fgG;
				pgB = fgB;

				pFontName = midFontNameJa;
				pFontSize = midFontSizeJa;
				pFontStyle = midFontStyle;
				pPos = midStrPos;
				dX = midStrXJa + dX + 32;
				dY = midStrYJa + dY + 10  - (midFontSizeJa / 2);
				s = bgmName;
				gsAddStr();
			}
			else {
				pgA = 255;
				pgR = fgR;
				pgG = fgG;
				pgB = fgB;

				pFontName = midFontNameEn;
				pFontSize = midFontSizeEn;
				pFontStyle = midFontStyle;
				pPos = midStrPos;
				dX = midStrXEn + dX + 32;
				dY = midStrYEn + dY + 10  - (midFontSizeEn / 2);
				s = bgmName;
				gsAddStr();
			}
	}


	public void langStrSet01() {

		// Only "JA" and "EN" assign strings; any other langMode leaves the previous strings in
		// place.
		if (langMode == "JA") {
			strOK = "OK";
			strCANCEL = "キャンセル";
			strLANGUAGE = "言語";
			strGAME = "ゲーム";
			strSTART = "スタート";
			strPLAY = "プレイ";
			strCONTINUE1 = "前回のつづき";
			strCONTINUE2 = "コンティニュー";
			strRESET = "リセット";
			strEND = "終了";
			strEXIT = "終了";
			strSTORY = "ものがたり";
			strLEVEL = "レベル";
			strHELP = "ヘルプ";
			strSETTING = "設定";
			strSHOWALL = "全表示";
			strSAMPLE = "サンプル";
			strMENU = "メニュー";
			strEDIT = "エディット";
			strSAVE = "セーブ";
			strLOAD = "ロード";
			strEXPORT = "エクスポート";
			strIMPORT = "インポート";
			strNEWFILE = "新規作成";
			strDELETE = "削除";
			strOVERWRITE = "上書き保存";
			strMEMORIZE = "キオク";
			strRESTORE = "フッカツ";
			strCOLOR = "カラー";
		}

		if (langMode == "EN") {
			strOK = "OK";
			strCANCEL = "CANCEL";
			strLANGUAGE = "LANGUAGE";
			strGAME = "GAME";
			strSTART = "START";
			strPLAY = "PLAY";
			strCONTINUE1 = "CONTINUE";
			strCONTINUE2 = "CONTINUE";
			strRESET = "RESET";
			strEND = "END";
			strEXIT = "EXIT";
			strSTORY = "STORY";
			strLEVEL = "LEVEL";
			strHELP = "HELP";
			strSETTING = "SETTING";
			strSHOWALL = "SHOW ALL";
			strSAMPLE = "SAMPLES";
			strMENU = "MENU";
			strEDIT = "EDIT";
			strSAVE = "SAVE";
			strLOAD = "LOAD";
			strEXPORT = "EXPORT";
			strIMPORT = "IMPORT";
			strNEWFILE = "NEW FILE";
			strDELETE = "DELETE";
			strOVERWRITE = "OVER WRITE";
			strMEMORIZE = "MEMORIZE";
			strRESTORE = "RESTORE";
			strCOLOR = "COLOR";
		}
	}


	public void bgmPlay01() {

		// Sounds are stopped first so the old track never overlaps the new one.
		sndStopAll();

		if (bgmMode==0) {
			fName = "";
			bgmVol = 0;
			bgmDX = scrW2-106;
			bgmName = "Music = Off : Silent Mode";
		}

		// With bgmMode 8, the track is picked by j. Any j other than 1 or 2 leaves fName, bgmVol,
		// bgmDX and bgmName as they were before this call.
		if (bgmMode==8&&attachName=="HGX") {
			if(j==1) {
				fName = "801.dt8";
				bgmVol = 16384;
				bgmDX = 312;
				bgmName = "MUSIC = MIDI";
			}
			if(j==2) {
				fName = "802.dt8";
				bgmVol = 16384;
				bgmDX = 312;
				bgmName = "MUSIC = MIDI";
			}
		}

		if (bgmMode==8&&attachName=="HSP") {
			if(j==1) {
				if(langMode=="JA") {
					fName = "801.dt8";
					bgmVol = 16384;
					bgmDX = 200;
					bgmName = "BGM 01 ( By Sample Composer ) For Win GS";
				}
				else {
					fName = "801.dt8";
					bgmVol = 16384;
					bgmDX = 204;
					bgmName = "BGM 01 ( By Sample Composer ) For Win GS";
				}
			}
			if(j==2) {
				if(langMode=="JA") {
					fName = "802.dt8";
					bgmVol = 16384;
					bgmDX = 180;
					bgmName = "エリーゼのために ( ベートーヴェン ) アレンジ バージョン";
				}
				else {
					fName = "802.dt8";
					bgmVol = 16384;
					bgmDX = 312;
					bgmName = "MUSIC = M I D I";
				}
			}
		}

		// This branch sets no fName, so fName keeps whatever it held before.
		if (bgmMode==8&&attachName=="Android") {
			if(j==1) {
				if(langMode=="JA") {
					bgmVol = 16384;
					bgmDX = 200;
					bgmName = "BGM 01 ( By Sample Composer ) For Android";
				}
				else {
					bgmVol = 16384;
					bgmDX = 204;
					bgmName = "BGM 01 ( By Sample Composer ) For Android";
				}
			}
			if(j==2) {
				if(langMode=="JA") {
					bgmVol = 16384;
					bgmDX = 180;
					bgmName = "エリーゼのために ( ベートーヴェン ) アレンジ バージョン";
				}
				else {
					bgmVol = 16384;
					bgmDX = 312;
					bgmName = "MUSIC = M I D I";
				}
			}
		}

		// Runs for every mode, including 0, where bgmVol is 0 and fName is empty.
		bgmLoadAndPlay();
	}


	public void polyDataSet01() {

		// Clears earlier polygon data so the counters below start from a fresh state.
		polyDataClr();

		// sprite numbers referenced by the polygon data below
		pdSprNumTbl[0]=199; pdSprNumTbl[1]=200;
		pdSprNumTbl[2]=260; pdSprNumTbl[3]=261;
		pdSprNumTbl[4]=238; pdSprNumTbl[5]=239;
		pdSprNumTbl[6]=241; pdSprNumTbl[7]=83;
		pdSprNumTbl[8]=285; pdSprNumTbl[9]=286;
		pdSprNumTbl[10]=246; pdSprNumTbl[11]=247;
		pdSprNumTbl[12]=248; pdSprNumTbl[13]=249;
		pdSprNumTbl[14]=250; pdSprNumTbl[15]=251;
		pdSprNumTbl[16]=252; pdSprNumTbl[17]=140;
		pdSprNumTbl[18]=141;

		// polygon records as hex strings, decoded by polyDataStrToInt()
		str00="4006400040004000400040964000400040004000400040004000400040FF40FF40FF400040004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		// Each record is decoded at dIdx = pdCnt01. polyDataStrToInt advances dIdx, and pdCnt01
		// moves one past where it stopped, so records follow each other in order.
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;
		str00="4006400040004000400040964000400040004000400040004000400040FF40FF40FF400040004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		// Same string as the record above, decoded with b=2 instead of 1.
		dIdx=pdCnt01; a=1; b=2; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="4007400040004000400040FA40FA40FA40004000400040004000400040FF40FF40FF40FF40004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="4007400040004000400040FA40FA40FA40004000400040004000400040FF40FF40C0408040004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="400740003E3E3FCE400040324064409640004000400040004000400040FF40E040E040E040004000";
		str00+="4007400041C23FCE400040324064409640004000400040004000400040FF40E040E040E040004000";
		str00+="4007400040004000400041904032403240004000400040004000400040FF40FF40FF40FF40004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="4007400040003E3E400040964032409640004000400040004000400040FF40FF40FF40FF40004000";
		str00+="40074000400041C2400040964032409640004000400040004000400040FF40FF40FF40FF40004000";
		str00+="4007400040004000400040644190406440004000400040004000400040FF40FF40FF40FF40004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="4001400040003ED44000400040FA3F9C3F6A40FA400040004000400040FF400040C0400040004000";
		str00+="4001400040003ED44000409640FA4000400040FA3F9C40004000400040FF40004080400040004000";
		str00+="40014000400040964000400041903FCE3FCE4190400040004000400040FF40FF4000400040004000";
		str00+="40014000400040964000403241904000400041903FCE40004000400040FF40804000400040004000";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="400240003F803F80400040803F8040004080408040003F804080400040FF40004000400040014004";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="400240003F803F80400040803F8040004080408040003F804080400040FF40004000400040014003";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="400240003F003F00400041003F0040004100410040003F004100400040FF40004000400040014008";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="400240003F003F00400041003F0040004100410040003F004100400040FF40004000400040014009";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="4007400040003F063EA240324032409640004000400040004000400040FF40FF40FF40FF40004000";
		str00+="4001400040003F063E0C419040003E0C3E7040003E0C40004000400040FF40C040C040C040004000";
		str00+="40014000400040004000419040003E0C3E7040003E0C40004000400040FF40804080408040004000";
		str00+="400440003F9C3F9C3E0C40644000400040004000400040004000400040FF40FF4000400040004007";
		str00+="4004400040643F9C3E0C40644000400040004000400040004000400040FF40FF4000400040004007";
		str00+="405B4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1; b=1; polyDataStrToInt(); pdCnt01=dIdx+1;

		str00="405C4000400040004000400040004000400040004000400040004000400040004000400040004000";
		dIdx=pdCnt01; a=1;  b=1;
		polyDataStrToInt(); pdCnt01=dIdx+1;

		// pdCnt02 takes the size computed by polyDataIdxSet.
		polyDataIdxSet(); pdCnt02=size;
	}


	public void scoreTop10Clr() {

		// Fills a descending default table: slot 0 = 1000, down to slot 9 = 100.
		for(int lp1=0;lp1<10;lp1++) { scoreTop10[lp1]=((10-lp1)*100); }
	}

	/**
	 * Only sets andrCmdCode (101 save, 102 load); this method itself writes no data.
	 */
	public void cntDatSave() { andrCmdCode=101; }

	public void cntDatLoad() { andrCmdCode=102; }


	/**
	 * Counts down slots 0 and 10 by their speeds. Any result below 1 becomes 0, so a counter never
	 * goes negative. This overwrites j and k.
	 */
	public void chaCnt1Sub() {
		j=chaSpd1[0]; k=chaSpd1[10];

		chaCnt1[0]-=j;

			if(chaCnt1[0]<1) {
				chaCnt1[0]=0;
			}

			chaCnt1[10]-=k;

			if(chaCnt1[10]<1) {
				chaCnt1[10]=0;
			}
	}


	public void plyBtnAddGo() {
			pImgNum=ITN_MID_BTN; dW=68; dH=48;
			// 68x48 button centred on scrW2, in the second row from the bottom. Each row is dH+8 =
			// 56 px, so with SCR_H=480, dY = 368, or 376 on Android.
			dX=scrW2-34; dY=SCR_H-((dH+8)*2);
			if (attachName=="Android") {dY += 8;}
			s="GO"; btnId=BTN_01; gsAddBtn(); btnAdd();

			// The icon is drawn 4 px left of the button and dH-16 = 32 px lower.
			pImgNum=ITN_ICON_RPG_GO; dX=dX-4; dY=dY+(dH-16); drawIconRPG();
			btnId=BTN_01; btnClkChk();

			// Triggered by a click or by joystick up.
			if(retCode==1||joyU==1) {
				chaCnt1[0]=00;
				chaCnt2[0]=16;
				chaMode2[0]=01;
				chaExist[10]=0;

				runD++;
				j=chaMemo1[0];

				// runD counts steps taken. On reaching chaMemo1[0], the run ends and mode02
				// switches to 902 instead of spawning another enemy.
				if(runD<j) {
					emyInit();
				}
				else {
					cntInit();
					mode02=902;
				}

			}
	}


	public void plyBtnAddBack() {
			pImgNum=ITN_MID_BTN; dW=68; dH=48;
			// Bottom row: SCR_H-56.
			dX=scrW2-34; dY=SCR_H-((dH+8)*1);
			if (attachName=="Android") {dY += 8;}
			s="BACK"; btnId=BTN_02; gsAddBtn(); btnAdd();

			pImgNum=ITN_ICON_RPG_BACK; dX=dX-4;drawIconRPG();
			btnId=BTN_02; btnClkChk();

			if(retCode==1||joyD==1) {
				chaCnt1[0]=00;
				chaCnt2[0]=16;
				chaMode2[0]=02;
				chaExist[10]=0;

				runD--;

				// Stepping back to runD 0 refills HP and MP to their maxima.
				if(runD==0) {
					chaHP[0]=chaHPMax[0];
					chaMP[0]=chaMPMax[0];
					chaCnt1[0]=00;
					chaCnt2[0]=16;
					chaMode2[0]=34;

				}
				else {
					emyInit();
				}
			}
	}


	public void plyBtnAddAttack() {
			pImgNum=ITN_MID_BTN; dW=68; dH=48;
			// Same position and btnId as the GO button.
			dX=scrW2-34; dY=SCR_H-((dH+8)*2);
			if (attachName=="Android") {dY += 8;}
			s="ATTACK"; btnId=BTN_01; gsAddBtn(); btnAdd();

			pImgNum=ITN_ICON_RPG_GO; dX=dX-4; dY=dY+(dH-16); drawIconRPG();
			btnId=BTN_01; btnClkChk();

			if(retCode==1||joyU==1) {
				chaCnt1Sub();

				j=8; randomInt();

				// after three misses in a row the next attack is forced to hit
				if(hazureCnt>=3) { hazureCnt=0; k=j-1; }

					// k of 3 or more counts as a hit. The target loses exactly chaAP[0]; for
					// example, HP 30 with AP 12 leaves 18. HP is floored at 0. Both outcomes set
					// the same animation counters.
					if(k>=3) { hazureCnt=0;

					a=chaAP[0]; d=chaDP[10];
					h=chaHP[10];

					h-=a;

					if(h<=0) { chaHP[10]=0;

						chaDmgC[10]=16; chaCnt2[10]=0;

						chaCnt1[0]=16; chaCnt2[0]=16; chaMode2[0]=21;
					}
					else { chaHP[10]=h;

						chaDmgC[10]=16; chaCnt2[10]=0;

						chaCnt1[0]=16; chaCnt2[0]=16; chaMode2[0]=21;
					}

				}
				else {

					// A miss adds to hazureCnt, which feeds the forced hit above.
					hazureCnt++;
					chaCnt1[0]=16; chaCnt2[0]=16; chaMode2[0]=22;
				}
			}
	}
	// Player and enemy setup, the on-screen button and icon drawing, and the save handling.

    int gameLevel;
    int stageNum;
    /**
     * emyInit writes the enemy-appeared message here.
     */
    String str09;

    //キャラ処理
    int d3ChaWHD;

    //ステータス仮置き
    int score;

    //ジョイパッド仮置き
    int joyL;
    /**
     * A value of 1 acts like a tap: L for Magic/End, R for Defense/Menu, U for Next, D for Save.
     */
    int joyR;




    // Heals the player with MP; mode 31 healed, 32 not enough MP, 33 already at full HP.
    public void plyBtnAddMagic(){pImgNum=ITN_MID_BTN;dW=60;dH=48;dX=scrW2-34-dW-8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="MAGIC";btnId=BTN_03;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_MAGIC;dX-=4;drawIconRPG();btnId=BTN_03;btnClkChk();if(retCode==1||joyL==1){chaCnt1Sub();j=chaHPMax[0];k=chaMP2HP[0];l=chaMPSub[0];if(chaHP[0]<j){if(chaMP[0]>=l){chaMP[0]-=l;chaHP[0]+=k;if(chaHP[0]>j){chaHP[0]=j;}chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=31;}else{chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=32;}}else{chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=33;}}}
    /**
     * Same slot and btnId 4 as plyBtnAddMenu, at scrW2+42. Defending gives the player a counter of
     * 32 instead of 16 and restarts the enemy's counter.
     */
    public void plyBtnAddDefense(){pImgNum=ITN_MID_BTN;dW=60;dH=48;dX=scrW2-34+68+8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="DEF";btnId=BTN_04;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_SHIELD;dX-=4;drawIconRPG();btnId=BTN_04;btnClkChk();if(retCode==1||joyR==1){chaCnt1[0]=16;chaCnt1[10]=0;chaCnt2[0]=32;chaCnt2[10]=16;chaMode2[0]=41;defenseFlag=1;}}
    public void plyBtnAddMenu(){pImgNum=ITN_MID_BTN;dW=60;dH=48;dX=scrW2-34+68+8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="MENU";btnId=BTN_04;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_MENU;dX-=4;drawIconRPG();btnId=BTN_04;btnClkChk();if(retCode==1||joyR==1){modeCng=1;mode02=901;}}
    /**
     * A 68px button at scrW2-34 is centred on scrW2 and sits one row above Save; its icon goes in
     * the bottom 16px of the button.
     */
    public void plyBtnAddNext(){pImgNum=ITN_MID_BTN;dW=68;dH=48;dX=scrW2-34;dY=SCR_H-(dH+8)*2;if(attachName=="Android"){dY+=8;}s="NEXT";btnId=BTN_01;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_GO;dX-=4;dY=dY+dH-16;drawIconRPG();btnId=BTN_01;btnClkChk();if(retCode==1||joyU==1){chaCnt2[0]=16;chaMode2[0]=0;}}
    /**
     * Every cntDat field must be copied before cntDatSave runs, or stale values get written.
     */
    public void plyBtnAddSave(){pImgNum=ITN_MID_BTN;dW=68;dH=48;dX=scrW2-34;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="SAVE";btnId=BTN_02;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_SAVE;dX-=4;drawIconRPG();btnId=BTN_02;btnClkChk();if(retCode==1||joyD==1){cntDatMode=stageNum;cntDatScore=score;cntDatTTimeM=totalTimeM;cntDatTTimeS=totalTimeS;cntDatRunD=runD;cntDatPlyType1=chaType1[0];cntDatPlyType2=chaType2[0];cntDatPlyMode1=chaMode1[0];cntDatPlySpd1=chaSpd1[0];cntDatPlySpd2=chaSpd2[0];cntDatPlySpd3=chaSpd3[0];cntDatPlyMemo1=chaMemo1[0];cntDatPlyMemo2=chaMemo2[0];cntDatPlyMemo3=chaMemo3[0];cntDatPlyMemo4=chaMemo4[0];cntDatPlyMemo5=chaMemo5[0];cntDatPlyHP=chaHP[0];cntDatPlyHPMax=chaHPMax[0];cntDatPlyMP=chaMP[0];cntDatPlyMPMax=chaMPMax[0];cntDatPlyMP2HP=chaMP2HP[0];cntDatPlyMPSub=chaMPSub[0];cntDatPlyAP=chaAP[0];cntDatPlyDP=chaDP[0];cntDatPlyLevel=chaLevel[0];cntDatPlyExp=chaExp[0];cntDatPlyExpAdd=chaExpAdd[0];cntDatPlyGld=chaGld[0];cntDatPlyImg1=chaImg1[0];cntDatPlyImg2=chaImg2[0];chaCnt1[0]=0;chaCnt2[0]=16;chaMode2[0]=81;cntDatSave();}}
    /**
     * Same slot and btnId 3 as plyBtnAddMagic; the left slot starts at scrW2-102.
     */
    public void plyBtnAddEnd(){pImgNum=ITN_MID_BTN;dW=60;dH=48;dX=scrW2-34-dW-8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="END";btnId=BTN_03;gsAddBtn();btnAdd();pImgNum=ITN_ICON_RPG_EXIT;dX-=4;drawIconRPG();btnId=BTN_03;btnClkChk();if(retCode==1||joyL==1){modeCng=1;mode01=GAME_OVER_MODE;mode02=0;}}
    // Puts an enemy into slot 10 at certain even values of runD.
    public void emyInit(){j=runD&1;if(runD>=0&&j==0){if(runD==2||runD==6){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=4;chaHPMax[10]=4;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=3;chaDP[10]=3;chaLevel[10]=1;chaExpAdd[10]=2;chaGld[10]=3;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=ITN_HERA;chaMode2[0]=91;str09="ヘラちゃん が 現れた！";}if(runD==4||runD==8){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=8;chaHPMax[10]=8;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=4;chaDP[10]=4;chaLevel[10]=1;chaExpAdd[10]=4;chaGld[10]=5;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=ITN_ONI_RED_2;chaMode2[0]=91;str09="赤鬼さん が 現れた！";}if(runD==10){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=30;chaHPMax[10]=30;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=5;chaDP[10]=5;chaLevel[10]=1;chaExpAdd[10]=10;chaGld[10]=10;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=ITN_GOLEM_HEAD;chaMode2[0]=91;str09="ゴーレム ヘッド が 現れた！";}}}
    // Draws the icon frame and registers a button 8px larger on each side.
    public void drawIconBase(){sW=32;sH=32;pgA=255;pgR=255;pgG=255;pgB=255;dX=sX;dY=sY;dW=32;dH=32;gsAddRectFill();pgA=255;pgR=0;pgG=0;pgB=0;gsAddRect();dX=dX-8;dY=dY-8;dW=dW+16;dH=dH+16;btnAdd();dX=dX+8;dY=dY+8;dW=dW-16;dH=dH-16;}
    /**
     * pImgNum must be set first and must be a valid index into imgTipSW and imgTipSH.
     */
    public void drawIconImg(){pgA=255;pgR=0;pgG=0;pgB=0;pMode=1;dW=imgTipSW[pImgNum];dH=imgTipSH[pImgNum];dX=sX;dY=sY;gsAddImg();}
    /**
     * Three 16x2 bars at y+8, +14 and +20 inside the 32px frame.
     */
    public void drawIconMenu(){drawIconBase();pgA=255;pgR=64;pgG=64;pgB=64;dX=sX+8;dY=sY+8;dW=16;dH=2;gsAddRectFill();dY+=6;gsAddRectFill();dY+=6;gsAddRectFill();}
    public void drawIconHelp(){drawIconBase();pgA=255;pgR=0;pgG=0;pgB=0;pFontName=bigFontNameEn;pFontSize=bigFontSizeEn;pFontStyle=3;pPos=3;dX=bigStrXEn+sX+16;dY=bigStrYEn+sY;if(attachName=="HSP"){dX--;dY+=2;}if(attachName=="Android"){dY+=6;}s="?";gsAddStr();}
    /**
     * Fills the right-pointing triangle (8,8)-(24,16)-(8,24), then outlines its three edges; the
     * last line reuses the previous end point to close it.
     */
    public void drawIconPlay(){drawIconBase();pgA=255;pgR=0;pgG=224;pgB=0;dX=sX+8;dY=sY+8;dW=sX+24;dH=sY+16;eX=sX+8;eY=sY+24;gsAddPolygon();pgA=255;pgR=0;pgG=0;pgB=0;pMode=0;dX=sX+8;dY=sY+8;dW=sX+24;dH=sY+16;gsAddLine();dW=sX+8;dH=sY+24;gsAddLine();dX=sX+24;dY=sY+16;gsAddLine();}
    public void drawIconBack(){drawIconBase();pgA=255;pgR=192;pgG=192;pgB=192;dX=sX+22;dY=sY+8;dW=sX+22;dH=sY+24;eX=sX+6;eY=sY+16;gsAddPolygon();pgA=255;pgR=0;pgG=0;pgB=0;pMode=0;dX=sX+22;dY=sY+8;dW=sX+22;dH=sY+24;gsAddLine();dW=sX+6;dH=sY+16;gsAddLine();dX=sX+22;dY=sY+24;gsAddLine();}
    /**
     * The two diagonals of the frame's inner 16px square form an X.
     */
    public void drawIconClose(){drawIconBase();pgA=255;pgR=0;pgG=0;pgB=0;pMode=10000;if(attachName=="Android"){pMode++;}dX=sX+8;dY=sY+8;dW=sX+24;dH=sY+24;gsAddLine();dX=sX+24;dW=sX+8;gsAddLine();}
    /**
     * The arrow's shaft is a 13x5 block ending at sX+19, so it overlaps the head at sX+18.
     */
    public void drawIconSave(){drawIconBase();pgA=255;pgR=240;pgG=240;pgB=240;dX=sX+14;dY=sY+4;dW=14;dH=24;pgA=255;pgR=0;pgG=0;pgB=0;gsAddRect();pgA=255;pgR=192;pgG=0;pgB=0;dX=sX+18;dY=sY+10;dW=sX+24;dH=sY+16;eX=sX+18;eY=sY+22;gsAddPolygon();pMode=0;gsAddLine();dX=sX+18;dY=sY+22;gsAddLine();dW=sX+18;dH=sY+10;gsAddLine();dX=(sX+18)-12;dY=(sY+16)-2;dW=13;dH=5;gsAddRectFill();}
    public void drawIconOpen(){drawIconBase();pgA=255;pgR=240;pgG=240;pgB=240;dX=sX+4;dY=sY+4;dW=14;dH=24;pgA=255;pgR=0;pgG=0;pgB=0;gsAddRect();pgA=255;pgR=0;pgG=192;pgB=0;dX=sX+22;dY=sY+10;dW=sX+28;dH=sY+16;eX=sX+22;eY=sY+22;gsAddPolygon();pMode=0;gsAddLine();dX=sX+22;dY=sY+22;gsAddLine();dW=sX+22;dH=sY+10;gsAddLine();dX=(sX+22)-12;dY=(sY+16)-2;dW=13;dH=5;gsAddRectFill();}
    public void drawIconSetting(){drawIconBase();pImgNum=ITN_ICON_SETTING;drawIconImg();}
    public void drawIconDone(){drawIconBase();pImgNum=ITN_ICON_DONE;drawIconImg();}
    public void drawIconOpenWin(){drawIconBase();pImgNum=ITN_ICON_OPEN_WIN;drawIconImg();}
    /**
     * Unlike drawIconImg, this keeps the caller's dX,dY, so position must be set before the call.
     */
    public void drawIconRPG(){pgA=255;pgR=0;pgG=0;pgB=0;pMode=1;dW=imgTipSW[pImgNum];dH=imgTipSH[pImgNum];gsAddImg();}
    /**
     * Slot 0 is the player. Size is half of d3ChaWHD with integer division, so 33 gives 16. Level
     * 3 doubles both speeds from 8 to 16. chaImg2 copies chaImg1, so it must come after it.
     */
    public void chaInitPlayer01(){i=0;chaExist[i]=3;chaSide[i]=1;chaHit[i]=1;chaType1[i]=CTP_PLAYER_01;chaType2[i]=0;chaMode1[i]=101;chaMode2[i]=201;chaCnt1[i]=0;chaCnt2[i]=0;chaSpd1[i]=8;chaSpd2[i]=8;chaSpd3[i]=0;chaMemo1[i]=-1;chaMemo2[i]=-1;chaMemo3[i]=0;chaMemo4[i]=0;chaMemo5[i]=0;chaHP[i]=0;chaAP[i]=0;chaDP[i]=0;chaExp[i]=0;chaLevel[i]=0;chaGld[i]=0;chaDmgT[i]=0;chaDmgC[i]=0;chaX[i]=10000;chaY[i]=10112;chaZ[i]=10000;chaW[i]=d3ChaWHD/2;chaH[i]=d3ChaWHD/2;chaD[i]=d3ChaWHD/2;chaPitch[i]=0;chaHead[i]=0;chaBank[i]=0;chaHensei[i]=0;chaLink1[i]=0;chaLink2[i]=0;chaImg1[i]=ITN_SHIP_MIN_WHT_UP;chaImg2[i]=chaImg1[i];if(gameLevel==3){chaSpd1[i]=16;chaSpd2[i]=16;}}
	/**
	 * Game view that keeps all state in shared fields. Methods pass data through j, dX/dY/dZ,
	 * spd01-03, x/y/z and k, so each caller must set these right before the call.
	 */

	int dZ;
	int poiX;
	int poiY;
	int size01;
	int spd02;
	int spd03;
	int lp3;
	int mosNowL;

	// Android API
	int andrOsApiLevel;
	int plyStk;          // プレイヤー残機
	int mutekiCnt;       // 無敵時間カウンタ
	int d3ChaZ;
	int pModeSrc;


	// ★初期化＆ゲームロジック処理

	// インベーダー生成
	public void chaInitInseMinDw01() {
		chaSetExistAndXYZ();

		chaSide[j] = 2;    // 0:無所属 1:味方 2:敵
		chaHit[j] = 1;     // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 10;
		chaMode1[j] = 0;   // 攻撃処理
		chaMode2[j] = 201; // その他２
		chaSpd1[j] = 0;
		chaSpd2[j] = 0;
		chaSpd3[j] = 0;
		chaHP[j] = 1;       // 耐久力
		chaImg1[j] = ITN_INSE_MIN;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();

		if (gameLevel == 2) {
			// 「普通」耐久力＋１
			chaHP[j] = 2;
		}
		if (gameLevel == 3) {
			// 「難しい」耐久力＋２
			chaHP[j] = 3;
		}

		// Only the hard level sets a speed here. On other levels chaSpd2 stays 0 unless the stage
		// branch below changes it.
		if (gameLevel == 3) {
			// 「難しい」移動スピード
			chaSpd2[j] = 3;
		}

		// ステージ進行による補正
		k = runD >> 5;
		// k = runD >> 5, so this branch starts at runD 1216 (1216 >> 5 = 38). On stage 1 with
		// level 3 it overrides the HP set above, giving HP 10000.
		if (stageNum == 1 && k >= 38) {
			// ステージ１
			chaSpd2[j] = 7; // 移動スピード
			if (gameLevel == 3) {
				chaHP[j] = 10000;
			}
		}
	}

	// 宇宙船
	public void chaInitShipMinDw01() {
		chaSetExistAndXYZ();

		chaSide[j] = 2;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 1;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 10;
		chaMode1[j] = 0;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 0;
		chaSpd2[j] = 3;
		chaSpd3[j] = 0;
		chaHP[j] = 1;         // 耐久力
		chaImg1[j] = ITN_SHIP_MIN_GREEN_DW;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();

		if (gameLevel == 2) {
			// 「普通」耐久力＋１
			chaHP[j] = 2;
		}
		if (gameLevel == 3) {
			// 「難しい」耐久力＋２
			chaHP[j] = 3;
		}
	}

	// 宇宙船（左横移動）
	public void chaInitShipMinL01() {
		chaSetExistAndXYZ();

		chaSide[j] = 2;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 1;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_SHIP_MIN_L;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 8;
		chaHP[j] = 1;        // 耐久力
		chaImg1[j] = ITN_SHIP_MIN_GREEN_L;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();

		if (gameLevel == 3) {
			// 「難しい」スピード変更
			chaSpd1[j] = 12;
		}
	}

	// 宇宙船（右横移動）
	public void chaInitShipMinR01() {
		chaSetExistAndXYZ();

		chaSide[j] = 2;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 1;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_SHIP_MIN_R;
		chaMode1[j] = 2;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 8;
		chaHP[j] = 1;        // 耐久力
		chaImg1[j] = ITN_SHIP_MIN_GREEN_R;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();

		if (gameLevel == 3) {
			// 「難しい」スピード変更
			chaSpd1[j] = 12;
		}
	}

	// ペガサス
	public void chaInitHera() {
		chaSetExistAndXYZ();

		chaSide[j] = 2;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 1;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_HERA;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 4;      // 最大移動スピード
		chaSpd2[j] = 5;      // 現在移動スピード
		// chaMemo1 takes dY, so the caller must leave the spawn Y in dY when it calls this.
		chaMemo1[j] = dY;    // 直進Ｙ位置
		chaMemo2[j] = 0;     // 移動ペース/直前移動方向
		chaMemo3[j] = 0;     // 移動間隔
		chaHP[j] = 5;        // 耐久力
		chaImg1[j] = ITN_UFO_WHT;
		chaImg2[j] = chaImg1[j];
		// On old Android API levels the size is three quarters of d3ChaWHD. It divides first, so
		// 64 gives 48 but 50 gives 36.
		if(attachName=="Android" && andrOsApiLevel < 16){
			chaW[j] = d3ChaWHD/4*3;
			chaH[j] = d3ChaWHD/4*3;
			chaD[j] = d3ChaWHD/4*3;
		} else {
			chaSizeSetMid();
		}
		// Runs after the size is chosen, in either branch.
		chaBankSet();

		if (gameLevel == 3) {
			// 「難しい」スピード変更
			chaSpd1[j] = 8;
			chaSpd2[j] = 10;
		}
	}

	// キラキラ(小)
	public void chaInitKiraKira01() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_KIRA_KIRA;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		// Effects get HP 10000 and no hit check, so only their own timers end them.
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_KIRA;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 爆発(極小)
	public void chaInitExplMicro() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_MICRO;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MIN;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 爆発(小)
	public void chaInitExplMin() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_MIN;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MIN;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();
	}

	// 爆発２(小)
	public void chaInitExplMin2() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_MIN2;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MID_WHT2RED;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();
	}

	// 爆発(中)
	public void chaInitExplMid() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_MID;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MID_ORANGE;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMid();
	}

	// 爆発２(中)
	public void chaInitExplMid2() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_MID2;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MID_WHT2RED;
		chaImg2[j] = chaImg1[j];
		// Old Android API levels get the small size instead of the mid one.
		if(attachName=="Android" && andrOsApiLevel < 16){
			// 古いAPIでは小サイズ
			chaSizeSetMin();
		} else {
			chaSizeSetMid();
		}
	}

	// 爆発(大)
	public void chaInitExplBig() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_EXPL_BIG;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_EXPL_MID_WHT2RED;
		chaImg2[j] = chaImg1[j];
		chaSizeSetBig();
	}

	// 黒煙(極小・沈黙エフェクト用)
	public void chaInitSmokeMicro() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_SMOKE_MICRO;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_SMOKE_MIN;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 黒煙(小・沈黙エフェクト用)
	public void chaInitSmokeMin() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = CTP_SMOKE_MIN;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = ITN_SMOKE_MIN;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();
	}

	// インベーダー編隊
	public void teamInitInseMinDw01() {

		// Positions here use 10000 as the origin. Each member sets its own dX/dY/dZ before
		// chaChkAki because the init method reads them and j. If there is no free slot, j is 0 and
		// that member is skipped, so a formation can spawn with some members missing. Offsets -96,
		// -32, +32, +96 on X with Y -32, 0, +32, 0 make a zigzag.
		dX = x + 10000 - 96;
		dY = y + 10000 - 32;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitInseMinDw01();
		}

		dX = x + 10000 - 32;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitInseMinDw01();
		}

		dX = x + 10000 + 32;
		dY = y + 10000 + 32;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitInseMinDw01();
		}

		dX = x + 10000 + 96;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitInseMinDw01();
		}
	}

	// 宇宙船編隊（縦）
	public void teamInitShipMinDw01() {

		dX = x + 10000;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinDw01();
		}

		dX = x + 10000;
		// Each ship spawns 64 higher than the last, in a column above the anchor.
		dY = y + 10000 - 64;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinDw01();
		}

		dX = x + 10000;
		dY = y + 10000 - 128;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinDw01();
		}

		dX = x + 10000;
		dY = y + 10000 - 192;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinDw01();
		}
	}

	// 宇宙船編隊（左横移動）
	public void teamInitShipMinL01() {

		dX = x + 10000;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinL01();
		}

		// Followers are placed 64 apart to the right, trailing the leftward movement.
		dX = x + 10000 + 64;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinL01();
		}

		dX = x + 10000 + 128;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinL01();
		}

		dX = x + 10000 + 192;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinL01();
		}
	}

	// 宇宙船編隊（右横移動）
	public void teamInitShipMinR01() {

		dX = x + 10000;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinR01();
		}

		// Followers are placed 64 apart to the left, trailing the rightward movement.
		dX = x + 10000 - 64;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinR01();
		}

		dX = x + 10000 - 128;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinR01();
		}

		dX = x + 10000 - 192;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitShipMinR01();
		}
	}

	// ペガサス編隊
	public void teamInitHera() {

		dX = x + 10000;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitHera();
		}

		// Members are spaced 128 apart on X.
		dX = x + 10000 + 128;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitHera();
		}

		dX = x + 10000 + 256;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitHera();
		}

		dX = x + 10000 + 384;
		dY = y + 10000;
		dZ = z + 10000;
		chaChkAki();
		if (j > 0) {  // j = 0:空きなし 1～:空きキャラクタインデックス
			chaInitHera();
		}
	}

	// プレイヤー移動処理
	public void chaMovePlayer() {
		if (chaType1[i] == CTP_PLAYER_01) {

			// タップをマウス左ボタンホールドに見立てる
			if (mosNowL == 1) {
				// Converts the touch to 32 units per physBlkSize, so physBlkSize must be nonzero.
				// For example 640 * 32 / 64 = 320.
				poiX = mosNowX * 32 / physBlkSize;
				poiY = mosNowY * 32 / physBlkSize;
			} else {
				poiX = -1;
				poiY = -1;
			}

			// sX/sY hold the previous frame's point and -1 means no touch. The first frame of a
			// drag therefore moves nothing, and only later frames move by the delta.
			sX = chaMemo1[i];
			sY = chaMemo2[i];
			chaMemo1[i] = poiX;
			chaMemo2[i] = poiY;

			// ● 001:自機
			// 001-01:ムーブイン
			if (chaMode1[i] == 101) {
				// Moves in by 8 on Z per frame until it reaches d3ChaZ + 10000, then switches to
				// manual control.
				z += 8;
				if (z >= d3ChaZ + 10000) {
					z = d3ChaZ + 10000;
					chaMode1[i] = 102;
					// 無敵効果
					if (mutekiCnt > 0) {
						// A respawn sets mutekiCnt to 10000, so the player stays invincible
						// through the whole move-in. The count drops to 64 only on arrival.
						mutekiCnt = 64;
					}
				}
			}

			// 001-02:手動
			if (chaMode1[i] == 102) {

				// ドラッグすることで移動
				if (mosNowL == 1) {
					if (poiX != -1 && sX != -1) {
						if (attachName == "Android") {
							a = 1;
						} else {
							a = 2;
						}
						// The drag delta is multiplied by a, which is 1 on Android and 2
						// elsewhere.
						if (poiX < sX) {
							x -= (sX - poiX) * a;
						}
						if (poiX > sX) {
							x += (poiX - sX) * a;
						}
						if (poiY < sY) {
							y -= (sY - poiY) * a;
						}
						if (poiY > sY) {
							y += (poiY - sY) * a;
						}
					}
				}

				// キーボード左右移動
				if (joyL == 1) {
					x -= spd01;
				}
				if (joyR == 1) {
					x += spd01;
				}

				if (joyU == 1) {
					y -= spd02;
				}
				if (joyD == 1) {
					y += spd02;
				}

				// 行動範囲縦長(縦長の場合)
				if (SCR_W < SCR_H) {
					a = 9792;
					if (x < a) {
						x = a;
					}
					a = 10208;
					if (x > a) {
						x = a;
					}
					a = 9696;
					if (y < a) {
						y = a;
					}
					a = 10304;
					if (y > a) {
						y = a;
					}
				}

				// 行動範囲横長(横長の場合)
				if (SCR_W >= SCR_H) {
					a = 9696;
					if (x < a) {
						x = a;
					}
					a = 10304;
					if (x > a) {
						x = a;
					}
					a = 9792;
					if (y < a) {
						y = a;
					}
					a = 10208;
					if (y > a) {
						y = a;
					}
				}

			}

			chaX[i] = x;
			chaY[i] = y;
			chaZ[i] = z;

			// 自機ショット
			// ※8フレームに1回発射
			if (chaMode1[i] == 102 && (cnt03 & 0x07) == 0) {
				dX = x;
				dY = y;
				dZ = z;
				bltChkAki();
				if (j > 0) {    // j = 0:空きなし 1～:空き弾インデックス
					bltInitPly();
				}
			}

			if (chaMode1[i] == 103) {

				// chaDmgC counts down. From 32 up, the player shows the explosion image 153 -
				// (chaDmgC - 32) / 8, so 63 gives 150 and 32 gives 153. Below 32, chaExist is set
				// to 1.
				if (chaDmgC[i] >= 32) {

					chaImg2[i] = 153 - ((chaDmgC[i] - 32) / 8);
					chaW[i] = d3ChaWHD;
					chaH[i] = d3ChaWHD;
					chaD[i] = d3ChaWHD;

					// This lp3 shadows the field. The three bursts are drawn at offsets (-24,-24),
					// (+32,0) and (0,+32), only while chaDmgC is 40 to 55.
					for (int lp3 = 0; lp3 < 3; lp3++) {
						k = 40;
						if (chaDmgC[i] >= k && chaDmgC[i] < (k + 16)) {

							dblX = chaX[i] - 10000;
							dblY = chaY[i] - 10000;
							dblZ = chaZ[i] - 10000;
							if (lp3 == 0) {
								dblX -= 24;
								dblY -= 24;
							}
							if (lp3 == 1) {
								dblX += 32;
							}
							if (lp3 == 2) {
								dblY += 32;
							}
							cngXYZ2();
							// Draws only when the transformed Z is not negative.
							if (dblZ >= 0) {
								size03 = 32;

								sizeCngD3ToD2();

								valDbl = dblX;
								valDblToInt();
								// x, y and z are overwritten with screen coordinates here, so the
								// reload at the end of the method is needed.
								x = valInt;

								valDbl = dblY;
								valDblToInt();
								y = valInt;

								valDbl = dblZ;
								valDblToInt();
								z = valInt;

								x += game01DX2;
								y += game01DY2;

								// 爆発エフェクト(小)
								pSort = 32766;
								// Image 113 - (chaDmgC - 40) / 4 runs 110 at 55 up to 113 at 40.
								pImgNum = 113 - ((chaDmgC[i] - k) / 4);
								pgA = 255;
								pgR = 0;
								pgG = 0;
								pgB = 0;
								pMode = pModeSrc;
								dX = x - size01;
								dY = y - size01;
								dW = size02;
								dH = size02;
								gsAddImg();
							}
						}
					}

				} else {
					chaExist[i] = 1;
				}
				chaDmgC[i]--;
				// When the count reaches 0 one life is lost. Fewer than 1 left starts a fade to
				// mode 21. Otherwise the player respawns with mutekiCnt 10000.
				if (chaDmgC[i] == 0) {
					plyStk--;
					if (plyStk < 1) {
						// ゲームオーバー
						modeCng = 1; // モード切り替え
						mode01 = GAME_OVER_MODE; // モード切り替え先
						mode02 = 0; // 処理中のモードのカウンタ
					} else {
						chaInitPlayer01();
						mutekiCnt = 10000;
					}
				}
			}

			// 位置を配列から戻す
			if (chaExist[0] >= 2) {
				x = chaX[i];
				y = chaY[i];
				z = chaZ[i];
			}
		}
	}

	// 弾：自機生成
	public void bltInitPly() {
		// State 3 marks the bullet's first frame. Its size is half of d3ChaWHD on each axis.
		bltExist[j] = 3;    // 0:空き 1:使用中 2:弾退避中 3:初回フレーム
		bltSide[j] = 1;     // 0:無所属 1:味方 2:敵
		bltHit[j] = 1;      // 0:当たり判定なし 1:当たり判定あり
		bltType1[j] = CTP_BLT_PLY_01;
		bltMode1[j] = 1;
		bltMode2[j] = 201;
		bltX[j] = dX;
		bltY[j] = dY;
		bltZ[j] = dZ;
		bltW[j] = d3ChaWHD / 2;
		bltH[j] = d3ChaWHD / 2;
		bltD[j] = d3ChaWHD / 2;

		// Level 1 uses image 17, and every other level uses 16.
		bltImg1[j] = 16;
		bltImg2[j] = bltImg1[j];
		if (gameLevel == 1) {
			bltImg1[j] = 17;
		}
		bltImg2[j] = bltImg1[j];
	}

	// 弾：敵からの弾
	public void bltInitEmy() {
		bltExist[j] = 3;    // 0:空き 1:使用中 2:弾退避中 3:初回フレーム
		bltSide[j] = 2;     // 0:無所属 1:味方 2:敵
		bltHit[j] = 1;      // 0:当たり判定なし 1:当たり判定あり
		bltType1[j] = CTP_BLT_EMY_01;
		bltMode1[j] = 1;
		bltMode2[j] = 201;
		bltCnt1[j] = 0;     // アニメーションカウンタ
		// Speeds are copied from spd01-03, so the caller must set them first.
		bltSpd1[j] = spd01;
		bltSpd2[j] = spd02;
		bltSpd3[j] = spd03;
		bltX[j] = dX;
		bltY[j] = dY;
		bltZ[j] = dZ;
		bltW[j] = d3ChaWHD / 2;
		bltH[j] = d3ChaWHD / 2;
		bltD[j] = d3ChaWHD / 2;

		bltImg1[j] = 118;
		bltImg2[j] = bltImg1[j];
	}
	/**
	 * Game view whose state lives in fields and parallel arrays. cha* arrays are indexed by character
	 * slot, and slot 0 is the player. Positions are centred on 10000, so 10000 is the middle of the
	 * play space on each axis. Subroutines pass values through the shared fields i, j, k, x, y, z and
	 * dX/dY/dZ rather than through parameters.
	 */

   int poiZ;
   int poiW;
   int poiH;
   int poiD;
   int rectX;
   int rectY;
   int rectZ;
   int rectW;
   int rectH;
   int rectD;
   int d3ChaMaxZ;
   int d3ChaWHD2;
   int d3ScrollSpdX;
   int d3ScrollSpdY;
   int d3ScrollSpdZ;

   //////////////////////////////////////////////////
   //////////////////////////////////////////////////
   //////////////////////////////////////////////////
   ////////////////////////////////////////////////// サブルーチン
   public void bltMove() {
      // ////////// 画面外にいったら消える
      // ////////// 敵にぶつかったら消える
      // ////// 弾の移動
      if (bltType1[i] == CTP_BLT_PLY_01) {
         // //// 砲弾(真上のみ)
         y -= 16;// 移動
         // x, y and z are the caller's working copy of bullet i's position. A move only takes
         // effect once it is written back to the blt arrays.
         bltY[i] = y;
         // Shells only travel upward, so only the top edge (10000 - 320 = 9680) is checked.
         if (y < 10000 - 320) {
            bltExist[i] = 0;// 画面外で消える
         }
         bltChkHitBltAndCha();// 当たり判定
      } else if (bltType1[i] == CTP_BLT_EMY_01) {
         // //// 爆弾
         if (bltImg1[i] == 118) {// 空中にあるとき画像を点滅させる
            bltCnt1[i] += 1;// 加算
            a = bltCnt1[i];// 変数を流用
            b = bltImg1[i];// 変数を流用
            // Flashing uses four images from bltImg1, each held for two ticks. Counts 1..8 give
            // frame offsets 0,1,1,2,2,3,3,0.
            bltImg2[i] = b + (a >> 1 & 3);
         }
         x += bltSpd1[i];// 移動
         y += bltSpd2[i];
         z += bltSpd3[i];
         bltX[i] = x;
         bltY[i] = y;
         bltZ[i] = z;
         // A bomb is removed on leaving the box of ±256 in X and Z and ±320 in Y. The hit test
         // below still runs but does nothing, because it needs bltExist of 2 or more.
         if (x < 10000 - 256) {
            bltExist[i] = 0;// 画面外で消える
         }
         if (y < 10000 - 320) {
            bltExist[i] = 0;
         }
         if (z < 10000 - 256) {
            bltExist[i] = 0;
         }
         if (x >= 10000 + 256) {
            bltExist[i] = 0;
         }
         if (y >= 10000 + 320) {
            bltExist[i] = 0;
         }
         if (z >= 10000 + 256) {
            bltExist[i] = 0;
         }
         bltChkHitBltAndCha();// 当たり判定
      }
   }

   // ____________________
   //
   // 弾と敵の当たり判定
   public void bltChkHitBltAndCha() {
      // Tests bullet i against all 50 slots. Once the bullet is cleared, later iterations fail the
      // bltExist check, so one bullet damages at most one enemy per call.
      for (int loopIdx = 0; loopIdx < CHA_MAX; loopIdx += 1)// 敵ループ
      {
         j = loopIdx;
         if (bltExist[i] >= 2) {// 弾が有効
            if (chaExist[j] >= 2) {// 敵が有効
               poiX = bltX[i];// 弾位置
               poiY = bltY[i];
               poiZ = bltZ[i];
               poiW = bltW[i];
               poiH = bltH[i];
               poiD = bltD[i];
               rectX = chaX[j];// 敵位置
               rectY = chaY[j];
               rectZ = chaZ[j];
               // The enemy box is shrunk by 8 in width and 24 in height and depth, so grazing
               // shots miss.
               rectW = chaW[j] - 8;
               rectH = chaH[j] - 24;
               rectD = chaD[j] - 24;
               if (bltSide[i] == 1) {// 弾が自弾
                  // The player's small shot (image 16) is also narrowed by 8.
                  if (bltImg1[i] == 16) {// 小玉
                     poiW = poiW - 8;
                  }
               }
               rectChkD3();
               if (retCode == 1) {
                  if (bltSide[i] == 1)// 弾が自弾
                     if (j > 0)// 主人公以外
                        if (chaHit[j] == 1)// 有効な敵
                           if (chaType1[j] != 60)
                              if (chaType1[j] != 64)// 砲台以外
                              {
                                 bltExist[i] = 0;// 弾を消す
                                 // HP of 10000 or more marks an enemy that cannot be destroyed.
                                 // Its HP is never reduced.
                                 if (chaHP[j] < 10000)// HP10000未満 命あり
                                 {
                                    k = 18;// 大玉の画像番号
                                    // The large shot (image 18) takes 2 HP and any other shot
                                    // takes 1.
                                    if (bltImg1[i] == k)// 大玉
                                       l = 2;// ダメージ2
                                    else
                                       l = 1;// ダメージ1

                                    chaHP[j] -= l;// HPを減らす
                                    if (chaHP[j] <= 0)// ダメージ後 HP0
                                    {
                                       if (chaImg1[j] == 200)// アーマー
                                       {
                                          chaType1[j] = CTP_BYE_01;// アーマーを飛ばす
                                          chaSide[j] = 0;
                                          chaHit[j] = 0;
                                          // Armor flies away from the player: up-right when the
                                          // player is at or left of centre, up-left otherwise.
                                          if (chaX[0] <= 10000)
                                             chaMode1[j] = 3;
                                          if (chaX[0] > 10000)
                                             chaMode1[j] = 1;
                                          score += 5;// スコアを加算
                                          seFlg[SE_BOM_BIG] = 1;// 爆発音を鳴らす
                                       } else// アーマー以外
                                       {
                                          // ////////////////////
                                          // 後処理
                                          // ////////////////////
                                          if (chaW[j] >= d3ChaWHD) {// 大
                                             dX = chaX[j];
                                             dY = chaY[j];
                                             dZ = chaZ[j];
                                             chaChkAki();
                                             // 中爆発2
                                             if (j > 0) {
                                                chaInitExplMid2();
                                             }
                                             // j is reloaded from loopIdx because the calls above
                                             // share the field j. The removal below must hit the
                                             // enemy slot, not whatever j was left as.
                                             j = loopIdx;

                                             score += 5;// スコアを加算
                                             chaExist[j] = 0;// 敵を消す
                                             seFlg[SE_BOM_BIG] = 1;// 爆発音を鳴らす
                                          } else {// 中 小
                                             if (chaImg1[j] != 139)// 銀色以外
                                             {
                                                dX = chaX[j];
                                                dY = chaY[j];
                                                dZ = chaZ[j];
                                                chaChkAki();
                                                // 小爆発2
                                                if (j > 0) {
                                                   chaInitExplMin2();
                                                }
                                                j = loopIdx;
                                             } else// 銀色
                                             {
                                                dX = chaX[j];
                                                dY = chaY[j];
                                                dZ = chaZ[j];
                                                chaChkAki();
                                                // 小爆発2
                                                if (j > 0) {
                                                   chaInitExplMin2();
                                                }
                                                j = loopIdx;
                                             }
                                             score += 3;// スコアを加算
                                             chaExist[j] = 0;// 敵を消す
                                             seFlg[SE_BOM_BIG] = 1;// 爆発音を鳴らす
                                          }
                                       }
                                    } else// ダメージ後 HP残り
                                    {
                                       // A surviving enemy gets its spark at the bullet's
                                       // position, not the enemy's.
                                       dX = bltX[i];
                                       dY = bltY[i];
                                       dZ = bltZ[i];
                                       chaChkAki();
                                       // 微爆発
                                       if (j > 0) {
                                          chaInitExplMicro();
                                       }
                                       j = loopIdx;
                                       score += 2;// スコアを加算
                                       seFlg[SE_KIN] = 1;// 被弾音を鳴らす
                                    }
                                 } else// HP10000以上 命なし
                                 {
                                    if ((chaType1[j] == 64)// 砲台
                                          || (chaType1[j] == 60))
                                    {
                                       score += 1;// スコアを加算
                                       seFlg[SE_PIN] = 1;// 弾はき音を鳴らす
                                    } else {
                                       dX = bltX[i];
                                       dY = bltY[i];
                                       dZ = bltZ[i];
                                       chaChkAki();
                                       // 煙発生
                                       if (j > 0) {
                                          chaInitSmokeMicro();
                                       }
                                       j = loopIdx;
                                       score += 1;// スコアを加算
                                       seFlg[SE_BOM_MIN] = 1;// 被弾音を鳴らす
                                    }
                                 }
                              }
               }
            }
         }
      }

   }

   // ____________________
   //
   // 弾の描画
   public void bltDraw() {
      // The 10000 offset is removed before projection. The bullet is drawn only while its
      // projected depth is between 0 and d3ChaMaxZ.
      dblX = bltX[i] - 10000;
      dblY = bltY[i] - 10000;
      dblZ = bltZ[i] - 10000;
      cngXYZ2();
      if ((dblZ >= 0)// 奥に行き過ぎる直前で消える
            && (dblZ < d3ChaMaxZ)) {
         size03 = bltW[i];
         sizeCngD3ToD2();// 拡大・縮小率
         valDbl = dblX;// double→int
         valDblToInt();
         x = valInt;
         valDbl = dblY;// double→int
         valDblToInt();
         y = valInt;
         valDbl = dblZ;// double→int
         valDblToInt();
         z = valInt;
         x = x + game01DX2;// 中心点を加算
         y = y + game01DY2;
         // Smaller depth gives a larger sort key, so nearer sprites get higher pSort values.
         pSort = 32767 - z;
         pgA = 255;// 透過
         pgR = 0;// R
         pgG = 0;
         pgB = 0;
         pMode = pModeSrc;
         pImgNum = bltImg2[i];
         dX = x - size01;
         dY = y - size01;
         dW = size02;
         dH = size02;
         gsAddImg();
      }

   }

   // ____________________
   //
   // 敵移動
   public void chaMoveEnemy() {
      // Works on the working copy x, y, z of slot i and writes it back. The player hit test reads
      // the working copy, so it must come after the move.
      if ((chaType1[i] == CTP_SHIP_MIN_L) || (chaType1[i] == CTP_SHIP_MIN_R))// 蛇
      {
         if (chaMode1[i] == 1)// 左に移動 画面外にいったら消える
         {
            // Snakes move straight across and are removed 256 past centre on the side they head
            // for.
            x = x - spd01;
            k = 10000 - 256;
            if (x < k) {
               chaExist[i] = 0;
            }
         }
         if (chaMode1[i] == 2)// 右に移動 画面外にいったら消える
         {
            x = x + spd01;
            k = 10000 + 256;
            if (x > k) {
               chaExist[i] = 0;
            }
         }
         chaX[i] = x;
         chaY[i] = y;
         chaZ[i] = z;
         chaChkHitPlyAndEmy();// 敵と主人公の当たり判定
      } else if (chaType1[i] == CTP_HERA)
      {
         // This sets y back to the slot's base height and leaves the bob offset in j, which is
         // added below.
         chaMoveUpDw();// 上下移動サブルーチン
         if (chaMode1[i] == 1)// 左に移動
         {
            x = x - spd01;// 追加移動量を加算
            y = y + j;
            // Turn point for the zigzag. With d3ChaWHD 32 and d3ChaWHD2 16 it is 10000 - 256 + 16
            // = 9760.
            k = 10000 - d3ChaWHD * 8 + d3ChaWHD2;
            if (x < k)// 左端にいったらモードを変更し、カウンタを加算
            {
               x = k;// 補正
               y = y - j;// 補正
               chaMode1[i] = 2;
               chaMemo3[i] += 1;
            }
         }
         if (chaMode1[i] == 2)// 右に移動
         {
            x = x + spd01;// 追加移動量を加算
            y = y + j;
            k = 10000 + d3ChaWHD * 8 - d3ChaWHD2;
            if (x > k)// 右端にいったらモードを変更し、カウンタを加算
            {
               x = k;// 補正
               chaMode1[i] = 1;
               chaMemo3[i] += 1;
            }
         }
         // chaMemo3 counts edge turns. Levels 1 and 2 remove the enemy after 2 turns, level 3
         // after 4.
         if (gameLevel < 3)// 1,2
         {
            if (chaMemo3[i] >= 2)// 1往復したら消える
               chaExist[i] = 0;
         } else// 3
         {
            if (chaMemo3[i] >= 4)// 2往復したら消える
               chaExist[i] = 0;
         }
         chaScrollZ();// Z方向スクロールサブルーチン
         chaX[i] = x;
         chaY[i] = y;
         chaZ[i] = z;
         chaChkHitPlyAndEmy();// 敵と主人公の当たり判定
      } else if ((chaType1[i] >= CTP_KIRA_KIRA) && (chaType1[i] <= CTP_SMOKE_MIN)) {// 雑魚広域スプライトの移動処理
         j = 2;// アニメ速度
         k = 16;// アニメフレーム数
         if (chaImg1[i] == ITN_EXPL_MID_WHT2RED)// 爆発
            k = 12;
         // Frame = count >> 2, so each frame shows for 4 ticks. 16 ticks give frames 0..3, and
         // explosion image 154 ends at 12 ticks after frames 0..2.
         l = chaCnt1[i] >> j;// アニメ
         j = chaImg1[i];
         chaImg2[i] = j + l;
         chaCnt1[i] += 1;// カウンタ加算
         if (chaCnt1[i] >= k)// アニメ終もしくは爆発終了
         {
            chaExist[i] = 0;// 敵の消去
         }
         chaScrollZ();// Z方向スクロールサブルーチン
         chaX[i] = x;
         chaY[i] = y;
         chaZ[i] = z;
      } else if (chaType1[i] == 10)// スクロールアップ
      {
         x += spd01;
         y += spd02;
         z += spd03;
         chaScrollX();// XYZ方向スクロールサブルーチン
         chaScrollY();
         chaScrollZ();
         chaX[i] = x;
         chaY[i] = y;
         chaZ[i] = z;
         chaChkHitPlyAndEmy();// 敵と主人公の当たり判定
      } else if (chaType1[i] == CTP_BYE_01)// アーマー
      {
         // Armor moves 16 per tick on each axis diagonally, or 12 straight up. It is removed past
         // the top edge without any hit test.
         j = 16;
         k = 12;
         if (chaMode1[i] == 1)// 左上に移動
         {
            x -= j;
            y -= j;
         }
         if (chaMode1[i] == 2)// 真上に移動
         {
            y -= k;
         }
         if (chaMode1[i] == 3)// 右上に移動
         {
            x += j;
            y -= j;
         }
         chaX[i] = x;
         chaY[i] = y;
         if (y < 10000 - 320)// 上端にいったら消える
            chaExist[i] = 0;
      }
   }

   // ____________________
   //
   // 敵が出現するときにXYZをセット
   // j=カウンタ
   public void chaSetExistAndXYZ() {
      // Existence 3 already passes the ">= 2" checks in both hit tests on the next move. Rotation
      // is cleared so an old slot's pose does not carry over.
      chaExist[j] = 3;// 有効化
      chaX[j] = dX;
      chaY[j] = dY;
      chaZ[j] = dZ;
      chaPitch[j] = 0;// 回転値を0にしておく
      chaHead[j] = 0;// 回転値を0にしておく
      chaBank[j] = 0;// 回転値を0にしておく
   }

   // ____________________
   //
   // 敵が出現するときにサイズをセット
   public void chaSizeSetMicro() {
      // Sizes are quarter, half, one and two times d3ChaWHD on all three axes.
      chaW[j] = d3ChaWHD / 4;
      chaH[j] = d3ChaWHD / 4;
      chaD[j] = d3ChaWHD / 4;
   }

   public void chaSizeSetMin() {
      chaW[j] = d3ChaWHD / 2;
      chaH[j] = d3ChaWHD / 2;
      chaD[j] = d3ChaWHD / 2;
   }

   public void chaSizeSetMid() {
      chaW[j] = d3ChaWHD;
      chaH[j] = d3ChaWHD;
      chaD[j] = d3ChaWHD;
   }

   public void chaSizeSetBig() {
      chaW[j] = d3ChaWHD * 2;
      chaH[j] = d3ChaWHD * 2;
      chaD[j] = d3ChaWHD * 2;
   }

   // ____________________
   //
   // 敵が出現するときにスピードをセット
   // j=カウンタ
   public void chaSpdMul() {
      // Only level 3 doubles speed, and only chaSpd1 and chaSpd2.
      if (gameLevel == 3) {// 3設定
         chaSpd1[j] = chaSpd1[j] * 2;
         chaSpd2[j] = chaSpd2[j] * 2;
      }
   }

   // ____________________
   //
   // 敵が出現するときにバンク値をセット
   public void chaBankSet() {
      // Bank comes from how far dX is from the left edge, measured in chaW units. With chaW 32 and
      // dX 10000: a = 256, then 256/32 = 8, 8*32/2 = 128, and bank = 360 - 128 = 232.
      a = dX - 10000 + chaW[j] * 8;
      // Division comes before the multiply, so a is truncated to whole widths first. Results below
      // 0 or at 360 and above become 0.
      a = (a / chaW[j] * 32) / 2;
      a = 360 - a;
      if (a < 0) {
         a = 0;
      }
      if (a >= 360) {
         a = 0;
      }
      chaMemo2[j] = a;// バンク値
   }

   // ____________________
   //
   // 上下移動サブルーチン
   public void chaMoveUpDw() {
      // Bob of radius 64: the point (0, -64) is rotated by the phase in chaMemo2 and its Y becomes
      // the offset in j. y restarts from chaMemo1 every tick, so the bob does not drift.
      j = 64;
      y = chaMemo1[i];// Yの基準値
      dblX = 0;
      dblY = 0 - j;
      dblZ = 0;
      dblR = chaMemo2[i];
      rollBank();
      valDbl = dblY;// double→int
      valDblToInt();
      j = valInt;
      // Wraps with one subtraction, so the phase stays below 360 only while spd02 is below 360.
      chaMemo2[i] += spd02;
      k = chaMemo2[i];
      if (k >= 360) {
         chaMemo2[i] -= 360;
      }
   }

   // ____________________
   //
   // X方向スクロールサブルーチン
   public void chaScrollX() {
      x -= d3ScrollSpdX;
      if (x <= 10000 - 320) {
         chaExist[i] = 0;
      }
   }

   // ____________________
   //
   // Y方向スクロールサブルーチン
   public void chaScrollY() {
      y += d3ScrollSpdY;
      if (y >= 10000 + 360) {
         chaExist[i] = 0;
      }
   }

   // ____________________
   //
   // Z方向スクロールサブルーチン
   public void chaScrollZ() {
      // Ground-attached objects (mode 202) are pushed back by d3ChaMaxZ instead of removed, so
      // they repeat endlessly. Everything else is removed once z passes 10000.
      if (chaMode2[i] == 202)// 地面張り付き
      {
         z -= d3ScrollSpdZ;
         if (z < 10000) {
            z += d3ChaMaxZ;
         }
      } else {
         z -= d3ScrollSpdZ;
         if (z < 10000) {
            chaExist[i] = 0;
         }
      }
   }

   // ____________________
   //
   // 全キャラ撃破(主人公以外)
   public void chaByeAll() {
      // The local lp1 hides the field lp1. The field i is left at 49 after the loop.
      for (int lp1 = 0; lp1 < CHA_MAX; lp1 += 1) {
         i = lp1;
         if (i > 0)// 1～
         {
            if (chaExist[i] >= 1)// 有効
            {
               // アーマーを飛ばす
               chaType1[i] = CTP_BYE_01;
               chaSide[i] = 0;
               chaHit[i] = 0;
               // Unlike a shot-off armor, this direction uses the enemy's own X. Side 0 and hit 0
               // stop it from hurting the player or taking shots.
               if (chaX[i] < 10000)// 中央より左側
                  chaMode1[i] = 1;// 左上飛び去り
               else
                  chaMode1[i] = 3;// 右上飛び去り
               seFlg[SE_KIN] = 1;// 被弾音を鳴らす
            }
         }
      }
   }

   // ____________________
   //
   // 敵と主人公の当たり判定
   // i=カウンタ
   public void chaChkHitPlyAndEmy() {
      // Uses the working x, y, z for the enemy and the stored arrays for the player. Only runs
      // while the player is in mode 102.
      if (chaExist[0] >= 2)// 自機有効
         if (chaExist[i] >= 2)// 敵有効
            if (chaMode1[0] == 102)// 自機動作中のみOK
            {
               poiX = chaX[0];// 自機
               poiY = chaY[0];
               poiZ = chaZ[0];
               poiW = chaW[0];
               poiH = chaH[0];
               poiD = chaD[0];
               rectX = x;// 敵
               rectY = y;
               rectZ = z;
               rectW = chaW[i] - 8;
               rectH = chaH[i] - 8;
               rectD = chaD[i] - 8;
               if (chaType1[i] == 50)// ３型
               {
                  // Type 50 keeps about a quarter of its width. With width 64: 64 - 16*3 = 16.
                  rectW = chaW[i] - chaW[i] / 4 * 3;
               }
               if (chaType1[i] == 51)// 発電機
               {
                  rectW = chaW[i] - 64;
                  rectH = chaH[i] - 64;
                  rectD = chaD[i] - 64;
               }
               rectChkD3();
               if (retCode == 1) {
                  if (chaSide[i] == 2)// 自機に当たる敵
                     if (mutekiCnt == 0) // 無敵状態じゃない
                     {
                        // 自機に当たったので、死亡
                        chaMode1[0] = 103;// 自機崩れ落ち中
                        // Only side-2 enemies kill, and only when mutekiCnt is 0. 63 is the tick
                        // count before the player explodes.
                        chaDmgC[0] = 63;// 爆発までのカウント
                        seFlg[SE_BOM_BIG] = 1;// 爆発音を鳴らす
                     }
               }
            }
   }

   // ____________________
   //
   // 描画
   public void chaDraw() {
      // Images 1..299 are drawn as sprites and 300 and above as polygons. 0 and negatives are not
      // drawn.
      if ((chaImg2[i] > 0) && (chaImg2[i] < IMG_MAX)) {
         // ////////////////////////////////////////
         // ////////////////////////////////////////
         // ////////// 描画(2D)
         // ////////////////////////////////////////
         // ////////////////////////////////////////
         dblX = chaX[i] - 10000;
         dblY = chaY[i] - 10000;
         dblZ = chaZ[i] - 10000;
         cngXYZ2();
         if ((dblZ >= 0)// 奥に行き過ぎる直前で消える
               && (dblZ < d3ChaMaxZ)) {
            size03 = chaW[i];
            sizeCngD3ToD2();// 拡大・縮小率
            valDbl = dblX;// double→int
            valDblToInt();
            x = valInt;
            valDbl = dblY;// double→int
            valDblToInt();
            y = valInt;
            valDbl = dblZ;// double→int
            valDblToInt();
            z = valInt;
            x = x + game01DX2;// 中心点を加算
            y = y + game01DY2;
            pSort = 32767 - z;
            // --
            // 無敵状態の点滅
            // --
            j = 1;
            if (i == 0) {
               if (chaMode1[i] == 103) {
                  // A crumbling player draws in front of almost everything.
                  pSort = 32765;// 手前に描画
               }
               if (mutekiCnt > 0)// 無敵状態
               {
                  // Invincibility counts down here, once per player draw call.
                  mutekiCnt--;// 無敵処理
                  if (mutekiCnt <= 64)// 消える処理
                  {
                     // During the last 64 ticks the player is shown for 4 ticks, then hidden for
                     // 4.
                     j = (mutekiCnt >> 2 & 1);// 1or0 大きめに点滅させる
                  }
               }
            }
            if (j == 1) {
               dX = x - size01;
               dY = y - size01;
               dW = size02;
               dH = size02;
               // Only non-square characters get their height and vertical anchor adjusted per beam
               // or shot image.
               if (chaW[i] != chaH[i]) {
                  if (chaImg2[i] == 287)// ラスボスのビーム
                  {
                     dH = dH / 8;
                     dY = y - dH;
                  }
                  if (chaImg2[i] == 288)// ラスボスのチャージショット
                  {
                     dH = dH / 4;
                     dY = y - dH / 2;
                  }
                  if (chaImg2[i] == 289)// ラスボスの魚雷
                  {
                     dH = dH / 4;
                     dY = y - dH / 2;
                  }
                  if (chaImg2[i] == 292)// 雑魚 ビーム
                  {
                     dH = dH / 2;
                     dY = y - dH;
                  }
                  if (chaImg2[i] == 290)// ラスボス巨大弾
                  {
                     dH = dH * 3;
                     dY = y - dH / 2;
                  }
               }
               // A sprite larger than the game area is clamped and re-centred on that axis.
               if (dW > i02W_GAME)// 枠より大きい場合
               {
                  dW = i02W_GAME;
                  dX = x - i02W_GAME / 2;
               }
               if (dH > i02H_GAME)// 枠より大きい場合
               {
                  dH = i02H_GAME;
                  dY = y - i02H_GAME / 2;
               }
               j = 1;
               if (dX + dW < game01DX) {
                  j = 0;
               }
               if (dY + dH + dH < game01DY) {
                  j = 0;
               }
               if (game01DX + game01DW <= dX) {
                  j = 0;
               }
               if (game01DY + game01DH <= dY) {
                  j = 0;
               }
               // Sprites scaled below one pixel are skipped.
               if ((dW < 1) || (dH < 1)) {
                  j = 0;
               }
               if (j == 1) {
                  pgA = 255;// 透過
                  pgR = 0;// R
                  pgG = 0;
                  pgB = 0;
                  pMode = pModeSrc;
                  pImgNum = chaImg2[i];
                  gsAddImg();
               }
            }
         }
      }
      if (chaImg2[i] >= IMG_MAX) {
         // ////////////////////////////////////////
         // ////////////////////////////////////////
         // ////////// 描画(3D)
         // ////////////////////////////////////////
         // ////////////////////////////////////////
         j = 1;

         x = chaX[i] - camX - camChaAddX;
         // Depth is taken relative to the camera, with the 10000 offset removed.
         z = chaZ[i] - camZ - camChaAddZ - 10000;
         // 手前ほど左右の描画範囲を狭める
         if (z < 3000) {
            eX = 2100;
            if (chaImg2[i] == 306)// 鉄橋
            {
               eX = 2000;
            }
            if (chaImg2[i] == 305)// 鉄塔
            {
               eX = 2000;
            }
            if (chaImg2[i] == 304)// 崩れ落ち石
            {
               // Image 304 keeps a 3000 limit at every depth.
               eX = 3000;
            }
            if (x < 10000 - eX) {
               j = 0;
            }
            if (x > eX + 10000) {
               j = 0;
            }
         }
         if (z < 2000) {
            eX = 1400;
            if (chaImg2[i] == 306)// 鉄橋
            {
               eX = 1300;
            }
            if (chaImg2[i] == 305)// 鉄塔
            {
               eX = 1300;
            }
            if (chaImg2[i] == 304)// 崩れ落ち石
            {
               eX = 3000;
            }
            if (x < 10000 - eX) {
               j = 0;
            }
            if (x > eX + 10000) {
               j = 0;
            }
         }
         if (z < 1000) {
            eX = 1100;
            if (chaImg2[i] == 306)// 鉄橋
            {
               eX = 1000;
            }
            if (chaImg2[i] == 305)// 鉄塔
            {
               eX = 1000;
            }
            if (chaImg2[i] == 304)// 崩れ落ち石
            {
               eX = 3000;
            }
            if (x < 10000 - eX) {
               j = 0;
            }
            if (x > eX + 10000) {
               j = 0;
            }
         }
         if (z < 500) {
            eX = 800;
            if (chaImg2[i] == 306)// 鉄橋
            {
               eX = 700;
            }
            if (chaImg2[i] == 305)// 鉄塔
            {
               eX = 700;
            }
            if (chaImg2[i] == 304)// 崩れ落ち石
            {
               eX = 3000;
            }
            if (x < 10000 - eX) {
               j = 0;
            }
            if (x > eX + 10000) {
               j = 0;
            }
         }
         if (j == 1) {
            //////////////////////////////////////////////////
            // ポリゴンの描画
            //////////////////////////////////////////////////
            j = chaImg2[i] - 300;
            // Polygon data is looked up by image number minus 300.
            dIdx = pdIdx[j];// 描画ポリゴンデータ番号
            gsAddPolyDatas();
            j = 0;
            if (j == 1) {
               // 奥行の値を文字列で描画
               dblX = chaX[i] - 10000;
               dblY = chaY[i] - 10000;
               dblZ = chaZ[i] - 10000;
               cngXYZ2();
               if (dblZ >= 0) {
                  valDbl = dblX;// double→int
                  valDblToInt();
                  x = valInt;
                  valDbl = dblY;// double→int
                  valDblToInt();
                  y = valInt;
                  valDbl = dblZ;// double→int
                  valDblToInt();
                  z = valInt;
                  pSort = 32767;// 奥行
                  pgA = 255;
                  pgR = 255;
                  pgG = 255;
                  pgB = 255;
                  pFontStyle = 3;
                  pPos = 3;
                  x += game01DX2;// 中心点を加算
                  y += game01DY2;
                  s = "" + z;
                  gsAddStrIcon();
               }
            }
         }
      }
   }

   public void langStrSet02() {
      return;

   }

} // end Class MainView
