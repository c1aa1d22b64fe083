package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

/**
 * Steps pass work values to each other through shared fields, not parameters, so the order of
 * calls matters. Only pdType 1, 2, 3, 4, 6 and 7 are drawn; any other value produces nothing.
 */
public class MainView extends View {

	// グローバルで使う変数の定義

	// 描画位置調整用変数
	int i02W_GAME,i02H_GAME;
	/**
	 * These carry the arguments for the gsAdd calls, and their meaning depends on the call. They
	 * are x, y, width and height for a filled rectangle, three vertices for a polygon, two end
	 * points for a line, and four corners for a plate or wall.
	 */
	int dX,dY,dW,dH,eX,eY,eW,eH;	// 簡易描画用パラメータ(x,y,w,h)
	int size01,size02,size03;		// スケール用サイズ(Z軸込)

	//DrawTask用pitch,head,bank値バックアップ
	int bakPitch,bakHead,bakBank;

	int lp2;	// for ループ回数
	/**
	 * The dblP arrays need at least 11 entries, because the pentagon uses indexes 0 to 10.
	 */
	double valDbl;	double dblPX[], dblPY[], dblPZ[];
	int valInt;
	// 汎用の作業用変数
	int a,b,c,d,e,f,g,h,i,k,l,m,n,o,p,q,r,t,u,v,w,x,y,z;
	// パラメータ列の場合のカウント
	int dIdx;			// drawDataの位置
	// 3D座標演算用(元データを小数に変換)
	double dblX,dblY,dblZ,dblR;
	int pdX[][],pdY[][],pdZ[][];	// x, y, z軸
	int pdA[], pdR[], pdG[], pdB[];			// A透過度, R(赤), G(緑), B(青)
	int pdImg[];		// 使用する画像
	int pdMode[];		// 描画モード
	int	pdBlink[];	// 点滅カウント
	int pdType[];		// 図形タイプ
	int pdSprNumTbl[];	// スプライト番号の変換テーブル
	int pdScrW2,pdScrH2;	// 画面中心
	int pdSortMode;		// ソート値の算出方法
	int chaX[],chaY[],chaZ[];	// キャラの位置

	// 描画データ登録用パラメータ
	int pSort;
	int pgA,pgR,pgG,pgB;	// A透過度, R(赤), G(緑), B(青)
	int pImgNum;
	int pMode;



	/**
	 * DrawTaskで仮格納した pd値の情報をもとに 描画データの作成を行う
	 */
	public void gsAddPolyData1(){

		// 描画タイプにより処理を分岐
		if (pdType[dIdx] == 1) {
			// (三角形) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 3; lp2++){
				// k must be set before each pdCngXYZ call. The loop variable lp2 is local and
				// shadows the field of the same name, so the field is not updated.
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			// A single vertex with negative Z drops the whole shape; there is no partial clipping.
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDblToInt();
					// A nearer shape (smaller Z) gets a larger sort value. Example: Z values of
					// 100, 200 and 300 sum to 600 and average 200, so pSort is 32767 - 200 =
					// 32567.
					pSort = 32767 - (valInt/3);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					// This mode sorts by the farthest vertex. Z values of 100, 250 and 180 give
					// 32767 - 250 = 32517.
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddPolygon CALL
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				valDbl=dblPX[1];valDblToInt();dW=valInt;
				valDbl=dblPY[1];valDblToInt();dH=valInt;
				valDbl=dblPX[2];valDblToInt();eX=valInt;
				valDbl=dblPY[2];valDblToInt();eY=valInt;
				gsAddPolygon();
			}
		}
		else if (pdType[dIdx] == 2) {
			// (四角形) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 4; lp2++){
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)||(dblPZ[3]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDbl+=dblPZ[3];
					valDblToInt();
					pSort = 32767 - (valInt/4);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[3];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;

				}

