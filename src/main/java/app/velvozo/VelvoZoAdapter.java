package app.velvozo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

/**
 * The scheme rows of a top-schemes list, as app.broker.ui.DispatchClickListener (its default kind)
 * passes their taps on: a screen listing schemes implements SchemeListener.
 */
public final class VelvoZoAdapter {
    private VelvoZoAdapter() {
    }

    /** A scheme row tapped, with its data. */
    public interface SchemeListener {
        void onSchemeSelected(JSONObject scheme);
    }

    /** A scheme row. */
    public abstract static class SchemeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        protected SchemeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
