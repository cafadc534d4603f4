package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dralatro.lee.paitiphone.activity.PasswordModificationActivity;

public class aoc implements View.OnClickListener {
    private final EditText mField;

    public aoc(PasswordModificationActivity activity) {
        this(activity.mCurrentPassword);
    }

    aoc(EditText field) {
        mField = field;
    }

    @Override
    public void onClick(View v) {
        mField.setText("");
    }
}
