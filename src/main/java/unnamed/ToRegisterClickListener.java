package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralatro.lee.paitiphone.activity.RegisterDialogActivity;

public class ToRegisterClickListener implements View.OnClickListener {
    private final Activity mActivity;

    public ToRegisterClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent(mActivity, RegisterDialogActivity.class));
    }
}
