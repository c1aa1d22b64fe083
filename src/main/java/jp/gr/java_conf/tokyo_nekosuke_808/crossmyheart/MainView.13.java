package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

// Player and enemy setup, the on-screen button and icon drawing, and the save handling.
public class MainView extends View {

    /**
     * Button rows are measured up from this height: with 48px buttons and an 8px gap, row 1 is at
     * SCR_H-56 and row 2 at SCR_H-112.
     */
    int SCR_H;

    //定数
    int scrW2;
    /**
     * Picks platform-specific pixel nudges in the button and icon code ("Android" and "HSP").
     */
    String attachName = "Android";

    //グローバル変数
    int totalTimeM;
    int totalTimeS;
    int gameLevel;
    int stageNum;

    //座標
    int sX;
    /**
     * For gsAddLine and gsAddPolygon, dW,dH hold the second point's absolute coordinates, not a
     * size, and eX,eY hold the third.
     */
    int sY;
    int sW;
    int sH;
    int dX;
    int dY;
    int dW;
    int dH;
    int eX;
    int eY;

    //汎用
    int i;
    /**
     * Scratch values shared by many methods, so they do not survive a call; plyBtnAddMagic
     * overwrites j, k and l.
     */
    int j;
    int k;
    int l;

    //処理一時変数
    String s;
    /**
     * emyInit writes the enemy-appeared message here.
     */
    String str09;

    //タッチ用一時変数
    int retCode;
    /**
     * btnClkChk is treated as reporting a press on the current btnId when retCode is 1.
     */
    int btnId;

    //ここからRPG関連
    //--------------------------
    int defenseFlag;

    //ステータス
    int cntDatMode;
    /**
     * plyBtnAddSave fills these from the stage, the score and player slot 0 just before
     * cntDatSave.
     */
    int cntDatScore;
    int cntDatTTimeM;
    int cntDatTTimeS;
    int cntDatRunD;
    int cntDatPlyType1;
    int cntDatPlyType2;
    int cntDatPlyMode1;
    int cntDatPlySpd1;
    int cntDatPlySpd2;
    int cntDatPlySpd3;
    int cntDatPlyMemo1;
    int cntDatPlyMemo2;
    int cntDatPlyMemo3;
    int cntDatPlyMemo4;
    int cntDatPlyMemo5;
    int cntDatPlyHP;
    int cntDatPlyHPMax;
    int cntDatPlyMP;
    int cntDatPlyMPMax;
    int cntDatPlyMP2HP;
    int cntDatPlyMPSub;
    int cntDatPlyAP;
    int cntDatPlyDP;
    int cntDatPlyLevel;
    int cntDatPlyExp;
    int cntDatPlyExpAdd;
    int cntDatPlyGld;
    int cntDatPlyImg1;
    int cntDatPlyImg2;

    //キャラ処理
    int d3ChaWHD;
    /**
     * Indexed by character slot: slot 0 is the player and slot 10 the enemy, so each array needs
     * at least 11 entries.
     */
    int[] chaExist;
    int[] chaSide;
    int[] chaHit;
    int[] chaType1;
    int[] chaType2;
    int[] chaMode1;
    int[] chaMode2;
    int[] chaCnt1;
    int[] chaCnt2;
    int[] chaSpd1;
    int[] chaSpd2;
    int[] chaSpd3;
    int[] chaMemo1;
    int[] chaMemo2;
    int[] chaMemo3;
    int[] chaMemo4;
    int[] chaMemo5;
    int[] chaHP;
    int[] chaHPMax;
    int[] chaMP;
    int[] chaMPMax;
    int[] chaMP2HP;
    int[] chaMPSub;
    int[] chaAP;
    int[] chaDP;
    int[] chaExp;
    int[] chaExpAdd;
    int[] chaLevel;
    int[] chaGld;
    int[] chaDmgT;
    int[] chaDmgC;
    int[] chaX;
    int[] chaY;
    int[] chaZ;
    int[] chaW;
    int[] chaH;
    int[] chaD;
    int[] chaPitch;
    int[] chaHead;
    int[] chaBank;
    int[] chaHensei;
    int[] chaLink1;
    int[] chaLink2;
    int[] chaImg1;
    int[] chaImg2;

    //ステータス仮置き
    int score;
    /**
     * emyInit spawns an enemy only at runD 2, 4, 6, 8 and 10.
     */
    int runD;

    //ゲーム進行
    int modeCng;
    int mode01;
    int mode02;

