package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

/**
 * Game view that keeps all state in shared fields. Methods pass data through j, dX/dY/dZ,
 * spd01-03, x/y/z and k, so each caller must set these right before the call.
 */
public class MainView extends View {

	// Android/iOS用
	String attachName = "Android";

	// 画面固定サイズ
	int SCR_W;
	int SCR_H;
	int game01DX2;
	int game01DY2;

	// ゲーム進行・分岐用
	int mode01; // 大分類
	int mode02; // 中分類
	int modeCng; // モード移行（フェードアウト→フェードイン）

	// 共通制御用ワーク
	int cnt03; // 汎用カウンタ
	int sX;
	int sY;
	int dX;
	int dY;
	int dZ;
	int dW;
	int dH;
	int poiX;
	int poiY;
	int size01;
	int size02;
	int size03;
	int spd01;
	int spd02;
	int spd03;
	int lp3;

	// 汎用ワーク
	int a;
	int i;
	int j;
	int k;
	int x;
	int y;
	int z;

	int physBlkSize;
	int mosNowX;
	int mosNowY;
	int mosNowL;

	int joyL;
	int joyR;
	int joyU;
	int joyD;

	// Android API
	int andrOsApiLevel;

	// ゲーム進行データ
	int gameLevel;       // ゲーム難度
	int stageNum;        // ステージ数
	int plyStk;          // プレイヤー残機
	int mutekiCnt;       // 無敵時間カウンタ

	int runD;
	int d3ChaZ;
	int d3ChaWHD;

	int pSort;
	int pgA;
	int pgR;
	int pgG;
	int pgB;
	int pImgNum;
	int pMode;
	int pModeSrc;

	// キャラクタ配列
	int[] chaExist;
	int[] chaSide;
	int[] chaHit;
	int[] chaType1;
	int[] chaMode1;
	int[] chaMode2;
	int[] chaCnt1;
	int[] chaSpd1;
	int[] chaSpd2;
	int[] chaSpd3;
	int[] chaMemo1;
	int[] chaMemo2;
	int[] chaMemo3;
	int[] chaHP;
	int[] chaDmgC;
	int[] chaX;
	int[] chaY;
	int[] chaZ;
	int[] chaW;
	int[] chaH;
	int[] chaD;
	int[] chaImg1;
	int[] chaImg2;

	// 弾・エフェクト配列
	int[] bltExist;
	int[] bltSide;
	int[] bltHit;
	int[] bltType1;
	int[] bltMode1;
	int[] bltMode2;
	int[] bltCnt1;
	int[] bltSpd1;
	int[] bltSpd2;
	int[] bltSpd3;
	int[] bltX;
	int[] bltY;
	int[] bltZ;
	int[] bltW;
	int[] bltH;
	int[] bltD;
	int[] bltImg1;
	int[] bltImg2;

	// 計算用double
	double dblX;
	double dblY;
	double dblZ;
	double valDbl;
	int valInt;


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
		chaImg1[j] = 139;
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
		chaImg1[j] = 67;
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
		chaType1[j] = 33;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 8;
		chaHP[j] = 1;        // 耐久力
		chaImg1[j] = 68;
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
		chaType1[j] = 34;
		chaMode1[j] = 2;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 8;
		chaHP[j] = 1;        // 耐久力
		chaImg1[j] = 69;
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
		chaType1[j] = 20;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaSpd1[j] = 4;      // 最大移動スピード
		chaSpd2[j] = 5;      // 現在移動スピード
		// chaMemo1 takes dY, so the caller must leave the spawn Y in dY when it calls this.
		chaMemo1[j] = dY;    // 直進Ｙ位置
		chaMemo2[j] = 0;     // 移動ペース/直前移動方向
		chaMemo3[j] = 0;     // 移動間隔
		chaHP[j] = 5;        // 耐久力
		chaImg1[j] = 190;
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
		chaType1[j] = 80;
		chaMode1[j] = 1;     // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		// Effects get HP 10000 and no hit check, so only their own timers end them.
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 94;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 爆発(極小)
	public void chaInitExplMicro() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 81;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 110;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 爆発(小)
	public void chaInitExplMin() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 82;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 110;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();
	}

	// 爆発２(小)
	public void chaInitExplMin2() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 83;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 154;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMin();
	}

	// 爆発(中)
	public void chaInitExplMid() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 84;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 150;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMid();
	}

	// 爆発２(中)
	public void chaInitExplMid2() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 85;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 154;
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
		chaType1[j] = 86;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 154;
		chaImg2[j] = chaImg1[j];
		chaSizeSetBig();
	}

	// 黒煙(極小・沈黙エフェクト用)
	public void chaInitSmokeMicro() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 87;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 114;
		chaImg2[j] = chaImg1[j];
		chaSizeSetMicro();
	}

	// 黒煙(小・沈黙エフェクト用)
	public void chaInitSmokeMin() {
		chaSetExistAndXYZ();

		chaSide[j] = 0;      // 0:無所属 1:味方 2:敵
		chaHit[j] = 0;       // 0:当たり判定なし 1:当たり判定あり
		chaType1[j] = 88;
		chaMode1[j] = 103;   // 攻撃処理
		chaMode2[j] = 201;   // その他２
		chaCnt1[j] = 0;      // 生存時間
		chaHP[j] = 10000;    // 耐久力
		chaImg1[j] = 114;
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
		if (chaType1[i] == 1) {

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
						mode01 = 21; // モード切り替え先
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
		bltType1[j] = 90;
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
		bltType1[j] = 91;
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

}
