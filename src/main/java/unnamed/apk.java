package unnamed;

import com.dralatro.lee.paitiphone.activity.SelectAreaActivity;

public class apk extends apj {

    public apk(SelectAreaActivity activity) {
        super(activity, 2);
    }
}
