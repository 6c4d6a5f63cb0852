/*
 * Binds a list of menu entries into RecyclerView rows, each entry a JSON object giving a title
 * under "ChildTitle" and a drawable resource id under "MenuIcon". Every row's container gets a
 * MenuClickListener carrying this adapter, the entry and its position.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import android.view.LayoutInflater;

public final class DashboardMenuAdapter extends RecyclerView.Adapter {
    public MenuListener listener;
    public List<JSONObject> items;

    /**
     * Declares no methods here; the stored instance is only held in the listener field.
     */
    public interface MenuListener {
    }

    /**
     * The list is raw, so every element must be a JSONObject or the read in onBindViewHolder
     * throws ClassCastException.
     */
    public DashboardMenuAdapter(ArrayList items, MenuListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is passed with attachToRoot false so layout parameters resolve while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_dashboard_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        JSONObject item = this.items.get(i);
        menuViewHolder.titleText.setText(item.optString("ChildTitle"));
        // MenuIcon has to hold a numeric drawable resource id, not a name; optInt yields 0 when
        // the key is missing or not a number.
        menuViewHolder.iconImage.setImageResource(item.optInt("MenuIcon"));
        menuViewHolder.menuLayout.setOnClickListener(new MenuClickListener(this, item, i));
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout menuLayout;
        public ImageView iconImage;

        public MenuViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.tv_dashboard_menu_title);
            this.menuLayout = (LinearLayout) view.findViewById(R.id.ll_menu);
            this.iconImage = (ImageView) view.findViewById(R.id.iv_menu_icons);
        }
    }
}
