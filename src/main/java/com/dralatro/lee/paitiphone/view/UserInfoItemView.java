/*
 * Keeps the text the layout gave the view as its title and, on each setValue, shows "title: value"
 * while getValue returns the raw value, which is "" until the first call.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A profile row: its title (the layout's text) and a value.
 */
public class UserInfoItemView extends TextView {
    private final CharSequence mTitle;
    private String mValue = "";

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = getText();
    }

    public void setValue(String value) {
        mValue = value;
        setText(mTitle + ": " + value);
    }

    public String getValue() {
        return mValue;
    }
}
