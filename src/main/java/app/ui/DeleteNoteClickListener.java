/*
 * Handles the delete button of a meeting note's popup by closing the popup, then asking for
 * confirmation in a dialog. The dialog's cancel and close buttons only dismiss it. Its delete
 * button gets a mode-1 ActionClickListener carrying the adapter, position and note, which reports
 * the deletion and then dismisses the dialog.
 */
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

public final class DeleteNoteClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MeetingNotesAdapter owner;
    public final int position;
    public final JSONObject note;

    public DeleteNoteClickListener(PopupWindow popupWindow, MeetingNotesAdapter owner, int position, JSONObject note) {
        this.popupWindow = popupWindow;
        this.owner = owner;
        this.position = position;
        this.note = note;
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
        // The popup is closed before the dialog is built, so it does not stay on screen above the
        // dialog.
        popupWindow.dismiss();
        AlertDialog dialog = new AlertDialog.Builder(meetingNotesAdapter.context).create();
        View dialogView = LayoutInflater.from(meetingNotesAdapter.context).inflate(R.layout.delete_meeting_note_dialog, null);
        dialog.setView(dialogView);
        // Outside touches do not close the dialog, so it ends through one of its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        View deleteView = dialogView.findViewById(R.id.btn_delete_note);
        // Throws if the inflated layout lacks this id, before any listener is attached.
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        MaterialButton deleteButton = (MaterialButton) deleteView;
        View cancelView = dialogView.findViewById(R.id.btn_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        MaterialButton cancelButton = (MaterialButton) cancelView;
        View closeView = dialogView.findViewById(R.id.btn_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        // Mode 0 in both dismiss listeners just calls dismiss on the dialog.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        ((AppCompatImageButton) closeView).setOnClickListener(new DialogCancelListener(dialog, 0));
        // The position and note captured when the popup opened are the ones reported if deletion
        // is confirmed.
        deleteButton.setOnClickListener(new ActionClickListener(meetingNotesAdapter, pos, jsonObject, dialog));
        dialog.show();
    }
}
