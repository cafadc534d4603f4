/*
 * Hands the clicked item, cast to String, to BaseVolleyActivity.selectSchool, so the list's
 * adapter must hold String items or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.BaseVolleyActivity;

public class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseVolleyActivity mActivity;

    public SchoolItemClickListener(BaseVolleyActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.selectSchool((String) parent.getItemAtPosition(position));
    }
}
