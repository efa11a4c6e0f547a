/*
 * Draws the 26 letters stacked evenly down the view's height and maps each touch's y to one of
 * them. onDraw and onTouchEvent both split the height into the same 26 equal cells, so a touch
 * lands on the letter drawn in that cell. mLastIndex carries state across one gesture, so the
 * listener fires only when the finger enters a new cell, and it goes back to -1 when the gesture
 * ends.
 */
package com.melrovo.passenger.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The side bar of letters A to Z; touching or sliding over a letter reports it once per letter
 * reached.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint;
    /**
     * -1 means no letter has been reported in the current gesture, so the first cell touched
     * always counts.
     */
    private int mLastIndex = -1;
    private OnLetterUpdateListener mOnLetterUpdateListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener onLetterUpdateListener) {
        mOnLetterUpdateListener = onLetterUpdateListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal cell: with a height of 520 px, each of the 26 cells is 20 px
        // tall.
        float cellHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // baseline that centres the letter in its cell
            float y = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            // An x of half the width centres each letter because the paint aligns text to the
            // centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touch y divided by the cell height, truncated: y = 45 with 20 px cells gives
                // 2, letter C. The cast truncates toward zero, so y between -20 and 0 still gives
                // 0. Further above the view gives a negative index, and at or below the bottom
                // gives 26 or more; the range check drops both.
                int index = (int) (event.getY() / (getHeight() / (float) LETTERS.length));
                // A MOVE within the cell already reported is ignored, so sliding reports each
                // letter once.
                if (index >= 0 && index < LETTERS.length && index != mLastIndex) {
                    mLastIndex = index;
                    if (mOnLetterUpdateListener != null) {
                        mOnLetterUpdateListener.onLetterUpdate(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next gesture report even the letter that was reported last.
                mLastIndex = -1;
                break;
        }
        // Returning true for every action keeps the MOVE, UP and CANCEL events of the gesture
        // coming to this view.
        return true;
    }

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }
}
