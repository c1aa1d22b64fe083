package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

public class MainView extends View {

	String bgmName;
	String s;
	String str00;
	String attachName = "Android";
	int bgmMode = 8;
	int SCR_H;
	int hazureCnt;
	int[] chaHPMax;
	int[] chaMPMax;
	int[] chaMP;
	String langMode;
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
	int mode02;
	String midFontNameEn;
	String midFontNameJa;
	int midFontSizeEn;
	int midFontSizeJa;
	int midFontStyle;
	int midStrPos;
	int midStrXEn;
	int midStrXJa;
	int midStrYEn;
	int midStrYJa;
	int fgR;
	int fgG;
	int fgB;
	int dX;
	int dY;
	int dW;
	int dH;
	int size;
	int lp1;
	int retCode;
	int a;
	int b;
	int d;
	int h;
	int j;
	int k;
	int dIdx;
	int scrW2;
	int[] imgTipSW;
	int[] imgTipSH;
	int joyU;
	int joyD;
	int btnId;
	int andrCmdCode;
	int bgmVol;
	int bgmDX;
	int runD;
	int[] scoreTop10;
	int pgA;
	int pgR;
	int pgG;
	int pgB;
	int pImgNum;
	int pMode;
	int pPos;
	int pFontStyle;
	int pFontSize;
	String pFontName;
	int pdCnt01;
	int pdCnt02;
	int[] pdSprNumTbl;
	int[] chaExist;
	int[] chaMode2;
	int[] chaCnt1;
	int[] chaCnt2;
	int[] chaSpd1;
	int[] chaMemo1;
	int[] chaHP;
	int[] chaAP;
	int[] chaDP;
	int[] chaDmgC;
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
		pImgNum = 198;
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
			pImgNum=07; dW=68; dH=48;
			// 68x48 button centred on scrW2, in the second row from the bottom. Each row is dH+8 =
			// 56 px, so with SCR_H=480, dY = 368, or 376 on Android.
			dX=scrW2-34; dY=SCR_H-((dH+8)*2);
			if (attachName=="Android") {dY += 8;}
			s="GO"; btnId=1; gsAddBtn(); btnAdd();

			// The icon is drawn 4 px left of the button and dH-16 = 32 px lower.
			pImgNum=126; dX=dX-4; dY=dY+(dH-16); drawIconRPG();
			btnId=1; btnClkChk();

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
			pImgNum=07; dW=68; dH=48;
			// Bottom row: SCR_H-56.
			dX=scrW2-34; dY=SCR_H-((dH+8)*1);
			if (attachName=="Android") {dY += 8;}
			s="BACK"; btnId=2; gsAddBtn(); btnAdd();

			pImgNum=127; dX=dX-4;drawIconRPG();
			btnId=2; btnClkChk();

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
			pImgNum=07; dW=68; dH=48;
			// Same position and btnId as the GO button.
			dX=scrW2-34; dY=SCR_H-((dH+8)*2);
			if (attachName=="Android") {dY += 8;}
			s="ATTACK"; btnId=1; gsAddBtn(); btnAdd();

			pImgNum=126; dX=dX-4; dY=dY+(dH-16); drawIconRPG();
			btnId=1; btnClkChk();

			if(retCode==1||joyU==1) {
				chaCnt1Sub();

				j=8; randomInt();

				// after three misses in a row the next attack is forced to hit
				if(hazureCnt>=3) { hazureCnt=0; k=j-1; }

					// k of 3 or more counts as a hit. The target loses exactly chaAP[0]; for
					// example, HP 30 with AP 12 leaves 18. HP is floored at 0. Both outcomes set
					// the same animation counters.
					if(k>=3) {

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

}
