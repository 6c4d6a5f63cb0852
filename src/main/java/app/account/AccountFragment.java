package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

/**
 * The client's account screen: a list of account documents (client/home CallbackDispatcher kind 2 fills it from
 * result.data, showing emptyView when there are none), a document download saved with fileExtension
 * (callbacks2/ActivityResponseCallback kind 12) and a picture picked from the gallery (broker/ui ClickDispatcher
 * kind 21, which asks for the storage permission first on API 29 and lower).
 */
public class AccountFragment extends BaseFragment {
    public static final int DEFAULT_REQUEST = 0;
    /** Request code of the gallery pick. */
    public static final int GALLERY_REQUEST = 11;

    public ClientActivity clientActivity;
    public LottieAnimationView loader;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public RowAdapter adapter;
    /** Extension (with its dot) of the document being downloaded. */
    public String fileExtension = ".pdf";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        loader = new LottieAnimationView(requireContext());
        root.addView(loader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(requireContext());
        emptyView.setText(R.string.no_data_available);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RowAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public Activity requireHostActivity() {
        return hostActivity != null ? hostActivity : requireActivity();
    }

    /** Asks for the storage permission; the answer comes back under requestCode. */
    public void requestStoragePermission(int requestCode) {
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
    }

    /** Opens the gallery to pick an image. */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    /** Rows of the document list: each shows the entry's name. */
    public static class RowAdapter extends RecyclerView.Adapter<RowAdapter.Row> {
        private final ArrayList<JSONObject> items = new ArrayList<>();

        static class Row extends RecyclerView.ViewHolder {
            final TextView name;

            Row(TextView view) {
                super(view);
                name = view;
            }
        }

        /** Replaces the rows (the type is unused). */
        public void updateData(String type, List<JSONObject> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(24, 24, 24, 24);
            return new Row(view);
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            JSONObject item = items.get(position);
            holder.name.setText(item.has("name") ? item.optString("name") : item.optString("fileName"));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
