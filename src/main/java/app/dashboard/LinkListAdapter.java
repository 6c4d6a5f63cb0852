/*
 * Lists the link JSON objects in items as two-line rows, title over address, with each tap going
 * to a LinkClickListener made from the holder and that row's object. The caller fills items and
 * must notify the adapter itself.
 */
package app.dashboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Link rows (title and address); a tap opens the link in the browser (LinkClickListener).
 */
public final class LinkListAdapter extends RecyclerView.Adapter<LinkListAdapter.LinkListHolder> {
    public final List<JSONObject> items = new ArrayList<>();

    public static final class LinkListHolder extends RecyclerView.ViewHolder {
        LinkListHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public LinkListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkListHolder(JsonRows.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkListHolder holder, int position) {
        JSONObject link = items.get(position);
        JsonRows.bind(holder.itemView, JsonRows.text(link, "title"), JsonRows.text(link, "link"));
        // A fresh listener per bind keeps a recycled holder from using the previous row's link; a
        // missing "link" key shows an empty detail line through JsonRows.text.
        holder.itemView.setOnClickListener(new LinkClickListener(holder, link));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
