package unnamed;

import android.view.View;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aoc implements View.OnClickListener {
    private final PasswordModificationActivity mActivity;

    public aoc(PasswordModificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mCurrentPassword.setText("");
    }
}
