/*
 * Bottom sheet whose rows are built in code from NOTE_STATUSES, one clickable TextView per
 * label-id pair. A tap passes the row's label and id to the listener, if one has been set, and
 * then closes the sheet either way.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A sheet of options for a note ("note": its status, Open or Closed). The choice goes to the
 * listener with its id.
 */
public class NoteOptionsDialog extends BottomSheetDialogFragment {

    /** Receives the option chosen. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(String option, String optionId);
    }

    /**
     * Each entry is {label, id}: index 0 is shown on the row and index 1 goes to the listener as
     * optionId.
     */
    private static final String[][] NOTE_STATUSES = {{"Open", "1"}, {"Closed", "2"}};

    public final Context context;
    public final String type;
    public OnOptionSelectedListener listener;

    /** Used by the framework when the sheet is recreated. */
    public NoteOptionsDialog() {
        // This path leaves context and type null.
        this(null, null);
    }

    public NoteOptionsDialog(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels for the row padding; at density 2.0 this gives 32 px on every
        // side.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        for (String[] option : NOTE_STATUSES) {
            TextView row = new TextView(inflater.getContext());
            row.setText(option[0]);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionSelected(option[0], option[1]);
                }
                // Runs after the listener call, so the sheet closes even when no listener is set.
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
