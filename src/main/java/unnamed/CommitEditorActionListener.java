/*
 * Runs PasswordModificationActivity.commit on every editor action, whatever its actionId or key
 * event, and returns true so the action counts as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class CommitEditorActionListener implements TextView.OnEditorActionListener {
    private final PasswordModificationActivity mActivity;

    public CommitEditorActionListener(PasswordModificationActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mActivity.commit();
        return true;
    }
}
