package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFeedbackActivityTest extends ApiServerTestBase {

    private MyFeedbackActivity open(String phone, String password) throws Exception {
        login(phone, password);
        MyFeedbackActivity activity = Robolectric.setupActivity(MyFeedbackActivity.class);
        await(() -> activity.feedbacks != null);
        return activity;
    }

    private static String head(MyFeedbackActivity activity) {
        return ((TextView) activity.emptyAnimationView.getChildAt(1)).getText().toString();
    }

    private static View rightButton(MyFeedbackActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(2);
    }

    @Test
    public void showsTheUsersFeedbackAndTheRightButton() throws Exception {
        MyFeedbackActivity activity = open("13800000001", "secret1");
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("The app is slow at night", activity.feedbackAdapter.getItem(0).content);
        assertEquals("We have added servers", activity.feedbackAdapter.getItem(0).reply);
        assertEquals(View.VISIBLE, rightButton(activity).getVisibility());
        assertEquals(View.GONE, activity.emptyAnimationView.getVisibility());
    }

    @Test
    public void aUserWithoutFeedbackSeesTheEmptyView() throws Exception {
        MyFeedbackActivity activity = open("13800000002", "secret2");
        assertEquals(View.VISIBLE, activity.emptyAnimationView.getVisibility());
        assertEquals("No feedback yet", head(activity));
        assertEquals(View.GONE, rightButton(activity).getVisibility());
    }

    @Test
    public void aRowClickedInDeleteModeIsDeletedOnTheServer() throws Exception {
        MyFeedbackActivity activity = open("13800000001", "secret1");
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        list.performItemClick(null, 0, 0);
        assertEquals(2, activity.feedbacks.size());
        rightButton(activity).performClick();
        list.performItemClick(null, 0, 0);
        await(() -> activity.feedbacks.size() == 1);
        MyFeedbackActivity again = open("13800000001", "secret1");
        assertEquals(1, again.feedbacks.size());
        assertEquals("Please add English courses", again.feedbacks.get(0).content);
    }
}
