package app.invite;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A tap on a picker field (case 6: the nominee relation) opens its list of choices.
 */
public final class AutoCompleteClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final AutoCompleteTextView field;

    public AutoCompleteClickListener(Object owner, int kind, AutoCompleteTextView field) {
        this.owner = owner;
        this.kind = kind;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        field.showDropDown();
    }
}
