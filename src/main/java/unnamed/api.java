package unnamed;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class api extends apj {

    public api(SelectAreaActivity activity) {
        super(activity, 1);
    }
}
