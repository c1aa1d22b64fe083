package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.MotionEvent;
import android.view.View;

public class MainView extends View {

	//ENGINE
	int actFlg = 0;

	//PARAM
	int cntDatCoin;				//[0]
	int cntDatMode;				//[1]
	int cntDatLevel;			//[2]
	int cntDatScore;			//[3]
	int cntDatTTimeM;			//[4]
	int cntDatTTimeS;			//[5]
	int cntDatRunD;				//[6]
	int cntDatPlyType1;			//[7]
	int cntDatPlyType2;			//[8]
	int cntDatPlyMode1;			//[9]
	int cntDatPlySpd1;			//[10]
	int cntDatPlySpd2;			//[11]
	int cntDatPlySpd3;			//[12]
	int cntDatPlyMemo1;			//[13]
	int cntDatPlyMemo2;			//[14]
	int cntDatPlyMemo3;			//[15]
	int cntDatPlyMemo4;			//[16]
	int cntDatPlyMemo5;			//[17]
	int cntDatPlyHP;			//[18]
	int cntDatPlyHPMax;			//[19]
	int cntDatPlyMP;			//[20]
	int cntDatPlyMPMax;			//[21]
	int cntDatPlyMP2HP;			//[22]
	int cntDatPlyMPSub;			//[23]
	int cntDatPlyAP;			//[24]
	int cntDatPlyDP;			//[25]
	int cntDatPlyLevel;			//[26]
	int cntDatPlyExp;			//[27]
	int cntDatPlyExpAdd;		//[28]
	int cntDatPlyGld;			//[29]
	int cntDatPlyImg1;			//[30]
	int cntDatPlyImg2;			//[31]

	//PAGE
	int pageNum;
	int pageMax;

	//STR
	String s;
	String[] strs;
	String str99;
	int i;

	int[] seFlg;

	//FPS
	int fpsBak;

	//系
	int mosSysX,mosSysY,mosSysL;
	int fileExistCode,fileErrorCode;

	//ローカライズ
	String andrLocaleCountry;
	String andrLocaleLang;

	//音楽関係
	int andrBgmStartFlag;
	int andrBgmStopFlag;
	int andrBgmNum;
	int andrBgmLoopMode;
	String andrBgmFileName;

	//画像関係
	int andrGrpLoadFlag;
	int andrGrpReLdFlag;
	int andrGrpImgTipNum;
	int andrGrpTransMode;
	String andrGrpFileName;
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
	String andrFileName;
	String andrFileName2;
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

}
