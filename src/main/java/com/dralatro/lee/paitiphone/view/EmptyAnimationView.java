package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

public class EmptyAnimationView extends LinearLayout {
    private final ImageView mImage;
    private final TextView mHead;

    public EmptyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mHead = new TextView(context);
        addView(mImage);
        addView(mHead);
    }

    public void setAnimationType(int type) {
        if (type == R.id.ea_loading) {
            mImage.setImageResource(R.drawable.ic_loading);
            mImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.turn));
        } else {
            mImage.setImageResource(R.drawable.ic_empty);
            mImage.clearAnimation();
        }
    }

    public void setHead(String head) {
        mHead.setText(head);
    }
}
