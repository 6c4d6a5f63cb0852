package lorvabex.broker.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.callback2.RouterListener;
import app.clientsearch.BrokerHomeFragment;
import app.clientsearch.ClientSearchFragment;
import app.lock.LockSettingsFragment;
import app.meetingnotes.FileUploadFragment;
import app.meetingnotes.MeetingNotesFragment2;
import app.meetingnotes.NoteViewFragment;
import app.peltaren.CasArnListFragment;
import app.peltaren.CasListFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.SchemeMappingFragment;
import app.peltaren.SchemeMappingFragment2;
import app.snackbar.MultiActionClickListener;
import app.transactions.AddFdTransactionFragment;
import app.util.ApiUrls;
import app.util.UserSession;
import broker.callbacks.DefaultSessionRetryPolicy;
import broker.callbacks.HiltBaseActivity;
import broker.callbacks.IgnoreErrorListener;
import broker.callbacks.LogoutConfirmListener;
import broker.callbacks.NullExceptionListener;
import broker.callbacks.ProfileRequest;
import broker.callbacks.ProfileResponseListener;
import broker.callbacks.TabSelector;
import goal.ui.GoalListFragment;
import lorvabex.activity.AppApplication;
import lorvabex.activity.MainScreenHelper;
import lorvabex.activity.SplashActivity;
import more.MoreFragment;

/**
 * The broker's main screen: four tabs (0 home, 1 clients, 2 meeting notes, 3 more) above a screen
 * container, and an account sheet that leads to logout. Its screens open by number through
 * displayView (the callers use several names for it). On start it loads the broker's profile
 * (broker/callbacks ProfileRequest) and checks Play for an app update (RouterListener.onSuccess).
 */
public class BrokerActivity extends HiltBaseActivity {


    /** The selected tab; kept across instances so TabSelector can select it again. */
    public static int currentTab = 0;

    /** Receives account events of this screen ("logout" after the logout call succeeded). */
    public interface EventListener {
        void onEvent(String event);
    }

    public UserSession appPreferences;
    public JSONObject settingsJson = new JSONObject();
    public EventListener eventListener;
    public AppUpdateManager appUpdateManager;
    public final int updateRequestCode = 17363;

