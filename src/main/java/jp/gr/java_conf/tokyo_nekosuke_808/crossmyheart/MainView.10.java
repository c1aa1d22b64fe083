package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainView extends View {

	double dblR, dblX, dblY;
	String s;
	int valInt;
	double valDbl;
	String attachName = "Android";
	int SCR_W;
	int[] freeBuf01;
	int cnt01, cnt02, cnt03, cnt31, cnt32, cnt33;
	int pageNum, pageMax;

	String titleFontNameEn;
	int titleFontSizeEn, titleFontStyle, titleStrPos, titleStrXEn, titleStrYEn;
	String midFontNameEn;
	int midFontSizeEn, midFontStyle, midStrPos, midStrXEn, midStrYEn;

	int lp1;
	int a, i, j, k, l, w, x, y, z;
	int code;
	int physBlkSize;
	int[] imgTipSW, imgTipSH;
	int milNow, secNow;
	int mosClkL, mosClkLX, mosClkLY;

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

	int dateY, dateM, dateD, dateW, timeH, timeM, timeS, timeMS;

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

	int size;

	String str00, str01;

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

	int retCode;

	public void strChkStr() {
		if (s.equals(str01))
			retCode = 1;
		else
			retCode = 0;
	}

	String fNameEx;

	public void strChkEx() {
		if (s.equals(fNameEx))
			retCode = 1;
		else
			retCode = 0;
	}

	int data;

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

	int poiX, poiY, poiW, poiH, rectX, rectY, rectW, rectH;
	int dst, dst2, rig, dwn, rig2, dwn2, rectZ, rectD, poiZ, poiD, x2, y2, z2;

	int btnId;
	int btnDX[], btnDY[], btnDW[], btnDH[];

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

	int joyL, joyR, joyU, joyD;
	int joyAnX, joyAnY;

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
		// example, data 0 becomes 0x4000, so '0' (48) goes in the top three bytes and '4' (52) in
		// the low byte.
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

		w = w << 24;
		x = x << 16;
		y = y << 8;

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

	int dX, dY, dW, dH;
	int sX, sY, sW, sH;

	int pZoom, pSort, pgA, pgR, pgG, pgB; // 共通

	int pImgNum;

	int pPos;
	int fgR, fgG, fgB, bgR, bgG, bgB;

	int pFontStyle, pFontSize;
	String pFontName;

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
		cnt03 = (int) (cnt03 & 0xFFFFFF);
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
		pImgNum = 6;

		dW = imgTipSW[pImgNum];
		dH = imgTipSH[pImgNum];
		dX = SCR_W - dW - 16;
		dY = a;
		s = ">";
		btnId = 24;

		gsAddBtn();
		btnAdd();

		dX = dX - dW - 8;

		s = "<";
		btnId = 23;
		gsAddBtn();
		btnAdd();

		// j serves as a flag here: a page change resets the counters.
		j = 0;

		btnId = 24;
		btnClkChk();
		if (retCode == 1) {
			if (pageNum < pageMax) {
				pageNum++;
				if (pageNum > pageMax)
					pageNum = pageMax;
				j = 1;
			}
		}

		btnId = 23;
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

		pImgNum = 8;

		dW = imgTipSW[pImgNum];
		dH = imgTipSH[pImgNum];
		dX = (SCR_W / 2) - (dW / 2);
		dY = a;
		s = strOK;
		btnId = 17;

		gsAddBtn();
		btnAdd();
	}

	String strOK, strCANCEL; // メニューボタン文字

	public void drawCancelBtn() {
		s = strCANCEL;
		btnId = 16;

		gsAddBtn();
		btnAdd();

		sX = dX - 16;
		sY = dY + 8;
		// btnId is cleared after the button is registered.
		btnId = 0;

		drawIconBack();
	}

	public void drawOkBtn() {
		s = strOK;
		btnId = 17;

		gsAddBtn();
		btnAdd();

		sX = dX - 16;
		sY = dY + 8;
		btnId = 0;

		drawIconDone();
	}

}
