/*
 * Lists the feedback in MyFeedbackActivity.feedbacks, one row per entry with its content above its
 * reply, and a delete icon before the content while deleteMode is set. No copy is kept: each call
 * reads the activity's list, so changes show after notifyDataSetChanged.
 */
package unnamed;

import android.view.*;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.activity.MyFeedbackActivity;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;

public class FeedbackAdapter extends BaseAdapter {
    private final MyFeedbackActivity mActivity;
    public boolean deleteMode;

    public FeedbackAdapter(MyFeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mActivity.feedbacks == null ? 0 : mActivity.feedbacks.size();
    }

    @Override
    public FeedBackBean getItem(int position) {
        return mActivity.feedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView content = (TextView) convertView.findViewById(android.R.id.text1);
        content.setText(getItem(position).content);
        // Passing 0 leaves the other sides blank and, with deleteMode off, removes an icon a
        // recycled row may still carry.
        content.setCompoundDrawablesWithIntrinsicBounds(deleteMode ? R.drawable.ic_delete : 0, 0, 0, 0);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(getItem(position).reply);
        return convertView;
    }
}
