package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;
import android.graphics.Rect;
import android.view.View;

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
	String str00, str01, str02, str03, str04, str05, str06, str07, str08, str09, str99;
	/**
	 * Scratch doubles that start at 0.0, so a division by one of them before assignment gives
	 * Infinity or NaN, not an exception.
	 */
	double dblX, dblY, dblZ, dblW, dblV, dblR;
	int valInt;
	int actFlg = 0;
	String attachName = "Android";	// 実行環境名
	/**
	 * Both stay null until a Rect is assigned. Calling a method or reading a field on either
	 * before that throws NullPointerException.
	 */
	Rect dRect;
	Rect sRect;

	//--------------------------------------------
	// 定数 部分
	//--------------------------------------------
	// メモリ・サイズ
	final int IMG_MAX;
	/**
	 * IMG_MAX through PDS_MAX are blank finals. They are fixed for the object's lifetime once a
	 * constructor sets them, so anything sized from them cannot grow later.
	 */
	final int SPR_MAX;
	final int CHA_MAX;
	final int BLT_MAX;
	final int CHA_LST;
	final int BLT_LST;
	final int OBJ_MAX;	// キャラクタ最大数
	final int OBJ_EXT;
	final int GS_MAX;
	final int PD_MAX;
	final int PDI_MAX;
	final int PDS_MAX;

	// game mode
	final int INIT_01_MODE;
	final int INIT_02_MODE;
	final int INIT_03_MODE;
	final int BY_MODE;       // 終了
	final int DEMO_MODE;     // デモ・ムービー
	final int OP_MODE;       // オープニング処理
	final int ED_MODE;		// エンディング処理
	final int TITLE_MODE;	// タイトル
	final int MENU_MODE;	// メニュー
	final int TEST_MODE;	// テスト・モード用
	final int HELP_MODE;	// ヘルプ・モード用
	final int SETTING_MODE;	// セッティング・モード用
	final int MUSIC_MODE;	// 音楽再生
	final int BGM_SWT_MODE;	// BGM切り替え
	final int GAME_LEVEL_MODE;	// ゲーム中、レベル選択
	final int GAME_SCORE_MODE;	// ゲーム中、スコア確認
	final int GAME_INIT_MODE;// ゲーム開始前の初期化処理
	final int GAME_01_MODE;
	final int GAME_02_MODE;
	final int GAME_03_MODE;
	final int GAME_MENU_MODE;	// ゲーム中、確認
	final int GAME_OVER_MODE;	// ゲーム中、終了
	final int STAGE_CLEAR_MODE;	// ゲーム中、ステージクリア終了
	final int GAME_CLEAR_MODE;	// ゲームクリア終了
	final int GAME_EVENT_MODE;
	// command
	final int CMD_INIT;	// Init
	final int CMD_MOVE;	// Move
	final int CMD_EXPL;	// Expl
	final int CMD_NORMAL;	// キャラクタの通常動作
	final int CMD_LOOP;	// Loop

	// char type
	final int CTP_PLAYER_01;	// Player
	final int CTP_FLOW_01;	// Flow
	final int CTP_UP_01;	// Up
	final int CTP_GO_01;	// Go
	final int CTP_BYE_01;	// Bye

	final int CTP_HERA;	// Hera
	final int CTP_USUDON;	// Usudon
	final int CTP_BAT;	// Bat
	final int CTP_DRAGON;	// Dragon
	final int CTP_PAC_MON;	// Pac-Mon

	final int CTP_INSE_MIN_DW;
	final int CTP_SHIP_MIN_UP;	// シューティング宇宙戦艦 上
	final int CTP_SHIP_MIN_DW;	// 下
	final int CTP_SHIP_MIN_L;	// 左
	final int CTP_SHIP_MIN_R;	// 右

	final int CTP_LUCIFER;	// Lucifer
	final int CTP_VAMPIRE;	// Vampire
	final int CTP_SPIDER;	// Spider

	final int CTP_JEWEL;          // jewel
	final int CTP_KEY;            // key
	final int CTP_LOCK;           // lock
	final int CTP_BOMB;           // bomb

	final int CTP_ITEM_BLT;
	final int CTP_DOWN_ITEM;
	final int CTP_SUMMONS;	// SUMMONS

	final int CTP_KIRA_KIRA;	// KIRA KIRA
	final int CTP_EXPL_MICRO;	// 極小エクスプロード
	final int CTP_EXPL_MIN;	// 小エクスプロード
	final int CTP_EXPL_MIN2;	// 小エクスプロード2
	final int CTP_EXPL_MID;	// 中エクスプロード
	final int CTP_EXPL_MID2;	// 中エクスプロード2
	final int CTP_EXPL_BIG;	// 大エクスプロード
	final int CTP_SMOKE_MICRO;	// 極小 SMOKE
	final int CTP_SMOKE_MIN;	// 小 SMOKE

	final int CTP_BLT_PLY_01;	// Player Bullet01
	final int CTP_BLT_EMY_01;	// Enemy  Bullet01


	// item No.
	final int ITN_CHK_OFF;	// CheckBox off
	final int ITN_CHK_ON;	// CheckBox on
	final int ITN_CHK_OFF_BLACK;	// CheckBox off
	final int ITN_CHK_ON_BLACK;	// CheckBox on
	final int ITN_RDO_OFF;	// RadioButton off
	final int ITN_RDO_ON;	// RadioButton on
	final int ITN_MIN_BTN;	// button min
	final int ITN_MID_BTN;	// middle
	final int ITN_BIG_BTN;	// big
	final int ITN_JMB_BTN;	// jumbo
	final int ITN_LINE_H;	// line H
	final int ITN_RECT_FRM;	// frm
	final int ITN_WIDE_FRM;	// frm wide
	final int ITN_4H_FRM;	// 4 frm
	final int ITN_MIN;
	final int ITN_MID;

	final int ITN_BG;	// background

	final int ITN_STAR;	// star
	final int ITN_BULLET_UP;
	final int ITN_LASER_UP;
	final int ITN_MISSILE_UP;
	final int ITN_DRAGON_BODY;
	final int ITN_GOLEM_BLK_MIN;

	final int ITN_RIBBON;	// ribbon
	final int ITN_GOLD;
	final int ITN_ITEM_P;
	final int ITN_ITEM_B;
	final int ITN_ITEM_V;
	final int ITN_ITEM_L;
	final int ITN_ITEM_M;
	final int ITN_ITEM_H;
	final int ITN_ITEM_S;
	final int ITN_ITEM_DOLL;	// doll
	final int ITN_SCORE_100;	// 100
	final int ITN_SCORE_500;	// 500
	final int ITN_SCORE_1500;	// 1500
	final int ITN_1UP;	// 1up

	final int ITN_MISSILE_ROLL_UP;
	final int ITN_SHIP_MIN_WHT_UP;	// シューティング宇宙戦艦 white
	final int ITN_SHIP_MIN_WHT_DW;
	final int ITN_SHIP_MIN_RED_DW_1;	// 下
	final int ITN_SHIP_MIN_RED_DW_2;	// 下
	final int ITN_SHIP_MIN_GREEN_UP;
	final int ITN_SHIP_MIN_GREEN_DW;
	final int ITN_SHIP_MIN_GREEN_L;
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

} // end Class MainView
