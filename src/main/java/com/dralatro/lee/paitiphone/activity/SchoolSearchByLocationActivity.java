/*
 * Lets the user pick a school near a located or chosen area. The area comes either from the last
 * known GPS location through the geocoder or from SelectAreaActivity_ when the location line is
 * tapped. showArea then loads that area's schools into mSchools, sorted by their letter field. One
 * list page per entry of TYPES shows names of that type, and tabs and pager keep each other in
 * step. The letter bar jumps within the current page, and typing shows matches across all types in
 * an overlay. Location or loading errors replace the loading view with an error message instead of
 * a toast.
 */
package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.location.*;
import android.support.v4.view.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.view.*;

import org.json.*;

import java.io.IOException;
import java.util.*;

import unnamed.SchoolItemClickListener;

public class SchoolSearchByLocationActivity extends BaseVolleyActivity implements TextWatcher {
    /**
     * Index i is the type shown on page i and tab i, so this order must match the tab labels.
     */
    private static final String[] TYPES = {"primary", "junior", "senior"};

    CustomToolbar mToolBar;
    LinearLayout mLocationLayout;
    TextView mLocationText;
    ImageView mLocateImageView;
    InputSearchView mInputSearchView;
    TextView mCancelTextView;
    TabGroup mTabGroup;
    ViewPager mSchoolSearchPager;
    LetterGroup mLettersBar;
    TextView mLetterSelectHint;
    LinearLayout mShadowLinearLayout;
    LinearLayout mInputSearchLayout;
    ListView mInputSearchResultList;
    LinearLayout mLoadingLayout;
    ImageView mLoadingImageView;
    TextView mLoadingTextView;
    LinearLayout mErrorLayout;
    TextView mErrorTextView;
    String mOriginalSchoolName;
    Geocoder mGeocoder;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * One list per type, created in initViews and reused by the pager rather than recreated.
     */
    private final ListView[] mPages = new ListView[TYPES.length];
    /**
     * All schools of the current area, sorted by letter; the page lists and letter jumps are
     * derived from this order.
     */
    private final List<JSONObject> mSchools = new ArrayList<JSONObject>();

    void initViews() {
        mToolBar.setTitle(getString(R.string.choose_school));
        mTabGroup.setTabs(getString(R.string.primary), getString(R.string.junior), getString(R.string.senior));
        // Tab to pager here; pager to tab in onPageSelected below.
        mTabGroup.setOnCheckedChangeListener((group, page) -> mSchoolSearchPager.setCurrentItem(page));
        for (int i = 0; i < mPages.length; i++) {
            mPages[i] = new ListView(this);
            mPages[i].setOnItemClickListener(new SchoolItemClickListener(this));
        }
        mSchoolSearchPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pages are the prebuilt lists, so adding and removing them keeps their
                // adapters and scroll state.
                container.addView(mPages[position]);
                return mPages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mSchoolSearchPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabGroup.check(position);
            }
        });
        mTabGroup.check(0);
        mLettersBar.setOnLetterTouchListener(letter -> {
            // A null letter means the finger was lifted, which only hides the hint.
            mLetterSelectHint.setVisibility(letter == null ? View.GONE : View.VISIBLE);
            if (letter == null) {
                return;
            }
            mLetterSelectHint.setText(letter);
            int page = mSchoolSearchPager.getCurrentItem();
            int position = 0;
            // Counts the schools of the page's type that sort before the letter. The page lists
            // the same sorted, filtered order, so the count is the index of the first school at or
            // after the letter. Example: letters A, B, B, D on the junior page; touching C gives
            // position 3, the D school.
            for (JSONObject school : mSchools) {
                if (TYPES[page].equals(school.optString("type"))
                        && school.optString("letter").compareTo(letter) < 0) {
                    position++;
                }
            }
            mPages[page].setSelection(position);
        });
        mInputSearchView.addTextChangedListener(this);
        mCancelTextView.setOnClickListener(v -> mInputSearchView.setText(""));
        mLocateImageView.setOnClickListener(v -> locate());
        // Request code 0 is the only one started here, and onActivityResult accepts any RESULT_OK.
        mLocationLayout.setOnClickListener(v -> SelectAreaActivity_.intent(this)
                .mProvince(mProvince).mCity(mCity).mDistrict(mDistrict).startForResult(0));
        mGeocoder = new Geocoder(this);
        locate();
    }

    private void locate() {
        try {
            // Uses only the cached GPS location, which may be null; no new location is requested.
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            List<Address> addresses = location == null ? Collections.<Address>emptyList()
                    : mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (!addresses.isEmpty()) {
                Address address = addresses.get(0);
                showArea(address.getAdminArea(), address.getLocality(), address.getSubLocality());
                return;
            }
        } catch (SecurityException | IOException e) {
            // Not located: the error view asks for an area.
        }
        // Reached when there is no location, no address, no permission, or a geocoder failure.
        onFailure(getString(R.string.locate_failed));
    }

    private void showArea(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mLocationText.setText(province + " " + city + " " + district);
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        post(ApiHelper.SCHOOL_LIST_URL, params, data -> {
            JSONArray schools = (JSONArray) data;
            // Replaced only on success, so a failed load keeps the previous area's schools.
            mSchools.clear();
            for (int i = 0; i < schools.length(); i++) {
                mSchools.add(schools.optJSONObject(i));
            }
            // Sorting before the adapters are built keeps each page in letter order, which the
            // letter bar's count depends on.
            Collections.sort(mSchools, (a, b) -> a.optString("letter").compareTo(b.optString("letter")));
            for (int i = 0; i < mPages.length; i++) {
                mPages[i].setAdapter(names(TYPES[i], ""));
            }
            mLoadingLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Filters mSchools in their sorted order. A null type accepts every type and an empty text
     * matches every name, so names(TYPES[i], "") lists a whole page.
     */
    private ArrayAdapter<String> names(String type, String text) {
        ArrayList<String> names = new ArrayList<String>();
        for (JSONObject school : mSchools) {
            String name = school.optString("name");
            if ((type == null || type.equals(school.optString("type"))) && name.contains(text)) {
                names.add(name);
            }
        }
        return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
    }

    @Override
    protected void onFailure(String msg) {
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorTextView.setText(msg);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty query hides the overlay; otherwise the overlay shows names of any type that
        // contain the text, matched case-sensitively.
        int visibility = s.length() == 0 ? View.GONE : View.VISIBLE;
        mShadowLinearLayout.setVisibility(visibility);
        mCancelTextView.setVisibility(visibility);
        mInputSearchLayout.setVisibility(visibility);
        mInputSearchResultList.setAdapter(names(null, s.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showArea(data.getStringExtra(SelectAreaActivity_.M_PROVINCE_EXTRA),
                    data.getStringExtra(SelectAreaActivity_.M_CITY_EXTRA),
                    data.getStringExtra(SelectAreaActivity_.M_DISTRICT_EXTRA));
        }
    }
}
