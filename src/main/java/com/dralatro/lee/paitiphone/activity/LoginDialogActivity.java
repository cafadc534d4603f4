/*
 * Shows the login screen of LoginActivity as a dialog-sized window, using the same sizing and
 * toolbar styling as the other dialog activities. It also points the register and
 * forgotten-password links at listeners that receive this activity. The static
 * startActivityNoHistory is the entry point: it builds an intent for this class and passes it,
 * with the caller's request code, to AppHelper.launchApp.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.AppHelper;

import unnamed.ToPwdMissedClickListener;
import unnamed.ToRegisterClickListener;

public class LoginDialogActivity extends LoginActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are changed only after super.onCreate has set up the screen, and
        // they take effect only when setAttributes is called.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the display width, truncated: a 1440-pixel display gives 1224.
        layoutParams.width = (int) (display.getWidth() * 0.85);
        getWindow().setAttributes(layoutParams);
        toolbar.setBackGone();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColor(Color.BLACK);
        // A view holds a single click listener, so these calls replace any listener the parent
        // already set on the two links.
        mToRegister.setOnClickListener(
                new ToRegisterClickListener(this));
        mToPwdMissed.setOnClickListener(
                new ToPwdMissedClickListener(this));
    }

    /**
     * Launches this dialog through AppHelper.launchApp, passing requestCode through unchanged.
     */
    public static void startActivityNoHistory(Activity aty,int requestCode){
        // The intent only names this class and carries no extras.
        Intent intent = new Intent(aty, LoginDialogActivity.class);
        AppHelper.launchApp(aty,intent,requestCode);
    }
}
