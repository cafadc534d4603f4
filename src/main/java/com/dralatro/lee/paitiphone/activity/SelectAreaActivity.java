package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.TabGroup;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks a province, then a city, then a district; the tabs show the level and the names chosen.
 */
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

    void initViews() {
        mToolBar.setTitle(getString(R.string.select_area));
        showTabs();
        mTabGroup.setOnCheckedChangeListener((group, level) -> showLevel(level));
        load(0);
    }

    private void showTabs() {
        mTabGroup.setTabs(mProvince == null ? getString(R.string.province) : mProvince,
                mCity == null ? getString(R.string.city) : mCity,
                mDistrict == null ? getString(R.string.district) : mDistrict);
    }

    private void showLevel(int level) {
        mProvinceListView.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
        mCityListView.setVisibility(level == 1 ? View.VISIBLE : View.GONE);
        mDistrictListView.setVisibility(level == 2 ? View.VISIBLE : View.GONE);
    }

    private void load(final int level) {
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingImageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.turn));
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
            mLoadingImageView.clearAnimation();
            mLoadingLayout.setVisibility(View.GONE);
            ListView list = level == 0 ? mProvinceListView : level == 1 ? mCityListView : mDistrictListView;
            list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
            mTabGroup.check(level);
        });
    }

    @Override
    protected void onFailure(String msg) {
        mLoadingImageView.clearAnimation();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorTextView.setText(msg);
    }

    /**
     * Keeps the name clicked at level 0 (province), 1 (city) or 2 (district) and goes on to the
     * next level, or returns the area after the district.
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
