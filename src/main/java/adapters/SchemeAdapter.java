package adapters;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A list of schemes shown with the return for one period (a key of the scheme object such as
 * "1Year"): setItems replaces the rows and the period together.
 */
public abstract class SchemeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract void setItems(String period, ArrayList<JSONObject> items);
}
