package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class apk implements AdapterView.OnItemClickListener {
    private final SelectAreaActivity mActivity;

    public apk(SelectAreaActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.selectArea(2, (String) parent.getItemAtPosition(position));
    }
}
