package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralatro.lee.paitiphone.activity.ForgetPasswordDialogActivity;

public class ToPwdMissedClickListener implements View.OnClickListener {
    private final Activity mActivity;

    public ToPwdMissedClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent(mActivity, ForgetPasswordDialogActivity.class));
    }
}
