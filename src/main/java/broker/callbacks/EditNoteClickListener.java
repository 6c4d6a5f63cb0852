package broker.callbacks;

import android.widget.PopupWindow;
import android.view.View;

import org.json.JSONObject;

import app.ui.MeetingNotesAdapter;

/**
 * "Edit" of a meeting note's menu (kind 2): the menu closes and the adapter's listener opens the
 * note for editing by its noteid.
 */
public final class EditNoteClickListener implements View.OnClickListener {
    public final MeetingNotesAdapter adapter;
    public final JSONObject note;
    public final PopupWindow popup;
    public final int kind;

    public EditNoteClickListener(MeetingNotesAdapter adapter, JSONObject note, PopupWindow popup, int kind) {
        this.adapter = adapter;
        this.note = note;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        if (adapter.listener != null) {
            adapter.listener.onEditNote(note.optString("noteid"));
        }
    }
}
