package unnamed;

import com.dralatro.lee.paitiphone.activity.SchoolSearchByLocationActivity;

public class apd extends SchoolItemClickListener {

    public apd(SchoolSearchByLocationActivity activity) {
        super(activity);
    }
}
