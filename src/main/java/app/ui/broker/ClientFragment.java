package app.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * A client's page as the broker (or the client) sees it: the broker and position pickers
 * (BrokerSpinnerListener reports a broker change through onSelectionChanged), the rows of the
 * last reply (resultArray), and a document to upload picked from the device (pickDocument, after
 * the storage permission up to Android 10). Its replies are read by the shared dispatchers
 * (app.response.ResponseDispatcher 11, app.callback2.ResponseDispatcher, RequestCallback 6,
 * ActivityResponseCallback 8).
 */
public class ClientFragment extends Fragment {
    public UserSession session;
    public UserSession userSession;
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public View rootView;
    public View contentView;
    public JSONArray resultArray = new JSONArray();
    public ArrayList<String> brokers = new ArrayList<>();
    public ArrayList<String> positions = new ArrayList<>();
    public int brokerPosition = 0;
    public int selectedPosition = 0;
    /** The document row waiting for a file (DocumentClickListener). */
    public JSONObject selectedDocument;
    public int permissionRequestCode = 0;
    /** The file picked for selectedDocument. */
    public Uri pickedDocument;
    public String lastSelectionChange = "";
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<String> documentPicker;
    /** The page body (its rvMainBody lists the rows; errors show over it). */
    public app.databinding.DrawerBinding binding;

    public app.databinding.DrawerBinding getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        userSession = session;
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
            if (granted.containsValue(Boolean.TRUE)) {
                pickDocument();
            }
        });
        documentPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> pickedDocument = uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Spinner brokerSpinner = new Spinner(requireContext());
        brokerSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, brokers));
        brokerSpinner.setOnItemSelectedListener(new BrokerSpinnerListener(this));
        Spinner positionSpinner = new Spinner(requireContext());
        positionSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, positions));
        positionSpinner.setOnItemSelectedListener(new PositionSpinnerListener(this));
        root.addView(brokerSpinner);
        root.addView(positionSpinner);
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, com.iw.ninestar.R.layout.client_home_layout5, root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView = root;
        contentView = root;
        return root;
    }

    /** A picker changed ("broker"): the choice is kept for the next request. */
    public void onSelectionChanged(String what) {
        lastSelectionChange = what;
    }

    public Activity requireHostActivity() {
        return brokerActivity != null ? brokerActivity : clientActivity != null ? clientActivity : requireActivity();
    }

    public void requestStoragePermission() {
        permissionLauncher.launch(AppUtils.getStoragePermissions());
    }

    /** Any file type; the pick is kept in pickedDocument for selectedDocument. */
    public void pickDocument() {
        documentPicker.launch("*/*");
    }

    /** Keeps one API call in the debug log. */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        AnalyticsEvent event = new AnalyticsEvent(url, method, response, "ClientFragment", dateTime, apiName);
        ApiDataBase database = ApiDataBase.getInstance(requireContext().getApplicationContext());
        AppExecutors.getInstance().executor.execute(() -> database.apiDataDao().insert(event));
    }
}
