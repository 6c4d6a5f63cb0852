package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.iw.ninestar.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Delete entry of a meeting note's popup. It closes the popup and opens a confirm dialog whose
 * delete button hands off to ActionClickListener mode 1.
 */
public final class DeleteNoteClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MeetingNotesAdapter owner;
    public final int position;
    public final JSONObject note;

    public DeleteNoteClickListener(PopupWindow popupWindow, MeetingNotesAdapter meetingNotesAdapter, int position, JSONObject jsonObject) {
        this.popupWindow = popupWindow;
        this.owner = meetingNotesAdapter;
        this.position = position;
        this.note = jsonObject;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popupWindow = this.popupWindow;
        MeetingNotesAdapter meetingNotesAdapter = this.owner;
        int pos = this.position;
        JSONObject jsonObject = this.note;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(meetingNotesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(jsonObject, "$meetingNote");
        // The popup is dismissed before the dialog is built, so the two never show together.
        popupWindow.dismiss();
        AlertDialog create = new AlertDialog.Builder(meetingNotesAdapter.context).create();
        View inflate = LayoutInflater.from(meetingNotesAdapter.context).inflate(R.layout.delete_meeting_note_dialog, null);
        create.setView(inflate);
        // Touching outside does not close the dialog. Only cancel, close or a confirmed delete
        // dismisses it.
        create.setCanceledOnTouchOutside(false);
        View findViewById = inflate.findViewById(R.id.btn_delete_note);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        MaterialButton materialButton = (MaterialButton) findViewById;
        View findViewById2 = inflate.findViewById(R.id.btn_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        MaterialButton materialButton2 = (MaterialButton) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.btn_close);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        // Cancel and close only dismiss the dialog; neither one notifies the adapter's listener.
        materialButton2.setOnClickListener(new DialogDismissListener(create, 0));
        ((AppCompatImageButton) findViewById3).setOnClickListener(new DialogCancelListener(create, 0));
        // Passes on the position and note captured when the popup was opened, not any value read
        // at confirm time.
        materialButton.setOnClickListener(new ActionClickListener(meetingNotesAdapter, pos, jsonObject, create));
        create.show();
    }
}
