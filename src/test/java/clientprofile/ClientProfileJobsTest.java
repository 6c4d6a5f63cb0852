/*
 * Robolectric tests that sign in through the app's normal start against the stub server held by
 * the AppRun rule. They then drive client and broker screens by clicks and typed text, and check
 * both what the screens show and what the server's store (app.server.getStore()) keeps afterwards.
 * Every helper and test that edits the first broker's record or its appConfig does so before the
 * sign-in that reads it. tab, tile and home reach a starting screen, pick walks the fund search
 * and returns its choice, and find, rowMenu, names and notes read state back out of views and
 * adapters.
 */
package clientprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iw.ninestar.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.clientsearch.ClientSearchFragment;
import app.meetingnotes.MeetingNotesFragment;
import app.meetingnotes.MeetingNotesFragment2;
import app.ui.MeetingNotesAdapter;
import app.transactions.AddFdTransactionFragment;
import app.util.UserSession;
import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.activity.NomineeAuthBseActivity;
import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.client.activity.WatchListActivity;
import lorvabex.client.home.ChartFragment;
import lorvabex.client.home.ClientHomeFragment;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.common.onboarding.signature.ProfileDetailsActivity;
import lorvabex.utils.customView.ImagePickerActivity;
import portfolio.FixedDepositFragment;
import portfolio.InvestmentListFragment;
import portfolio.ShareBondSummaryFragment;
import start.AppRun;
import start.StartJobsTest;

