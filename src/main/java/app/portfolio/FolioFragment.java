package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

import app.broker.ui.RadioCheckListener3;
import lorvabex.client.activity.ClientActivity;

/**
 * The folios of the selected user: all of them (FolioHostAdapter, a folio opens screen 47) or
 * the active ones (AnimationHostAdapter, screen 32), as RadioCheckListener3 case 5 picks.
 */
public class FolioFragment extends FolioLoaderFragment {

    /** Opens a screen by number (the client screen's displayView). */
    public interface Navigator {
        void navigate(int code, Bundle args);
    }

    public Navigator navigator;
    public boolean isActiveFolio = false;
    public FolioHostAdapter listAdapter;
    public AnimationHostAdapter activeAdapter;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (code, args) -> {
            if (context instanceof ClientActivity) {
                ((ClientActivity) context).displayView(code, args);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listAdapter = new FolioHostAdapter(this);
        activeAdapter = new AnimationHostAdapter(this);
        recyclerView = view.findViewById(R.id.rvFolios);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RadioGroup) view.findViewById(R.id.rgFolioFilter)).setOnCheckedChangeListener(new RadioCheckListener3(5, this));
        loadFolios();
    }

    /** All folios, or only those with units left, as the radio buttons say. */
    @Override
    public void refreshList() {
        if (listAdapter == null) {
            return;
        }
        isActiveFolio = !firstFolioSelected;
        fillFolios(listAdapter.items);
        recyclerView.setAdapter(firstFolioSelected ? listAdapter : activeAdapter);
        emptyView.setVisibility(listAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A folio row: scheme, then folio number, applicant and value. */
    static void bindRow(RecyclerView.ViewHolder holder, JSONObject folio) {
        NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        currency.setMaximumFractionDigits(0);
        ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(folio.optString("schemeName"));
        ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText("Folio " + folio.optString("folioNo") + "  "
                + folio.optString("applicantName") + "  " + currency.format(folio.optDouble("currentValue", 0)));
    }
}
