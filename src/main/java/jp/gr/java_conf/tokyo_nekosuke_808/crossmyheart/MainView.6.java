package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import android.view.View;

// Fields for the draw-command queue and the pending drawing parameters, plus methods
// that fetch rectangle and colour values for the current entry and append new draw
// commands to the queue.
public class MainView extends View
{
    String s;
    int exA, exR, exG, exB;
    int sX, sY, sW, sH;
    int dX, dY, dW, dH;
    int eX, eY, eW, eH;

    int physBlkSize;

    int     gsType[];
    int     gsZoom[];
    int     gsIdx[];
    int     gsSort[];
    int     gsSX[];
    int     gsSY[];
    int     gsSW[];
    int     gsSH[];
    int     gsDX[];
    int     gsDY[];
    int     gsDW[];
    int     gsDH[];
    int     gsEX[];
    int     gsEY[];
    int     gsEW[];
    int     gsEH[];

    int     gsA[], gsR[], gsG[], gsB[];
    int     gsImg[], gsMode[], gsPos[], gsFontStyle[], gsFontSize[];
    String  gsFontName[], gsStr[];

    int gsCnt01, gsCnt02;
    int pZoom, pSort;
    int pgA, pgR, pgG, pgB, pImgNum, pMode, pPos, pFontStyle, pFontSize;
    String pFontName;

    /**
     * Copies the colour of the entry at the read cursor gsCnt02 into the pending colour fields.
     * gsCnt02 must lie inside the queue arrays. A later gsAdd call then reuses this colour unless
     * it is overwritten first.
     */
    public void gsGetARGB()
    {
        pgA     = gsA[gsCnt02];
        pgR     = gsR[gsCnt02];
        pgG     = gsG[gsCnt02];
        pgB     = gsB[gsCnt02];
    }


    /**
     * Reads the source rectangle of entry gsCnt02. It is never rescaled by the entry's zoom mode.
     */
    public void gsGetSXYWH()
    {
        sX      = gsSX[gsCnt02];
        sY      = gsSY[gsCnt02];
        sW      = gsSW[gsCnt02];
        sH      = gsSH[gsCnt02];
    }


    /**
     * Reads only the position of entry gsCnt02. Only zoom mode 1 is rescaled here; mode 2 leaves
     * the position as stored.
     */
    public void gsGetDXY()
    {

        dX = gsDX[gsCnt02];
        dY = gsDY[gsCnt02];

        // Multiplying before dividing keeps precision under integer truncation. With physBlkSize
        // 48, dX 64 becomes 64 * 48 / 32 = 96.
        if (gsZoom[gsCnt02] == 1)
        {
            dX = dX * physBlkSize / 32;
            dY = dY * physBlkSize / 32;
        }
    }

    /**
     * Entries keep unscaled coordinates together with their zoom mode, and scaling is applied only
     * here on read. Any other zoom value returns the stored numbers unchanged.
     */
    public void gsGetDXYWH()
    {
        dX = gsDX[gsCnt02];
        dY = gsDY[gsCnt02];
        dW = gsDW[gsCnt02];
        dH = gsDH[gsCnt02];

        if (gsZoom[gsCnt02] == 1)
        {
            dX = dX * physBlkSize / 32;
            dY = dY * physBlkSize / 32;
            dW = dW * physBlkSize / 32;
            dH = dH * physBlkSize / 32;
        }

        // zoom mode 2 scales the corner points, so width and height are rounded as edges
        if (gsZoom[gsCnt02] == 2)
        {
            // With physBlkSize 48, dX 1 and dW 1, mode 1 gives width 1. Mode 2 scales the right
            // edge 2 to 3 and gives width 3 - 1 = 2, so a neighbour starting at 2 begins exactly
            // at 3.
            dW += dX;
            dH += dY;
            dX  = dX * physBlkSize / 32;
            dY  = dY * physBlkSize / 32;
            dW  = dW * physBlkSize / 32;
            dH  = dH * physBlkSize / 32;
            dW -= dX;
            dH -= dY;
        }
    }

    /**
     * Reads the extra rectangle of entry gsCnt02. Only zoom mode 1 is rescaled; mode 2 is not
     * handled for these values.
     */
    public void gsGetEXYWH()
    {
        eX = gsEX[gsCnt02];
        eY = gsEY[gsCnt02];
        eW = gsEW[gsCnt02];
        eH = gsEH[gsCnt02];

        if (gsZoom[gsCnt02] == 1)
        {
            eX = eX * physBlkSize / 32;
            eY = eY * physBlkSize / 32;
            eW = eW * physBlkSize / 32;
            eH = eH * physBlkSize / 32;
        }
    }

