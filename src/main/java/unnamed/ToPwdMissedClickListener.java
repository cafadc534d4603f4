/*
 * Opens ForgetPasswordDialogActivity on click by giving ToRegisterClickListener another target
 * class.
 */
package unnamed;

import android.app.Activity;

import com.dralatro.lee.paitiphone.activity.ForgetPasswordDialogActivity;

public class ToPwdMissedClickListener extends ToRegisterClickListener {

    public ToPwdMissedClickListener(Activity activity) {
        super(activity, ForgetPasswordDialogActivity.class);
    }
}
