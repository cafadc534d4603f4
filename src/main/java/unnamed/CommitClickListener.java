/*
 * Forwards a click to PasswordModificationActivity.commit and ignores which view was clicked, so
 * the one listener can serve any button.
 */
package unnamed;

import android.view.View;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class CommitClickListener implements View.OnClickListener {
    private final PasswordModificationActivity mActivity;

    public CommitClickListener(PasswordModificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.commit();
    }
}