    /**
     * Every gsAdd method writes the entry at gsCnt01 and then advances it. Slots a command does
     * not set keep whatever an earlier entry left there.
     */
    public void gsAddClr()
    {


        gsType[gsCnt01]     =  1;
        // The entry records the slot it was written to, next to its gsSort key.
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // The arrays must hold at least 512 entries. Once the queue is full, gsCnt01 stays at 511,
        // so each further add overwrites the last entry instead of growing the queue.
        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddLineH()
    {

        gsType[gsCnt01]     =  2;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDY[gsCnt01]       = dY;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Stores no colour or rectangle, only type, zoom and sort key.
     */
    public void gsAddSprAll()
    {

        gsType[gsCnt01]     =  3;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddImg()
    {

        gsType[gsCnt01]     =  4;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddImgFree()
    {

        gsType[gsCnt01]     =  5;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsSX[gsCnt01]       = sX;
        gsSY[gsCnt01]       = sY;
        gsSW[gsCnt01]       = sW;
        gsSH[gsCnt01]       = sH;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddStr()
    {

        gsType[gsCnt01]     =  6;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;

        gsPos[gsCnt01]      = pPos;
        gsFontStyle[gsCnt01]= pFontStyle;
        gsFontSize[gsCnt01] = pFontSize;
        gsFontName[gsCnt01] = pFontName;
        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Stores no colour, so the colour slots of this entry hold values from an earlier command.
     */
    public void gsAddBtn()
    {

        gsType[gsCnt01]     =  7;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;


        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;


        gsImg[gsCnt01]      = pImgNum;

        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Like gsAddBtn, but stores no image number either.
     */
    public void gsAddBtnMin()
    {

        gsType[gsCnt01]     =  8;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsStr[gsCnt01]      = s;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddDot()
    {

        gsType[gsCnt01]     =  9;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddLine()
    {

        gsType[gsCnt01]     = 10;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsMode[gsCnt01]     = pMode;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRect()
    {

        gsType[gsCnt01]     = 11;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFill()
    {

        gsType[gsCnt01]     = 12;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFillR()
    {

        gsType[gsCnt01]     = 13;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddRectFillG()
    {

        gsType[gsCnt01]     = 14;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // the second gradient colour is stored in the source-rectangle slots
        gsSX[gsCnt01]       = exA;
        gsSY[gsCnt01]       = exR;
        gsSW[gsCnt01]       = exG;
        gsSH[gsCnt01]       = exB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * Only the width is stored; the height slot keeps an older value.
     */
    public void gsAddOval()
    {

        gsType[gsCnt01]     = 15;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    /**
     * As with gsAddOval, only dX, dY and dW are stored.
     */
    public void gsAddOvalFill()
    {

        gsType[gsCnt01]     = 16;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddOvalFillG()
    {

        gsType[gsCnt01]     = 17;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        // Same packing as the gradient rectangle: the second colour sits where the source
        // rectangle would be.
        gsSX[gsCnt01]       = exA;
        gsSY[gsCnt01]       = exR;
        gsSW[gsCnt01]       = exG;
        gsSH[gsCnt01]       = exB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;


        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddPolygon()
    {

        gsType[gsCnt01]     = 18;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        // Only the X and Y of the extra rectangle are stored; its width and height slots are left
        // untouched.
        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddTexture()
    {

        gsType[gsCnt01]     = 19;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddPlate()
    {

        gsType[gsCnt01]     = 20;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    public void gsAddWall()
    {

        gsType[gsCnt01]     = 21;
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

    // fills every slot of the current entry except its type
    public void gsSetD3()
    {


        // gsType of this slot must be set before the call. Afterwards gsCnt01 points at the next
        // slot, except when it is held at 511. All pending values are copied, including sX to sH
        // and eX to eH, so they must be current even if the command does not use them.
        gsIdx[gsCnt01]      = gsCnt01;
        gsZoom[gsCnt01]     = pZoom;
        gsSort[gsCnt01]     = pSort;
        gsA[gsCnt01]        = pgA;
        gsR[gsCnt01]        = pgR;
        gsG[gsCnt01]        = pgG;
        gsB[gsCnt01]        = pgB;

        gsSX[gsCnt01]       = sX;
        gsSY[gsCnt01]       = sY;
        gsSW[gsCnt01]       = sW;
        gsSH[gsCnt01]       = sH;

        gsDX[gsCnt01]       = dX;
        gsDY[gsCnt01]       = dY;
        gsDW[gsCnt01]       = dW;
        gsDH[gsCnt01]       = dH;

        gsEX[gsCnt01]       = eX;
        gsEY[gsCnt01]       = eY;
        gsEW[gsCnt01]       = eW;
        gsEH[gsCnt01]       = eH;

        gsMode[gsCnt01]     = pMode;
        gsImg[gsCnt01]      = pImgNum;

        // Uses the same 512-entry clamp as the gsAdd methods.
        gsCnt01 += 1;

        if (gsCnt01 >= 512)
        {
            gsCnt01 = 511;
        }
    }

}
