package unnamed;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aoe extends aoc {

    public aoe(PasswordModificationActivity activity) {
        super(activity.mConfirmPassword);
    }
}
