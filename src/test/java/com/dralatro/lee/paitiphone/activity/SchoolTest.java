/*
 * Tests school lookup: searching by name, locating the user's area to fill paged lists by school
 * type, choosing province, city and district by hand, and the error view when the server is down.
 * A chosen school comes back as a "school" extra with RESULT_OK, and the tests wait on visibility
 * or list counts because loads complete on the main looper after network replies.
 */
package com.dralatro.lee.paitiphone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.*;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.*;

import java.util.*;

public class SchoolTest extends ApiServerTestBase {

    /**
     * No wait after the click, so the activity must set its result synchronously.
     */
    private static String clickedResult(Activity activity, ListView list, int position) {
        list.performItemClick(null, position, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("school");
    }

    @Test
    public void aNameListsTheMatchingSchoolsOrTheTryAnotherHintAndAClickReturnsOne() throws Exception {
        // The generated builder puts the original school name into the launch intent; a name
        // matching nothing makes the screen show the try-another hint.
        Intent intent = SchoolSearchActivity_.intent(RuntimeEnvironment.getApplication()).mOriginalSchoolName("Nowhere").get();
        SchoolSearchActivity_ search = Robolectric.buildActivity(SchoolSearchActivity_.class, intent).setup().get();
        await(() -> search.mTrySearchTextView.getVisibility() == View.VISIBLE);
        search.mInputEditText.setText("Nanshan");
        // Typing starts a new search; the wait ends once any match arrives.
        await(() -> search.mSchoolListView.getCount() > 0);
        // Matches keep the order of the server's rows.
        assertEquals(List.of("Nanshan Primary School", "Nanshan Experimental School"), items(search.mSchoolListView));
        assertEquals("Nanshan Experimental School", clickedResult(search, search.mSchoolListView, 1));
    }

    private static SchoolSearchByLocationActivity_ nearby(Location location) throws Exception {
        // Set before the activity starts; passing null leaves no known location.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        SchoolSearchByLocationActivity_ activity = setupActivity(SchoolSearchByLocationActivity_.class);
        Address address = new Address(null);
        address.setAdminArea("Guangdong");
        address.setLocality("Shenzhen");
        address.setSubLocality("Nanshan");
        // The canned address is set on the activity's own geocoder, after setup and before the
        // locate click asks for it.
        shadowOf(activity.mGeocoder).setFromLocation(List.of(address));
        activity.mLocateImageView.performClick();
        // The loading layout also hides when locating fails, as the null-location test relies on.
        await(() -> activity.mLoadingLayout.getVisibility() == View.GONE);
        return activity;
    }

    private static ListView page(SchoolSearchByLocationActivity_ activity, int page) {
        // Assumes the pager's children are the page lists in page order.
        return (ListView) activity.mSchoolSearchPager.getChildAt(page);
    }

    @Test
    public void theLocatedAreaFillsThePagesByTypeAndAClickReturnsOne() throws Exception {
        SchoolSearchByLocationActivity_ activity = nearby(new Location(LocationManager.GPS_PROVIDER));
        // The shown area joins administrative area, locality and sub-locality with spaces.
        assertEquals("Guangdong Shenzhen Nanshan", activity.mLocationText.getText().toString());
        assertEquals(List.of("Baishizhou Primary School", "Nanshan Primary School"), items(page(activity, 0)));
        assertEquals(List.of("Nanshan Experimental School"), items(page(activity, 1)));
        // TabGroup gives each tab its index as id, so checking 2 selects the third tab, and the
        // pager follows it.
        activity.mTabGroup.check(2);
        assertEquals(2, activity.mSchoolSearchPager.getCurrentItem());
        // Page 0's list still answers clicks after the switch; position 1 is its second school.
        assertEquals("Nanshan Primary School", clickedResult(activity, page(activity, 0), 1));
    }

    @Test
    public void withoutALocationAnAreaChosenLoadsItsSchoolsAndTheInputFiltersThem() throws Exception {
        SchoolSearchByLocationActivity_ activity = nearby(null);
        assertEquals(View.VISIBLE, activity.mErrorLayout.getVisibility());
        // Tapping the location row opens SelectAreaActivity_, and its RESULT_OK with province,
        // city and district loads that district's schools.
        activity.mLocationLayout.performClick();
        shadowOf(activity).receiveResult(started(activity, SelectAreaActivity_.class), Activity.RESULT_OK, new Intent()
                .putExtra("province", "Guangdong").putExtra("city", "Shenzhen").putExtra("district", "Futian"));
        await(() -> activity.mLoadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("Futian Junior High School"), items(page(activity, 1)));
        // Asserted right after typing with no wait, so the filter's result is ready at once; a
        // name outside the loaded district finds nothing.
        activity.mInputSearchView.setText("Nanshan");
        assertEquals(List.of(), items(activity.mInputSearchResultList));
        activity.mInputSearchView.setText("High");
        assertEquals(List.of("Futian Junior High School"), items(activity.mInputSearchResultList));
    }

    @Test
    public void provinceCityAndDistrictAreTheResult() throws Exception {
        SelectAreaActivity_ area = setupActivity(SelectAreaActivity_.class);
        // Each level loads only after the previous pick, so each list is awaited to its expected
        // size before clicking.
        await(() -> area.mProvinceListView.getCount() == 2);
        area.mProvinceListView.performItemClick(null, 0, 0);
        await(() -> area.mCityListView.getCount() == 2);
        area.mCityListView.performItemClick(null, 0, 0);
        await(() -> area.mDistrictListView.getCount() == 2);
        // Position 1 picks the second district, and this last pick ends the screen with all three
        // names as result extras.
        area.mDistrictListView.performItemClick(null, 1, 0);
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("Guangdong Shenzhen Futian", result.getStringExtra("province") + " "
                + result.getStringExtra("city") + " " + result.getStringExtra("district"));
    }

    @Test
    public void aFailedLoadShowsTheErrorView() throws Exception {
        // Stopped before setup, so the first area request cannot connect.
        server.stop(0);
        SelectAreaActivity_ area = setupActivity(SelectAreaActivity_.class);
        await(() -> area.mErrorLayout.getVisibility() == View.VISIBLE);
        // A failed load shows the error layout with the network error text.
        assertEquals("Network error", area.mErrorTextView.getText().toString());
    }
}
