/*
 * Shows a list of upload records held as JSON objects, one row each, filled from their clientName,
 * pan, createdAt and status keys. setItems replaces the whole list and redraws it. A row tap
 * passes that row's object to the listener given at construction. The delete icon shows only when
 * that listener is a CasListFragment; tapping it launches DeleteCasDataCoroutine in the fragment's
 * view lifecycle scope with the row's object.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CasItemListBinding;
import app.peltaren.CasListFragment;
import app.peltaren.DeleteCasDataCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The CAS upload history: one row per upload with the client, PAN, date and the step it stopped
 * at. A tap hands the upload to the screen (to resume it); the bin deletes it.
 */
public class CasListAdapter extends RecyclerView.Adapter<CasListAdapter.CasHolder> {

    /** A tap on an upload. */
    public interface OnItemClickListener {
        void onItemSelected(JSONObject selected);
    }

    public final Activity activity;
    public final OnItemClickListener listener;
    /**
     * Holds the adapter's own element references, so the list passed to setItems can change
     * afterwards without changing the rows.
     */
    public final ArrayList<JSONObject> items = new ArrayList<>();

    public CasListAdapter(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Clears before adding, so an empty list empties the screen; notifyDataSetChanged redraws
     * every row because no finer change is known.
     */
    public void setItems(List<JSONObject> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CasHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CasHolder(CasItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CasHolder holder, int position) {
        JSONObject item = items.get(position);
        holder.binding.tvClientName.setText(item.optString("clientName"));
        holder.binding.tvPan.setText(item.optString("pan"));
        holder.binding.tvDate.setText(item.optString("createdAt"));
        // The fallback is used only when the status key is absent: stepNo 3 gives "Step 3", and a
        // missing stepNo gives "Step 0".
        holder.binding.tvStatus.setText(item.optString("status", "Step " + item.optInt("stepNo")));
        // The click captures item, the object bound to this holder at its last bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        });
        // The icon is visible only when the same instanceof check as the cast below passes, so a
        // listener of another type has no icon to tap.
        holder.binding.ivDelete.setVisibility(listener instanceof CasListFragment ? View.VISIBLE : View.GONE);
        holder.binding.ivDelete.setOnClickListener(v -> {
            CasListFragment fragment = (CasListFragment) listener;
            // lifecycleScope on the view lifecycle owner cancels the coroutine when the fragment's
            // view is destroyed; the coroutine receives the fragment and this row's object.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new DeleteCasDataCoroutine(fragment, item, null));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CasHolder extends RecyclerView.ViewHolder {
        public final CasItemListBinding binding;

        public CasHolder(CasItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
