package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.view.View;

/**
 * Holds the engine's whole state as fields. The constructor sets ids, allocates every table, loads
 * images and sounds, and then sets mode01 for the first step.
 */
public class MainView extends View
{
  String attachName = "Android";   //アプリ個別ファイル接尾語
  String userDir    = "/user_data";   //ユーザーデータ用フォルダ
  /**
   * Copies userDir at field init. It is copied again once the constructor has picked the storage
   * path.
   */
  String userDirSrc = userDir;
  String andrDirRam = "";
  String andrDirSdc = "";

  /**
   * Sizes imgTip and the number of tip resources loaded. The imgTip ID, SX, SY, SW, SH and TM
   * arrays use a literal 300, and the other tables also use literal sizes. Changing IMG_MAX,
   * SPR_MAX, OBJ_EXT, GS_MAX, PD_MAX, CHA_MAX or BLT_MAX means changing the matching new int[...]
   * by hand.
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

  //補助変数
  String s;          //汎用文字列変数
  int valInt;        //汎用int変数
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
    chaHPMax = new int[50];
    chaMPMax = new int[50];
    chaMP = new int[50];
    chaMP2HP = new int[50];
    chaMPSub = new int[50];
    chaExpAdd = new int[50];
    freeBuf01 = new int[256];
    hgFullSM = 1;
    hg3dSprMode = 0;
    hg3dSprZ = 620;
    hg3dSize = 100;
    hg3dCamX = 0;  hg3dCamY = 0;  hg3dCamZ = 0;
    hg3dCamPitch = 0;  hg3dCamHead = 0;  hg3dCamBank = 0;
    objCnt01 = 0;
    imgTipMdl = new int[128];
    imgTipObj = new int[144];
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
    imgTipID = new int[300];
    imgTipSX = new int[300];
    imgTipSY = new int[300];
    imgTipSW = new int[300];
    imgTipSH = new int[300];
    imgTipTM = new int[300];
    sprNum = 0;
    sprDX = new int[128];
    sprDY = new int[128];
    sprITN = new int[128];
    sprHTM = new int[128];
    sprAEM = new int[128];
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
    btnId = 0;
    btnDX = new int[63];
    btnDY = new int[63];
    btnDW = new int[63];
    btnDH = new int[63];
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
    seFlg = new int[8];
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
    gsType = new int[512];
    gsZoom = new int[512];
    gsIdx = new int[512];
    gsSort = new int[512];
    gsSX = new int[512];
    gsSY = new int[512];
    gsSW = new int[512];
    gsSH = new int[512];
    gsDX = new int[512];
    gsDY = new int[512];
    gsDW = new int[512];
    gsDH = new int[512];
    gsEX = new int[512];
    gsEY = new int[512];
    gsEW = new int[512];
    gsEH = new int[512];
    gsA = new int[512];
    gsR = new int[512];
    gsG = new int[512];
    gsB = new int[512];
    gsImg = new int[512];
    gsMode = new int[512];
    gsSwt = new int[512];
    gsPos = new int[512];
    gsFontStyle = new int[512];
    gsFontSize = new int[512];
    gsFontName = new String[512];
    gsStr = new String[512];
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
    pdType = new int[200];
    pdBlink = new int[200];
    pdA = new int[200];
    pdR = new int[200];
    pdG = new int[200];
    pdB = new int[200];
    pdMode = new int[200];
    pdImg = new int[200];
    pdIdx = new int[50];
    pdSprNumTbl = new int[19];
    chaExist = new int[50];
    chaSide = new int[50];
    chaHit = new int[50];
    chaType1 = new int[50];
    chaType2 = new int[50];
    chaMode1 = new int[50];
    chaMode2 = new int[50];
    chaCnt1 = new int[50];
    chaCnt2 = new int[50];
    chaSpd1 = new int[50];
    chaSpd2 = new int[50];
    chaSpd3 = new int[50];
    chaMemo1 = new int[50];
    chaMemo2 = new int[50];
    chaMemo3 = new int[50];
    chaMemo4 = new int[50];
    chaMemo5 = new int[50];
    chaHP = new int[50];
    chaAP = new int[50];
    chaDP = new int[50];
    chaExp = new int[50];
    chaLevel = new int[50];
    chaGld = new int[50];
    chaDmgT = new int[50];
    chaDmgC = new int[50];
    chaX = new int[50];
    chaY = new int[50];
    chaZ = new int[50];
    chaW = new int[50];
    chaH = new int[50];
    chaD = new int[50];
    chaPitch = new int[50];
    chaHead = new int[50];
    chaBank = new int[50];
    chaHensei = new int[50];
    chaLink1 = new int[50];
    chaLink2 = new int[50];
    chaImg1 = new int[50];
    chaImg2 = new int[50];
    bltExist = new int[50];
    bltSide = new int[50];
    bltHit = new int[50];
    bltType1 = new int[50];
    bltType2 = new int[50];
    bltMode1 = new int[50];
    bltMode2 = new int[50];
    bltCnt1 = new int[50];
    bltCnt2 = new int[50];
    bltSpd1 = new int[50];
    bltSpd2 = new int[50];
    bltSpd3 = new int[50];
    bltMemo1 = new int[50];
    bltMemo2 = new int[50];
    bltMemo3 = new int[50];
    bltHP = new int[50];
    bltAP = new int[50];
    bltDP = new int[50];
    bltDmgT = new int[50];
    bltDmgC = new int[50];
    bltX = new int[50];
    bltY = new int[50];
    bltZ = new int[50];
    bltW = new int[50];
    bltH = new int[50];
    bltD = new int[50];
    bltPitch = new int[50];
    bltHead = new int[50];
    bltBank = new int[50];
    bltHensei = new int[50];
    bltLink1 = new int[50];
    bltLink2 = new int[50];
    bltImg1 = new int[50];
    bltImg2 = new int[50];
    chaNumCnt = 0;
    dblPX = new double[16];
    dblPY = new double[16];
    dblPZ = new double[16];
    // Four coordinates for each of the PD_MAX entries.
    pdX = new int[200][4];
    pdY = new int[200][4];
    pdZ = new int[200][4];
    // Sized by IMG_MAX, unlike the literal sizes around it. It must exist before the load loops
    // below walk all IMG_MAX slots.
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
      fName = "001.dt1"; id = 1; vol = 100; seLoad();
      fName = "002.dt1"; id = 2; vol = 100; seLoad();
      fName = "003.dt1"; id = 3; vol = 100; seLoad();
      fName = "004.dt1"; id = 4; vol = 100; seLoad();
      fName = "005.dt1"; id = 5; vol = 100; seLoad();
      fName = "006.dt1"; id = 6; vol = 100; seLoad();
      fName = "007.dt1"; id = 7; vol = 100; seLoad();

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

    // 1 is the value of INIT_02_MODE.
    mode01= 1; gameModeSrc= 2;

    mosValClr();
    joyValClr();
  }

}
