/*
 * Maps a touch's vertical position to the text line under it and reports that line's letter. Every
 * touch is consumed, so move events keep arriving.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The letters A to Z, a line each; tells its listener the letter touched, and null when let go.
 */
public class LetterGroup extends TextView {
    private OnLetterTouchListener mListener;

    public interface OnLetterTouchListener {
        void onLetterTouch(String letter);
    }

    public LetterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // \B matches between two letters, so a newline goes between each pair and letter n sits at
        // index 2n.
        setText("ABCDEFGHIJKLMNOPQRSTUVWXYZ".replaceAll("\\B", "\n"));
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int line = getLayout().getLineForVertical((int) event.getY() - getTotalPaddingTop());
        boolean up = event.getAction() == MotionEvent.ACTION_UP;
        mListener.onLetterTouch(up ? null : getText().toString().substring(line * 2, line * 2 + 1));
        return true;
    }
}
