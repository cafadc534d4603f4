/*
 * A toolbar in the app's primary color with a white title, a back icon, and a right-aligned white
 * text slot that callers fill, show and wire up.
 */
package com.dralatro.lee.paitiphone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dralatro.lee.paitiphone.R;

public class CustomToolbar extends Toolbar {
    private final TextView mRight;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.primary));
        setTitleTextColor(Color.WHITE);
        setNavigationIcon(R.drawable.ic_back);
        // The context must be an Activity; the back icon finishes it.
        setNavigationOnClickListener(v -> ((Activity) context).finish());
        mRight = new TextView(context);
        mRight.setTextColor(Color.WHITE);
        addView(mRight, new LayoutParams(Gravity.END));
    }

    public void setTitleColor(int color) {
        setTitleTextColor(color);
    }

    public void setBackGone() {
        // Removing the icon also removes the back action.
        setNavigationIcon(null);
    }

    public void setRightText(int text) {
        // text is a string resource id.
        mRight.setText(text);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    public void setOnRightClick(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
