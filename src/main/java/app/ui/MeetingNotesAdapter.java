/*
 * Shows the meeting notes held in meetingNoteList as rows of a RecyclerView. The caller fills that
 * list, or items, which is the same object, and each bind reads one JSONObject into a
 * MeetingNoteItemBinding. A tap on a row goes to listener.onNoteClick with the note's "noteid".
 * The menu button gets an ActionClickListener built from this adapter, the holder, the note and
 * its position, and the button is shown only when myNotesOnly is set. Listener turns the
 * onNoteDeleted callback into deleteNote.
 */
package app.ui;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.MeetingNoteItemBinding;

/**
 * The meeting notes of a tab: subject, client, date and the start of the note. A tap opens the
 * note; the menu (on my notes only) offers edit and delete.
 */
public class MeetingNotesAdapter extends RecyclerView.Adapter<MeetingNotesAdapter.MeetingNoteHolder> {

    /** What the screen does with a note. */
    public interface MeetingNoteListener {
        void onNoteDeleted(int position, String noteId);

        void onEditNote(String noteId);

        void onNoteClick(String noteId);
    }

    /** The listener as the notes screen implements it (deleteNote is onNoteDeleted). */
    public interface Listener extends MeetingNoteListener {
        void deleteNote(int position, String noteId);

        @Override
        default void onNoteDeleted(int position, String noteId) {
            // Implementers write only deleteNote, and the MeetingNoteListener callback reaches it
            // unchanged.
            deleteNote(position, noteId);
        }
    }

    public final Activity context;
    public final boolean myNotesOnly;
    public Listener listener;
    /**
     * Callers change this list directly, and RecyclerView shows nothing new until the adapter is
     * notified of the change.
     */
    public final ArrayList<JSONObject> meetingNoteList = new ArrayList<>();
    /** The same list as meetingNoteList. */
    public final ArrayList<JSONObject> items = meetingNoteList;

    public MeetingNotesAdapter(Activity context, boolean myNotesOnly) {
        this.context = context;
        this.myNotesOnly = myNotesOnly;
    }

    @NonNull
    @Override
    public MeetingNoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MeetingNoteHolder(MeetingNoteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingNoteHolder holder, int position) {
        JSONObject note = meetingNoteList.get(position);
        // optString returns "" for a missing key, so a note without a subject, client or date
        // shows empty text instead of throwing.
        holder.binding.tvSubject.setText(note.optString("subject"));
        holder.binding.tvClientName.setText(note.optString("clientName"));
        holder.binding.tvNoteDate.setText(note.optString("noteDate"));
        // The content is HTML, so fromHtml removes the tags and trim drops the line breaks that
        // block tags add; for example "<p>Call back</p>" becomes "Call back".
        holder.binding.tvContent.setText(Html.fromHtml(note.optString("content"), Html.FROM_HTML_MODE_LEGACY).toString().trim());
        // GONE, not INVISIBLE, so the row keeps no empty space for the menu on notes that are not
        // the user's own.
        holder.binding.btnMenu.setVisibility(myNotesOnly ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.binding.btnMenu.setOnClickListener(new ActionClickListener(this, holder, note, position, 0));
        holder.itemView.setOnClickListener(v -> {
            // Until a listener is set, row taps do nothing; the id is read from the lowercase key
            // "noteid".
            if (listener != null) {
                listener.onNoteClick(note.optString("noteid"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return meetingNoteList.size();
    }

    public static class MeetingNoteHolder extends RecyclerView.ViewHolder {
        public final MeetingNoteItemBinding binding;

        public MeetingNoteHolder(MeetingNoteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
