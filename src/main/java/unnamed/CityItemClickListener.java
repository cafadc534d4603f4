/*
 * Reports a clicked item to SelectAreaActivity.selectArea with level 1, through
 * ProvinceItemClickListener.
 */
package unnamed;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class CityItemClickListener extends ProvinceItemClickListener {

    public CityItemClickListener(SelectAreaActivity activity) {
        super(activity, 1);
    }
}