    public BottomNavigationView bottomNavigation;
    /** The fragment that registered itself last (setCurrentFragment and its other names). */
    public Fragment currentFragment;
    /** The scheme search sheet that registered itself (registerListener). */
    public Fragment schemeSelectListener;
    /** The client search tab, while it is shown. */
    public ClientSearchFragment searchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker);
        appPreferences = UserSession.getInstance(this);
        try {
            String settings = appPreferences.getSettingsJson();
            settingsJson = settings == null || settings.isEmpty() || settings.equalsIgnoreCase("null")
                    ? new JSONObject() : new JSONObject(settings);
        } catch (JSONException e) {
            settingsJson = new JSONObject();
        }
        // The logout call succeeded: the session ends and the first sign-in screen opens.
        eventListener = event -> {
            if ("logout".equals(event)) {
                ((AppApplication) getApplication()).logout(event);
                finish();
            }
        };
        bottomNavigation = findViewById(R.id.brokerBottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onTabItemSelected);
        if (savedInstanceState == null) {
            showTab(0);
            // A tab other than home that was open in an earlier instance is selected again.
            bottomNavigation.post(new TabSelector(this));
        }
        loadProfile();
        checkForUpdate();
    }

    /** Fetches the broker's profile and settings into the session; onSettingsLoaded follows. */
    public void loadProfile() {
        String url = "https://" + appPreferences.getDomainName() + appPreferences.getDomainSuffix()
                + ApiUrls.BROKER_DOMAIN_CONFIG;
        ProfileRequest request = new ProfileRequest(this, url, new ProfileResponseListener(this),
                new IgnoreErrorListener(this));
        request.setRetryPolicy(new DefaultSessionRetryPolicy(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(this).add(request);
    }

    /** Asks Play whether an update exists; RouterListener.onSuccess starts the update flow. */
    public void checkForUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(new RouterListener(0, this))
                    .addOnFailureListener(new NullExceptionListener());
        } catch (RuntimeException e) {
            // No Play services on this device: the app runs without update checks.
        }
    }

    /** The profile reply has been stored (or failed to parse): the home shows the new values. */
    public void onSettingsLoaded() {
        if (isFinishing()) {
            return;
        }
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (shown instanceof BrokerHomeFragment && shown.isAdded()) {
            ((BrokerHomeFragment) shown).setupBrokerData();
        }
    }

    /** Keeps the broker's custom links (JSON text, "" for none) where the dashboards read them. */
    public static void applyCustomLinks(BrokerActivity activity, String customLinks) {
        SplashActivity.saveCustomLinks(activity, customLinks);
    }

    private boolean onTabItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.tabBrokerAccount) {
            showAccountSheet();
            return false;
        }
        int tab = id == R.id.tabBrokerClients ? 1 : id == R.id.tabBrokerNotes ? 2 : id == R.id.tabBrokerMore ? 3 : 0;
        showTab(tab);
        return true;
    }

    /** Selects tab 0-3 in the bottom bar and shows its screen. */
    public void selectTab(int tab) {
        int[] ids = {R.id.tabBrokerHome, R.id.tabBrokerClients, R.id.tabBrokerNotes, R.id.tabBrokerMore};
        if (tab < 0 || tab >= ids.length) {
            return;
        }
        if (bottomNavigation != null && bottomNavigation.getSelectedItemId() != ids[tab]) {
            // The bar's listener shows the tab.
            bottomNavigation.setSelectedItemId(ids[tab]);
        } else {
            showTab(tab);
        }
    }

    private void showTab(int tab) {
        currentTab = tab;
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new ClientSearchFragment();
                break;
            case 2:
                fragment = new MeetingNotesFragment2();
                break;
            case 3:
                fragment = new MoreFragment();
                break;
            default:
                fragment = new BrokerHomeFragment();
                break;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        // A tab starts a new history: screens opened from the previous tab are dropped.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        searchListener = null;
        manager.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /** The sheet of account actions; its option goes through MultiActionClickListener case 1. */
    public void showAccountSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.sheet_broker_options, null);
        sheet.setContentView(view);
        view.findViewById(R.id.tvSheetLogout).setOnClickListener(new MultiActionClickListener(this, 1, sheet));
        // The onboarding of clients: the pending NSE onboardings and the BSE client profiles.
        view.findViewById(R.id.tvSheetOnboarding).setOnClickListener(v -> { sheet.dismiss(); startActivity(new android.content.Intent(this,
                lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity.class).putExtra("call_from", "broker_menu")); });
        view.findViewById(R.id.tvSheetBseProfiles).setOnClickListener(v -> { sheet.dismiss(); startActivity(new android.content.Intent(this,
                lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity.class)); });
        // The broker's KYC applications (app.kyc.ui.FilterFragment), whose Generate KYC opens the Do-KYC form.
        view.findViewById(R.id.tvSheetKyc).setOnClickListener(v -> { sheet.dismiss();
                MainScreenHelper.showScreen(this, new app.kyc.ui.FilterFragment(), new Bundle(), 0); });
        // A PAN's KYC check (CommonCheckKycActivity), whose Do KYC opens the Do-KYC form.
        view.findViewById(R.id.tvSheetCheckKyc).setOnClickListener(v -> { sheet.dismiss(); startActivity(new android.content.Intent(this,
                lorvabex.common.checkkyc.CommonCheckKycActivity.class)); });
        // The broker's own profile (ProfileFragment): the photo and the details.
        view.findViewById(R.id.tvSheetProfile).setOnClickListener(v -> { sheet.dismiss();
                MainScreenHelper.showScreen(this, new app.clientsearch.ProfileFragment(), new Bundle(), 0); });
        // The AUM report (ja.ObjectiveSearchFragment): the AUM by scheme, filtered by ARN, category and user.
        view.findViewById(R.id.tvSheetAum).setOnClickListener(v -> { sheet.dismiss();
                MainScreenHelper.showScreen(this, new ja.ObjectiveSearchFragment(), new Bundle(), 0); });
        sheet.show();
    }

    /** The logout option of the account sheet was chosen: the logout is confirmed first. */
    public void onSheetOptionSelected() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.broker_logout_message)
                .setPositiveButton(R.string.txt_yes, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.txt_no, null)
                .show();
    }

    /**
     * Opens screen code with args as its arguments: 38 order status; 49 goals; 64 lock settings;
     * 71 view a meeting note; 72 add or edit a note; 75 CAS OTP; 76 CAS imports; 77 CAS ARN list;
     * 78 CAS scheme mapping; 79 CAS transaction-type mapping; 81 add a fixed-deposit transaction.
     */
    public void displayView(int code, Bundle args) {
        Bundle arguments = args != null ? args : new Bundle();
        Fragment fragment;
        switch (code) {
            case 38:
                MainScreenHelper.openOrderStatus(this, arguments);
                return;
            case 49:
                fragment = new GoalListFragment();
                break;
            case 67: // the goals toolbar's add icon: the goal mapping
                fragment = new app.list.GoalMappingHostFragment();
                break;
            case 64:
                fragment = new LockSettingsFragment();
                break;
            case 71:
                fragment = new NoteViewFragment();
                break;
            case 72:
                fragment = new FileUploadFragment();
                break;
            case 75:
                fragment = new CasOtpFragment();
                break;
            case 76:
                fragment = new CasListFragment();
                break;
            case 77:
                fragment = new CasArnListFragment();
                break;
            case 78:
                fragment = new SchemeMappingFragment();
                break;
            case 79:
                fragment = new SchemeMappingFragment2();
                break;
            case 81:
                fragment = new AddFdTransactionFragment();
                break;
            case 92: // the CAS import (request form), as on the client's host
                fragment = new app.peltaren.GoalAdapter();
                break;
            default:
                return;
        }
        MainScreenHelper.showScreen(this, fragment, arguments, code);
    }

    // The callers' other names for displayView.
    public void openScreen(int code, Bundle args) { displayView(code, args); }
    public void openFragment(int code, Bundle args) { displayView(code, args); }
    public void showFragment(int code, Bundle args) { displayView(code, args); }
    public void displayFragment(int code, Bundle args) { displayView(code, args); }
    public void displayBrokerView(int code, Bundle args) { displayView(code, args); }
    public void navigate(int code, Bundle args) { displayView(code, args); }
    public void navigateTo(int code, Bundle args) { displayView(code, args); }
    public void navigateToStep(int code, Bundle args) { displayView(code, args); }
    public void showStep(int code, Bundle args) { displayView(code, args); }

    /** A screen announces itself as the one in front. */
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    // The callers' other names for setCurrentFragment.
    public void registerFragment(Fragment fragment) { setCurrentFragment(fragment); }
    public void setActiveFragment(Fragment fragment) { setCurrentFragment(fragment); }
    public void attachFragment(Fragment fragment) { setCurrentFragment(fragment); }

    /** The scheme search sheet registers itself to receive the selection. */
    public void registerListener(Fragment sheet) {
        schemeSelectListener = sheet;
    }

    /** The client search tab registers itself while it is shown. */
    public void setSearchListener(ClientSearchFragment fragment) {
        searchListener = fragment;
    }

    /** The in-app review could not run: the store page is opened instead. */
    public void handleTaskFailure() {
        MainScreenHelper.openStorePage(this);
    }

    /**
     * A file was downloaded: says so, and offers to open it (by its MediaStore uri, or through
     * the app's file provider when uri is empty) with an app for its extension.
     */
    public void showDownloadSuccess(Context context, String title, String message, String extension, File file, Uri uri) {
        MainScreenHelper.showDownloadSuccess(this, context, title, message, extension, file, uri, R.string.broker_open_file);
    }

    @Override
    public void onBackPressed() {
        // Back from a tab's first screen returns to home before it leaves the app.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentTab != 0) {
            selectTab(0);
            return;
        }
        super.onBackPressed();
    }

    /** Keeps one API call in the debug log (the API-log viewer of the debug screen reads it). */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        MainScreenHelper.saveApiLog(this, url, method, response, dateTime, apiName);
    }
}
