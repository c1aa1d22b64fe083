package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/*
 * Image loading and drawing, sprite and character/bullet slots,
 * joystick, mouse and key state, sound flags, and the 3D roll helpers.
 */
public class MainView extends View {

//水平垂直変数
double 	dblR, dblX, dblY, dblZ;

//転用変数
int     i, j, k, l, x, y;

//全般
int		code, bgmMode = 8;
int SCR_W,SCR_H;
int sX,sY,sW,sH;
int dX,dY,dZ,dW,dH;
int eX,eY,eW,eH;
int size01, size02, size03;
int per;

//描画
int[]   imgTipID;
int[]   imgTipSX, imgTipSY;
int[]   imgTipSW, imgTipSH, imgTipTM;
Bitmap  imgTip[];
Bitmap	i02, i03;
Canvas  g02, g03;
int     pgA, pgR, pgG, pgB, pImgNum;
int     sprNum;
int[]   sprDX, sprDY, sprITN, sprHTM, sprAEM;

//入力
int		mosSysWedge, mosSysX, mosSysY, mosSysL, mosSysR, mosSysC, mosSysPack;
int		mosNowX, mosNowY, mosNowL, mosNowR, mosNowC;
int		mosClkL, mosClkLX, mosClkLY;
int		mosDrgL, mosDrgLX, mosDrgLY;
int		key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
int		keyEnter, keyBS, keyESC, keyBak;
int		joySysL, joySysR, joySysU, joySysD, joySysA, joySysB, joySysC;
int		joySwt, joyMax;
int		joyL, joyR, joyU, joyD, joyA, joyB, joyC;
int		joyBakL, joyBakR, joyBakU, joyBakD, joyBakA, joyBakB, joyBakC;
int     joyAnX, joyAnY, joyAnBtn;

//サウンド
int     andrBgmStartFlag;
int     andrBgmStopFlag;
int     andrBgmNum, andrBgmLoopMode;
int[]	seFlg;
int		bgmPlyFlg;

//キャラ配列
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
int[]	chaX;
int[]	chaY;
int[]	chaZ;
int[]	chaW;
int[]	chaH;
int[]	chaD;
int[]	chaPitch;
int[]	chaHead;
int[]	chaBank;
int[]	chaHensei;
int[]	chaLink1;
int[]	chaLink2;
int[]	chaImg1;
int[]	chaImg2;
int		chaNumCnt;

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
  if(sprNum<128) {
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
    while(sprNum<128) {
        sprDX[sprNum] = SCR_W; sprDY[sprNum] = SCR_H;
        sprITN[sprNum] = 0;    sprHTM[sprNum] = 255;
        sprAEM[sprNum] = 0;
        sprNum++;
    }
}

// Finds a free character slot in j (-1 if none)
public void chaChkAki() {
  for(j=1;j<49;j++) {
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
  for(j=1;j<49;j++) {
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
  for(int j=0;j<50;j++) {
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
  for(int j=0;j<50;j++) {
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
    for(int i=0;i<8;i++) seFlg[i] = 0;
}

public void sePlayAll() {
    for(int i=0;i<8;i++) {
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
}
