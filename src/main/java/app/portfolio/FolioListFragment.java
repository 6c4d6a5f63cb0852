/*
 * Shows folios in one FolioAdapter whose folios list refreshList refills from the loaded folios,
 * rather than swapping adapters. onAttach decides accountType from the session's level.
 * onViewCreated builds the adapter with PositionCallbackHolder as tap target and starts
 * loadFolios, and a tap reads the row's folio and flags to open the detail screen through the
 * attached ClientActivity.
 */
package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.broker.ui.RadioCheckListener3;
import app.dashboard.FolioAdapter;
import app.session.SessionHelper;
import lorvabex.client.activity.ClientActivity;

/**
 * The folios of the selected user, all or only the active ones (RadioCheckListener3 case 6). A
 * folio opens its details: screen 31 for account type "1005", otherwise screen 32 with whether
 * the list shows active folios (OpenFolioClickListener).
 */
public class FolioListFragment extends FolioLoaderFragment {

    /** The tap target of the folio rows. */
    public static final class PositionCallbackHolder implements FolioAdapter.PositionCallback {
        public final FolioListFragment fragment;

        public PositionCallbackHolder(FolioListFragment fragment) {
            this.fragment = fragment;
        }

        /** Opens the folio at position. */
        public void onItemClick(int position) {
            // position indexes folioAdapter.folios, the filtered list refreshList filled, so it
            // matches the row tapped.
            JSONObject folio = fragment.folioAdapter.folios.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("data", folio.toString());
            bundle.putString("isAnimation", "true");
            // Tells the detail screen whether the active-only list was showing.
            bundle.putBoolean("isActiveFolio", fragment.activeFolio);
            bundle.putString("applicant_name", folio.optString("applicantName"));
            // accountType "1005" opens screen 31; "100" opens screen 32.
            fragment.activity.showFragment(fragment.accountType.equals("1005") ? 31 : 32, bundle);
        }
    }

    public ClientActivity activity;
    public String accountType = "100";
    public boolean activeFolio = false;
    public FolioAdapter folioAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ClientActivity) {
            activity = (ClientActivity) context;
        }
        // super.onAttach must run first, since it sets userSession. Level "100" maps to account
        // type "1005"; any other level maps to "100".
        accountType = SessionHelper.getLevelNo(userSession).equals("100") ? "1005" : "100";
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with an empty list; rows appear once the load reply reaches refreshList.
        folioAdapter = new FolioAdapter(new ArrayList<>(), new PositionCallbackHolder(this));
        RecyclerView recyclerView = view.findViewById(R.id.rvFolios);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(folioAdapter);
        ((RadioGroup) view.findViewById(R.id.rgFolioFilter)).setOnCheckedChangeListener(new RadioCheckListener3(6, this));
        loadFolios();
    }

    /** All folios, or only those with units left, as the radio buttons say. */
    @Override
    public void refreshList() {
        if (folioAdapter == null) {
            return;
        }
        // activeFolio is true exactly when the second radio button is checked.
        activeFolio = !firstFolioSelected;
        fillFolios(folioAdapter.folios);
        folioAdapter.notifyDataSetChanged();
        // Guards the empty view in case the layout lacks it.
        if (emptyView != null) {
            emptyView.setVisibility(folioAdapter.folios.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
