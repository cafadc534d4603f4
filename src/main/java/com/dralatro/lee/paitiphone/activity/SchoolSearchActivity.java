package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;

public class SchoolSearchActivity extends BaseVolleyActivity implements TextWatcher {
    LinearLayout mRootLinearLayout;
    CustomToolbar toolbar;
    EditText mInputEditText;
    ImageView mDeleteAllImageView;
    ProgressBar mLoadingProgressBar;
    TextView mSearchingHintTextView;
    TextView mTrySearchTextView;
    ListView mSchoolListView;
    String mOriginalSchoolName;

    void initViews() {
        toolbar.setTitle(getString(R.string.search_school));
        mInputEditText.addTextChangedListener(this);
        mDeleteAllImageView.setOnClickListener(v -> mInputEditText.setText(""));
        mInputEditText.setText(mOriginalSchoolName);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        cancelRequest(this);
        mSchoolListView.setAdapter(null);
        showSearching(!keyword.isEmpty());
        if (keyword.isEmpty()) {
            return;
        }
        post(ApiHelper.SCHOOL_LIST_URL, Collections.singletonMap("keyword", keyword), data -> {
            JSONArray schools = (JSONArray) data;
            ArrayList<String> names = new ArrayList<String>();
            for (int i = 0; i < schools.length(); i++) {
                names.add(schools.optJSONObject(i).optString("name"));
            }
            showSearching(false);
            mSchoolListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
            mTrySearchTextView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void showSearching(boolean searching) {
        mLoadingProgressBar.setVisibility(searching ? View.VISIBLE : View.GONE);
        mSearchingHintTextView.setVisibility(searching ? View.VISIBLE : View.GONE);
        mTrySearchTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onFailure(String msg) {
        super.onFailure(msg);
        showSearching(false);
    }

    public void selectSchool(String school) {
        setResult(RESULT_OK, new Intent().putExtra("school", school));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
