/*
 * Reuses RegisterActivity's screen in a dialog-sized window: after the parent onCreate, the window
 * wraps its content height, its width is 85% of the display width, truncated, and the toolbar
 * loses its back control and gets a white background with a black title.
 */
package com.dralatro.lee.paitiphone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.dralatro.lee.paitiphone.R;

public class RegisterDialogActivity extends RegisterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (display.getWidth() * 0.85);
        getWindow().setAttributes(layoutParams);
        toolbar.setBackGone();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColor(Color.BLACK);
    }
}
