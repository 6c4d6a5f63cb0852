package app.meetingnotes;

import android.widget.Toast;

import com.google.android.material.chip.Chip;

import lorvabex.broker.activity.BrokerActivity;

import org.json.JSONObject;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the server reply for removing one chip. On success the view and its data entry go
 * together, keeping llAttachments and chipDataList in step. Otherwise the server "message" is toasted
 * and nothing is removed.
 */
public final class ChipRemoveHandler extends Lambda implements Function1 {
    public final Chip chip;
    public final JSONObject chipData;
    public final FileUploadFragment fileUploadFragment;

    public ChipRemoveHandler(FileUploadFragment fileUploadFragment, Chip chip, JSONObject chipData) {
        super(1);
        this.fileUploadFragment = fileUploadFragment;
        this.chip = chip;
        this.chipData = chipData;
    }

    @Override
    public final Object invoke(Object result) {
        JSONObject response = (JSONObject) result;
        Intrinsics.checkNotNullParameter(response, "it");
        ProgressHelper.dismiss();
        // optInt yields 0 for a missing "status", so that also counts as success.
        if (response.optInt("status") == 0) {
            FileUploadFragment.getBinding(fileUploadFragment).llAttachments.removeView(chip);
            fileUploadFragment.chipDataList.remove(chipData);
        } else {
            BrokerActivity brokerActivity = fileUploadFragment.brokerActivity;
            Intrinsics.checkNotNull(brokerActivity);
            Toast.makeText(brokerActivity, response.optString("message"), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
