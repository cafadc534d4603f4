/*
 * Deletes the clicked feedback through MyFeedbackActivity.deleteFeedback only while the adapter is
 * in delete mode; otherwise a click does nothing. The position indexes the activity's feedbacks
 * list directly.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;

public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    private final MyFeedbackActivity mActivity;

    public FeedbackItemClickListener(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mActivity.feedbackAdapter.deleteMode) {
            mActivity.deleteFeedback(mActivity.feedbacks.get(position));
        }
    }
}
