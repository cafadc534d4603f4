/*
 * Draws a centred square outline with a 4-pixel white stroke, its side four fifths of the view's
 * shorter dimension.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mPaint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 1080x1920 view the side is 864, left is (1080-864)/2 = 108 and top is (1920-864)/2
        // = 528.
        int side = Math.min(getWidth(), getHeight()) * 4 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mPaint);
    }
}
