package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.drawer.DrawerItem;
import app.invite.ClickListenerDispatcher;

/**
 * The broker's social profiles; each row holds the links under keys "F" (Facebook) and so on, and
 * a tap opens the profile (ClickListenerDispatcher case 6).
 */
public final class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.SocialLinkViewHolder> {
    public final List<DrawerItem> items = new ArrayList<>();

    public static final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
        SocialLinkViewHolder(View view) {
            super(view);
        }

        /** Opens a social profile link in the browser; name only labels the failure message. */
        public void openLink(String name, String link) {
            if (TextUtils.isEmpty(link) || link.equalsIgnoreCase("null")) {
                return;
            }
            String url = link.startsWith("http://") || link.startsWith("https://") ? link : "https://" + link;
            try {
                itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(itemView.getContext(), "Can't open " + name, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @NonNull
    @Override
    public SocialLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocialLinkViewHolder(JsonRows.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull SocialLinkViewHolder holder, int position) {
        DrawerItem item = items.get(position);
        // Only the "F" link is shown as the detail; an item with no data shows an empty line
        // instead of failing.
        JsonRows.bind(holder.itemView, item.title, item.data != null ? JsonRows.text(item.data, "F") : "");
        holder.itemView.setOnClickListener(new ClickListenerDispatcher(item, 6, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