				pdCrpBlink();		// 点滅カウンタを確認
				// 四角形の角の座標を求める
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				// 変形後の四角形が軸に沿った長方形の場合は左上〜右下に補正して描画する
				if((b==d)&&(h==f)&&(a==g)&&(c==e)&&(pdMode[dIdx]==0)){
					// Corners may arrive in either order, so the smaller coordinate becomes the
					// origin and the width stays non-negative. For example a=50 and e=20 give
					// dX=20 and dW=30.
					if( a < e ){
						dX = a;
						dW = e;
						dW -= dX;
					}else{
						dX = e;
						dW = a;
						dW -= dX;
					}
					if( b < f ){
						dY = b;
						dH = f;
						dH -= dY;
					}else{
						dY = f;
						dH = b;
						dH -= dY;
					}
					// 面塗り FILL CALL
					gsAddRectFill();
				}else if((b==d)&&(h==f)){
					// 高さが揃っている場合＝＞１枚地形
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];
					pMode = pdMode[dIdx];
					// Here dW, dH, eW and eH hold corner coordinates, not sizes. The corners go in
					// the order 0, 1, 3, 2.
					dX = a;
					dY = b;
					dW = c;
					dH = d;
					eX = g;
					eY = h;
					eW = e;
					eH = f;
					// PLATE CALL
					gsAddPlate();
				}else if((a==g)&&(c==e)){
					// 幅が揃っている＝＞縦１枚地形
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];
					pMode = pdMode[dIdx];
					dX = a;
					dY = b;
					dW = c;
					dH = d;
					eX = g;
					eY = h;
					eW = e;
					eH = f;
					// WALL CALL
					gsAddWall();

				}else{
					// 一般的な四角形の場合
					dX=a;		dY=b;
					dW=c;		dH=d;
					eX=e;		eY=f;
					gsAddPolygon();

					dX=a;		dY=b;
					dW=e;		dH=f;
					eX=g;		eY=h;
					gsAddPolygon();
				}
			}
		}
		else if (pdType[dIdx] == 3) {
			// (Line) は表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 3D系変形(x,y位置)を行う
			for(int lp2=0; lp2 < 2; lp2++){
				k=lp2;
				pdCngXYZ();		// 共通キャラ変形処理
			}
			if((dblPZ[0]<0)||(dblPZ[1]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDblToInt();
					pSort = 32767 - (valInt/2);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddLine CALL
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				valDbl=dblPX[1];valDblToInt();dW=valInt;
				valDbl=dblPY[1];valDblToInt();dH=valInt;
				pMode=10000;	//描画ID 10000 線型
				gsAddLine();
			}
		}
		else if (pdType[dIdx] == 4) {
			// (2D) は(中心座標のみ)表示に必要なだけ
			//+++++++++++++++++++++++++++++++++++++++++++++++++++
			// 片点だけの作成
			dblX = pdX[dIdx][0];dblY = pdY[dIdx][0];dblZ = pdZ[dIdx][0];
			// chaX, chaY and chaZ hold positions biased by 10000, so a stored 10000 is the origin.
			// The field i picks the character entry and is not set in this method.
			dblX = dblX + chaX[i] - 10000.0;
			dblY = dblY + chaY[i] - 10000.0;
			dblZ = dblZ + chaZ[i] - 10000.0;
			cngXYZ2();
			dblPX[0]=dblX+pdScrW2;
			dblPY[0]=dblY+pdScrH2;
			dblPZ[0]=dblZ;
			if(dblPZ[0]<0){
				// 対象外の為、処理なし
			}else{
				valDbl=dblPZ[0];valDblToInt();
				pSort = 32767 - valInt;
				// 透過の変更箇所
				pgA=pdA[dIdx];
				pgR=pdR[dIdx];
				pgG=pdG[dIdx];
				pgB=pdB[dIdx];
				// This branch handles blinking itself instead of calling pdCrpBlink. The counter
				// drops by one per call, and while bit 0x10 of the new value is set the sprite is
				// drawn half transparent and on top. For example 20 becomes 19, which has bit 0x10
				// set; 40 becomes 39, which does not.
				if(pdBlink[dIdx]>0){
					pdBlink[dIdx]--;
					k= pdBlink[dIdx];
					k&=0x10;
					if(k!=0){
						pgA=128;
						pSort = 0x7FFF;			// 一番上に描画
					}
				}
				// 中心点を描画座標に変換
				valDbl=dblPX[0];valDblToInt();dX=valInt;
				valDbl=dblPY[0];valDblToInt();dY=valInt;
				// 描画用サイズの設定
				size03 = pdX[dIdx][1];
				sizeCngD3ToD2();
				// スプライトデータの登録を行う
				if(size02 >1){
					k = pdImg[dIdx];
					pImgNum = pdSprNumTbl[k];		// 使用するスプライトの変換
					pMode=1;
					dW=size02;
					dH=size02;
					// A size larger than the game area is clamped, and centring then uses half the
					// area instead of size01.
					if(dW > i02W_GAME){		// 最大サイズ以上のものは表示できない
						dW= i02W_GAME;
						dX -= (i02W_GAME/2);		// 中央に合わせる
					}else{
						dX -= size01;		// 中央に合わせる
					}
					if(dH > i02H_GAME){		// 最大サイズ以上のものは表示できない
						dH= i02H_GAME;
						dY -= (i02H_GAME/2);		// 中央に合わせる
					}else{
						dY -= size01;		// 中央に合わせる
					}
					// gsAddImg CALL
					gsAddImg();
				}
			}
		}
		else if (pdType[dIdx]==6) {
			// 五角Pentagon用は回転する必要があるため一旦回転後の図形を取得する
			int tri,sQr;
			// The outer points sit at distance pdX[dIdx][1] from the centre. They are turned by
			// multiples of 72 degrees and stored at indexes 0 to 4.
			for(tri=0; tri < 5; tri++){
				dblX = 0;
				dblY = 0 - pdX[dIdx][1];
				dblR = tri*72;
				rollBank();
				dblX += pdX[dIdx][0];
				dblY += pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				dblPX[tri]=dblX+pdScrW2;
				dblPY[tri]=dblY+pdScrH2;
				dblPZ[tri]=dblZ;
			}
			// The inner points use half that distance and are turned a further 36 degrees, so each
			// falls between two outer points. They are stored at indexes 5 to 9.
			for(sQr=0; sQr < 5; sQr++){
				dblX = 0;
				dblY = pdX[dIdx][1];
				dblY = 0 - dblY/2;
				dblR = sQr*72+36;
				rollBank();
				dblX += pdX[dIdx][0];
				dblY += pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				z = sQr+5;
				dblPX[z]=dblX+pdScrW2;
				dblPY[z]=dblY+pdScrH2;
				dblPZ[z]=dblZ;
			}
			dblX = pdX[dIdx][0];
			dblY = pdY[dIdx][0];
			dblZ = pdZ[dIdx][0];
			// The field z is reused here and overwritten again below. The centre point at index 10
			// is moved by a quarter of the size in Z, using integer division: a size of 40 moves
			// it by 10.
			z = pdX[dIdx][1];
			dblZ -= z/4;
			dblX = dblX + chaX[i] - 10000.0;
			dblY = dblY + chaY[i] - 10000.0;
			dblZ = dblZ + chaZ[i] - 10000.0;
			cngXYZ2();
			dblPX[10]=dblX+pdScrW2;
			dblPY[10]=dblY+pdScrH2;
			dblPZ[10]=dblZ;
			// All 11 points must be in front. The sort value below uses only the five outer
			// points.
			if((dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)||(dblPZ[3]<0)||(dblPZ[4]<0 )||(dblPZ[5]<0)||(dblPZ[6]<0)||(dblPZ[7]<0)
					||(dblPZ[8]<0)||(dblPZ[9]<0)||(dblPZ[10]<0)){
				// 対象外の為、処理なし
			}else{
				// ソート値の算出
				if(pdSortMode==0){
					valDbl=dblPZ[0];
					valDbl+=dblPZ[1];
					valDbl+=dblPZ[2];
					valDbl+=dblPZ[3];
					valDbl+=dblPZ[4];
					valDblToInt();
					pSort = 32767 - (valInt/5);
				}else{
					// Z位置が高い(数値的に小さい)ものから描画
					valDbl=dblPZ[0];valDblToInt();
					pSort = valInt;
					valDbl=dblPZ[1];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[2];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[3];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					valDbl=dblPZ[4];valDblToInt();
					if( pSort < valInt ) { pSort = valInt; }
					pSort = 32767 - pSort;
				}
				pdCrpBlink();		// 点滅カウンタを確認
				// gsAddPolygon CALL
				// 五角形の頂点の座標を求める
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				valDbl=dblPX[4];valDblToInt();l=valInt;
				valDbl=dblPY[4];valDblToInt();m=valInt;
				valDbl=dblPX[5];valDblToInt();n=valInt;
				valDbl=dblPY[5];valDblToInt();o=valInt;
				valDbl=dblPX[6];valDblToInt();p=valInt;
				valDbl=dblPY[6];valDblToInt();q=valInt;
				valDbl=dblPX[7];valDblToInt();r=valInt;
				valDbl=dblPY[7];valDblToInt();t=valInt;
				valDbl=dblPX[8];valDblToInt();u=valInt;
				valDbl=dblPY[8];valDblToInt();v=valInt;
				valDbl=dblPX[9];valDblToInt();w=valInt;
				valDbl=dblPY[9];valDblToInt();x=valInt;
				valDbl=dblPX[10];valDblToInt();y=valInt;
				valDbl=dblPY[10];valDblToInt();z=valInt;
				// 外側の頂点と中心を結ぶ三角形
				dX=a;	dY=b;
				dW=w;	dH=x;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=n;	dY=o;
				dW=c;	dH=d;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=p;	dY=q;
				dW=e;	dH=f;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=r;	dY=t;
				dW=g;	dH=h;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=l;	dY=m;
				dW=u;	dH=v;
				eX=y;	eY=z;
				gsAddPolygon();

				// 残りの三角形は暗い色で描画
				pgR=(pgR/4)*3;
				pgG=(pgG/4)*3;
				pgB=(pgB/4)*3;
				dX=a;	dY=b;
				dW=n;	dH=o;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=c;	dY=d;
				dW=p;	dH=q;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=r;	dY=t;
				dW=e;	dH=f;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=u;	dY=v;
				dW=g;	dH=h;
				eX=y;	eY=z;
				gsAddPolygon();
				dX=l;	dY=m;
				dW=w;	dH=x;
				eX=y;	eY=z;
				gsAddPolygon();
			}
		}
		else if (pdType[dIdx]==7) {
			// 直方体(8頂点)を変形して描画する
			int quadA;
			for(quadA=0; quadA < 8; quadA++){
				dblX = pdX[dIdx][0];
				dblY = pdY[dIdx][0];
				dblZ = pdZ[dIdx][0];
				// Index [1] holds half-extents, so each corner is the centre plus or minus them.
				// Corners 0 to 3 share the smaller Z and corners 4 to 7 the larger.
				if(quadA==0){	// 左後ろ上
					dblX -= pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==1){	// 右後ろ上
					dblX += pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==2){	// 右前上
					dblX += pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==3){	// 左前上
					dblX -= pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ -= pdZ[dIdx][1];
				}
				if(quadA==4){	// 左後ろ下
					dblX -= pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==5){	// 右後ろ下
					dblX += pdX[dIdx][1];
					dblY -= pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==6){	// 右前下
					dblX += pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				if(quadA==7){	// 左前下
					dblX -= pdX[dIdx][1];
					dblY += pdY[dIdx][1];
					dblZ += pdZ[dIdx][1];
				}
				dblX = dblX + chaX[i] - 10000.0;
				dblY = dblY + chaY[i] - 10000.0;
				dblZ = dblZ + chaZ[i] - 10000.0;
				cngXYZ2();
				dblPX[quadA]=dblX+pdScrW2;
				dblPY[quadA]=dblY+pdScrH2;
				dblPZ[quadA]=dblZ;
			}
			if(		(dblPZ[0]<0)||(dblPZ[1]<0)||(dblPZ[2]<0)
					||(dblPZ[3]<0)||(dblPZ[4]<0)||(dblPZ[5]<0)
					||(dblPZ[6]<0)||(dblPZ[7]<0)){
				// 対象外の為、処理なし
			}else{
				//x,y位置を求める
				pSort=0;
				valDbl=dblPX[0];valDblToInt();a=valInt;
				valDbl=dblPY[0];valDblToInt();b=valInt;
				valDbl=dblPX[1];valDblToInt();c=valInt;
				valDbl=dblPY[1];valDblToInt();d=valInt;
				valDbl=dblPX[2];valDblToInt();e=valInt;
				valDbl=dblPY[2];valDblToInt();f=valInt;
				valDbl=dblPX[3];valDblToInt();g=valInt;
				valDbl=dblPY[3];valDblToInt();h=valInt;
				valDbl=dblPX[4];valDblToInt();l=valInt;
				valDbl=dblPY[4];valDblToInt();m=valInt;
				valDbl=dblPX[5];valDblToInt();n=valInt;
				valDbl=dblPY[5];valDblToInt();o=valInt;
				valDbl=dblPX[6];valDblToInt();p=valInt;
				valDbl=dblPY[6];valDblToInt();q=valInt;
				valDbl=dblPX[7];valDblToInt();r=valInt;
				valDbl=dblPY[7];valDblToInt();t=valInt;

				// 枠線のみで描画
				if(pdMode[dIdx]==0xF1){
					// ソート値の算出
					if(pdSortMode==0){
						valDbl=dblPZ[0];
						valDbl+=dblPZ[1];
						valDbl+=dblPZ[2];
						valDbl+=dblPZ[3];
						valDbl+=dblPZ[4];
						valDbl+=dblPZ[5];
						valDbl+=dblPZ[6];
						valDbl+=dblPZ[7];
						valDblToInt();
						pSort = 32767 - (valInt/8);
					}else{
						// Z位置が高い(数値的に小さい)ものから描画
						valDbl=dblPZ[0];valDblToInt();
						pSort = valInt;
						valDbl=dblPZ[1];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[2];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[3];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[4];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[5];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[6];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						valDbl=dblPZ[7];valDblToInt();
						if( pSort < valInt ) { pSort = valInt; }
						pSort = 32767 - pSort;
					}
					pdCrpBlink();		// 点滅カウンタを確認
					pMode=10000;
					// gsAddLine CALL
					// 上の面
					dX=a;		dY=b;
					dW=c;		dH=d;
					gsAddLine();
					dX=c;		dY=d;
					dW=e;		dH=f;
					gsAddLine();
					dX=e;		dY=f;
					dW=g;		dH=h;
					gsAddLine();
					dX=g;		dY=h;
					dW=a;		dH=b;
					gsAddLine();
					// 下の面
					dX=l;		dY=m;
					dW=n;		dH=o;
					gsAddLine();
					dX=n;		dY=o;
					dW=p;		dH=q;
					gsAddLine();
					dX=p;		dY=q;
					dW=r;		dH=t;
					gsAddLine();
					dX=r;		dY=t;
					dW=l;		dH=m;
					gsAddLine();
					// side
					dX=a;		dY=b;
					dW=l;		dH=m;
					gsAddLine();
					dX=c;		dY=d;
					dW=n;		dH=o;
					gsAddLine();
					dX=e;		dY=f;
					dW=p;		dH=q;
					gsAddLine();
					dX=g;		dY=h;
					dW=r;		dH=t;
					gsAddLine();
				}else{
					pdCrpBlink();		// 点滅カウンタを確認
					// 以下通常の四角はここで定義
					// 元の色を保存
					u=pgR;
					v=pgG;
					w=pgB;
					if(pdMode[dIdx]==0){
						// 6面の描画 1 (頂点4〜7の面)
						// gsAddPolygon
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)){
							if(pdBlink[dIdx]==0){
								// ソート値の算出
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[7];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[7];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							// Each face takes its own shade of the base colour: 6/8, 2/8, 7/8,
							// full, 1/2 and 6/8 in drawing order. Example: 200 gives (200/8)*6 =
							// 150.
							pgR=(u/8)*6;
							pgG=(v/8)*6;
							pgB=(w/8)*6;
							// 四角形の4つの点が四角の場合のみ RECTで描画可能
							if(	(l == r)&&
								(n == p)&&
								(m == o)&&
								(t == q)){
								// gsAddRectFill CALL
								if( l < p ){
									dX = l;
									dW = p;
									dW -= dX;
								}else{
									dX = p;
									dW = l;
									dW -= dX;
								}
								if( m < q ){
									dY = m;
									dH = q;
									dH -= dY;
								}else{
									dY = q;
									dH = m;
									dH -= dY;
								}
								gsAddRectFill();
							}else{
								// 一般的な四角形の場合
								// gsAddPolygon
								dX=l;		dY=m;
								dW=n;		dH=o;
								eX=p;		eY=q;
								gsAddPolygon();
								dX=l;		dY=m;
								dW=p;		dH=q;
								eX=r;		eY=t;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 2 (頂点7,6,2,3の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(t>=h)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[7];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[2];
									valDbl+=dblPZ[3];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[7];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*2;
							pgG=(v/8)*2;
							pgB=(w/8)*2;
							// 横の辺が揃っている場合は PLATEで描画
							if((t == q)&&(h == f)){
								dX = r;	dY = t;
								dW = p;	dH = q;
								eX = g;	eY = h;
								eW = e;	eH = f;

								// PLATE CALL
								pMode = 0;
								pImgNum=0;
								gsAddPlate();

							}else{
								dX=r;		dY=t;
								dW=p;		dH=q;
								eX=e;		eY=f;
								gsAddPolygon();
								dX=r;		dY=t;
								dW=e;		dH=f;
								eX=g;		eY=h;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 3 (頂点4,5,1,0の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(b>=m)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[1];
									valDbl+=dblPZ[0];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[1];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[0];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*7;
							pgG=(v/8)*7;
							pgB=(w/8)*7;
							// 横の辺が揃っている場合は PLATEで描画
							if((m == o)&&(b == d)){
								dX = l;	dY = m;
								dW = n;	dH = o;
								eX = a;	eY = b;
								eW = c;	eH = d;

								// PLATE CALL
								pMode = 0;
								pImgNum=0;
								gsAddPlate();
							}else{
								dX=l;		dY=m;
								dW=n;		dH=o;
								eX=c;		eY=d;
								gsAddPolygon();
								dX=l;	dY=m;
								dW=c;	dH=d;
								eX=a;	eY=b;
								gsAddPolygon();
							}
						}
						//--------------------------------
						// 6面の描画 4 (頂点4,0,3,7の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(a>=l)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[4];
									valDbl+=dblPZ[0];
									valDbl+=dblPZ[3];
									valDbl+=dblPZ[7];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									valDbl=dblPZ[4];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[0];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[7];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=u;
							pgG=v;
							pgB=w;
							// 縦の辺が揃っている場合は WALLで描画
							if((l == r)&&(a == g)){
								dX = l;	dY = m;
								dW = a;	dH = b;
								eX = r;	eY = t;
								eW = g;	eH = h;

								// WALL CALL
								pMode = 0;
								pImgNum=0;
								gsAddWall();
							}else{
								dX=l;	dY=m;
								dW=a;	dH=b;
								eX=g;	eY=h;
								gsAddPolygon();
								dX=l;	dY=m;
								dW=g;	dH=h;
								eX=r;	eY=t;
								gsAddPolygon();

							}
						}
						//--------------------------------
						// 6面の描画 5 (頂点1,5,6,2の面)
						if((bakPitch!=0)||(bakHead!=0)||(bakBank!=0)||(n>=c)){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[1];
									valDbl+=dblPZ[5];
									valDbl+=dblPZ[6];
									valDbl+=dblPZ[2];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[1];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[5];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[6];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ) { pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=u/2;
							pgG=v/2;
							pgB=w/2;
							// 縦の辺が揃っている場合は WALLで描画
							if((c == e)&&(n == p)){
								dX = c;	dY = d;
								dW = n;	dH = o;
								eX = e;	eY = f;
								eW = p;	eH = q;

								// WALL CALL
								pMode = 0;
								pImgNum=0;
								gsAddWall();

							}else{
								dX=c;	dY=d;
								dW=n;	dH=o;
								eX=p;	eY=q;
								gsAddPolygon();
								dX=c;	dY=d;
								dW=p;	dH=q;
								eX=e;	eY=f;
								gsAddPolygon();

							}
						}

						//--------------------------------
						// 6面の描画 6 (頂点0〜3の面)
						if(pdMode[dIdx]==0){
							// ソート値の算出
							if(pdBlink[dIdx]==0){
								if(pdSortMode==0){
									valDbl=dblPZ[0];
									valDbl+=dblPZ[1];
									valDbl+=dblPZ[2];
									valDbl+=dblPZ[3];
									valDblToInt();
									pSort = 32767 - (valInt/4);
								}else{
									// Z位置が高い(数値的に小さい)ものから描画
									valDbl=dblPZ[0];valDblToInt();
									pSort = valInt;
									valDbl=dblPZ[1];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									valDbl=dblPZ[2];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									valDbl=dblPZ[3];valDblToInt();
									if( pSort < valInt ){ pSort = valInt; }
									pSort = 32767 - pSort;
								}
							}
							pgR=(u/8)*6;
							pgG=(v/8)*6;
							pgB=(w/8)*6;
							// 四角形の4つの点が四角の場合のみ RECTで描画可能
							if((a == g)&&(c == e)&&(b == d)&&(h == f)){
								// gsAddRectFill CALL
								if( a < e ){
									dX = a;
									dW = e;
									dW -= dX;
								}else{
									dX = e;
									dW = a;
									dW -= dX;
								}
								if( b < f ){
									dY = b;
									dH = f;
									dH -= dY;
								}else{
									dY = f;
									dH = b;
									dH -= dY;
								}
								gsAddRectFill();
							}else{
								// 一般的な四角形の場合
								// gsAddPolygon
								dX=a;	dY=b;
								dW=c;	dH=d;
								eX=e;	eY=f;
								gsAddPolygon();
								dX=a;	dY=b;
								dW=e;	dH=f;
								eX=g;	eY=h;
								gsAddPolygon();
							}
						}
					}
				}
			}
		}
	}

}
