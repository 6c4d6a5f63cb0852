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

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lorvabex.client.activity.ClientActivity;

/**
 * The holdings of one applicant (arguments: "applicant_name" and "data", a JSON array of
 * holdings); a holding opens its details (screen 7, ApplicantClickListener2).
 */
public class FilterFragment extends Fragment {

    public String applicantName = "";
    public ApplicationHost.Navigator navigator;
    public final List<JSONObject> holdings = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (code, args) -> {
            if (context instanceof ClientActivity) {
                ((ClientActivity) context).displayView(code, args);
            }
        };
        Bundle args = getArguments();
        applicantName = args != null ? args.getString("applicant_name", "") : "";
        holdings.clear();
        try {
            JSONArray data = new JSONArray(args != null ? args.getString("data", "[]") : "[]");
            for (int i = 0; i < data.length(); i++) {
                holdings.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // No holdings.
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvJsonListEmpty).setVisibility(holdings.isEmpty() ? View.VISIBLE : View.GONE);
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
                JSONObject holding = holdings.get(position);
                JsonRows.bind(holder.itemView, JsonRows.text(holding, "schemeName"), JsonRows.text(holding, "currentValue"));
                holder.itemView.setOnClickListener(new ApplicantClickListener2(FilterFragment.this, holding));
            }

            @Override
            public int getItemCount() {
                return holdings.size();
            }
        });
    }
}
