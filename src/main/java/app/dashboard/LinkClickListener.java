package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Opens an item's "link" value in whichever activity handles a view intent for it.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final LinkListAdapter.LinkListHolder owner;
    public final JSONObject item;

    public LinkClickListener(LinkListAdapter.LinkListHolder holder, JSONObject jsonObject) {
        this.owner = holder;item = jsonObject;
    }

    @Override
    public final void onClick(View v) {
        try {
            String link = item.optString("link");
            if (!link.startsWith("https://") && !link.startsWith("http://")) {
                link = "http://" + link;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(link));
            v.getContext().startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(v.getContext(), "Can't open", Toast.LENGTH_SHORT).show();
        }
    }
}
