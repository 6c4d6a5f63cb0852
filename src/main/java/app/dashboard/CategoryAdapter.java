/*
 * Shows a list of JSON objects as RecyclerView rows, each with a logo and a name, built from a
 * CategoryGoalsBinding held in CategoryViewHolder. Callers pass data in through setItems, which
 * swaps the backing list and redraws every row. Each bound row gets a ClickHandler carrying this
 * adapter and that row's object.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.clientsearch.ClickHandler;
import app.databinding.CategoryGoalsBinding;
import app.util.PanPatterns;

import goal.ui.GoalItemListener;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CategoryAdapter extends RecyclerView.Adapter{

    public ArrayList<JSONObject> items;
    public final OnItemClickListener listener;

    public CategoryAdapter(Context mContext, GoalItemListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CategoryGoalsBinding binding = CategoryGoalsBinding.inflate(layoutInflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // RecyclerView only asks for positions below getItemCount, so items is non-null here once
        // setItems has run.
        JSONObject data = items.get(position);
        String logo = String.valueOf(data.optString("imagePath"));
        PanPatterns.loadImage(holder.binding.ivLogo, logo);
        holder.binding.tvName.setText(String.valueOf(data.optString("name")));

        holder.binding.getRoot().setOnClickListener(new ClickHandler(this, data, 4));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<JSONObject> goals) {
        // When a different list replaces the current one, the old list is emptied in place first,
        // so other code still holding it sees it empty; passing the same list again just redraws.
        if (items != null && items != goals) {
            items.clear();
        }
        items = goals;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setItems call items is null, and the list shows no rows instead of
        // throwing.
        return items != null ? items.size() : 0;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final CategoryGoalsBinding binding;

        public CategoryViewHolder(@NonNull CategoryGoalsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public interface OnItemClickListener {
        void onItemClick(JSONObject item);
    }
}
