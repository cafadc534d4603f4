package unnamed;

import android.view.View;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aoe implements View.OnClickListener {
    private final PasswordModificationActivity mActivity;

    public aoe(PasswordModificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mConfirmPassword.setText("");
    }
}
