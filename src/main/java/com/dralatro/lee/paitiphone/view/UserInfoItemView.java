package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A profile row: its title (android:title in the layout) and a value.
 */
public class UserInfoItemView extends LinearLayout {
    private final TextView mValue;

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        TextView title = new TextView(context);
        title.setText(array.getText(0));
        array.recycle();
        mValue = new TextView(context);
        mValue.setGravity(Gravity.END);
        addView(title);
        addView(mValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setPadding(32, 32, 32, 32);
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    public String getValue() {
        return mValue.getText().toString();
    }
}
