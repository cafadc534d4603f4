/*
 * Searches schools by keyword as the user types, starting from the original school name. Each edit
 * cancels the previous request, clears the list and shows the searching state. The answer fills
 * the list with school names, or shows the try-search hint when nothing matched. Failures show a
 * toast and leave the searching state.
 */
package com.dralatro.lee.paitiphone.activity;

import android.text.*;
import android.view.View;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;

import org.json.JSONArray;

import java.util.*;

public class SchoolSearchActivity extends BaseVolleyActivity implements TextWatcher {
    LinearLayout mRootLinearLayout;
    CustomToolbar toolbar;
    EditText mInputEditText;
    ImageView mDeleteAllImageView;
    ProgressBar mLoadingProgressBar;
    TextView mSearchingHintTextView;
    TextView mTrySearchTextView;
    ListView mSchoolListView;
    /**
     * Prefills the input; setting it in initViews also triggers the first search.
     */
    String mOriginalSchoolName;

    void initViews() {
        toolbar.setTitle(getString(R.string.choose_school));
        mInputEditText.addTextChangedListener(this);
        mDeleteAllImageView.setOnClickListener(v -> mInputEditText.setText(""));
        mInputEditText.setText(mOriginalSchoolName);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // post tags requests with this activity, so this drops any older search still pending, and
        // a stale answer cannot overwrite the newer list.
        cancelRequest(this);
        mSchoolListView.setAdapter(null);
        // An empty keyword only clears the view: no spinner and no request.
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
        // The hint is always hidden here; only the answer handler shows it.
        mTrySearchTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onFailure(String msg) {
        super.onFailure(msg);
        showSearching(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
