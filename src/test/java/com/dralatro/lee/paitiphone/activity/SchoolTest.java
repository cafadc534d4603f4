package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finding a school by name and near you, and choosing an area.
 */
public class SchoolTest extends ApiServerTestBase {

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    private static void click(ListView list, int position) {
        list.performItemClick(null, position, 0);
    }

    @Test
    public void aNameListsTheMatchingSchoolsAndAClickReturnsOne() throws Exception {
        SchoolSearchActivity_ search = Robolectric.buildActivity(SchoolSearchActivity_.class,
                SchoolSearchActivity_.intent(RuntimeEnvironment.getApplication()).mOriginalSchoolName("Nanshan").get()).setup().get();
        await(() -> search.mSchoolListView.getCount() > 0);
        assertEquals(List.of("Nanshan Primary School", "Nanshan Experimental School"), items(search.mSchoolListView.getAdapter()));
        click(search.mSchoolListView, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("Nanshan Experimental School", shadowOf(search).getResultIntent().getStringExtra("school"));
    }

    @Test
    public void aNameWithoutMatchShowsTheTryAnotherHint() throws Exception {
        SchoolSearchActivity_ search = Robolectric.setupActivity(SchoolSearchActivity_.class);
        search.mInputEditText.setText("Nowhere");
        await(() -> search.mTrySearchTextView.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mSchoolListView.getCount());
        search.mDeleteAllImageView.performClick();
        assertEquals("", search.mInputEditText.getText().toString());
    }

    private SchoolSearchByLocationActivity_ nearby(boolean located) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SchoolSearchByLocationActivity_ activity = Robolectric.setupActivity(SchoolSearchByLocationActivity_.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.53);
        location.setLongitude(113.93);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("Guangdong");
        address.setLocality("Shenzhen");
        address.setSubLocality("Nanshan");
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, located ? location : null);
        shadowOf(activity.mGeocoder).setFromLocation(Collections.singletonList(address));
        activity.mLocateImageView.performClick();
        return activity;
    }

    private static ListView page(SchoolSearchByLocationActivity_ activity, int page) {
        return (ListView) activity.mSchoolSearchPager.getChildAt(page);
    }

    @Test
    public void theLocatedAreaFillsThePagesByTypeAndAClickReturnsOne() throws Exception {
        SchoolSearchByLocationActivity_ activity = nearby(true);
        await(() -> activity.mLoadingLayout.getVisibility() == View.GONE);
        assertEquals("Guangdong Shenzhen Nanshan", activity.mLocationText.getText().toString());
        assertEquals(List.of("Baishizhou Primary School", "Nanshan Primary School"), items(page(activity, 0).getAdapter()));
        assertEquals(List.of("Nanshan Experimental School"), items(page(activity, 1).getAdapter()));
        activity.mTabGroup.check(2);
        assertEquals(2, activity.mSchoolSearchPager.getCurrentItem());
        click(page(activity, 0), 1);
        assertEquals("Nanshan Primary School", shadowOf(activity).getResultIntent().getStringExtra("school"));
    }

    @Test
    public void withoutALocationTheErrorViewAsksForAnArea() {
        SchoolSearchByLocationActivity_ activity = nearby(false);
        assertEquals(View.VISIBLE, activity.mErrorLayout.getVisibility());
    }

    @Test
    public void anAreaChosenLoadsItsSchoolsAndTheInputFiltersThem() throws Exception {
        SchoolSearchByLocationActivity_ activity = nearby(false);
        activity.mLocationLayout.performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAreaActivity_.class.getName(), select.getComponent().getClassName());
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("province", "Guangdong").putExtra("city", "Shenzhen").putExtra("district", "Futian"));
        await(() -> activity.mLoadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("Futian Junior High School"), items(page(activity, 1).getAdapter()));
        activity.mInputSearchView.setText("High");
        assertEquals(View.VISIBLE, activity.mShadowLinearLayout.getVisibility());
        assertEquals(List.of("Futian Junior High School"), items(activity.mInputSearchResultList.getAdapter()));
        activity.mInputSearchView.setText("Nanshan");
        assertEquals(List.of(), items(activity.mInputSearchResultList.getAdapter()));
        activity.mCancelTextView.performClick();
        assertEquals(View.GONE, activity.mInputSearchLayout.getVisibility());
    }

    @Test
    public void provinceCityAndDistrictAreTheResult() throws Exception {
        SelectAreaActivity_ area = Robolectric.setupActivity(SelectAreaActivity_.class);
        await(() -> area.mProvinceListView.getCount() == 2);
        click(area.mProvinceListView, 0);
        await(() -> area.mCityListView.getCount() == 2);
        assertEquals(View.GONE, area.mProvinceListView.getVisibility());
        click(area.mCityListView, 0);
        await(() -> area.mDistrictListView.getCount() == 2);
        assertEquals(List.of("Nanshan", "Futian"), items(area.mDistrictListView.getAdapter()));
        click(area.mDistrictListView, 1);
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("Guangdong Shenzhen Futian", result.getStringExtra("province") + " "
                + result.getStringExtra("city") + " " + result.getStringExtra("district"));
    }

    @Test
    public void aFailedLoadShowsTheErrorView() throws Exception {
        server.stop(0);
        SelectAreaActivity_ area = Robolectric.setupActivity(SelectAreaActivity_.class);
        await(() -> area.mErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Network error, please try again", area.mErrorTextView.getText().toString());
    }
}
