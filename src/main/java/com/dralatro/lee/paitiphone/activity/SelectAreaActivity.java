/*
 * Walks the user through province, city and district in turn, listing each level from the area
 * endpoint. The tab labels show the choices made so far, and the checked tab decides which of the
 * three lists is visible. Choosing a district returns all three names as result extras.
 */
package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.*;

import org.json.JSONArray;

import java.util.*;

public class SelectAreaActivity extends BaseVolleyActivity {
    CustomToolbar mToolBar;
    TabGroup mTabGroup;
    ListView mProvinceListView;
    ListView mCityListView;
    ListView mDistrictListView;
    LinearLayout mLoadingLayout;
    ImageView mLoadingImageView;
    TextView mLoadingTextView;
    LinearLayout mErrorLayout;
    TextView mErrorTextView;
    String mProvince;
    String mCity;
    String mDistrict;
    /**
     * The index is the level: 0 province, 1 city, 2 district.
     */
    private ListView[] mLists;

    void initViews() {
        mToolBar.setTitle(getString(R.string.select_area));
        mLists = new ListView[]{mProvinceListView, mCityListView, mDistrictListView};
        showTabs();
        mTabGroup.setOnCheckedChangeListener((group, level) -> {
            for (int i = 0; i < mLists.length; i++) {
                mLists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            }
        });
        load(0);
    }

    /**
     * Levels not yet chosen show their placeholder label.
     */
    private void showTabs() {
        mTabGroup.setTabs(mProvince == null ? getString(R.string.province) : mProvince,
                mCity == null ? getString(R.string.city) : mCity,
                mDistrict == null ? getString(R.string.district) : mDistrict);
    }

    /**
     * Level 0 sends no filter, level 1 sends the province, and level 2 sends province and city;
     * the answer fills list number level.
     */
    private void load(final int level) {
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        if (level > 0) {
            params.put("province", mProvince);
        }
        if (level > 1) {
            params.put("city", mCity);
        }
        post(ApiHelper.AREA_LIST_URL, params, data -> {
            JSONArray areas = (JSONArray) data;
            ArrayList<String> names = new ArrayList<String>();
            for (int i = 0; i < areas.length(); i++) {
                names.add(areas.optString(i));
            }
            mLoadingLayout.setVisibility(View.GONE);
            mLists[level].setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
            // Checks this level's tab; the initViews listener shows the list whose index equals
            // the checked level.
            mTabGroup.check(level);
        });
    }

    @Override
    protected void onFailure(String msg) {
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorTextView.setText(msg);
    }

    /**
     * Choosing a level clears the deeper choices, since they belonged to the old parent. Example:
     * selectArea(1, city) keeps the province, clears the district and loads level 2 with province
     * and city. selectArea(2, district) finishes with all three extras.
     */
    public void selectArea(int level, String name) {
        if (level == 0) {
            mProvince = name;
            mCity = null;
            mDistrict = null;
        } else if (level == 1) {
            mCity = name;
            mDistrict = null;
        } else {
            mDistrict = name;
        }
        showTabs();
        if (level < 2) {
            load(level + 1);
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(SelectAreaActivity_.M_PROVINCE_EXTRA, mProvince)
                .putExtra(SelectAreaActivity_.M_CITY_EXTRA, mCity)
                .putExtra(SelectAreaActivity_.M_DISTRICT_EXTRA, mDistrict));
        finish();
    }
}
