/*
 * Handles clicks for several list screens with one listener: mode picks the action, and owner,
 * holder, note and position hold that mode's values as plain Objects that onClick casts back.
 * Modes 0, 3 and the default open an edit/delete popup below the row's menu button. Mode 1
 * confirms a meeting note deletion, and mode 2 records a list selection. For meeting notes, the
 * path runs from the menu click here to DeleteNoteClickListener, whose dialog delete button is a
 * mode-1 instance of this class. The constructor arguments must match what the chosen mode casts
 * them to, or onClick throws ClassCastException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MeetingNoteItemBinding;
import app.databinding.SchemeItemBinding;
import app.databinding.ShareBondItemBinding;
import app.investments.DeleteItemClickListener;
import app.investments.SchemeAdapter;
import app.investments.ShareBondAdapter;
import app.invite.EditItemClickListener;
import app.selection.SelectionAdapter;
import app.selection.callback.SelectionListener;

import broker.callbacks.EditNoteClickListener;

import com.iw.ninestar.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// Shared click handler; mode picks which list item action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 meeting-note popup, 1 delete confirmation, 2 selection, 3
     * scheme popup, and any other value share/bond popup.
     */
    public final int mode;
    public final Object owner;
    /**
     * Typed as Object because it is a RecyclerView.ViewHolder in most modes but the confirmation
     * AlertDialog in mode 1.
     */
    public final Object holder;
    /**
     * The row's JSONObject, except in mode 2, where it carries the SelectionAdapter.
     */
    public final Object note;
    public final int position;

    /**
     * General constructor; the runtime types of owner, holder and fdJsonItem must fit the casts of
     * the branch that mode selects.
     */
    public ActionClickListener(Object owner, RecyclerView.ViewHolder holder, Object fdJsonItem, int pos, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.note = fdJsonItem;
        this.position = pos;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                MeetingNotesAdapter meetingNotesAdapter = (MeetingNotesAdapter) this.owner;
                MeetingNotesAdapter.MeetingNoteHolder holder = (MeetingNotesAdapter.MeetingNoteHolder) this.holder;
                JSONObject jsonObject = (JSONObject) this.note;
                int pos = this.position;
                // These checks throw NullPointerException before any view is inflated if a
                // captured value is null.
                Intrinsics.checkNotNullParameter(meetingNotesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_with");
                Intrinsics.checkNotNullParameter(jsonObject, "$meetingNote");
                MeetingNoteItemBinding binding = holder.binding;
                // Inflated with no parent because a PopupWindow, not a ViewGroup, will host the
                // view.
                View popupView = LayoutInflater.from(meetingNotesAdapter.context).inflate(R.layout.edit_delete_pop_up_window, null);
                Button editButton = (Button) popupView.findViewById(R.id.btn_edit);
                Button deleteButton = (Button) popupView.findViewById(R.id.btn_delete);
                // true makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Both button listeners receive the popup along with the adapter and note, so each
                // can act on the same popup instance.
                editButton.setOnClickListener(new EditNoteClickListener(meetingNotesAdapter, jsonObject, popupWindow, 2));
                deleteButton.setOnClickListener(new DeleteNoteClickListener(popupWindow, meetingNotesAdapter, pos, jsonObject));
                popupWindow.setElevation(10.0f);
                // The x offset of -200 pixels shifts the popup left of the menu button's left
                // edge; y 0 places it directly below the button.
                popupWindow.showAsDropDown(binding.btnMenu, -200, 0);
                return;
            }
            case 1: {
                MeetingNotesAdapter notesAdapter = (MeetingNotesAdapter) this.owner;
                int position = this.position;
                JSONObject meetingNote = (JSONObject) this.note;
                AlertDialog builder = (AlertDialog) this.holder;
                Intrinsics.checkNotNullParameter(notesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(meetingNote, "$meetingNote");
                Intrinsics.checkNotNullParameter(builder, "$builder");
                MeetingNotesAdapter.MeetingNoteListener meetingNoteListener = notesAdapter.listener;
                // With no listener registered, nothing is reported, but the dialog is still
                // dismissed below.
                if (meetingNoteListener != null) {
                    // optString returns an empty string when "noteid" is absent, so the listener
                    // can receive an empty id.
                    String noteId = meetingNote.optString("noteid");
                    Intrinsics.checkNotNullExpressionValue(noteId, "optString(...)");
                    meetingNoteListener.onNoteDeleted(position, noteId);
                }
                // Runs on both paths, so the confirmation dialog always closes after the delete
                // button is pressed.
                builder.dismiss();
                return;
            }
            case 2: {
                SelectionListener listener = (SelectionListener) this.owner;
                SelectionAdapter.SelectionHolder selectionHolder = (SelectionAdapter.SelectionHolder) this.holder;
                SelectionAdapter selectionAdapter = (SelectionAdapter) this.note;
                int pos = this.position;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(selectionHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectionAdapter, "this$1");
                // The listener gets the label's displayed text, not an index or item object.
                listener.onSelected(selectionHolder.binding.tvLabel.getText().toString());
                // selectedPosition and selectionMade are both set before selectionAdapter.notifyDataSetChanged()
                // runs.
                selectionAdapter.selectedPosition = pos;
                selectionHolder.markSelected(pos);
                selectionAdapter.selectionMade = true;
                // notifyDataSetChanged rebinds every visible row, including the one that was
                // selected before, not only the row at pos.
                selectionAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                SchemeAdapter schemeAdapter = (SchemeAdapter) this.owner;
                SchemeAdapter.SchemeHolder schemeHolder = (SchemeAdapter.SchemeHolder) this.holder;
                JSONObject schemeItem = (JSONObject) this.note;
                int pos = this.position;
                Intrinsics.checkNotNullParameter(schemeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(schemeHolder, "$this_with");
                Intrinsics.checkNotNullParameter(schemeItem, "$fdJsonItem");
                SchemeItemBinding schemeItemBinding = schemeHolder.binding;
                View popupView = LayoutInflater.from(schemeAdapter.context).inflate(R.layout.edit_delete_pop_up_window, null);
                Button editButton = (Button) popupView.findViewById(R.id.btn_edit);
                Button deleteButton = (Button) popupView.findViewById(R.id.btn_delete);
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Hidden buttons use GONE, so they take no space; when both permission flags are
                // false, the popup still opens but shows no buttons.
                editButton.setVisibility(schemeAdapter.permissions.canEditScheme ? View.VISIBLE : View.GONE);
                deleteButton.setVisibility(schemeAdapter.permissions.canDeleteScheme ? View.VISIBLE : View.GONE);
                // Schemes use modes 1 for edit and 0 for delete on the shared listener classes,
                // while the share/bond branch uses 2 and 1.
                editButton.setOnClickListener(new EditItemClickListener(pos, 1, popupWindow, schemeAdapter, schemeItem));
                deleteButton.setOnClickListener(new DeleteItemClickListener(pos, 0, popupWindow, schemeAdapter, schemeItem));
                popupWindow.setElevation(10.0f);
                popupWindow.showAsDropDown(schemeItemBinding.btnMenu, -200, 0);
                return;
            }
            // Every mode other than 0 to 3 lands here and is cast as the share/bond case.
            default: {
                ShareBondAdapter shareBondAdapter = (ShareBondAdapter) this.owner;
                ShareBondAdapter.ShareBondHolder shareBondHolder = (ShareBondAdapter.ShareBondHolder) this.holder;
                JSONObject shareBondItem = (JSONObject) this.note;
                int pos = this.position;
                Intrinsics.checkNotNullParameter(shareBondAdapter, "this$0");
                Intrinsics.checkNotNullParameter(shareBondHolder, "$this_with");
                Intrinsics.checkNotNullParameter(shareBondItem, "$shareBondItem");
                ShareBondItemBinding shareBondItemBinding = shareBondHolder.binding;
                View popupView = LayoutInflater.from(shareBondAdapter.context).inflate(R.layout.edit_delete_pop_up_window, null);
                Button editButton = (Button) popupView.findViewById(R.id.btn_edit);
                Button deleteButton = (Button) popupView.findViewById(R.id.btn_delete);
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                editButton.setVisibility(shareBondAdapter.permissions.canEditShareBond ? View.VISIBLE : View.GONE);
                deleteButton.setVisibility(shareBondAdapter.permissions.canDeleteShareBond ? View.VISIBLE : View.GONE);
                editButton.setOnClickListener(new EditItemClickListener(pos, 2, popupWindow, shareBondAdapter, shareBondItem));
                deleteButton.setOnClickListener(new DeleteItemClickListener(pos, 1, popupWindow, shareBondAdapter, shareBondItem));
                popupWindow.setElevation(10.0f);
                popupWindow.showAsDropDown(shareBondItemBinding.btnMenu, -200, 0);
                return;
            }
        }
    }

    /**
     * Confirmation constructor that fixes mode 1 and stores the dialog in holder for onClick to
     * dismiss.
     */
    public ActionClickListener(MeetingNotesAdapter owner, int position, JSONObject note, AlertDialog builder) {
        this.mode = 1;
        this.owner = owner;
        this.position = position;
        this.note = note;
        this.holder = builder;
    }
}
