/*
 * Empties one EditText on click: the public constructor picks the current-password field, while
 * the package-private one lets subclasses pass another. The field is captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class OldClearClickListener implements View.OnClickListener {
    private final EditText mField;

    public OldClearClickListener(PasswordModificationActivity activity) {
        this(activity.mCurrentPassword);
    }

    OldClearClickListener(EditText field) {
        mField = field;
    }

    @Override
    public void onClick(View v) {
        mField.setText("");
    }
}
