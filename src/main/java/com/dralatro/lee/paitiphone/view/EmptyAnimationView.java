/*
 * A centered vertical pair of image and text that shows either a spinning loading image or an
 * empty-state image, with a heading below.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.*;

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
        // Only R.id.ea_loading selects loading; any other value shows the empty image and clears
        // the animation.
        boolean loading = type == R.id.ea_loading;
        mImage.setImageResource(loading ? R.drawable.ic_loading : R.drawable.ic_empty);
        mImage.setAnimation(loading ? AnimationUtils.loadAnimation(getContext(), R.anim.turn) : null);
    }

    public void setHead(String head) {
        mHead.setText(head);
    }
}
