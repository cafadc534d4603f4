/*
 * On a failed feedback request, shows the network_error string as a toast and has the activity
 * update its empty state, leaving feedbacks as it was.
 */
package unnamed;

import com.android.volley.*;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;

public class FeedbackErrorListener implements Response.ErrorListener {
    private final MyFeedbackActivity mActivity;

    public FeedbackErrorListener(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mActivity.toast(mActivity.getString(R.string.network_error));
        mActivity.updateEmptyState();
    }
}