/** The client's profile, watch list and More, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ClientProfileJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRun, and
     * with it its own app.server, whose store the tests both seed and inspect.
     */
    @Rule public AppRun app = new AppRun();

    /**
     * Signs in, switches the client's bottom navigation to tabId and returns the signed-in
     * activity itself, not a fragment, so callers look views up on the whole activity.
     */
    private static Activity tab(String user, String password, int tabId) throws Exception {
        Activity home = StartJobsTest.signIn(user, password);
        ((BottomNavigationView) home.findViewById(R.id.clientBottomNavigation)).setSelectedItemId(tabId);
        // Selecting a tab can post work to the main thread; idling the main looper runs it, so the
        // tab's views exist before the caller looks them up.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    // J50, J51 (and the upload, J6): the profile tab shows the signed-in client; the camera denied, the app's
    // settings page is offered (J9); a photo picked from the gallery is sent and kept by the server
    @Test
    public void profileTabShowsTheClientAndSavesAPickedPhoto() throws Exception {
        // Each expected value must match one whole text on screen, because List.contains compares
        // entire strings, not substrings.
        Activity home = tab("meena", "Meena@1234", R.id.tabClientProfile);
        List<String> texts = AppRun.texts(home);
        // The date and the value after it are one text on this screen, so they are checked as one
        // joined string with its " | " separator.
        for (String shown : new String[] {"Meena Iyer", "9855555566", "meena@example.test", "12-04-1988 | ABCPI5678K",
                "4 Lake View, Baner", "Pune", "411045", "Relationship Manager", "Anil Shah"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        // The first photo tap asks for a permission; the started activity is taken off the queue
        // here so that the next read of started activities sees the settings page.
        home.findViewById(R.id.relPhoto).performClick();
        Shadows.shadowOf(home).getNextStartedActivity(); // the system's permission request
        // The permission request the tap made is read back so the test can answer it with the same
        // code (22) and the same permission names.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        assertEquals(22, asked.requestCode);
        // A result array as long as the request is filled with PERMISSION_DENIED, so every
        // requested permission is refused.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(22, asked.requestedPermissions, denied);
        // The refusal leads to a framework AlertDialog, so the getLatestAlertDialog shadow finds
        // it, and its message is compared with the app's string resource.
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.dialog_permission_message), Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the button's message
        // The dialog's positive button starts the system's app details settings for this package;
        // action and data are joined with a space so one assertion checks both.
        Intent settings = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.iw.ninestar", settings.getAction() + " " + settings.getData());

        // A second tap asks again, and its request is taken off the started-activity queue as
        // before.
        home.findViewById(R.id.relPhoto).performClick();
        Shadows.shadowOf(home).getNextStartedActivity();
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so this answer grants every
        // permission. The chooser that follows is an AndroidX AlertDialog, and its second item
        // (position 1) is clicked.
        home.onRequestPermissionsResult(22, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // allowed
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The chooser's pick starts ImagePickerActivity; -1 as the default means the assertion
        // fails if the option extra is missing rather than passing by chance.
        Intent picker = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, -1));
        // A small file is written in the cache so the Uri handed back points at a file that
        // exists.
        File image = new File(home.getCacheDir(), "picked.jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // receiveResult delivers RESULT_OK with the "path" extra to the home activity, as if the
        // picker had returned; this is what sets off the upload.
        Shadows.shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(image)));
        UserSession session = UserSession.getInstance(home);
        // The test waits on the preference instead of reading it at once, and only then checks
        // that getClientPhotoName reports the same name the server gave.
        AppRun.await(() -> "7102_profile.jpg".equals(session.preferences.getString("storedKey", "")));
        assertEquals("7102_profile.jpg", session.getClientPhotoName());
    }

    /**
     * Turns each watch list row into its name's first word followed by changePercent as Java
     * prints a double. For example, a row named "Alpha Growth Fund" with 5.44 gives "Alpha5.44",
     * and 5 would give "Alpha5.0". A missing changePercent gives NaN through optDouble.
     */
    private static List<String> names(WatchListActivity screen) {
        List<String> names = new ArrayList<>();
        for (JSONObject row : screen.watchListAdapter.items) names.add(row.optString("name").split(" ")[0] + row.optDouble("changePercent"));
        return names;
    }

    /** The home's tile of a client menu item (AppUtils.getMenuItems) where the broker's sections list it; the screen it opens. */
    private static Activity tile(AppRun app, String user, String password, String code, String title) throws Exception {
        // Gson's parseString accepts this single-quoted JSON. add replaces any SectionList already
        // in the config, so the home shows exactly one card section holding one tile with the
        // given code and title.
        app.server.getStore().list("brokers").get(0).getAsJsonObject().getAsJsonObject("appConfig").add("SectionList", com.google.gson.JsonParser.parseString(
                "[{'SectionName':'Tools','Title':'Tools','ViewType':'Card','Priority':'1','SectionChildList':[{'ChildCode':'" + code + "','ChildTitle':'" + title + "'}]}]"));
        // Layout "1" is used so that no intro screen comes between the sign-in and the home tile.
        ClientActivity home = home(app, user, password, "1");
        AppRun.tap(home, title);
        // Tapping the tile starts the next screen; StartJobsTest.open brings it up from that
        // intent, and callers cast it to the type they expect.
        return StartJobsTest.open(AppRun.nextScreen(home));
    }

    private static WatchListActivity watchList(AppRun app, String user, String password) throws Exception {
        // The tile code feature1045 is the one that opens the watch list.
        return (WatchListActivity) tile(app, user, password, "feature1045", "Watchlist");
    }

    // J56, J57: the home's Watchlist tile opens the list, sorted by change %; the buttons sort by change % and by name
    @Test
    public void watchListLoadsByChangeAndSorts() throws Exception {
        WatchListActivity list = watchList(app, "meena", "Meena@1234");
        // The list loads after the screen opens, so the test waits for all three rows before
        // reading their order.
        AppRun.await(() -> list.watchListAdapter.getItemCount() == 3);
        // The initial order is by change percent, highest first. Two rows share their first name
        // word, so only the percent tells them apart in this form.
        assertEquals(List.of("Riverstone5.44", "Sunrise5.41", "Sunrise0.63"), names(list));
        list.binding.secondaryButton.performClick();
        // The secondary button reverses the order to lowest change first.
        assertEquals(List.of("Sunrise0.63", "Sunrise5.41", "Riverstone5.44"), names(list));
        list.binding.primaryButton.performClick();
        // After the name sort, the full names are compared, because the first-word form from
        // names() cannot tell the two rows with the same first word apart.
        assertEquals("Riverstone Flexi Cap Fund - Growth", list.watchListAdapter.items.get(0).optString("name"));
        assertEquals("Sunrise Liquid Fund - Growth", list.watchListAdapter.items.get(2).optString("name"));
        // With rows present the no-data panel stays hidden.
        assertEquals(View.GONE, list.binding.noDataLayout.container.getVisibility());
    }

    // J56: an empty watch list shows the panel
    @Test
    public void emptyWatchListShowsThePanel() throws Exception {
        // This client's watch list is empty, so the test waits for the no-data panel to appear
        // rather than for rows.
        WatchListActivity list = watchList(app, "ravi", "Ravi@1234");
        AppRun.await(() -> list.binding.noDataLayout.container.getVisibility() == View.VISIBLE);
        // The panel's text is checked exactly, so any change to the empty-list message breaks this
        // test.
        assertEquals("Something went wrong", list.binding.noDataLayout.message.getText().toString());
    }

    // J52 to J55: the home's Investment Profiles lists the BSE profiles; one opens its nominee authentication: the
    // investor's line, the nominees and joint holders load; each holder's email is needed; the server keeps the
    // request and the screen goes back to the BSE profiles
    @Test
    public void nomineeAuthenticationLoadsChecksAndSubmits() throws Exception {
        // The Investment Profiles tile opens the BSE profile list for this client, which is cast
        // to BseProfileActivity.
        BseProfileActivity profiles = (BseProfileActivity) tile(app, "meena", "Meena@1234", "managedProfile", "Investment Profiles");
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() == 1);
        // A RecyclerView creates child views only when it is measured and laid out, which does not
        // happen here on its own; without these two calls getChildAt(0) would be null.
        profiles.binding.rvOnBoardBseProfile.measure(1000, 1000);
        profiles.binding.rvOnBoardBseProfile.layout(0, 0, 1000, 1000);
        profiles.binding.rvOnBoardBseProfile.getChildAt(0).performClick();
        NomineeAuthBseActivity screen = (NomineeAuthBseActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
        // The investor line puts the uppercased name, the UCC and a year into one text, so it is
        // compared whole.
        assertEquals("MEENA IYER(UCC:UCC7101 1988)", screen.binding.investorNameText.getText().toString());
        // The nominees load after the screen opens; waiting on the first nominee's name ensures
        // the radio button and the third-holder layout below reflect the loaded data.
        AppRun.await(() -> screen.binding.tvNominee1Name.getText().toString().equals("Arun Iyer"));
        assertTrue(screen.binding.rbNomineeYes.isChecked());
        assertEquals(View.VISIBLE, screen.binding.layoutThirdHolder.getVisibility());
        // Each submit stops at the first missing email, so filling one holder's fields at a time
        // moves the message on to the next one.
        screen.binding.submitButton.performClick();
        AppRun.await(() -> AppRun.texts(screen).contains("Please enter first nominee email"));
        screen.binding.etSecondHolderEmail.setText("arun@example.test");
        screen.binding.etSecondHolderMobile.setText("9866666666");
        screen.binding.submitButton.performClick();
        AppRun.await(() -> AppRun.texts(screen).contains("Please enter second nominee email"));
        screen.binding.etThirdHolderEmail.setText("lata@example.test");
        screen.binding.etThirdHolderMobile.setText("9866666677");
        screen.binding.submitButton.performClick();
        // Once both holders' email and mobile are filled, the submit goes through and the app
        // shows a message that starts with the confirmation text.
        assertTrue(StartJobsTest.shownMessage().startsWith("We have sent separate email for Nominee Authentication"));
        // The first nomineeAuths record in the store is what the server kept; four of its fields
        // are joined with spaces so one assertion checks them all.
        com.google.gson.JsonObject sent = app.server.getStore().list("nomineeAuths").get(0).getAsJsonObject();
        assertEquals("UCC7101 arun@example.test 9866666666 lata@example.test", sent.get("ucc").getAsString() + " "
                + sent.get("secondHolderEmail").getAsString() + " " + sent.get("secondHolderMobile").getAsString()
                + " " + sent.get("thirdHolderEmail").getAsString());
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(-1).performClick();
        // The dialog's button -1 is AlertDialog.BUTTON_POSITIVE; pressing it starts the BSE
        // profile list again, which is the screen checked here.
        assertEquals(BseProfileActivity.class.getName(), AppRun.nextScreen(screen).getComponent().getClassName());
    }

    // J78: an NSE investor's Investment Profiles: his IIN's details end with its bank accounts (bank.BankAccountAdapter
    // rows); Activate has NSE activate one, which the server then holds; the answer's OK hands the banks back
    @Test
    public void nseProfileListsItsBanksAndActivatesOne() throws Exception {
        // Setting the broker's exchange to "1" before sign-in makes the Investment Profiles tile
        // open the NSE profile screen instead of the BSE one.
        app.server.getStore().list("brokers").get(0).getAsJsonObject().addProperty("exchange", "1");
        NseProfileActivity profiles = (NseProfileActivity) tile(app, "ravi", "Ravi@1234", "managedProfile", "Investment Profiles");
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() == 1);
        profiles.binding.rvOnBoardBseProfile.measure(1000, 1000);
        profiles.binding.rvOnBoardBseProfile.layout(0, 0, 1000, 1000);
        profiles.binding.rvOnBoardBseProfile.getChildAt(0).performClick();
        ProfileDetailsActivity details = (ProfileDetailsActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
        // Exact measure specs give the details list 5000 pixels of height, enough to lay out the
        // rows down to the Bank Details entry at its end, so the tap below can find it.
        details.binding.rvDetails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        details.binding.rvDetails.layout(0, 0, 1080, 5000);
        AppRun.tap(details, "Bank Details");
        BankListNseActivity banks = (BankListNseActivity) StartJobsTest.open(AppRun.nextScreen(details));
        // "Not Activated" only appears once the bank rows have loaded, so the test waits for it
        // before checking the account's other texts.
        AppRun.await(() -> AppRun.texts(banks).contains("Not Activated"));
        assertTrue(AppRun.texts(banks).containsAll(List.of("State Bank of India", "12345678901", "Pune Main", "SBIN0000001")));
        AppRun.tap(banks, "Activate");
        // The activation's answer comes as a dialog; the test waits until the latest dialog exists
        // and shows "Request successful".
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Request successful") != null);
        for (com.google.gson.JsonElement bank : app.server.getStore().list("banks")) { // Ravi's account only
            // For each bank in the store, nseStatus must be present exactly when uid is "7001".
            // This proves the activation touched this client's account and no other.
            assertEquals(bank.getAsJsonObject().get("uid").getAsString().equals("7001"), bank.getAsJsonObject().has("nseStatus"));
        }
        // The answer's OK button finishes the bank list, and its result carries the bank data,
        // which is checked here through the account number.
        AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        assertTrue(banks.isFinishing());
        assertTrue(Shadows.shadowOf(banks).getResultIntent().getStringExtra("data").contains("12345678901"));
    }

    /** The search that screen opened: types query, taps the one row left and hands its pick back. */
    private static void pick(Activity screen, String query) throws Exception {
        // The intent is kept because receiveResult below must be given the same intent the screen
        // started for the search.
        Intent intent = AppRun.nextScreen(screen);
        SearchFundsActivity search = (SearchFundsActivity) StartJobsTest.open(intent);
        search.binding.searchInput.setText(query);
        // The query must narrow the search to exactly one scheme; with zero or several rows the
        // wait never holds.
        AppRun.await(() -> search.schemeAdapter.getItemCount() == 1);
        search.binding.rvScheme.measure(1000, 1000);
        search.binding.rvScheme.layout(0, 0, 1000, 1000);
        // After layout, the only row exists as child 0, and clicking it sets the search's result
        // intent.
        search.binding.rvScheme.getChildAt(0).performClick();
        // receiveResult hands the search's own result to the calling screen with RESULT_OK, so
        // that screen's result handler gets the pick as if the system had returned it.
        Shadows.shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
    }

    // J58, J59, J62: the home's Transfer Holding tile picks the BSE profile whose holding moves; a submit without a
    // fund is refused; the fund and then its scheme are picked through the search, and the scheme of the chosen option is fetched
    @Test
    public void transferOfHoldingsPicksFundAndScheme() throws Exception {
        // The Transfer Holding tile opens the BSE profile list, and choosing the profile opens the
        // transfer screen.
        BseProfileActivity profiles = (BseProfileActivity) tile(app, "meena", "Meena@1234", "transferHolding", "Transfer Holding");
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() == 1);
        profiles.binding.rvOnBoardBseProfile.measure(1000, 1000);
        profiles.binding.rvOnBoardBseProfile.layout(0, 0, 1000, 1000);
        profiles.binding.rvOnBoardBseProfile.getChildAt(0).performClick();
        TransferHoldingActivity screen = (TransferHoldingActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
        // A submit with no fund chosen is refused with a toast before any other field is checked.
        screen.binding.btnSubmit.performClick();
        assertEquals(screen.getString(R.string.txt_please_select_fund), ShadowToast.getTextOfLatestToast());
        screen.binding.tvFundName.performClick();
        // The fund pick itself opens the scheme search. No tap comes between the two picks, so the
        // second pick drives the search that the first one started.
        pick(screen, "Sunrise");
        assertEquals("Sunrise Mutual Fund", screen.binding.tvFundName.getText().toString());
        pick(screen, "Bluechip");
        // The scheme id is set after the pick, so the test waits for it before reading the scheme
        // name and option.
        AppRun.await(() -> screen.schemeId.equals("1001"));
        assertEquals("Sunrise Bluechip Fund - Growth", screen.binding.tvSchemeName.getText().toString());
        assertEquals("G", screen.investmentType);
        // Changing the option changes investmentType from "G" to "DP" and back; the test waits
        // each time because the change is not read at once.
        screen.binding.rgOption.check(R.id.rb_transfer_dividend);
        AppRun.await(() -> screen.investmentType.equals("DP"));
        screen.binding.rgOption.check(R.id.rb_transfer_growth);
        AppRun.await(() -> screen.investmentType.equals("G"));
        // With a fund and scheme but no folio number, the submit is refused with the folio toast.
        screen.binding.btnSubmit.performClick();
        assertEquals(screen.getString(R.string.txt_please_provide_your_folio_number), ShadowToast.getTextOfLatestToast());
        screen.binding.etFolioNo.setText("SUN/777001");
        // The target scheme goes through the same search helper; its id "1002" must be set before
        // the submit below can send it.
        screen.binding.tvTargetScheme.performClick();
        pick(screen, "Liquid");
        AppRun.await(() -> screen.targetSchemeId.equals("1002"));
        screen.binding.btnSubmit.performClick();
        // The submit shows a dialog whose btDone leads to the order status screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        assertEquals(OrderStatusActivity.class.getName(), AppRun.nextScreen(screen).getComponent().getClassName());
        com.google.gson.JsonObject kept = app.server.getStore().list("transferRequests").get(0).getAsJsonObject();
        // The stored transfer is checked through its scheme ids (source>target), folio, user id
        // and UCC joined into one string, for example "1001>1002 SUN/777001 7102 UCC7101".
        assertEquals("1001>1002 SUN/777001 7102 UCC7101", kept.get("schid").getAsString() + ">" + kept.get("targetSchid").getAsString()
                + " " + kept.get("folioNo").getAsString() + " " + kept.get("uid").getAsString() + " " + kept.get("uccNumber").getAsString());
    }

    // J61, J62: a broker's only ARN on the exchange is taken without asking; the request goes by the
    // broker's path with that ARN, for the client the broker acts as
    @Test
    public void brokerTransfersWithItsArn() throws Exception {
        // The broker signs in and goes through the clients tab to act as a client.
        BrokerActivity broker = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        broker.bottomNavigation.setSelectedItemId(R.id.tabBrokerClients);
        // searchListener is set only once the clients tab is up, so the wait checks that it is not
        // null before reading its adapter.
        AppRun.await(() -> broker.searchListener != null && broker.searchListener.adapter.getItemCount() > 0);
        ClientSearchFragment clients = broker.searchListener;
        // The toolbar's search action is run first so the search field is in use before the query
        // is typed.
        clients.searchToolbar.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        clients.searchToolbar.searchText.setText("ravi");
        AppRun.await(() -> clients.adapter.getItemCount() == 1);
        // findViewHolderForAdapterPosition reaches the single matching row without a separate
        // measure and layout step.
        clients.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity client = StartJobsTest.open(AppRun.nextScreen(broker, 15_000));
        // The transfer screen is opened directly with the exchange and investor extras, from the
        // client screen the broker reached.
        TransferHoldingActivity screen = (TransferHoldingActivity) StartJobsTest.open(new Intent(client,
                TransferHoldingActivity.class).putExtra("exchange", "3").putExtra("investorId", "M7001"));
        // With one ARN on the exchange, the screen takes it on its own (selectedArnIndex becomes
        // 1) and keeps the ARN chooser hidden.
        AppRun.await(() -> screen.selectedArnIndex == 1);
        assertEquals(View.GONE, screen.binding.arnLayout.getVisibility());
        screen.binding.tvFundName.performClick();
        // Fund and scheme are picked back to back, as in the client's own transfer.
        pick(screen, "Riverstone");
        pick(screen, "Flexi");
        screen.binding.etFolioNo.setText("RIV/778899");
        screen.binding.tvTargetScheme.performClick();
        pick(screen, "Tax");
        // Both ids are awaited together because either pick may land after the other has finished.
        AppRun.await(() -> screen.targetSchemeId.equals("1004") && screen.schemeId.equals("1003"));
        screen.binding.btnSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        assertEquals(OrderStatusActivity.class.getName(), AppRun.nextScreen(screen).getComponent().getClassName());
        com.google.gson.JsonObject kept = app.server.getStore().list("transferRequests").get(0).getAsJsonObject();
        // The stored request carries the ARN the screen chose on its own and the client's user id,
        // so the request went out for the client the broker acts as.
        assertEquals("31 7001", kept.get("arnid").getAsString() + " " + kept.get("uid").getAsString());
    }

    /** The client's home tab under the app config's layout; layout "2" shows the single intro first, whose button leads on. */
    private static ClientActivity home(AppRun app, String user, String password, String layout) throws Exception {
        // The layout is written into the broker's appConfig before sign-in so the home tab is
        // built from it.
        app.server.getStore().list("brokers").get(0).getAsJsonObject().getAsJsonObject("appConfig").addProperty("layout", layout);
        Activity signedIn = StartJobsTest.signIn(user, password);
        // Only layout "2" puts the intro in the way; pastIntro taps through it, and every other
        // layout returns the signed-in activity as it is.
        return (ClientActivity) (layout.equals("2") ? StartJobsTest.pastIntro(signedIn) : signedIn);
    }

    // J67: the app config's layout "2" gives the home tab its frag_client_home2 variant: the balance
    // summary, the NAV date and the objective tiles load; the config's other insurance opens in the web view
    // (OpenWebPageCallback); in debug mode its title opens the API log (J36)
    @Test
    public void layoutTwoHomeLoadsItsSummary() throws Exception {
        // Gson's parser accepts this unquoted, single-quoted JSON; the list holds one insurance
        // entry whose title and URL the tap below must carry.
        app.server.getStore().list("brokers").get(0).getAsJsonObject().getAsJsonObject("appConfig")
                .add("InsuranceList", com.google.gson.JsonParser.parseString("[{name:'Term cover',url:'https://demo.ninestar.test/term'}]"));
        ClientActivity home = home(app, "ravi", "Ravi@1234", "2");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClientHomeFragment);
        ClientHomeFragment shown = (ClientHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The summary, the objective tiles and the NAV date load separately, so the wait holds
        // only once all three are present.
        AppRun.await(() -> shown.contentLayout.getVisibility() == View.VISIBLE && shown.adapter.getItemCount() > 0
                && shown.navUpdatedText.getText().length() > 0);
        assertEquals(View.GONE, shown.shimmerLayout.getVisibility());
        // The pattern needs a rupee sign, a first digit from 1 to 9, then only digits and commas.
        // For example, "₹1,25,000" passes, while "₹0" or an empty value fails.
        assertTrue(shown.binding.tvCurrentValue.getText().toString().matches("₹[1-9][0-9,]*")); // Ravi's holdings summed
        // Tapping the insurance entry starts the web view with the config's title and URL as
        // extras.
        AppRun.tap(home, "Term cover");
        Intent link = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("Term cover https://demo.ninestar.test/term", link.getStringExtra("title") + " " + link.getStringExtra("url"));
        // With debug mode on, tapping the home title opens the debug screen; the test allows a
        // longer wait for that screen to start.
        home.session.setDebugEnabled(true);
        shown.binding.tvTitle.performClick();
        assertEquals(lorvabex.common.debugmode.DebugActivity.class.getName(), AppRun.nextScreen(home, 10_000).getComponent().getClassName());
    }

    // J66: the app config's layout "4" gives the home tab its frag_client_home4 variant (ChartFragment): the balance
    // summary and the NAV date load; its quick access opens the NAV page; its menu lists the links that the broker gives
    @Test
    public void layoutFourHomeLoadsItsSummary() throws Exception {
        // Removing the broker's privacy policy URL before sign-in should keep the privacy row out
        // of the menu, which the assertNull below checks.
        app.server.getStore().list("brokers").get(0).getAsJsonObject().remove("privacyPolicyURL");
        ClientActivity home = home(app, "ravi", "Ravi@1234", "4");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ChartFragment);
        ChartFragment shown = (ChartFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The NAV date text starts with "(as on " once loaded, and the balance must match the same
        // rupee pattern as in the layout "2" test.
        AppRun.await(() -> shown.binding.headerLayout.navDateText.getText().toString().startsWith("(as on ")
                && shown.binding.headerLayout.amountLayout.tvCurrentValue.getText().toString().matches("₹[1-9][0-9,]*"));
        // The quick access item is found by its visible text, the nav string, and its URL must
        // equal the nav_url resource.
        AppRun.tap(home, home.getString(R.string.nav));
        assertEquals(home.getString(R.string.nav_url), Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // Exact specs give the menu list 4000 pixels of height so all its rows are laid out before
        // they are searched and tapped.
        shown.binding.rvMenu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.binding.rvMenu.layout(0, 0, 1000, 4000);
        assertNull(AppRun.find(shown.binding.rvMenu, home.getString(R.string.dashboard_privacy)));
        // tapRow comes from the client home tests and taps the menu row that shows the About Us
        // text.
        clienthome.ClientHomeTest.tapRow(shown.binding.rvMenu, home.getString(R.string.dashboard_about_us));
        assertEquals("https://demo.ninestar.test/about", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Searches depth-first through a fragment manager's fragments, parents before their children,
     * and returns the first instance of type. It looks into child managers only of fragments that
     * are added, and returns null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the ⋮ of the list's first row; the menu's edit and delete buttons. */
    private static View[] rowMenu(ClientActivity home, InvestmentListFragment tab, int menuId) {
        // The list must be laid out before child 0 exists.
        tab.list.measure(1000, 1000);
        tab.list.layout(0, 0, 1000, 1000);
        tab.list.getChildAt(0).findViewById(menuId).performClick();
        // The row menu is a popup window, not part of the activity's view tree, so it is taken as
        // the last view added to the window manager. The array returned is edit at index 0 and
        // delete at index 1.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        return new View[] {popup.findViewById(R.id.btn_edit), popup.findViewById(R.id.btn_delete)};
    }

    // J73: the portfolio's share / bond and FD tabs: a row's ⋮ shows edit and delete only as the user's
    // permissions allow; a delete is kept by the server and the row goes; an edit opens the FD form filled in
    @Test
    public void investmentRowMenusFollowThePermissions() throws Exception {
        // Layout "3" is used for this test; the home fragment shown under it is HomeFragment, and
        // the test waits for it first.
        ClientActivity home = home(app, "meena", "Meena@1234", "3");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment);
        home.findViewById(R.id.ivRight).performClick();
        // The share/bond tab loads asynchronously, so the wait requires both the fragment and its
        // adapter before the row count is read.
        AppRun.await(() -> find(home.getSupportFragmentManager(), ShareBondSummaryFragment.class) != null
                && find(home.getSupportFragmentManager(), ShareBondSummaryFragment.class).adapter != null);
        ShareBondSummaryFragment shares = find(home.getSupportFragmentManager(), ShareBondSummaryFragment.class);
        assertEquals(1, shares.adapter.getItemCount());
        View[] menu = rowMenu(home, shares, R.id.btn_sb_menu);
        // This user may delete but not edit share/bond rows, so edit is hidden and delete is
        // pressed.
        assertEquals(View.GONE, menu[0].getVisibility());
        menu[1].performClick();
        AppRun.await(() -> shares.adapter.getItemCount() == 0);
        // The server keeps the deleted record with a "deleted" field instead of dropping it from
        // the store.
        assertTrue(app.server.getStore().list("shareBondTxns").get(0).getAsJsonObject().has("deleted"));

        // Tab index 2 of the portfolio's tab layout is the FD tab here, and its fragment and
        // adapter are awaited as before.
        find(home.getSupportFragmentManager(), app.portfolio.PortfolioFragment.class).mTabLayout.getTabAt(2).select();
        AppRun.await(() -> find(home.getSupportFragmentManager(), FixedDepositFragment.class) != null
                && find(home.getSupportFragmentManager(), FixedDepositFragment.class).adapter != null);
        menu = rowMenu(home, find(home.getSupportFragmentManager(), FixedDepositFragment.class), R.id.btn_fd_menu);
        // For FD rows it is the other way round: delete is hidden, and edit opens the filled-in
        // form.
        assertEquals(View.GONE, menu[1].getVisibility());
        menu[0].performClick();
        // The form counts as filled only once the FD's name shows; its rate is checked next.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AddFdTransactionFragment
                && AppRun.texts(home).contains("Sunrise Finance FD"));
        assertTrue(AppRun.texts(home).contains("7.5"));
        app.databinding.TermDepositBinding fd = ((AddFdTransactionFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getBinding();
        fd.etAmount.setText("60000");
        fd.btnSubmit.performClick();
        // The toast names the edited FD, which shows the update reached the server before the
        // store is read.
        AppRun.await(() -> "Fixed deposit FD901 updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        com.google.gson.JsonObject kept = null;
        // The record is found by its text holding FD901. If none matches, kept stays null and the
        // next line fails.
        for (com.google.gson.JsonElement e : app.server.getStore().list("fixedDeposits")) if (e.toString().contains("FD901")) kept = e.getAsJsonObject();
        // The amount comes back as the string entered; the start date string is checked in the
        // same assertion.
        assertEquals("60000 2025-03-31T18:30:00.000Z", kept.get("amount").getAsString() + " " + kept.get("startDate").getAsString());
    }

    // J75: the notes' filter lists the clients whose name holds the text (PartyFilterAdapter, "client" rows by
    // name); the client picked filters the notes to that client's
    @Test
    public void notesFilterListsClientsByName() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        // The broker's Notes tab shows MeetingNotesFragment2 in the content frame.
        home.findViewById(R.id.tabBrokerNotes).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MeetingNotesFragment2);
        MeetingNotesFragment2 main = (MeetingNotesFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Tapping the client field opens the filter, whose search text is the toolbar's field.
        main.getView().findViewById(R.id.tvClient).performClick();
        main.getBinding().toolbar.searchText.setText("Ravi");
        // Only one client name holds "Ravi", so the filter list has exactly one row.
        AppRun.await(() -> main.filterAdapter.getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView rows = main.getBinding().rvFilter;
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // The filter row's text view holds the client's full name, and tapping it applies the
        // filter.
        android.widget.TextView row = rows.getChildAt(0).findViewById(R.id.tv_filter_item);
        assertEquals("Ravi Kumar", row.getText().toString());
        row.performClick();
        // notes() returns the subjects sorted, so the comparison does not depend on load order.
        AppRun.await(() -> notes(main).equals(List.of("Portfolio review", "Tax planning")));
    }

    /** The subjects of the notes that the Notes screen's all-notes tab shows. */
    private static List<String> notes(MeetingNotesFragment2 main) {
        // Collects subjects only from the all-notes pages: MeetingNotesFragment children whose
        // myNotesOnly is false and whose view exists.
        List<String> out = new ArrayList<>();
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof MeetingNotesFragment && !((MeetingNotesFragment) page).getMyNotesOnly() && page.getView() != null) {
                MeetingNotesAdapter notes = (MeetingNotesAdapter) MeetingNotesFragment.getBinding((MeetingNotesFragment) page).recyclerView.getAdapter();
                // A page without an adapter adds nothing, because the loop stops at once when
                // notes is null.
                for (int i = 0; notes != null && i < notes.meetingNoteList.size(); i++) out.add(notes.meetingNoteList.get(i).optString("subject"));
            }
        }
        // Sorting by natural order (null comparator) makes the result independent of page and row
        // order.
        out.sort(null);
        return out;
    }

    // J63, J64: More shows a link row only where the broker gives its URL; the scheme offer document opens
    // in the web view
    @Test
    public void moreTabOpensTheSchemeOfferDocument() throws Exception {
        // More is reached through the same tab helper as the profile tab.
        Activity home = tab("meena", "Meena@1234", R.id.tabClientMore);
        // The broker gives no URL for this row, so it stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.cvCommission).getVisibility());
        home.findViewById(R.id.cv_about_us).performClick();
        // Each link row starts the web view with title and url extras; here both are joined so one
        // assertion checks them.
        Intent about = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("About Us https://demo.ninestar.test/about", about.getStringExtra("title") + " " + about.getStringExtra("url"));
        home.findViewById(R.id.cvCodeConduct).performClick();
        assertEquals("https://demo.ninestar.test/code-of-conduct", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.cvSchemeOffre).performClick();
        // The scheme offer document opens in WebViewActivity; only the end of its URL is fixed
        // here.
        Intent web = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Scheme Offer Document", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("par_schemeOfferDocument.jsp"));
    }
}
