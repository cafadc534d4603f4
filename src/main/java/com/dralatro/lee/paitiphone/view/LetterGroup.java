package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of the letters A to Z; tells its listener the letter touched, and null when let go.
 */
public class LetterGroup extends LinearLayout {
    private static final int LETTERS = 26;
    private OnLetterTouchListener mListener;

    public interface OnLetterTouchListener {
        void onLetterTouch(String letter);
    }

    public LetterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < LETTERS; i++) {
            TextView letter = new TextView(context);
            letter.setText(String.valueOf((char) ('A' + i)));
            letter.setGravity(Gravity.CENTER);
            addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mListener.onLetterTouch(null);
        } else {
            int index = Math.max(0, Math.min(LETTERS - 1, (int) (event.getY() * LETTERS / getHeight())));
            mListener.onLetterTouch(String.valueOf((char) ('A' + index)));
        }
        return true;
    }
}
