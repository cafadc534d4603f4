/*
 * Lists the current user's submitted feedback and lets single entries be deleted. onCreate sets up
 * the toolbar with its right-side action hidden, the list with its FeedbackAdapter, and the
 * empty-state animation view. It then calls loadFeedbacks, which shows the loading animation and
 * posts a request tagged "feedback" that FeedbackSuccessListener and FeedbackErrorListener handle.
 * deleteFeedback posts to the delete endpoint, and its callback removes the entry from feedbacks,
 * refreshes the adapter and calls updateEmptyState. updateEmptyState switches between the
 * no-feedback view and the list with the right action shown.
 */
package com.dralatro.lee.paitiphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.tools.PostRequest;
import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.EmptyAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.FeedbackAdapter;
import unnamed.FeedbackErrorListener;
import unnamed.FeedbackItemClickListener;
import unnamed.FeedbackRightClickListener;
import unnamed.FeedbackSuccessListener;

/**
 * @description 我的反馈界面
 */
public class MyFeedbackActivity extends BaseVolleyActivity {
    private ListView feedbackListView;
    /**
     * This field, the empty view and the feedbacks list are public, so the listener classes built
     * with this activity can reach them.
     */
    public FeedbackAdapter feedbackAdapter;
    private CustomToolbar customToolbar;

    private final String listUrl = "http://feedback.example/api/index.php/Feedback/getList";
    /**
     * The entry id is appended directly to this path, so an id of 42 produces
     * ".../Feedback/del/42".
     */
    private final String deleteUrl = "http://feedback.example/api/index.php/Feedback/del/";

    public EmptyAnimationView emptyAnimationView;
    /**
     * Stays null until something assigns it, and updateEmptyState treats null the same as an empty
     * list.
     */
    public ArrayList<FeedBackBean> feedbacks = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);

        customToolbar = (CustomToolbar) findViewById(R.id.toolbar);
        customToolbar.setTitle(getString(R.string.feedback_title));
        customToolbar.setRightText(R.string.feedback_complete);
        // The right action stays hidden until updateEmptyState finds at least one entry.
        customToolbar.setRightVisibility(View.GONE);
        customToolbar.setOnRightClick(new FeedbackRightClickListener(this));

        feedbackListView = (ListView) findViewById(R.id.feedback_list);
        feedbackListView.setOnItemClickListener(new FeedbackItemClickListener(this));
        emptyAnimationView = (EmptyAnimationView) findViewById(R.id.fbk_empty);
        feedbackAdapter = new FeedbackAdapter(this);
        feedbackListView.setAdapter(feedbackAdapter);

        loadFeedbacks();
    }

    private void loadFeedbacks() {
        // The loading animation covers the list until a listener replaces it.
        showEmptyView(R.id.ea_loading);

        PostRequest request = new PostRequest(listUrl,
                successListener,
                errorListener,
                buildRequestParams());
        // The tag "feedback" is the one onDestroy cancels, so a list request still pending when
        // the screen closes is dropped.
        executeRequest(request,"feedback");
    }

    // 构建请求参数
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The same uid and pkg parameters are sent with both the list request and every delete
        // request.
        params.put("uid", ApiHelper.getUid());
        params.put("pkg", "cn.dorvemex.android.wenba");
        return params;
    }

    /**
     * These initialisers run when the object is constructed, before onCreate, so loadFeedbacks
     * always has non-null listeners.
     */
    Response.Listener<String> successListener = new FeedbackSuccessListener(this);
    Response.ErrorListener errorListener = new FeedbackErrorListener(this);

    public void deleteFeedback(final FeedBackBean feedback) {
        // This request goes through post rather than executeRequest with the "feedback" tag, so
        // onDestroy's cancelRequest does not cover it. The local list changes only inside the
        // callback and ignores its data.
        post(deleteUrl + feedback.id, buildRequestParams(), data -> {
            feedbacks.remove(feedback);
            feedbackAdapter.notifyDataSetChanged();
            updateEmptyState();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequest("feedback");
    }

    private void showEmptyView(int type) {
        emptyAnimationView.setVisibility(View.VISIBLE);
        emptyAnimationView.setAnimationType(type);
        // Any other type only shows the view and sets its animation, leaving the head text and the
        // toolbar as they are.
        switch (type) {
            case R.id.ea_loading:
                emptyAnimationView.setHead(getResources().getString(R.string.loading));
                break;
            case R.id.ea_no_feedback:
                emptyAnimationView.setHead(getResources().getString(R.string.no_feedback));
                // With nothing to show, the right-side action is hidden again.
                customToolbar.setRightVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void updateEmptyState() {
        if (feedbacks == null || feedbacks.size() == 0) {
            showEmptyView(R.id.ea_no_feedback);
        } else {
            emptyAnimationView.setVisibility(View.GONE);
            customToolbar.setRightVisibility(View.VISIBLE);
        }
    }
}
