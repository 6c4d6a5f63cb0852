package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * The documents of an application (arguments: "data", a JSON array of {name, link, appid,
 * rawData}): a document with a link opens it (DocumentClickListener through linkHandler); an
 * unpaid one offers to pay now (PaymentClickListener).
 */
public class DocumentFragment extends Fragment {

    /** Opens a document's link for an application. */
    public interface LinkHandler {
        void openLink(String link, String appid);
    }

    /** What a document row without a link is handed to (client.ClientHost). */
    public interface Host {
    }

    /** The fragment behind the rows' listeners. */
    public static final class Owner {
        public final DocumentFragment fragment;

        public Owner(DocumentFragment fragment) {
            this.fragment = fragment;
        }
    }

    public Context context;
    /** Opens a link in the browser (the appid only names the application). */
    public LinkHandler linkHandler = (link, appid) -> {
        try {
            String url = link.startsWith("http://") || link.startsWith("https://") ? link : "https://" + link;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser: nothing opens.
        }
    };
    public final List<JSONObject> documents = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        documents.clear();
        try {
            JSONArray data = new JSONArray(getArguments() != null ? getArguments().getString("data", "[]") : "[]");
            for (int i = 0; i < data.length(); i++) {
                documents.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // No documents.
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvJsonListEmpty).setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.rvJsonList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        Owner owner = new Owner(this);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JSONObject document = documents.get(position);
                String link = JsonRows.text(document, "link");
                String rawData = JsonRows.text(document, "rawData");
                JsonRows.bind(holder.itemView, JsonRows.text(document, "name"), TextUtils.isEmpty(rawData) ? link : "Pay now");
                if (!TextUtils.isEmpty(rawData)) {
                    holder.itemView.setOnClickListener(new PaymentClickListener(owner, rawData));
                } else if (!TextUtils.isEmpty(link)) {
                    holder.itemView.setOnClickListener(new DocumentClickListener(owner, link, document, null));
                }
            }

            @Override
            public int getItemCount() {
                return documents.size();
            }
        });
    }
}
