package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

/**
 * A row of tabs, one checked; each tab's id is its index, which the checked-change listener gets.
 */
public class TabGroup extends RadioGroup {

    public TabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String... titles) {
        for (int i = 0; i < titles.length; i++) {
            if (i == getChildCount()) {
                RadioButton tab = new RadioButton(getContext());
                tab.setId(i);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            ((RadioButton) getChildAt(i)).setText(titles[i]);
        }
    }
}
