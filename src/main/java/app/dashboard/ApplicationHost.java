package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import com.iw.ninestar.R;

import lorvabex.client.activity.ClientActivity;

/**
 * The applications of the client (arguments: "data", a JSON array of {applicantName, appid,
 * status}); a tap opens the application (screen 18, ApplyClickListener).
 */
public class ApplicationHost extends Fragment {

    /** Opens a screen by number (the client screen's displayView). */
    public interface Navigator {
        void navigate(int code, Bundle args);
    }

    public Navigator navigator;
    public final List<JSONObject> applications = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (code, args) -> {
            if (context instanceof ClientActivity) {
                ((ClientActivity) context).displayView(code, args);
            }
        };
        applications.clear();
        try {
            JSONArray data = new JSONArray(getArguments() != null ? getArguments().getString("data", "[]") : "[]");
            for (int i = 0; i < data.length(); i++) {
                applications.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // No applications.
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvJsonListEmpty).setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.rvJsonList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JSONObject application = applications.get(position);
                JsonRows.bind(holder.itemView, JsonRows.text(application, "applicantName"), JsonRows.text(application, "status"));
                holder.itemView.setOnClickListener(new ApplyClickListener(ApplicationHost.this, application));
            }

            @Override
            public int getItemCount() {
                return applications.size();
            }
        });
    }
}
