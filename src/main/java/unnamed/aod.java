package unnamed;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aod extends aoc {

    public aod(PasswordModificationActivity activity) {
        super(activity.mNewPassword);
    }
}
