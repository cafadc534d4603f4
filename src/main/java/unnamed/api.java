package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class api implements AdapterView.OnItemClickListener {
    private final SelectAreaActivity mActivity;

    public api(SelectAreaActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.selectArea(1, (String) parent.getItemAtPosition(position));
    }
}
