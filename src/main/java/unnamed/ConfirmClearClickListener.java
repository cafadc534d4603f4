/*
 * Clears the confirm-password field on click; the field is taken when the listener is built.
 */
package unnamed;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class ConfirmClearClickListener extends OldClearClickListener {

    public ConfirmClearClickListener(PasswordModificationActivity activity) {
        super(activity.mConfirmPassword);
    }
}
