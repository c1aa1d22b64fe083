package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

/**
 * Game view whose state lives in fields and parallel arrays. cha* arrays are indexed by character
 * slot, and slot 0 is the player. Positions are centred on 10000, so 10000 is the middle of the
 * play space on each axis. Subroutines pass values through the shared fields i, j, k, x, y, z and
 * dX/dY/dZ rather than through parameters.
 */
public class MainView extends View {
   double dblR;
   double dblX;
   double dblY;
   double dblZ;
   String s;
   int valInt;
   int i02W_GAME;
   int i02H_GAME;
   int game01DW;
   int game01DH;
   int game01DX;
   int game01DY;
   int game01DX2;
   int game01DY2;
   int dX;
   int dY;
   int dZ;
   int dW;
   int dH;
   int eX;
   int poiX;
   int poiY;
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
   int size01;
   int size02;
   int size03;
   int spd01;
   int spd02;
   int spd03;
   int lp1;
   int lp2;
   int retCode;
   int a;
   int b;
   int i;
   int j;
   int k;
   int l;
   int x;
   int y;
   int z;
   int dIdx;
   int[] seFlg;
   int gameLevel;
   int mutekiCnt;
   int score;
   int camX;
   int camZ;
   int camChaAddX;
   int camChaAddZ;
   int d3ChaMaxZ;
   int d3ChaWHD;
   int d3ChaWHD2;
   int d3ScrollSpdX;
   int d3ScrollSpdY;
   int d3ScrollSpdZ;
   int pSort;
   int pgA;
   int pgR;
   int pgG;
   int pgB;
   int pImgNum;
   int pMode;
   int pModeSrc;
   int pPos;
   int pFontStyle;
   int[] pdIdx;
   int[] chaExist;
   int[] chaSide;
   int[] chaHit;
   int[] chaType1;
   int[] chaMode1;
   int[] chaMode2;
   int[] chaCnt1;
   int[] chaSpd1;
   int[] chaSpd2;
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
   int[] chaPitch;
   int[] chaHead;
   int[] chaBank;
   int[] chaImg1;
   int[] chaImg2;
   int[] bltExist;
   int[] bltSide;
   int[] bltType1;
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
   double valDbl;

   //////////////////////////////////////////////////
   //////////////////////////////////////////////////
   //////////////////////////////////////////////////
   ////////////////////////////////////////////////// サブルーチン
   public void bltMove() {
      // ////////// 画面外にいったら消える
      // ////////// 敵にぶつかったら消える
      // ////// 弾の移動
      if (bltType1[i] == 90) {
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
      } else if (bltType1[i] == 91) {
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
      for (int loopIdx = 0; loopIdx < 50; loopIdx += 1)// 敵ループ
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
                                          chaType1[j] = 13;// アーマーを飛ばす
                                          chaSide[j] = 0;
                                          chaHit[j] = 0;
                                          // Armor flies away from the player: up-right when the
                                          // player is at or left of centre, up-left otherwise.
                                          if (chaX[0] <= 10000)
                                             chaMode1[j] = 3;
                                          if (chaX[0] > 10000)
                                             chaMode1[j] = 1;
                                          score += 5;// スコアを加算
                                          seFlg[2] = 1;// 爆発音を鳴らす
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
                                             seFlg[2] = 1;// 爆発音を鳴らす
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
                                             seFlg[2] = 1;// 爆発音を鳴らす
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
                                       seFlg[5] = 1;// 被弾音を鳴らす
                                    }
                                 } else// HP10000以上 命なし
                                 {
                                    if ((chaType1[j] == 64)// 砲台
                                          || (chaType1[j] == 60))
                                    {
                                       score += 1;// スコアを加算
                                       seFlg[4] = 1;// 弾はき音を鳴らす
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
                                       seFlg[1] = 1;// 被弾音を鳴らす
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
      if ((chaType1[i] == 33) || (chaType1[i] == 34))// 蛇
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
      } else if (chaType1[i] == 20)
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
      } else if ((chaType1[i] >= 80) && (chaType1[i] <= 88)) {// 雑魚広域スプライトの移動処理
         j = 2;// アニメ速度
         k = 16;// アニメフレーム数
         if (chaImg1[i] == 154)// 爆発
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
      } else if (chaType1[i] == 13)// アーマー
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
      for (int lp1 = 0; lp1 < 50; lp1 += 1) {
         i = lp1;
         if (i > 0)// 1～
         {
            if (chaExist[i] >= 1)// 有効
            {
               // アーマーを飛ばす
               chaType1[i] = 13;
               chaSide[i] = 0;
               chaHit[i] = 0;
               // Unlike a shot-off armor, this direction uses the enemy's own X. Side 0 and hit 0
               // stop it from hurting the player or taking shots.
               if (chaX[i] < 10000)// 中央より左側
                  chaMode1[i] = 1;// 左上飛び去り
               else
                  chaMode1[i] = 3;// 右上飛び去り
               seFlg[5] = 1;// 被弾音を鳴らす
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
                        seFlg[2] = 1;// 爆発音を鳴らす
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
      if ((chaImg2[i] > 0) && (chaImg2[i] < 300)) {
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
               if (game01DY + game01DH <= dH - dY) {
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
      if (chaImg2[i] >= 300) {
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
}
