/*
 * Reports a clicked item to SelectAreaActivity.selectArea with level 2.
 */
package unnamed;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class DistrictItemClickListener extends ProvinceItemClickListener {

    public DistrictItemClickListener(SelectAreaActivity activity) {
        super(activity, 2);
    }
}
