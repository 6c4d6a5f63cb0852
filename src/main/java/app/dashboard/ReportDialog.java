/*
 * Shows each insurance link object as a menu tile, reusing ItemMenuAdapter's tile layout and
 * holder, with the title from name or title and an icon loaded by Picasso from icon or logo. A tap
 * passes the tile's title and its url (or link) to the LinkListener through onLinkClick. setData
 * swaps in a copy of the new list and redraws.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The insurance links of the client home (app config InsuranceList: name, url, icon): a tap opens
 * the link through the listener (in the app's web view).
 */
public final class ReportDialog extends RecyclerView.Adapter<ItemMenuAdapter.TileHolder> {
    /** A link was picked; implementers override one of the two names (the other forwards to it). */
    public interface LinkListener {
        default void onLinkClick(String title, String url) {
            onLinkOpened(title, url);
        }

        default void onLinkOpened(String title, String url) {
            onLinkClick(title, url);
        }
    }

    public final Context context;
    public final LinkListener listener;
    public List<JSONObject> items = new ArrayList<>();

    public ReportDialog(Context context, LinkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<JSONObject> list) {
        // Copying means the caller can keep changing its own list without the adapter's count
        // drifting from what was last notified.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemMenuAdapter.TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemMenuAdapter.TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemMenuAdapter.TileHolder holder, int position) {
        JSONObject item = items.get(position);
        String title = item.optString("name", item.optString("title"));
        holder.title.setText(title);
        String icon = item.optString("icon", item.optString("logo"));
        if (!icon.isEmpty() && !icon.equalsIgnoreCase("null")) {
            Picasso.get().load(icon.startsWith("http") ? icon : "https://" + icon).into(holder.icon);
        } else {
            // The placeholder also replaces whatever image a recycled tile was showing.
            holder.icon.setImageResource(android.R.drawable.ic_menu_info_details);
        }
        // The title is fixed at bind, while the address is read from the item when tapped; with
        // neither url nor link the listener receives an empty string.
        holder.itemView.setOnClickListener(v -> listener.onLinkClick(title, item.optString("url", item.optString("link"))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
