/*
 * Turns a successful feedback-list response into a new list of FeedBackBean on the activity, then
 * refreshes the list and the empty state. The lambda given to handleAnswer treats its argument as
 * a JSON array of objects.
 */
package unnamed;

import com.android.volley.Response;
import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;

import org.json.*;

import java.util.ArrayList;

public class FeedbackSuccessListener implements Response.Listener<String> {
    private final MyFeedbackActivity mActivity;

    public FeedbackSuccessListener(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onResponse(String response) {
        mActivity.handleAnswer(response, data -> {
            JSONArray array = (JSONArray) data;
            // A new list replaces the old one, so a repeated load does not duplicate rows.
            mActivity.feedbacks = new ArrayList<FeedBackBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                FeedBackBean feedback = new FeedBackBean();
                // optString gives "" for a missing key, so absent fields become empty strings.
                feedback.id = item.optString("id");
                feedback.content = item.optString("content");
                feedback.reply = item.optString("reply");
                feedback.time = item.optString("time");
                mActivity.feedbacks.add(feedback);
            }
            mActivity.feedbackAdapter.notifyDataSetChanged();
        });
        // Outside the lambda, so the empty state is updated after every response.
        mActivity.updateEmptyState();
    }
}
