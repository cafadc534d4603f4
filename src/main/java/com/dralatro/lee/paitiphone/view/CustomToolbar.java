package com.dralatro.lee.paitiphone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

public class CustomToolbar extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mRight;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.primary));
        mBack = addText(0);
        mBack.setText(R.string.back);
        mBack.setOnClickListener(v -> ((Activity) getContext()).finish());
        mTitle = addText(1);
        mRight = addText(0);
    }

    private TextView addText(int weight) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 24, 24, 24);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setBackGone() {
        mBack.setVisibility(View.GONE);
    }

    public void setRightText(int text) {
        mRight.setText(text);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    public void setOnRightClick(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
