/*
 * Starts one activity on each click, RegisterDialogActivity unless a subclass passes another
 * target. The explicit intent is built once and reused, and it is started from the clicked view's
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralatro.lee.paitiphone.activity.RegisterDialogActivity;

public class ToRegisterClickListener implements View.OnClickListener {
    private final Intent mIntent;

    public ToRegisterClickListener(Activity activity) {
        this(activity, RegisterDialogActivity.class);
    }

    ToRegisterClickListener(Activity activity, Class<? extends Activity> target) {
        mIntent = new Intent(activity, target);
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(mIntent);
    }
}
