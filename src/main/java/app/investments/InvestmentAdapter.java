package app.investments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the client's other investments (schemes / fixed deposits, shares and bonds), each with a
 * menu to edit or delete it as the permissions allow; the screen acts through the listener.
 */
public abstract class InvestmentAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public interface Listener {
        void onEdit(int position, JSONObject item);

        void onDelete(int position, JSONObject item);
    }

    public final Context context;
    public final InvestmentPermissions permissions;
    public final Listener listener;
    public List<JSONObject> items = new ArrayList<>();

    protected InvestmentAdapter(Context context, InvestmentPermissions permissions, Listener listener) {
        this.context = context;
        this.permissions = permissions;
        this.listener = listener;
    }

    public void updateList(List<JSONObject> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
