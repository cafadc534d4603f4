package unnamed;

import android.view.View;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aod implements View.OnClickListener {
    private final PasswordModificationActivity mActivity;

    public aod(PasswordModificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mNewPassword.setText("");
    }
}
