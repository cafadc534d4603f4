/*
 * Passes the clicked item and a fixed level to SelectAreaActivity.selectArea: 0 from the public
 * constructor, 1 and 2 from the city and district subclasses. Items must be Strings, or the cast
 * throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectAreaActivity mActivity;
    private final int mLevel;

    public ProvinceItemClickListener(SelectAreaActivity activity) {
        this(activity, 0);
    }

    ProvinceItemClickListener(SelectAreaActivity activity, int level) {
        mActivity = activity;
        mLevel = level;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.selectArea(mLevel, (String) parent.getItemAtPosition(position));
    }
}
