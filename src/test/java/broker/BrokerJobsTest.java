/*
 * Robolectric tests that drive the broker and client screens end to end. Each signs in through
 * StartJobsTest.signIn against the stub server of the AppRun rule, then taps views, waits with
 * AppRun.await, and checks texts, started intents, session preferences and the server's store. The
 * helpers chain into flows: openClients and search reach a client row, openPortfolio acts as that
 * client and opens screen 62, and pick, report, clientMenu and lastScreen move through menus and
 * read which screen number was pushed. Several tests edit the store before signing in, so the
 * first load already sees the change.
 */
package broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.iw.ninestar.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.clientsearch.BrokerHomeFragment;
import app.clientsearch.DashboardFragment;
import app.dashboard.PortfolioAdapter;
import app.lock.LockSettingsFragment;
import app.portfolio.PortfolioFilterFragment;
import app.portfolio.PortfolioFragment;
import app.clientsearch.ClientSearchFragment;
import app.clientsearch.ProfileFragment;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import start.AppRun;
import start.StartJobsTest;

/** The broker's home, client search and acting as a client, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BrokerJobsTest {
    /**
     * The rule's server field is the stub server. The lists from its getStore() are the data it
     * answers from, so a test can add or change records and later requests see them.
     */
    @Rule public AppRun app = new AppRun();

    // B1, B2, B3: the dashboard's business summary, the NAV date and the popular funds
    @Test
    public void brokerHomeShowsTheDashboard() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Three separate loads fill the dashboard, and the wait covers all of them: the popular
        // funds list, an AUM text longer than four characters, and the as-on date.
        AppRun.await(() -> shown.popularFundAdapter.getItemCount() > 0 && shown.binding.tvAum.getText().length() > 4
                && shown.binding.asOnLayout.tvAsOn.getText().length() > 0);
        // Scans every stored NAV. latest ends as the newest date of any scheme, and latest1001 and
        // nav1001 as the newest date and NAV of scheme 1001. Dates are compared as text, which
        // orders yyyy-MM-dd values by time; starting from the empty string lets the first date
        // win.
        String latest = "", latest1001 = "";
        double nav1001 = 0; // the latest NAV of Aarav's folio SUN/720101
        for (com.google.gson.JsonElement nav : app.server.getStore().list("navs")) {
            String date = nav.getAsJsonObject().get("date").getAsString();
            latest = date.compareTo(latest) > 0 ? date : latest;
            if (nav.getAsJsonObject().get("schid").getAsString().equals("1001") && date.compareTo(latest1001) > 0) {
                latest1001 = date;
                nav1001 = nav.getAsJsonObject().get("nav").getAsDouble();
            }
        }
        // Builds the label the screen is expected to show. Locale.US keeps the month as an English
        // three-letter abbreviation whatever the device locale.
        String asOn = "(as on " + java.time.LocalDate.parse(latest).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) + ")";
        assertEquals(asOn, shown.binding.asOnLayout.tvAsOn.getText().toString());
        // The same as-on text appears twice, in the as-on row and in the header.
        assertEquals(asOn, shown.binding.header.dateText.getText().toString());
        // Counts the seeded users of type client in the demo domain. String.valueOf on a Gson
        // element gives its JSON text with the quotes, which is why the comparisons use quoted
        // strings. The count is the second line of the clients tile.
        assertEquals(app.server.getStore().list("users").asList().stream().map(u -> u.getAsJsonObject()).filter(u -> String.valueOf(u.get("userType"))
                .equals("\"client\"") && String.valueOf(u.get("domain")).equals("\"demo\"")).count() + "", shown.binding.tvClients.getText().toString().split("\n")[1]);
        // Ranked are the schemes with a return for the year shown, from the NAVs held: Zenith's go back years, the
        // others' three months. Its card shows that return.
        assertEquals(1, shown.popularFundAdapter.getItemCount());
        JSONObject zenith = shown.popularFundAdapter.items.get(0);
        assertEquals("Zenith Large Cap Fund - Growth", zenith.optString("schemeGroupName"));
        // 62.4 / 53.6 = 1.16418, so the year's return is 16.418 %, kept as "16.42" in the scheme's
        // 1Year field.
        assertEquals("16.42", zenith.optString("1Year")); // 62.4 on its latest day, 53.6 a year before
        // A RecyclerView binds no holders until it is measured and laid out. The wide layout
        // leaves room for the first card, so findViewHolderForAdapterPosition(0) is not null.
        androidx.recyclerview.widget.RecyclerView funds = shown.binding.popularFundsSection.rvPopularFunds;
        funds.measure(0, 0);
        funds.layout(0, 0, 3000, 400);
        // AppRun.find searches the card's views for this exact text, which also checks the card's
        // formatting with a space before the percent sign.
        assertTrue(AppRun.find(funds.findViewHolderForAdapterPosition(0).itemView, "16.42 %") != null);
        // The AUM is the clients' units at the latest NAVs: 10 more units in Aarav's folio add 10 of its NAV.
        String aum = shown.binding.tvAum.getText().toString();
        // Writes a purchase of 10 units into the same folio and scheme 1001 straight into the
        // store. The home already shown keeps its numbers until it loads again.
        app.server.getStore().list("transactions").add(com.google.gson.JsonParser.parseString("{\"uid\":\"7201\",\"folioNo\":"
                + "\"SUN/720101\",\"schid\":\"1001\",\"date\":\"2025-04-01\",\"type\":\"PURCHASE\",\"amount\":500,\"units\":10}"));
        // Leaving for the clients tab and coming back makes the home ask the server again; the
        // wait below confirms this by seeing the AUM change.
        home.bottomNavigation.setSelectedItemId(R.id.tabBrokerClients);
        home.bottomNavigation.setSelectedItemId(R.id.tabBrokerHome);
        // The home fragment is looked up on every call because the one shown may be a new
        // instance. "" stands for not ready while another fragment, or no binding, is there.
        java.util.function.Supplier<String> now = () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrokerHomeFragment
                && ((BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).binding != null
                ? ((BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).binding.tvAum.getText().toString() : "";
        // Waits for a second line that is only a number (digits, dot, or E for exponent form) and
        // differs from the earlier text; (?s) lets the pattern cross the line break.
        AppRun.await(() -> now.get().matches("(?s).*\n[0-9.E]+") && !now.get().equals(aum));
        // The rise in AUM must equal 10 × nav1001, the new units at scheme 1001's newest NAV; 0.02
        // allows for rounding in the shown figures.
        assertEquals(10 * nav1001, Double.parseDouble(now.get().split("\n")[1]) - Double.parseDouble(aum.split("\n")[1]), 0.02);
    }

    /** Opens the clients tab of the broker home; the tab once its first page is shown. */
    static ClientSearchFragment openClients(BrokerActivity home) {
        // Selecting the tab creates the client search fragment, which the activity exposes as
        // searchListener. The helper returns only once the first page has rows.
        home.bottomNavigation.setSelectedItemId(R.id.tabBrokerClients);
        AppRun.await(() -> home.searchListener != null && home.searchListener.adapter.getItemCount() > 0);
        return home.searchListener;
    }

    static java.util.List<String> names(ClientSearchFragment clients) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Adapter rows are stored as plain objects and are cast back to JSON rows here.
        for (Object row : clients.adapter.items) names.add(((JSONObject) row).optString("name"));
        return names;
    }

    /** Opens the search and types query; the list once it holds rows of it (or shows none). */
    static void search(ClientSearchFragment clients, String query) {
        // Runs the toolbar's search action as if its icon were tapped, which opens the search
        // field.
        clients.searchToolbar.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        clients.searchToolbar.searchText.setText(query);
        // The search counts as done when either the empty-state text shows or every row name
        // contains the query. Names are lower-cased for this check but the query is not, so
        // callers pass lower-case queries.
        AppRun.await(() -> clients.loadingText.getVisibility() == android.view.View.VISIBLE
                || names(clients).stream().allMatch(n -> n.toLowerCase().contains(query)));
    }

    // A1, A2: 30 clients a page by name, the next page on scrolling to the end; a search by name
    // after the typing pause; no match shows the empty text
    @Test
    public void clientListPagesAndSearchesByName() throws Exception {
        ClientSearchFragment clients = openClients((BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123"));
        // The first page holds exactly 30 clients.
        assertEquals(30, clients.adapter.getItemCount());
        // A scroll far past the end reaches the last row, which asks for the next page.
        clients.recyclerView.scrollBy(0, 100_000);
        AppRun.await(() -> clients.adapter.getItemCount() > 30);
        // Page 2 was not full: scrolling on asks for no page 3.
        clients.recyclerView.scrollBy(0, 100_000);
        // currentPage stays at 2 and isLoading stays false, because a short second page marks the
        // end of the list.
        assertEquals(2, clients.currentPage);
        assertTrue(!clients.isLoading);
        java.util.List<String> names = names(clients);
        // Fewer than 60 rows confirms that page 2 was short; both seeded names must be in the
        // merged list.
        assertTrue(names.size() < 60 && names.contains("Eklavya Rao") && names.contains("Ravi Kumar"));
        java.util.List<String> sorted = new java.util.ArrayList<>(names);
        // Comparing against a case-insensitively sorted copy checks that the rows of both pages
        // stay in name order.
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, names);

        // A surname search must return every seeded client with that surname; other rows may also
        // match.
        search(clients, "patil");
        assertTrue(names(clients).containsAll(java.util.List.of("Aarav Patil", "Kiran Patil", "Uday Patil")));
        // A query that matches no one empties the adapter and shows the screen's empty text.
        search(clients, "zzz");
        assertEquals(0, clients.adapter.getItemCount());
        assertTrue(AppRun.texts(clients.getActivity()).contains(clients.getString(R.string.client_search_empty)));
        // Closing the search clears the query; an empty list loads page 1 again.
        clients.searchToolbar.searchBar.getChildAt(0).performClick();
        // The list returns to the unfiltered first page of 30, with the query reset to empty.
        AppRun.await(() -> clients.adapter.getItemCount() == 30);
        assertEquals("", clients.searchQuery);
    }

    // A4: tapping a client opens that client's home as the broker; a family head acts at level 98
    @Test
    public void brokerActsAsAClient() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ClientSearchFragment clients = openClients(home);
        search(clients, "aarav");
        // Tapping the whole row, not its invite link, acts as the client.
        clients.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextScreen waits up to 15 s for the activity the tap starts and returns its intent.
        Intent next = AppRun.nextScreen(home, 15_000);
        assertEquals(ClientActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks that the client screen was opened from the broker side.
        assertEquals("broker", next.getStringExtra("coming_from"));
        // The session's client object is the picked client's JSON, stored before the client screen
        // starts.
        JSONObject client = new JSONObject(UserSession.getInstance(home).getClientObject());
        assertEquals("7201", client.optString("uid"));
        assertEquals(98, client.optInt("levelNo"));
        // Only the intent was captured so far; open starts that activity so that its loads run.
        android.app.Activity clientHome = StartJobsTest.open(next);
        // AppApplication.clientBalanceSummary is an app-wide string set when the client home loads
        // its summary. Waiting for the client's name in it shows the load belongs to this client.
        AppRun.await(() -> lorvabex.activity.AppApplication.clientBalanceSummary.contains("Aarav Patil"));
        // The home's summary is the client's: its folios at the latest NAVs.
        assertTrue(lorvabex.activity.AppApplication.clientBalanceSummary.contains("\"currentValue\":16600.38"));
        // Back on the client screen finishes it, rather than stepping back inside it.
        clientHome.onBackPressed();
        assertTrue(clientHome.isFinishing());
    }

    // B5, B6: the quick-access tiles open their screens (the goals tile last); the referral tile refuses a broker without the role
    @Test
    public void quickAccessTilesOpenTheirScreens() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Waits until tile 9 is bound, so that at least ten tiles are on screen before tapping by
        // position.
        AppRun.await(() -> shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(9) != null);
        int refer = shown.binding.rvQuickAccess.getAdapter().getItemCount() - 1; // the last tile
        // Expected activity class for each tile position from 0 to 8, matched by simple name; null
        // marks the tile that is handled after the loop.
        String[] opened = {"NfoActivity", "WebActivity", "VelvoZoActivity", "VelvoZoActivity", "VelvoZoActivity",
                "VelvoZoActivity", null, "MarketUpdateActivity", "CalculatorsActivity"};
        for (int i = 0; i < opened.length; i++) {
            if (opened[i] == null) continue; // tile 7, the goals screen (49): last, as it replaces the home
            shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each tap is checked only
            // against its own start.
            Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith("." + opened[i]));
            // Tile extras: tile 1 carries the NAV page URL, tile 4 its gold filter, and tiles 2
            // and 3 their toolbar titles.
            if (i == 1) assertEquals(home.getString(R.string.nav_url), next.getStringExtra("url"));
            if (i == 4) assertEquals("Gold: Gold Funds", next.getStringExtra("filter"));
            if (i == 2 || i == 3) assertEquals(home.getString(i == 2 ? R.string.dashboard_top_sip_title : R.string.txt_fund_pick_name), next.getStringExtra("toolBarTitle"));
        }
        // Waits for the last tile's holder as well before tapping it.
        AppRun.await(() -> shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(refer) != null);
        shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(refer).itemView.performClick();
        // The broker has no role set here, so the referral tile shows the not-allowed toast.
        assertEquals(home.getString(R.string.feature_not_allowed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The goals tile goes last because it replaces the home fragment in content_frame; the
        // wait sees GoalListFragment there.
        shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(6).itemView.performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof goal.ui.GoalListFragment);
    }

    /** The text that the chooser the screen opened next shares. */
    static String shared(android.app.Activity screen) {
        // Share intents arrive wrapped in a chooser. The real share intent is its EXTRA_INTENT,
        // and the shared text is that intent's EXTRA_TEXT.
        Intent chooser = AppRun.nextScreen(screen, 15_000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    // A3: inviting a client shares the server's invitation; a client with no sign-in yet is invited by application
    @Test
    public void invitingAClientSharesTheInvitation() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ClientSearchFragment clients = openClients(home);
        search(clients, "aarav");
        // The invite link inside the row is clicked, not the row itself, which would act as the
        // client.
        clients.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvInviteClient).performClick();
        // A client who can already sign in gets an invitation that names the sign-in user and the
        // app's web address.
        assertTrue(shared(home).startsWith("Dear Aarav Patil, Demo Wealth Partners invites you to its app. Sign in as aarav at https://"));
        search(clients, "eklavya");
        clients.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvInviteClient).performClick();
        String text = shared(home);
        // A client who only has an application gets a text naming the application number, ending
        // in the sign-up link for it.
        assertTrue(text.startsWith("Dear Eklavya Rao, complete your application A7230 with Demo Wealth Partners\nhttps://"));
        assertTrue(text.endsWith("/signup?appid=A7230"));
    }

    // B8: the broker's announcement shows once a load: its image zooms, its link opens, "don't show again" keeps it away
    @Test
    public void announcementPopupOpensZoomsAndStaysDismissed() throws Exception {
        // A popup record for the broker's domain is added before sign-in, so the home's first load
        // finds it.
        com.google.gson.JsonObject popup = new com.google.gson.JsonObject();
        popup.addProperty("domain", "demo");
        popup.addProperty("popupKey", "NFO-APR");
        popup.addProperty("message", "New fund offer opens 1 April");
        popup.addProperty("popupURL", "https://demo.ninestar.test/nfo");
        // The image path points at the stub server's own port, so the stub answers the image
        // request.
        popup.addProperty("popupImagePath", "static.ninestar.test:" + app.server.getPort() + "/logo/demo_Logo.png");
        app.server.getStore().list("popups").add(popup);
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The popup opens after the home's data loads, so the test waits for the dialog to be
        // showing.
        AppRun.await(() -> shown.dialog != null && shown.dialog.isShowing());
        android.app.Dialog dialog = shown.dialog;
        assertEquals("New fund offer opens 1 April", ((android.widget.TextView) dialog.findViewById(R.id.tvPopupMessage)).getText().toString());
        // Tapping the image opens a second dialog, the latest one, with the zoomed image visible.
        dialog.findViewById(R.id.ivPopupImage).performClick();
        android.app.Dialog zoom = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, zoom.findViewById(R.id.iv_zoom).getVisibility());
        // Its close icon dismisses only the zoom; the popup stays up for the steps below.
        zoom.findViewById(R.id.ivClose).performClick();
        assertTrue(!zoom.isShowing());
        ((android.widget.CheckBox) dialog.findViewById(R.id.cbPopupDontShow)).setChecked(true);
        // The box is checked before Open, so closing the popup also records it as seen. Open
        // starts the web screen with the popup's URL.
        dialog.findViewById(R.id.btnPopupOpen).performClick();
        Intent web = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("https://demo.ninestar.test/nfo", web.getStringExtra("url"));
        assertTrue(!dialog.isShowing());
        // What the session keeps as seen is the popup's key, not its image path.
        assertEquals("NFO-APR", UserSession.getInstance(home).getSeenPopupImage());
        // Leaving for the clients tab and coming back loads the home again. Once its funds show,
        // dialog is still null, because the seen popup is not shown again.
        openClients(home);
        home.bottomNavigation.setSelectedItemId(R.id.tabBrokerHome);
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrokerHomeFragment
                && ((BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).popularFundAdapter.getItemCount() > 0);
        assertEquals(null, ((BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).dialog);
    }

    /** The asset-class tab of the portfolio screen (62) shown in the client's home. */
    static PortfolioFragment portfolio(ClientActivity client) {
        // The portfolio screen keeps its tabs as child fragments, and the asset-class tab is the
        // PortfolioFragment among them. Returns null when another screen is in content_frame or
        // the tab has not been created yet.
        androidx.fragment.app.Fragment screen = client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return screen instanceof PortfolioFilterFragment ? (PortfolioFragment) screen
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PortfolioFragment)
                .findFirst().orElse(null) : null;
    }

    /** Acts as Aarav Patil and opens the portfolio (screen 62, as the home header's right icon does) once its categories show. */
    static ClientActivity openPortfolio() throws Exception {
        // Reaches the client's portfolio the way a broker does: search, tap to act as the client,
        // open the client screen, then open screen 62.
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ClientSearchFragment clients = openClients(home);
        search(clients, "aarav");
        clients.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClientActivity client = (ClientActivity) StartJobsTest.open(AppRun.nextScreen(home, 15_000));
        // Screen 62 is opened directly by its number, with no arguments.
        client.openScreen(62, null);
        // The portfolio counts as ready once the tab and its adapter exist and the three asset
        // classes are listed.
        AppRun.await(() -> portfolio(client) != null && portfolio(client).portfolioAdapter != null
                && portfolio(client).portfolioAdapter.getItemCount() == 3);
        return client;
    }

    /** The page that the server serves at url (a web report), its JSON quoted as a browser does. */
    static String page(String url) throws Exception {
        // Only double quotes and braces, the JSON characters in report URLs, are percent-encoded;
        // the rest of the URL is sent as it is.
        try (java.io.InputStream in = new java.net.URL(url.replace("\"", "%22").replace("{", "%7B").replace("}", "%7D")).openStream()) {
            // The whole page is read and decoded as UTF-8.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Picks an item of the portfolio's report menu. */
    static void report(PortfolioFragment shown, int item) {
        pick(shown.getView().findViewById(R.id.ivPortfolioReports), item);
    }

    /** Picks an item of the popup menu that the button opens. */
    static void pick(android.view.View button, int item) {
        // The click builds the popup menu. Its click listener is then called with the item found
        // by id, just as a tap on that item would call it.
        button.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    static java.util.List<String> categories(PortfolioFragment shown) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JSONObject c : shown.portfolioAdapter.schemes) names.add(c.optString("name"));
        return names;
    }

    /** The sum of the asset classes' current values. */
    static double total(PortfolioFragment shown) {
        // Adds up each asset class's summary.currentValue. A missing value gives NaN from
        // optDouble, which makes the whole total NaN.
        double total = 0;
        for (JSONObject c : shown.portfolioAdapter.schemes) total += c.optJSONObject("summary").optDouble("currentValue");
        return total;
    }

    // F1, F2, F4: a client's folios by asset class, summed by the server at the latest NAVs; expand
    // all or one; each of the seven sort orders is kept and applied.
    @Test
    public void portfolioShowsHoldingsByAssetClass() throws Exception {
        ClientActivity client = openPortfolio();
        PortfolioFragment shown = portfolio(client);
        // The three asset classes are listed in name order.
        assertEquals(java.util.List.of("Debt", "Equity", "Hybrid"), categories(shown));
        assertEquals(16600.38, total(shown), 0.02); // the home's total of the same folios
        // Index 1 is Equity, by the order just checked. Its first folio and its purchase value
        // come from the seed data.
        JSONObject equity = shown.portfolioAdapter.schemes.get(1);
        assertEquals("SUN/720101", equity.getJSONArray("data").getJSONObject(0).optString("folioNo"));
        assertEquals(7681, equity.getJSONObject("summary").getDouble("purchaseValue"), 0.001);
        // The four tabs arrive later, from the separate all-assets request.
        AppRun.await(() -> shown.mTabLayout.getTabCount() == 4); // the asset tabs, from all-assets (PortfolioValuationRequest)

        // Expand All opens every card and relabels itself Collapse All.
        shown.getView().findViewById(R.id.llExpandAll).performClick();
        assertTrue(shown.portfolioAdapter.expandedStates[0] && shown.portfolioAdapter.expandedStates[2]);
        assertEquals("Collapse All", shown.tvExpandAll.getText().toString());
        // The list is laid out tall so that every category card has a holder.
        androidx.recyclerview.widget.RecyclerView list = shown.getView().findViewById(R.id.rvPortfolioCategories);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        ((PortfolioAdapter.CardHolder) list.findViewHolderForAdapterPosition(1)).topCard.performClick();
        // Tapping the second card's top collapses only that card; the others stay expanded.
        assertTrue(!shown.portfolioAdapter.expandedStates[1] && shown.portfolioAdapter.expandedStates[0]);
        ((PortfolioAdapter.CardHolder) list.findViewHolderForAdapterPosition(1)).gain.performClick(); // the gain's meaning
        // The gain label opens an info dialog. After OK, idling the main looper lets the dismissal
        // finish before isShowing is read.
        android.app.AlertDialog gainInfo = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(client.getString(R.string.dialog_gain_info_dashboard), org.robolectric.Shadows.shadowOf(gainInfo).getMessage().toString());
        gainInfo.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!gainInfo.isShowing());

        // Each of the seven orders is kept and sorts the categories: by name, else by its value, largest first.
        String[] orders = {"name", "currentValue", "investedValue", "gain", "return", "oneDayChange", "category"};
        // keys[i] is the summary field that the i-th order sorts by, where null means sorting by
        // name; radios[i] is that order's radio button.
        String[] keys = {null, "currentValue", "purchaseValue", "gain", "CAGR", "oneDayChange", null};
        int[] radios = {R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6, R.id.radio7, R.id.radio1};
        for (int i = 0; i < orders.length; i++) {
            // Each order opens the sort dialog anew and checks its radio; checking the radio is
            // enough to apply it.
            shown.getView().findViewById(R.id.ivPortfolioSort).performClick();
            ((android.widget.RadioGroup) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                    .findViewById(R.id.rgPortfolioSort)).check(radios[i]);
            // The chosen order is stored in preferences under ptFilterType.
            assertEquals(orders[i], UserSession.getInstance(client).preferences.getString("ptFilterType", ""));
            java.util.List<Comparable> values = new java.util.ArrayList<>();
            // Values are negated so that an ascending sort means largest first: current values 3
            // and 1 become -3 and -1, which is already ascending. A missing field counts as 0.
            for (JSONObject c : shown.portfolioAdapter.schemes) values.add(keys[i] == null ? c.optString("name") : -c.getJSONObject("summary").optDouble(keys[i], 0));
            java.util.List<Comparable> sorted = new java.util.ArrayList<>(values);
            // sort(null) uses natural order; within one pass the list holds only strings or only
            // numbers.
            sorted.sort(null);
            assertEquals(sorted, values);
        }

        // F5, F6: the report menu e-mails the summary (the server keeps the request) and opens the web report
        report(shown, R.id.itemPtSummaryE);
        // The e-mail request is kept in the store's sentReports with PS marking the summary, and a
        // toast confirms it.
        AppRun.await(() -> app.server.getStore().list("sentReports").size() == 1);
        assertEquals("PS", app.server.getStore().list("sentReports").get(0).getAsJsonObject().get("purposeVal").getAsString());
        AppRun.await(() -> "Portfolio Summary sent to aarav@demo.ninestar.test".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The valuation web report opens with the investor's uid in its URL, and the page the stub
        // serves for it names the client and shows the total.
        report(shown, R.id.itemPtValuationW);
        Intent web = org.robolectric.Shadows.shadowOf(client).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").contains(ApiUrls.PORTFOLIO_REPORT + "reportType=portfolioValuation&investorUid=7201"));
        String page = page(web.getStringExtra("url"));
        assertTrue(page, page.contains("Portfolio Valuation of Aarav Patil") && page.contains("Total 16600.38"));
    }

    // F7, F8, F9, F3: the summary PDF is saved under the server's name; WhatsApp missing is said (Install opens
    // its store page), else the server's link opens; the menu icon opens the drawer dashboard (39); a scheme
    // row opens its folio's holdings (31)
    @Test
    public void portfolioDownloadsSharesAndOpensAFolio() throws Exception {
        ClientActivity client = openPortfolio();
        PortfolioFragment shown = portfolio(client);
        // The summary PDF is written through the content resolver, whose inserts Robolectric
        // records; the file name is read from the first insert.
        report(shown, R.id.itemPtSummaryD);
        org.robolectric.shadows.ShadowContentResolver files = org.robolectric.Shadows.shadowOf(client.getContentResolver());
        AppRun.await(() -> !files.getInsertStatements().isEmpty());
        String saved = files.getInsertStatements().get(0).getContentValues().getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
        // The name is four digits, then _PortfolioSummary_, then the uid 7201, ending in .pdf.
        assertTrue(saved, saved.matches("\\d{4}_PortfolioSummary_7201\\.pdf"));
        // A dialog then reports that the download finished.
        AppRun.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && client.getString(R.string.txt_portfolio_report_download_successfully)
                .equals(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        // When the messaging app is not installed, sharing shows an alert, and its Done button
        // opens that app's store page.
        report(shown, R.id.itemPtSummaryWhatsapp);
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMessage) != null
                && "Whatsapp not installed".equals(((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvAlertMessage)).getText().toString()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        assertEquals("market://details?id=com.whatsapp", org.robolectric.Shadows.shadowOf(client).getNextStartedActivity().getDataString());
        // Registering the package with Robolectric's package manager makes it count as installed
        // for the next share.
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        org.robolectric.Shadows.shadowOf(client.getPackageManager()).installPackage(whatsapp);
        report(shown, R.id.itemPtSummaryWhatsapp);
        // The share opens a link whose text parameter is the URL-encoded message; once decoded, it
        // ends with the report link.
        String message = java.net.URLDecoder.decode(AppRun.nextScreen(client, 15_000).getDataString().replace("https://wa.me/?text=", ""), "UTF-8");
        String link = message.substring(message.indexOf("https://")); // the web report, under the web API's path
        // The shared link goes through the web API path and names the investor.
        assertTrue(link, link.contains("/webapi/" + ApiUrls.PORTFOLIO_REPORT) && link.endsWith("investorUid=7201"));
        assertTrue(page(link).contains("Portfolio Summary of Aarav Patil"));

        // The menu icon opens the drawer dashboard, which is ready once its top schemes are
        // loaded.
        shown.getView().findViewById(R.id.ivPortfolioMenu).performClick();
        AppRun.await(() -> client.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment
                && ((DashboardFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame)).topSchemeAdapter.mData != null);
        // Back returns to the portfolio, and the test waits until its three classes are listed
        // again.
        client.onBackPressed();
        AppRun.await(() -> portfolio(client) != null && portfolio(client).portfolioAdapter.getItemCount() == 3);
        androidx.recyclerview.widget.RecyclerView list = portfolio(client).getView().findViewById(R.id.rvPortfolioCategories);
        // The cards are expanded before layout so that they show their scheme rows.
        portfolio(client).getView().findViewById(R.id.llExpandAll).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        ((PortfolioAdapter.CardHolder) list.findViewHolderForAdapterPosition(1)).formContainer.getChildAt(0).performClick();
        // The scheme row opens the holdings of its own folio only: that folio's line shows and the
        // other folio's line is absent.
        AppRun.await(() -> client.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment
                && AppRun.texts(client).stream().anyMatch(t -> t.matches("Folio SUN/720101  [0-9.]+")));
        assertTrue(AppRun.texts(client).stream().noneMatch(t -> t.contains("SUN/720102")));
        // the holding opens its transactions (7), the applicant's name kept in it
        ((android.view.View) AppRun.find(client.getWindow().getDecorView(), "Sunrise Bluechip Fund - Growth").getParent()).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The transaction dialog's first entry opens the additional purchase screen, whose name
        // field is checked once its view exists.
        AppRun.await(() -> screen(client) instanceof app.payment.listeners.AdditionalPurchaseFragment && screen(client).getView() != null);
        assertEquals("Aarav Patil", ((android.widget.TextView) screen(client).getView().findViewById(R.id.user_name)).getText().toString());
    }

    /** The screen that the client screen shows. */
    static androidx.fragment.app.Fragment screen(ClientActivity client) {
        // content_frame holds whichever screen is currently shown.
        return client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** From the portfolio, the menu icon's drawer dashboard (39): taps its client menu's entry titled title. */
    static void clientMenu(ClientActivity client, String title) {
        // Opens screen 39 from the portfolio, lays out its menu tall enough for every entry, and
        // taps the entry by its text.
        portfolio(client).getView().findViewById(R.id.ivPortfolioMenu).performClick();
        AppRun.await(() -> screen(client) instanceof DashboardFragment && screen(client).getView() != null);
        androidx.recyclerview.widget.RecyclerView menu = screen(client).getView().findViewById(R.id.rvDashboardMenu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 5000);
        AppRun.tap(client, title);
    }

    /**
     * Gives a list a size so that its holders bind; 3000 px fits the few rows used here.
     */
    static void layOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    // I1-I4: the client menu's New Investment lists the folios; a SIP into one whose scheme allows types, with an
    // active account on its exchange, opens the investment with them; a scheme that allows none is refused
    @Test
    public void newInvestmentGoesIntoAFolio() throws Exception {
        ClientActivity client = openPortfolio();
        clientMenu(client, "New Investment");
        // New Investment lists the client's three holdings.
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsFragment && ((app.portfolio.HoldingsFragment) screen(client)).adapter.getItemCount() == 3);
        app.portfolio.HoldingsFragment holdings = (app.portfolio.HoldingsFragment) screen(client);
        androidx.recyclerview.widget.RecyclerView list = holdings.getView().findViewById(R.id.rvHoldings);
        layOut(list);
        assertEquals("SUN/720101", ((android.widget.TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.folio)).getText().toString());
        // A row opens a dialog of investment kinds. Its SIP button starts onboarding with type
        // SIP, the row's folio as data and the scheme's rules as result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnInvestSip).performClick();
        Intent invest = AppRun.nextScreen(client, 15_000);
        assertEquals(lorvabex.common.onboarding.OnBoardingActivity.class.getName(), invest.getComponent().getClassName());
        assertEquals("SIP", invest.getStringExtra("type"));
        assertEquals("SUN/720101", new JSONObject(invest.getStringExtra("data")).optString("folioNo"));
        // The allowed types come from the scheme's rules, in the order shown.
        assertEquals("[\"Purchase\",\"SIP\",\"STP\",\"SWP\",\"Switch\"]", new JSONObject(invest.getStringExtra("result")).optJSONArray("allowedInvestmentTypes").toString());
        // NW/720103's scheme (Northwind Balanced Advantage) has no rules: nothing may be bought into it
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row's folio belongs to a scheme without rules, so its button leads to the
        // TransactionNotAllowed alert.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnInvestNrp).performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && client.getString(R.string.TransactionNotAllowed)
                .equals(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    // J: the client menu's Folio Lookup lists the folios, all or those with units left; a folio opens its holdings (32)
    @Test
    public void folioLookupListsAndOpensFolios() throws Exception {
        ClientActivity client = openPortfolio();
        // A redemption of 2 units from folio SUN/720102, added before the list loads, leaves that
        // folio with no units.
        app.server.getStore().list("transactions").add(com.google.gson.JsonParser.parseString("{\"uid\":\"7201\",\"folioNo\":"
                + "\"SUN/720102\",\"schid\":\"1002\",\"date\":\"2025-04-01\",\"type\":\"REDEMPTION\",\"amount\":6900,\"units\":2}"));
        clientMenu(client, "Folio Lookup");
        // All three folios show at first.
        AppRun.await(() -> screen(client) instanceof app.portfolio.FolioListFragment && ((app.portfolio.FolioListFragment) screen(client)).folioAdapter.getItemCount() == 3);
        app.portfolio.FolioListFragment folios = (app.portfolio.FolioListFragment) screen(client);
        ((android.widget.RadioButton) folios.getView().findViewById(R.id.radioFolio2)).setChecked(true);
        assertEquals(2, folios.folioAdapter.getItemCount()); // SUN/720102 redeemed in full
        // The active filter drops the emptied folio.
        assertTrue(folios.folioAdapter.folios.stream().noneMatch(f -> f.optString("folioNo").equals("SUN/720102")));
        androidx.recyclerview.widget.RecyclerView list = folios.getView().findViewById(R.id.rvFolios);
        layOut(list);
        // Row 1 opens the holdings of folio SUN/720101 as screen 32.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsDetailFragment
                && AppRun.texts(client).stream().anyMatch(t -> t.matches("Folio SUN/720101  [0-9.]+")));
        // lastScreen gives the back-stack name of the newest entry, which is the number of the
        // screen pushed.
        assertEquals("32", lastScreen(client));

        // the portfolio menu's Folios: all of them open as 47, the active ones as 32
        for (int i = 0; i < 3; i++) client.onBackPressed();
        // Three backs return to the portfolio screen.
        AppRun.await(() -> screen(client) instanceof PortfolioFilterFragment && screen(client).getView() != null);
        // The menu item id 122 is passed in directly.
        pick(screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu), 122);
        AppRun.await(() -> screen(client) instanceof app.portfolio.FolioFragment && ((app.portfolio.FolioFragment) screen(client)).listAdapter.getItemCount() == 3);
        app.portfolio.FolioFragment all = (app.portfolio.FolioFragment) screen(client);
        androidx.recyclerview.widget.RecyclerView rows = all.getView().findViewById(R.id.rvFolios);
        layOut(rows);
        // Row 2 is the emptied folio; opened from the full list, it shows as screen 47 with 0.0
        // units.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsDetailFragment && AppRun.texts(client).contains("Folio SUN/720102  0.0"));
        assertEquals("47", lastScreen(client));
        client.onBackPressed();
        // Back returns to the same FolioFragment instance.
        AppRun.await(() -> screen(client) == all && all.getView() != null);
        ((android.widget.RadioButton) all.getView().findViewById(R.id.radioFolio2)).setChecked(true);
        // The active list holds the two folios that still have units.
        assertEquals(2, all.activeAdapter.getItemCount());
        rows = all.getView().findViewById(R.id.rvFolios);
        layOut(rows);
        // Its first row opens the NW folio as screen 32.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsDetailFragment && AppRun.texts(client).stream().anyMatch(t -> t.matches("Folio NW/720103  [0-9.]+")));
        assertEquals("32", lastScreen(client));
    }

    // N5, N6: the client menu's My Documents lists the client's applications; one opens its documents (18): a document
    // opens its link, one to pay opens its payment page
    @Test
    public void myDocumentsOpenAnApplicationsDocuments() throws Exception {
        ClientActivity client = openPortfolio();
        clientMenu(client, "My Documents");
        // My Documents lists one application, shown as Active.
        AppRun.await(() -> screen(client) instanceof app.dashboard.ApplicationHost && ((app.dashboard.ApplicationHost) screen(client)).applications.size() == 1);
        androidx.recyclerview.widget.RecyclerView rows = screen(client).getView().findViewById(R.id.rvJsonList);
        layOut(rows);
        assertEquals("Active", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRowDetail)).getText().toString());
        // Tapping it opens the application's two documents as screen 18.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.await(() -> screen(client) instanceof app.dashboard.DocumentFragment && ((app.dashboard.DocumentFragment) screen(client)).documents.size() == 2);
        assertEquals("18", lastScreen(client));
        // A plain document opens its link as the started intent's data.
        AppRun.tap(client, "Account opening form");
        assertEquals("https://demo.ninestar.test/docs/A7201/form.pdf", org.robolectric.Shadows.shadowOf(client).getNextStartedActivity().getDataString());
        // A document to pay opens PaymentActivity with the payment URL as raw_data and payNow as
        // type.
        AppRun.tap(client, "Stamp duty");
        Intent pay = org.robolectric.Shadows.shadowOf(client).getNextStartedActivity();
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://demo.ninestar.test/pay/A7201", pay.getStringExtra("raw_data"));
        assertEquals("payNow", pay.getStringExtra("type"));
    }

    static String lastScreen(ClientActivity client) {
        androidx.fragment.app.FragmentManager screens = client.getSupportFragmentManager();
        // The back stack must hold at least one entry; the newest one is at count - 1.
        return screens.getBackStackEntryAt(screens.getBackStackEntryCount() - 1).getName();
    }

    // K2, K3: the portfolio menu lists the user's asset classes and folios, and the report, whose PDF downloads; its
    // Holdings list the folios, one opening its holdings (48)
    @Test
    public void portfolioMenuListsSummaryDetailsAndReport() throws Exception {
        ClientActivity client = openPortfolio();
        android.view.View menu = screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu);
        // Item 124 opens the asset-class summary, which lists all three classes.
        pick(menu, 124);
        AppRun.await(() -> screen(client) instanceof app.portfolio.PortfolioSummaryFragment && AppRun.texts(client).contains("Equity"));
        assertTrue(AppRun.texts(client).containsAll(java.util.List.of("Debt", "Hybrid")));
        client.onBackPressed();
        AppRun.await(() -> screen(client) instanceof PortfolioFilterFragment && screen(client).getView() != null);
        // Item 125 opens the details, with one line per folio and three in all.
        pick(screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu), 125);
        AppRun.await(() -> screen(client) instanceof app.portfolio.PortfolioDetailsFragment && AppRun.texts(client).stream().filter(t -> t.startsWith("Folio ")).count() == 3);
        assertTrue(AppRun.texts(client).contains("Aarav Patil"));
        // The folio line's full text, units included, is read so that the same line can be found
        // and tapped.
        String sunFolio = AppRun.texts(client).stream().filter(t -> t.startsWith("Folio SUN/720102")).findFirst().get();
        ((android.view.View) AppRun.find(client.getWindow().getDecorView(), sunFolio).getParent()).performClick();
        // The detail shows just that folio, as a single folio line pushed as screen 31.
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsDetailFragment && AppRun.texts(client).contains(sunFolio)
                && AppRun.texts(client).stream().filter(t -> t.startsWith("Folio ")).count() == 1);
        assertEquals("31", lastScreen(client));
        client.onBackPressed();
        AppRun.await(() -> screen(client) instanceof app.portfolio.PortfolioDetailsFragment);
        client.onBackPressed();
        AppRun.await(() -> screen(client) instanceof PortfolioFilterFragment && screen(client).getView() != null);
        // Item 126 opens the report, whose download button writes the PDF to the app's downloads
        // folder.
        pick(screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu), 126);
        AppRun.await(() -> screen(client) instanceof app.portfolio.PortfolioReportFragment && AppRun.texts(client).stream().anyMatch(t -> t.matches("Folio SUN/720101  [0-9.]+")));
        screen(client).getView().findViewById(R.id.btnJsonListDownload).performClick();
        AppRun.await(() -> client.getString(R.string.txt_portfolio_report_download_successfully).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.io.File[] saved = client.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        // ISO-8859-1 maps every byte to one character, so the text written into the PDF can be
        // searched in the raw file.
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").contains("Total  16600.38"));
        client.onBackPressed();
        AppRun.await(() -> screen(client) instanceof PortfolioFilterFragment && screen(client).getView() != null);
        // Item 127 lists the folios. The row for SUN/720101 is found by its folio number rather
        // than an assumed position, and it opens as screen 48.
        pick(screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu), 127);
        AppRun.await(() -> screen(client) instanceof portfolio.SummaryFragment && ((portfolio.SummaryFragment) screen(client)).adapter.getItemCount() == 3);
        androidx.recyclerview.widget.RecyclerView rows = screen(client).getView().findViewById(R.id.rvJsonList);
        layOut(rows);
        int sun = ((portfolio.SummaryFragment) screen(client)).adapter.items.stream().map(r -> r.optString("folioNo")).collect(java.util.stream.Collectors.toList()).indexOf("SUN/720101");
        rows.findViewHolderForAdapterPosition(sun).itemView.performClick();
        AppRun.await(() -> screen(client) instanceof app.portfolio.HoldingsDetailFragment && AppRun.texts(client).stream().anyMatch(t -> t.matches("Folio SUN/720101  [0-9.]+")));
        assertEquals("48", lastScreen(client));
    }

    // L1: the portfolio menu's family members; a tap acts as the member, whose client screen opens
    @Test
    public void familyMemberIsOpenedAsAClient() throws Exception {
        ClientActivity client = openPortfolio();
        // Item 123 lists the family members; tapping one starts a new client screen for that
        // member.
        pick(screen(client).getView().findViewById(R.id.ivPortfolioFilterMenu), 123);
        AppRun.await(() -> screen(client) instanceof app.portfolio.SummaryOwner && !((app.portfolio.SummaryOwner) screen(client)).members.isEmpty());
        AppRun.tap(client, "Aarav Patil");
        Intent next = AppRun.nextScreen(client, 15_000);
        assertEquals(ClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("broker", next.getStringExtra("coming_from"));
        // loginResult, kept app-wide, now holds the member's uid.
        assertTrue(lorvabex.activity.AppApplication.loginResult.contains("\"uid\":\"7201\""));
    }

    // A5, B6: the broker's objectives card shares the referral sign-up link, shortened by the shortener; with role 1
    // the last quick-access tile shares it too
    @Test
    public void referralLinkIsShortenedAndShared() throws Exception {
        // The broker with uid 5001 is given role 1 in the store before sign-in, so the login
        // carries the role and the referral tile shares instead of refusing.
        app.server.getStore().list("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> u.get("uid").getAsString().equals("5001")).findFirst().get().addProperty("role", 1);
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The objectives card is a child fragment of the home; its refer link is clicked once its
        // view exists.
        AppRun.await(() -> shown.getChildFragmentManager().findFragmentById(R.id.objectivesContainer) != null
                && shown.getChildFragmentManager().findFragmentById(R.id.objectivesContainer).getView() != null);
        shown.getChildFragmentManager().findFragmentById(R.id.objectivesContainer).getView().findViewById(R.id.tvObjectivesRefer).performClick();
        Intent share = AppRun.nextScreen(home, 15_000);
        assertEquals(lorvabex.activity.ShareDeepLinkActivity.class.getName(), share.getComponent().getClassName());
        // The stub keeps each shortened URL. The shared link ends with that URL's keyword, and the
        // long URL is the sign-up link with the broker's uid and level.
        com.google.gson.JsonObject link = app.server.getStore().list("shortUrls").get(0).getAsJsonObject();
        assertTrue(share.getStringExtra("url").endsWith("/" + link.get("keyword").getAsString()));
        assertTrue(link.get("url").getAsString().matches("https://.*/signup\\?referredByUid=" + UserSession.getInstance(home).getUid() + "&referredByLevelNo=\\d+"));
        AppRun.await(() -> shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(9) != null);
        int refer = shown.binding.rvQuickAccess.getAdapter().getItemCount() - 1;
        AppRun.await(() -> shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(refer) != null);
        shown.binding.rvQuickAccess.findViewHolderForAdapterPosition(refer).itemView.performClick();
        Intent tile = AppRun.nextScreen(home, 15_000);
        assertEquals(lorvabex.activity.ShareDeepLinkActivity.class.getName(), tile.getComponent().getClassName());
        com.google.gson.JsonArray links = app.server.getStore().list("shortUrls");
        // The tile's link is the newest short URL, and it carries level 1.
        link = links.get(links.size() - 1).getAsJsonObject();
        assertTrue(tile.getStringExtra("url").endsWith("/" + link.get("keyword").getAsString()));
        assertTrue(link.get("url").getAsString().matches("https://.*/signup\\?referredByUid=5001&referredByLevelNo=1"));
    }

    // C1-C8, B4, N3: the home's menu icon opens the drawer dashboard (screen 39, contact us) with the domain's popup
    // (its link opens), the NAV date and the broker's top schemes (a tap opens one); the share icon shares the
    // shortened referral link; the drawer mails, opens the website, shares and rates the app, opens the about, terms,
    // privacy and FAQ pages and the lock settings; switching notifications on stores the flag; 25 taps on the title
    // open the debug dialog
    @Test
    public void drawerDashboardLoadsAndItsItemsOpen() throws Exception {
        // Before the client signs in, the first broker record gets a popup link and message, and
        // the sidebar feature is removed.
        com.google.gson.JsonObject broker = app.server.getStore().list("brokers").get(0).getAsJsonObject();
        broker.addProperty("popupURL", "https://demo.ninestar.test/news");
        broker.addProperty("popupMessage", "Markets closed on Friday");
        // Without the domain's sidebar feature the menu icon opens screen 39 instead of the home's drawer.
        broker.getAsJsonObject("appConfig").getAsJsonArray("FeatureList").asList()
                .removeIf(f -> f.toString().contains("ContactScreenOrSideBar"));
        // Signs in as a client, then waits for the client home fragment and its binding.
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment2
                && ((lorvabex.client.home.HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).binding != null);
        // The menu icon opens the drawer dashboard, which is ready once its top schemes are
        // listed.
        home.findViewById(R.id.iv_nav_drawer).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment
                && ((DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).topSchemeAdapter.getItemCount() > 0);
        DashboardFragment shown = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The dashboard shows the broker's popup; Open starts the web screen with its link and
        // closes the popup.
        assertEquals("Markets closed on Friday", ((android.widget.TextView) shown.popupDialog.findViewById(R.id.tvPopupMessage)).getText().toString());
        shown.popupDialog.findViewById(R.id.btnPopupOpen).performClick();
        assertEquals("https://demo.ninestar.test/news", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        assertTrue(!shown.popupDialog.isShowing());
        // The share icon shortens the referral link for uid 7001 and opens the share screen with
        // the short link.
        shown.getView().findViewById(R.id.ivDashboardShare).performClick();
        Intent share = AppRun.nextScreen(home, 15_000);
        assertEquals(lorvabex.activity.ShareDeepLinkActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(app.server.getStore().list("shortUrls").get(0).getAsJsonObject().get("url").getAsString().contains("/signup?referredByUid=7001&"));
        assertTrue(share.getStringExtra("url").endsWith("/1"));
        // The as-on text is two digits, a three-letter month and a four-digit year, in brackets.
        assertTrue(shown.binding.asOnLayout.tvAsOn.getText().toString().matches("\\(as on \\d\\d \\w{3} \\d{4}\\)"));
        assertEquals(1, shown.topSchemeAdapter.getItemCount()); // the one scheme with a year of NAVs, its 1-year return shown
        androidx.recyclerview.widget.RecyclerView strip = shown.binding.layoutPopularFunds.rvPopularFunds;
        strip.measure(0, 0);
        strip.layout(0, 0, 3000, 400);
        assertTrue(AppRun.find(strip.findViewHolderForAdapterPosition(0).itemView, "16.42 %") != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick(); // B4: a top scheme opens its screen
        assertEquals(shown.topSchemeAdapter.mData.get(0).optString("schemeGroupName"),
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("query"));
        // The drawer is laid out tall so that every entry has a holder before it is tapped by
        // position.
        shown.binding.rvDrawer.measure(0, 0);
        shown.binding.rvDrawer.layout(0, 0, 1000, 5000);
        // Entry 1 writes a mail with the domain's subject and support address.
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent mail = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("Query From Demo Wealth Partners", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@demo.ninestar.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Entry 2 opens the domain's website in the web screen.
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("https://demo.ninestar.test", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(3).itemView.performClick(); // share: the app's store page
        assertTrue(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .contains("play.google.com/store/apps/details?id=" + home.getPackageName()));
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(4).itemView.performClick(); // rate us
        assertEquals("market://details?id=" + home.getPackageName(), org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        String[] pages = {"about", "terms", "privacy"}; // the domain's pages
        // Entries 6, 7 and 8 open the domain's about, terms and privacy pages.
        for (int i = 0; i < pages.length; i++) {
            shown.binding.rvDrawer.findViewHolderForAdapterPosition(6 + i).itemView.performClick();
            assertEquals("https://demo.ninestar.test/" + pages[i], org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        }
        for (int i = 0; i < 25; i++) shown.binding.tvDashboardTitle.performClick(); // C8: the hidden debug dialog
        // 25 taps on the title bring up the key dialog.
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_secret_key).isShown());
        // The switch writes notificationFlag to the session preferences straight away.
        shown.binding.swNotification.setChecked(true);
        assertEquals(true, UserSession.getInstance(home).preferences.getAll().get("notificationFlag"));
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(5).itemView.performClick(); // N3: the FAQ; a question opens its answer
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof more.FaqFragment);
        androidx.recyclerview.widget.RecyclerView faq = ((more.FaqFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).binding.rvFaq;
        faq.measure(0, 0);
        faq.layout(0, 0, 1000, 3000);
        // Tapping the first question shows its answer, which is the first string of
        // faq_answers_v2.
        android.widget.TextView answer = faq.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ans);
        faq.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(android.view.View.VISIBLE, answer.getVisibility());
        assertEquals(home.getResources().getStringArray(R.array.faq_answers_v2)[0], answer.getText().toString());
        // Back returns to the dashboard; the wait ends once its loading animation is hidden.
        home.onBackPressed();
        AppRun.await(() -> shown.binding != null && shown.binding.includeLayout.animationView.getVisibility() == android.view.View.GONE);
        // The drawer is laid out again after returning, and then entry 9 opens the lock settings.
        shown.binding.rvDrawer.measure(0, 0);
        shown.binding.rvDrawer.layout(0, 0, 1000, 5000);
        shown.binding.rvDrawer.findViewHolderForAdapterPosition(9).itemView.performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LockSettingsFragment);
        home.onBackPressed(); // back on the dashboard, whose fade begins again; leaving within it ends the fade
        AppRun.await(() -> shown.binding != null);
        // The second back leaves the dashboard during its fade; a second of idle time lets the
        // fade finish after the dashboard is gone.
        home.onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment));
    }

    // D1-D4: the home's objective tiles, the schemes' objectives by rank; a tile opens its top schemes; the
    // switch stores the pending flag; 50 taps on the title open the debug dialog, and with its key the title opens DebugActivity
    @Test
    public void objectiveTilesOpenTheirTopSchemes() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> shown.getChildFragmentManager().findFragmentById(R.id.objectivesContainer) != null);
        // The objectives card fragment is the DebugMonitor, and its adapter holds the tiles.
        app.clientsearch.DebugMonitor tiles = (app.clientsearch.DebugMonitor) shown.getChildFragmentManager().findFragmentById(R.id.objectivesContainer);
        AppRun.await(() -> tiles.adapter.getItemCount() > 1);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (app.dashboard.ElssRetirement tile : tiles.adapter.items) titles.add(tile.title);
        assertEquals("Equity ELSS", titles.get(0)); // rank 1, though "Debt: Liquid" comes first from the server
        // Liquid Funds is listed and Debt: FMP is not.
        assertTrue(titles.contains("Liquid Funds") && !titles.contains("Debt: FMP"));
        // The first tile opens the scheme list, passing its objective as the objective extra.
        AppRun.await(() -> ((androidx.recyclerview.widget.RecyclerView) tiles.getView().findViewById(R.id.rvObjectives)).findViewHolderForAdapterPosition(0) != null);
        ((androidx.recyclerview.widget.RecyclerView) tiles.getView().findViewById(R.id.rvObjectives)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".VelvoZoActivity"));
        assertEquals("Equity: ELSS", next.getStringExtra("objective"));
        // No notificationFlag exists until the switch is turned on; once it is on, the flag is
        // true.
        assertEquals(null, UserSession.getInstance(home).preferences.getAll().get("notificationFlag"));
        ((androidx.appcompat.widget.SwitchCompat) tiles.getView().findViewById(R.id.swObjectiveAlerts)).setChecked(true);
        assertEquals(true, UserSession.getInstance(home).preferences.getAll().get("notificationFlag"));
        // 50 taps on the title show the key dialog, and confirming the entered key turns debug
        // mode on for the next title tap.
        for (int i = 0; i < 50; i++) tiles.getView().findViewById(R.id.tvObjectivesTitle).performClick();
        android.app.Dialog key = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(key.findViewById(R.id.et_secret_key).isShown());
        ((android.widget.EditText) key.findViewById(R.id.et_secret_key)).setText("open sesame");
        key.findViewById(R.id.textView36).performClick();
        tiles.getView().findViewById(R.id.tvObjectivesTitle).performClick(); // D4: debug on, DebugActivity opens 3 s later (OpenDebugActivityRunnable)
        assertEquals(lorvabex.common.debugmode.DebugActivity.class.getName(), AppRun.nextScreen(home, 15_000).getComponent().getClassName());
    }

    // B7: a goal tile for each goal name that the broker's clients hold (not another domain's); a tile opens the goals screen,
    // tapped within the home's 300 ms fade, which then ends after the home is left
    @Test
    public void goalTilesOpenTheGoals() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames come as the clock runs, so the fade lasts its 300 ms
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        BrokerHomeFragment shown = (BrokerHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The goal tiles are ready once the first one is bound.
        AppRun.await(() -> shown.binding.rvGoalCategories.findViewHolderForAdapterPosition(0) != null);
        java.util.Set<String> tiles = new java.util.HashSet<>();
        for (JSONObject tile : shown.categoryAdapter.items) tiles.add(tile.optString("name"));
        // There is one tile per goal name held by the broker's clients, compared as a set so that
        // order does not matter.
        assertEquals(java.util.Set.of("Car", "Retirement"), tiles);
        // Tapping a tile swaps in GoalListFragment.
        shown.binding.rvGoalCategories.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof goal.ui.GoalListFragment);
        for (int i = 0; i < 50; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // a second of frames
    }

    // E1, E2: the account tab's profile: a photo picked from the gallery shows; Save keeps the details, refusing a wrong e-mail
    @Test
    public void brokerProfileTakesAPhotoAndSaves() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        // The account tab shows a sheet dialog, whose profile entry opens ProfileFragment.
        home.bottomNavigation.setSelectedItemId(R.id.tabBrokerAccount);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetProfile).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Tapping the photo opens a choice dialog; item 1 starts the picker for a result with
        // image_picker_option set to 1.
        profile.photoView.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("image_picker_option", -1));
        // The picker's result is faked with the URI of a bundled image, and the photo view's
        // drawable must change from the placeholder.
        android.graphics.drawable.Drawable placeholder = profile.photoView.getDrawable();
        android.net.Uri photo = android.net.Uri.parse("android.resource://" + home.getPackageName() + "/" + R.mipmap.goal);
        org.robolectric.Shadows.shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("path", photo));
        assertTrue(profile.photoView.getDrawable() != null && profile.photoView.getDrawable() != placeholder);

        android.view.View form = profile.getView();
        // The form holds the broker's own details, as the server holds them: saved unchanged, they are kept.
        assertEquals("broker@demo.ninestar.test", ((android.widget.EditText) form.findViewById(R.id.tvProfileEmail)).getText().toString());
        assertEquals("9800000001", ((android.widget.EditText) form.findViewById(R.id.tvProfileMobile)).getText().toString());
        // Saving the unchanged details succeeds.
        form.findViewById(R.id.btnProfileSave).performClick();
        AppRun.await(() -> "Profile saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((android.widget.EditText) form.findViewById(R.id.tvProfileMobile)).setText("9800000002");
        ((android.widget.EditText) form.findViewById(R.id.tvProfileEmail)).setText("partners@demo");
        // A mobile change paired with an e-mail lacking a full domain is refused with the form's
        // toast.
        form.findViewById(R.id.btnProfileSave).performClick();
        AppRun.await(() -> "Please enter your name, a valid e-mail and a 10-digit mobile number".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((android.widget.EditText) form.findViewById(R.id.tvProfileEmail)).setText("partners@demo.ninestar.test");
        // With a full e-mail the save succeeds, and both the session and the broker's store record
        // take the new e-mail and mobile.
        form.findViewById(R.id.btnProfileSave).performClick();
        AppRun.await(() -> "Profile saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("partners@demo.ninestar.test", UserSession.getInstance(home).getEmail());
        com.google.gson.JsonObject broker = app.server.getStore().list("users").asList().stream()
                .map(u -> u.getAsJsonObject()).filter(u -> u.get("uid").getAsString().equals("5001")).findFirst().get();
        assertEquals("9800000002", broker.get("mobile").getAsString());
        assertEquals("partners@demo.ninestar.test", broker.get("email").getAsString());
    }

    static app.portfolio.FdSummaryFragment fd(PortfolioFilterFragment summary) {
        // Returns the FD tab of a portfolio screen, or null when that tab has not been created
        // yet.
        return (app.portfolio.FdSummaryFragment) summary.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.portfolio.FdSummaryFragment).findFirst().orElse(null);
    }

    static int rupees(android.widget.TextView view) {
        // Keeps only digits and minus signs, so a text of "1,00,000" gives 100000. A decimal point
        // is removed too, so the view must show whole rupees.
        return Integer.parseInt(view.getText().toString().replaceAll("[^0-9-]", ""));
    }

    // K1, H1, H2: the portfolio's transactions tab lists the client's, latest first; the FD tab lists the client's
    // own deposits, totalled, a cumulative one grown at its rate by the server; its right icon opens the summary (62)
    // again, where "add" opens the FD form (95)
    @Test
    public void summaryTabsListTransactionsAndDeposits() throws Exception {
        ClientActivity client = openPortfolio();
        PortfolioFilterFragment summary = (PortfolioFilterFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The transactions tab is found by exact class, so subclasses among the tabs are not
        // picked.
        app.portfolio.BaseFragment2 txns = (app.portfolio.BaseFragment2) summary.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == app.portfolio.BaseFragment2.class).findFirst().get();
        // There are four transactions, latest first.
        AppRun.await(() -> txns.items.size() == 4);
        assertEquals("2025-03-31", txns.items.get(0).optString("transactionDate"));
        // Page 2 is the FD tab.
        summary.viewPager.setCurrentItem(2);
        AppRun.await(() -> fd(summary) != null && fd(summary).adapter != null && fd(summary).adapter.getItemCount() == 1);
        app.portfolio.FdSummaryFragment tab = fd(summary);
        assertEquals(client.getString(R.string.family_total), tab.nameView.getText().toString());
        // The deposit's principal is 100000.
        assertEquals(100_000, rupees(tab.realizedView));
        int now = rupees(tab.currentValueView);
        // At 7.2 % compounded quarterly, 100000 × 1.018^8 ≈ 115341 after two years, just under the
        // 115400 bound.
        assertTrue(now > 100_000 && now < 115_400); // 7.2 % a year, compounded quarterly, at most two years
        // Unrealized gain is the current value minus the principal, and the rate shows as 7.20%.
        assertEquals(now - 100_000, rupees(tab.unrealizedView));
        assertEquals("7.20%", tab.xirrView.getText().toString());
        tab.getView().findViewById(R.id.ivRight).performClick(); // H3: the right icon opens the portfolio summary (62) anew
        // The test waits for a new PortfolioFilterFragment, not the one shown before, to take its
        // place.
        AppRun.await(() -> client.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PortfolioFilterFragment
                && client.getSupportFragmentManager().findFragmentById(R.id.content_frame) != summary);
        PortfolioFilterFragment again = (PortfolioFilterFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        again.viewPager.setCurrentItem(2);
        AppRun.await(() -> fd(again) != null && fd(again).adapter != null && fd(again).adapter.getItemCount() == 1);
        // On the new screen's FD tab, add opens AddFdTransactionFragment.
        fd(again).addTransactionButton.performClick();
        AppRun.await(() -> client.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.transactions.AddFdTransactionFragment);
    }

    // H1: a family member picked in the summary's user list (the server lists the client himself): the FD tab asks
    // for that member as selectedUser, with the summary period's filters
    @Test
    public void depositsTabAsksForThePickedMember() throws Exception {
        ClientActivity client = openPortfolio();
        PortfolioFilterFragment summary = (PortfolioFilterFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The user list has two entries once loaded.
        android.widget.Spinner users = summary.getView().findViewById(R.id.spPortfolioUser);
        AppRun.await(() -> users.getCount() == 2);
        // The debug log of API calls, read later to find the FD request.
        app.apidata.db.ApiDataDao log = lorvabex.common.debugmode.db.ApiDataBase.getInstance(client).apiDataDao();
        java.util.List<String> urls = new java.util.ArrayList<>();
        try {
            // The listener is called directly for position 1, the member.
            users.getOnItemSelectedListener().onItemSelected(users, null, 1, 1);
            summary.viewPager.setCurrentItem(2);
            AppRun.await(() -> { try { // the log is the process's: it holds the FD requests of earlier tests too
                urls.clear();
                // getAll runs on another thread and is waited on; each entry's apiName is the
                // request URL.
                for (Object e : java.util.concurrent.Executors.newSingleThreadExecutor().submit(log::getAll).get()) {
                    String url = ((app.apidata.db.AnalyticsEvent) e).apiName;
                    // Keeps FD requests whose selectedUser JSON has uid 7201. indexOf + 14 skips
                    // the 14 characters of "&selectedUser=" to reach that JSON.
                    if ("Portfolio FD".equals(((app.apidata.db.AnalyticsEvent) e).screenName)
                            && "7201".equals(new org.json.JSONObject(url.substring(url.indexOf("&selectedUser=") + 14)).optString("uid"))) urls.add(url);
                }
                return !urls.isEmpty();
            } catch (Exception e) { throw new AssertionError(e); } });
        } finally {
            PortfolioFilterFragment.selectedUserPosition = 0; // shared by all portfolio screens
        }
        String url = urls.get(0);
        // The request carries the period's filters, ending with casArnOption 0, and groups by
        // fixedAssetTxnid.
        assertTrue(url, url.contains("filters=[{") && url.contains("\"casArnOption\":\"0\"}]&groupBy=fixedAssetTxnid"));
    }

    // G1-G6: the summary's total (the home's, the same folios); its period filter (the past year, SI first) and the
    // valuation date reach their web reports; e-mailing the valuation, then the summary, is kept by the server
    @Test
    public void portfolioSummaryFiltersAndReports() throws Exception {
        ClientActivity client = openPortfolio();
        PortfolioFilterFragment summary = (PortfolioFilterFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The total 16600.38 is shown with grouping, so its text ends in 16,600.
        AppRun.await(() -> summary.totalView.getText().toString().endsWith("16,600"));
        android.view.View menu = summary.getView().findViewById(R.id.ivPortfolioFilterMenu);
        // This item shows the period filter, whose first radio is checked by default.
        pick(menu, R.id.itemPtSummaryD);
        assertEquals(R.id.radio0, summary.durationGroup.getCheckedRadioButtonId());
        // The second radio, the past year, is applied; the summary report's startDate must then be
        // today's date minus one year.
        summary.durationGroup.check(R.id.radio2);
        summary.filterDialog.findViewById(R.id.apply_btnP).performClick();
        String yearAgo = java.time.LocalDate.now().minusYears(1).toString();
        // The summary web report's URL is kept for the checks below.
        pick(menu, R.id.itemPtSummaryW);
        String url = org.robolectric.Shadows.shadowOf(client).getNextStartedActivity().getStringExtra("url");
        pick(menu, R.id.itemPtValuationD);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 1 means the second month; OK then applies the
        // valuation date.
        date.updateDate(2025, 1, 28);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Valued on 28 Feb, at that day's NAVs, without the purchase of 31 Mar: the total and the asset classes'
        AppRun.await(() -> summary.totalView.getText().toString().endsWith("13,569") && portfolio(client) != null
                && portfolio(client).portfolioAdapter != null && Math.abs(total(portfolio(client)) - (95.896 * 50.87 + 2 * 3420.1 + 100 * 18.51)) < 0.02);
        // The valuation report's URL carries an empty startDate and the chosen endDate.
        pick(menu, R.id.itemPtValuationW);
        String valuation = org.robolectric.Shadows.shadowOf(client).getNextStartedActivity().getStringExtra("url");
        PortfolioFilterFragment.startDate = PortfolioFilterFragment.endDate = ""; // shared by all portfolio screens
        assertTrue(url, url.contains("reportType=portfolioSummary&investorUid=7201") && url.contains("&startDate=" + yearAgo + "&endDate="));
        assertTrue(valuation, valuation.contains("reportType=portfolioValuation") && valuation.endsWith("&startDate=&endDate=2025-02-28"));
        // The stub's page total is 95.896 × 50.87 + 2 × 3420.1 + 100 × 18.51 = 4878.23 + 6840.20 +
        // 1851.00 = 13569.43.
        assertTrue(page(valuation).contains("Total 13569.43"));
        // Mailing the valuation is recorded as PR, the first report sent, and a toast confirms it.
        pick(menu, R.id.itemPtValuationE);
        AppRun.await(() -> app.server.getStore().list("sentReports").size() == 1);
        assertEquals("PR", app.server.getStore().list("sentReports").get(0).getAsJsonObject().get("purposeVal").getAsString());
        AppRun.await(() -> "Portfolio Valuation sent to aarav@demo.ninestar.test".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Mailing the summary afterwards adds a second report, PS.
        pick(menu, R.id.itemPtSummaryE);
        AppRun.await(() -> app.server.getStore().list("sentReports").size() == 2);
        assertEquals("PS", app.server.getStore().list("sentReports").get(1).getAsJsonObject().get("purposeVal").getAsString());
    }
}