    //文字・図形描画
    String bigFontNameEn;
    int bigFontSizeEn;
    int bigStrXEn;
    int bigStrYEn;

    //描画サブルーチン
    int imgTipSW[];
    int imgTipSH[];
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

    //ジョイパッド仮置き
    int joyL;
    /**
     * A value of 1 acts like a tap: L for Magic/End, R for Defense/Menu, U for Next, D for Save.
     */
    int joyR;
    int joyU;
    int joyD;




    // Heals the player with MP; mode 31 healed, 32 not enough MP, 33 already at full HP.
    public void plyBtnAddMagic(){pImgNum=7;dW=60;dH=48;dX=scrW2-34-dW-8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="MAGIC";btnId=3;gsAddBtn();btnAdd();pImgNum=130;dX-=4;drawIconRPG();btnId=3;btnClkChk();if(retCode==1||joyL==1){chaCnt1Sub();j=chaHPMax[0];k=chaMP2HP[0];l=chaMPSub[0];if(chaHP[0]<j){if(chaMP[0]>=l){chaMP[0]-=l;chaHP[0]+=k;if(chaHP[0]>j){chaHP[0]=j;}chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=31;}else{chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=32;}}else{chaCnt1[0]=16;chaCnt2[0]=16;chaMode2[0]=33;}}}
    /**
     * Same slot and btnId 4 as plyBtnAddMenu, at scrW2+42. Defending gives the player a counter of
     * 32 instead of 16 and restarts the enemy's counter.
     */
    public void plyBtnAddDefense(){pImgNum=7;dW=60;dH=48;dX=scrW2-34+68+8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="DEF";btnId=4;gsAddBtn();btnAdd();pImgNum=131;dX-=4;drawIconRPG();btnId=4;btnClkChk();if(retCode==1||joyR==1){chaCnt1[0]=16;chaCnt1[10]=0;chaCnt2[0]=32;chaCnt2[10]=16;chaMode2[0]=41;defenseFlag=1;}}
    public void plyBtnAddMenu(){pImgNum=7;dW=60;dH=48;dX=scrW2-34+68+8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="MENU";btnId=4;gsAddBtn();btnAdd();pImgNum=132;dX-=4;drawIconRPG();btnId=4;btnClkChk();if(retCode==1||joyR==1){}}
    /**
     * A 68px button at scrW2-34 is centred on scrW2 and sits one row above Save; its icon goes in
     * the bottom 16px of the button.
     */
    public void plyBtnAddNext(){pImgNum=7;dW=68;dH=48;dX=scrW2-34;dY=SCR_H-(dH+8)*2;if(attachName=="Android"){dY+=8;}s="NEXT";btnId=1;gsAddBtn();btnAdd();pImgNum=126;dX-=4;dY=dY+dH-16;drawIconRPG();btnId=1;btnClkChk();if(retCode==1||joyU==1){chaCnt2[0]=16;chaMode2[0]=0;}}
    /**
     * Every cntDat field must be copied before cntDatSave runs, or stale values get written.
     */
    public void plyBtnAddSave(){pImgNum=7;dW=68;dH=48;dX=scrW2-34;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="SAVE";btnId=2;gsAddBtn();btnAdd();pImgNum=128;dX-=4;drawIconRPG();btnId=2;btnClkChk();if(retCode==1||joyD==1){cntDatMode=stageNum;cntDatScore=score;cntDatTTimeM=totalTimeM;cntDatTTimeS=totalTimeS;cntDatRunD=runD;cntDatPlyType1=chaType1[0];cntDatPlyType2=chaType2[0];cntDatPlyMode1=chaMode1[0];cntDatPlySpd1=chaSpd1[0];cntDatPlySpd2=chaSpd2[0];cntDatPlySpd3=chaSpd3[0];cntDatPlyMemo1=chaMemo1[0];cntDatPlyMemo2=chaMemo2[0];cntDatPlyMemo3=chaMemo3[0];cntDatPlyMemo4=chaMemo4[0];cntDatPlyMemo5=chaMemo5[0];cntDatPlyHP=chaHP[0];cntDatPlyHPMax=chaHPMax[0];cntDatPlyMP=chaMP[0];cntDatPlyMPMax=chaMPMax[0];cntDatPlyMP2HP=chaMP2HP[0];cntDatPlyMPSub=chaMPSub[0];cntDatPlyAP=chaAP[0];cntDatPlyDP=chaDP[0];cntDatPlyLevel=chaLevel[0];cntDatPlyExp=chaExp[0];cntDatPlyExpAdd=chaExpAdd[0];cntDatPlyGld=chaGld[0];cntDatPlyImg1=chaImg1[0];cntDatPlyImg2=chaImg2[0];chaCnt1[0]=0;chaCnt2[0]=16;chaMode2[0]=81;cntDatSave();}}
    /**
     * Same slot and btnId 3 as plyBtnAddMagic; the left slot starts at scrW2-102.
     */
    public void plyBtnAddEnd(){pImgNum=7;dW=60;dH=48;dX=scrW2-34-dW-8;dY=SCR_H-(dH+8)*1;if(attachName=="Android"){dY+=8;}s="END";btnId=3;gsAddBtn();btnAdd();pImgNum=129;dX-=4;drawIconRPG();btnId=3;btnClkChk();if(retCode==1||joyL==1){modeCng=1;mode01=21;mode02=0;}}
    // Puts an enemy into slot 10 at certain even values of runD.
    public void emyInit(){j=runD&1;if(runD>=0&&j==0){if(runD==2||runD==6){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=4;chaHPMax[10]=4;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=3;chaDP[10]=3;chaLevel[10]=1;chaExpAdd[10]=2;chaGld[10]=3;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=200;chaMode2[0]=91;str09="ヘラちゃん が 現れた！";}if(runD==4||runD==8){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=8;chaHPMax[10]=8;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=4;chaDP[10]=4;chaLevel[10]=1;chaExpAdd[10]=4;chaGld[10]=5;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=205;chaMode2[0]=91;str09="赤鬼さん が 現れた！";}if(runD==10){chaExist[10]=3;chaSide[10]=2;chaType1[10]=0;chaMode2[10]=0;chaCnt1[10]=16;chaCnt2[10]=0;chaSpd1[10]=4;chaSpd2[10]=4;chaHP[10]=30;chaHPMax[10]=30;chaMP[10]=0;chaMPMax[10]=0;chaMP2HP[10]=0;chaMPSub[10]=0;chaAP[10]=5;chaDP[10]=5;chaLevel[10]=1;chaExpAdd[10]=10;chaGld[10]=10;chaDmgT[10]=0;chaDmgC[10]=0;chaImg1[10]=222;chaMode2[0]=91;str09="ゴーレム ヘッド が 現れた！";}}}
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
    public void drawIconSetting(){drawIconBase();pImgNum=142;drawIconImg();}
    public void drawIconDone(){drawIconBase();pImgNum=144;drawIconImg();}
    public void drawIconOpenWin(){drawIconBase();pImgNum=143;drawIconImg();}
    /**
     * Unlike drawIconImg, this keeps the caller's dX,dY, so position must be set before the call.
     */
    public void drawIconRPG(){pgA=255;pgR=0;pgG=0;pgB=0;pMode=1;dW=imgTipSW[pImgNum];dH=imgTipSH[pImgNum];gsAddImg();}
    /**
     * Slot 0 is the player. Size is half of d3ChaWHD with integer division, so 33 gives 16. Level
     * 3 doubles both speeds from 8 to 16. chaImg2 copies chaImg1, so it must come after it.
     */
    public void chaInitPlayer01(){i=0;chaExist[i]=3;chaSide[i]=1;chaHit[i]=1;chaType1[i]=1;chaType2[i]=0;chaMode1[i]=101;chaMode2[i]=201;chaCnt1[i]=0;chaCnt2[i]=0;chaSpd1[i]=8;chaSpd2[i]=8;chaSpd3[i]=0;chaMemo1[i]=-1;chaMemo2[i]=-1;chaMemo3[i]=0;chaMemo4[i]=0;chaMemo5[i]=0;chaHP[i]=0;chaAP[i]=0;chaDP[i]=0;chaExp[i]=0;chaLevel[i]=0;chaGld[i]=0;chaDmgT[i]=0;chaDmgC[i]=0;chaX[i]=10000;chaY[i]=10112;chaZ[i]=10000;chaW[i]=d3ChaWHD/2;chaH[i]=d3ChaWHD/2;chaD[i]=d3ChaWHD/2;chaPitch[i]=0;chaHead[i]=0;chaBank[i]=0;chaHensei[i]=0;chaLink1[i]=0;chaLink2[i]=0;chaImg1[i]=62;chaImg2[i]=chaImg1[i];if(gameLevel==3){chaSpd1[i]=16;chaSpd2[i]=16;}}

}
