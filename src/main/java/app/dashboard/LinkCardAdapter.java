/*
 * Lists the link JSON objects in items as two-line rows, title over link address, and gives each
 * tap to a ClickListenerDispatcher built from the holder and that row's object. Callers fill items
 * directly, and this adapter never notifies itself of the change.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.invite.ClickListenerDispatcher;

/**
 * The broker's custom link cards; a tap opens the card's link (ClickListenerDispatcher case 5).
 */
public final class LinkCardAdapter extends RecyclerView.Adapter<LinkCardAdapter.LinkViewHolder> {
    public final Context context;
    public final List<JSONObject> items = new ArrayList<>();

    public LinkCardAdapter(Context context) {
        this.context = context;
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        /** The adapter, under the name the click dispatcher reads. */
        public final LinkCardAdapter this$0;

        LinkViewHolder(View view, LinkCardAdapter adapter) {
            super(view);
            // Keeping the adapter on the holder lets code that is handed only the holder reach the
            // adapter and its context.
            this$0 = adapter;
        }
    }

    @NonNull
    @Override
    public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkViewHolder(JsonRows.inflate(parent), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
        JSONObject link = items.get(position);
        JsonRows.bind(holder.itemView, JsonRows.text(link, "title"), JsonRows.text(link, "link"));
        // A new listener on every bind ties the click to this row's current object, so a recycled
        // holder does not open the link of the row it showed before.
        holder.itemView.setOnClickListener(new ClickListenerDispatcher(holder, 5, link));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
