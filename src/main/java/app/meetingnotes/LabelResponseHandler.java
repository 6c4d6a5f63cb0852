/*
 * Handles the reply to a request that puts a label on an existing note. Status 0 calls
 * fragment.addLabelChip, which makes a new chip and records the label. Any other status shows the
 * server's message in a long toast while the fragment is attached.
 */
package app.meetingnotes;

import android.widget.Toast;

import com.google.android.material.chip.Chip;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reply of the request that puts a label on a note: the label becomes a chip of the note. */
public final class LabelResponseHandler extends Lambda implements Function1 {
    public final FileUploadFragment fragment;
    public final Chip chip;
    public final JSONObject label;

    public LabelResponseHandler(FileUploadFragment fragment, Chip chip, JSONObject label) {
        super(1);
        this.fragment = fragment;
        this.chip = chip;
        this.label = label;
    }

    @Override
    public Object invoke(Object reply) {
        JSONObject response = (JSONObject) reply;
        if (response.optInt("status") == 0) {
            // addLabelChip checks isAdded itself, so this branch needs no check.
            fragment.addLabelChip(label);
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
