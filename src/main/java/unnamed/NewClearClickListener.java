/*
 * Clears the new-password field on click; the field is taken when the listener is built.
 */
package unnamed;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class NewClearClickListener extends OldClearClickListener {

    public NewClearClickListener(PasswordModificationActivity activity) {
        super(activity.mNewPassword);
    }
}
