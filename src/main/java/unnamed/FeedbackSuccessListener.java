package unnamed;

import com.android.volley.Response;
import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FeedbackSuccessListener implements Response.Listener<String> {
    private final MyFeedbackActivity mActivity;

    public FeedbackSuccessListener(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                mActivity.toast(json.getString("msg"));
            } else {
                JSONArray data = json.getJSONArray("data");
                mActivity.feedbacks = new ArrayList<FeedBackBean>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    FeedBackBean feedback = new FeedBackBean();
                    feedback.id = item.getString("id");
                    feedback.content = item.getString("content");
                    feedback.reply = item.getString("reply");
                    feedback.time = item.getString("time");
                    mActivity.feedbacks.add(feedback);
                }
                mActivity.feedbackAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            mActivity.toast(e.getMessage());
        }
        mActivity.updateEmptyState();
    }
}
