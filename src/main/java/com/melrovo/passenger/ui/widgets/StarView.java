/*
 * Draws five equal-width cells, each holding a star, filled for the first mLevel cells and grey
 * for the rest, and can let a touch set that level. setLevel clamps any value into 0..5 and
 * redraws. When selection is on and the view is enabled, onTouchEvent turns the touch x into a
 * level through setLevel. mPath is a single path that buildStar rewrites before each star is
 * drawn.
 */
package com.melrovo.passenger.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars, filled up to the level (0 to 5). When selectable, a touch sets the level
 * from where it lands.
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;

    private Paint mFilledPaint;
    private Paint mEmptyPaint;
    /**
     * Shared by all five stars; buildStar resets it each time, so every drawPath must come right
     * after its own buildStar.
     */
    private Path mPath = new Path();
    private int mLevel;
    private boolean mCanSelected;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFilledPaint.setColor(Color.parseColor("#FE6246"));
        mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEmptyPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setLevel(int level) {
        // Out-of-range values are clamped, not rejected: -3 gives 0 and 9 gives 5.
        mLevel = Math.max(0, Math.min(STAR_COUNT, level));
        invalidate();
    }

    public int getLevel() {
        return mLevel;
    }

    public void setCanSelected(boolean canSelected) {
        mCanSelected = canSelected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // 90% of half the smaller of cell width and height, so each star fits its cell in a wide
        // or a tall view: width 300 and height 40 give cell 60 and radius 18.
        float radius = Math.min(cell, getHeight()) / 2 * 0.9f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2, cy, radius);
            // Star i is filled when i < mLevel, so level 3 fills stars 0, 1 and 2, and level 0
            // fills none.
            canvas.drawPath(mPath, i < mLevel ? mFilledPaint : mEmptyPaint);
        }
    }

    /** A five-pointed star around (cx, cy), its outer points on the radius, one pointing up. */
    private void buildStar(float cx, float cy, float radius) {
        float inner = radius * 0.4f;
        mPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees, which points up because
            // screen y grows downward. Even vertices sit on the outer radius and odd ones on the
            // inner radius, which alternates points and notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanSelected || !isEnabled()) {
            // Without selection, or when disabled, the default View handling runs and the level
            // stays as it is.
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) STAR_COUNT;
            // x divided by the cell width, truncated, plus one: with 60 px cells, x = 130 gives 3.
            // Touches past either edge give values outside 1..5, such as 0 far to the left or 6 to
            // the right, and setLevel clamps them.
            setLevel((int) (event.getX() / cell) + 1);
        }
        // The whole gesture is consumed, so MOVE and UP keep arriving; CANCEL is consumed without
        // changing the level.
        return true;
    }
}
