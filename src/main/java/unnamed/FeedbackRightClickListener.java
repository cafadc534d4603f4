/*
 * Flips the adapter's delete mode on each click and notifies it, so the visible rows are redrawn
 * with or without their delete icons.
 */
package unnamed;

import android.view.View;

import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;

public class FeedbackRightClickListener implements View.OnClickListener {
    private final MyFeedbackActivity mActivity;

    public FeedbackRightClickListener(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.feedbackAdapter.deleteMode = !mActivity.feedbackAdapter.deleteMode;
        mActivity.feedbackAdapter.notifyDataSetChanged();
    }
}
