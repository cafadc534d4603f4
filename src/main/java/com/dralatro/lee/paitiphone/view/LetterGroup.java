package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of the letters A to Z; tells its listener the letter touched, and null when let go.
 */
public class LetterGroup extends LinearLayout {
    private OnLetterTouchListener mListener;

    public interface OnLetterTouchListener {
        void onLetterTouch(String letter);
    }

    public LetterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            TextView text = new TextView(context);
            text.setText(String.valueOf(letter));
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = Math.max(0, Math.min(getChildCount() - 1, (int) (event.getY() * getChildCount() / getHeight())));
        int action = event.getAction();
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        mListener.onLetterTouch(up ? null : String.valueOf((char) ('A' + index)));
        return true;
    }
}
