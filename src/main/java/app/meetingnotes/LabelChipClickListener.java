/*
 * Click handler for a label chip that either asks the server to attach the label to the current
 * note or detaches it locally. In add mode it builds a JSON body from the label and note ids and
 * sends it to the add-label endpoint, with separate handlers for success, response, session and
 * error. In remove mode it drops the chip from the chip group and the label from the fragment's
 * selected labels.
 */
package app.meetingnotes;

import android.view.View;

import app.databinding.NoteEditorBinding;
import app.network.ApiRequest;
import app.util.ApiUrls;

import com.google.android.material.chip.Chip;

import lorvabex.broker.activity.BrokerActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LabelChipClickListener implements View.OnClickListener {
    public final boolean isAdd;
    public final FileUploadFragment fragment;
    public final JSONObject labelJson;
    public final Chip chip;

    public LabelChipClickListener(boolean isAdd, FileUploadFragment fragment, JSONObject labelJson, Chip chip) {
        this.isAdd = isAdd;
        this.fragment = fragment;
        this.labelJson = labelJson;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        if (isAdd) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("labelid", labelJson.optString("labelid"));
                jsonObject.put("noteid", fragment.noteId);
                // selectedUser is sent as the two-character string "{}", not as a nested JSON
                // object.
                jsonObject.put("selectedUser", "{}");

                String url;
                url = new StringBuilder()
                        .append("https://")
                        .append(fragment.getSession().getHost())
                        .append(fragment.getSession().getApiPath())
                        .append(ApiUrls.ADD_LABEL_URL).toString();

                BrokerActivity activity = fragment.activity;
                Intrinsics.checkNotNull(activity);
                new ApiRequest(activity, fragment.getSession())
                        .execute(url, jsonObject,
                                new LabelSuccessHandler(fragment),
                                new LabelResponseHandler(fragment, chip, labelJson),
                                new LabelSessionHandler(fragment),
                                new LabelErrorHandler(fragment));
            } catch (Throwable e) {
                // A JSONException thrown by put is rethrown as it is, without being wrapped.
                throw sneakyThrow(e);
            }
        } else {
            NoteEditorBinding b = (NoteEditorBinding) fragment.getBinding();
            b.chipGroup.removeView(chip);
            fragment.selectedLabels.remove(labelJson);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
