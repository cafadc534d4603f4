/*
 * An EditText with no behavior of its own, kept as a separate view type.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputSearchView extends EditText {

    public InputSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
