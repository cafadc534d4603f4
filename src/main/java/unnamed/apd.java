package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.SchoolSearchByLocationActivity;

public class apd implements AdapterView.OnItemClickListener {
    private final SchoolSearchByLocationActivity mActivity;

    public apd(SchoolSearchByLocationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.selectSchool((String) parent.getItemAtPosition(position));
    }
}
