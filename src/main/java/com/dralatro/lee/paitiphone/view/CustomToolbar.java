package com.dralatro.lee.paitiphone.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

/**
 * The app's own title bar: a back text that finishes the activity, the title and a right text.
 */
public class CustomToolbar extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mRight;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.primary));
        mBack = addText(R.string.back, 0);
        mBack.setOnClickListener(v -> ((Activity) getContext()).finish());
        mTitle = addText(0, 1);
        mTitle.setTextSize(18);
        mRight = addText(0, 0);
    }

    private TextView addText(int text, int weight) {
        TextView textView = new TextView(getContext());
        if (text != 0) {
            textView.setText(text);
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setPadding(24, 24, 24, 24);
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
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
