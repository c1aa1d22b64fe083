package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

public class MainView extends View {

	int				gsType[];
	int				gsZoom[];
	int				gsIdx[];
	int				gsSort[];
	int				gsSX[];
	int				gsSY[];
	int				gsSW[];
	int				gsSH[];
	int				gsDX[];
	int				gsDY[];
	int				gsDW[];
	int				gsDH[];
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
	double			dblZ;
	double			dblR;
	int				lp1;
	int				sX;
	int				sY;
	int				sW;
	int				sH;
	int				dX;
	int				dY;
	int				dW;
	int				dH;
	int				size;
	int[]			pdType;
	int[]			pdBlink;
	int[][]			pdX;
	int[][]			pdY;
	int[][]			pdZ;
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
	int				dIdx;
	int				sIdx;
	int				pdCnt01;
	int				pdCnt02;
	int[]			pdIdx;
	int				i;
	int				chaX[];
	int				chaY[];
	int				chaZ[];
	int				chaPitch[];
	int				chaHead[];
	int				chaBank[];
	int				j;
	int				k;
	int				data;
	int				a;
	int				b;

	//画像データ追加
	public void gxAddImg() {
		gsType[gsCnt01] = 22;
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
		if( gsCnt01 >= 512 )	gsCnt01 = 511;
	}

	//ポリゴンデータのクリア
	public void polyDataClr() {
		for( int lp1 = 0; lp1 < 200; lp1++ ) {
			pdType[lp1] = 0;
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
		pdType[0] = 92;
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
			if( pdType[sIdx] == 92 )	j = 1;
				else	sIdx++;
		}
		// Each record is 20 ints of 4 bytes and counts the terminator, assuming records start at
		// index 0; e.g. terminator at index 3 gives 4 * 80 = 320 bytes.
		size = (sIdx + 1) * 20 * 4;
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
			if( pdType[dIdx] == 92 )	j = 1;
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
			if( pdType[dIdx] == 91 || pdType[dIdx] == 92 )	j = 1;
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
			if( pdType[sIdx] == 91 ) {
				pdIdx[dIdx] = size;
				sIdx++;
				size = sIdx;
				dIdx++;
				k = 1;
			}
			else if( pdType[sIdx] == 92 ) {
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
}
