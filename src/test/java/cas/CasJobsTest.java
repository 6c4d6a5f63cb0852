/*
 * End-to-end Robolectric tests that drive the app's goal, meeting-note, CAS import, capital-gain,
 * AUM and upload-history screens by clicking real views, then check both what the views show and
 * what the AppRun rule's in-process server store holds. Sign-in goes through StartJobsTest's
 * launch, domain and login steps, and most screen lookups read the fragment in content_frame,
 * often through screen. Small static readers (goalNames, subjects, mapping, gains, aumRows) return
 * adapter items as plain lists, and return an empty list while a screen is not ready, so
 * AppRun.await conditions can poll them without null checks. Tests that need data beyond the seed
 * edit the store's lists before signing in, because the screens load from the store.
 */
package cas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.meetingnotes.FileUploadFragment;
import app.peltaren.CasListFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.PeltaRenFragment;
import app.peltaren.SchemeMappingFragment;
import app.peltaren.SchemeMappingFragment2;
import app.adapters.ProfileDetailPresenter;
import app.databinding.NoteEditorBinding;
import app.meetingnotes.MeetingNotesFragment;
import app.meetingnotes.MeetingNotesFragment2;
import app.meetingnotes.NoteViewFragment;
import app.ui.AttachmentAdapter;
import app.ui.MeetingNotesAdapter;
import app.util.PanPatterns;
import goal.ui.GoalActivity;
import lanvara.LanvaRaFragment;
import lanvara.LanvaRaFragment3;
import goal.ui.GoalListFragment;
import lorvabex.activity.LoginActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import start.AppRun;
import static start.AppRun.find;
import static start.AppRun.tap;
import start.StartJobsTest;

/** Goals, the CAS import and capital gains (a sign-in on broker "plan" of seed-cas.json, whose home has their tiles); the broker's meeting notes. */
@RunWith(RobolectricTestRunner.class)
public class CasJobsTest {
    /**
     * JUnit makes a new instance of the test class for each test method, so this field, and with
     * it app.server and its store, is created again for every test; changes one test makes to the
     * store do not carry into the next.
     */
    @Rule public AppRun app = new AppRun();

    /**
     * Signs in as the seeded client of the "plan" domain: launch, enter the domain, open the login
     * screen, fill user and password, then open whatever screen the login leads to. The cast fails
     * the test with a ClassCastException if that screen is not the client home.
     */
    static ClientActivity signInNisha() throws Exception {
        LoginActivity login = (LoginActivity) StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), "plan"));
        ((EditText) login.findViewById(R.id.atUser)).setText("nisha");
        ((EditText) login.findViewById(R.id.etPassword)).setText("Nisha@1234");
        // The click only starts the login; nextScreen is handed the login activity and the limit
        // 15_000 to pick up the screen that follows.
        login.findViewById(R.id.btLogin).performClick();
        // The intent that nextScreen returns is turned into a running activity by
        // StartJobsTest.open, and that activity is returned as the client home.
        return (ClientActivity) StartJobsTest.open(AppRun.nextScreen(login, 15_000));
    }

    /** The names of the goals that the goals screen lists. */
    static List<String> goalNames(ClientActivity home) {
        // An empty result is the answer both while another fragment fills content_frame and while
        // the goals adapter has not been made, so await conditions can call this at any moment.
        List<String> out = new ArrayList<>();
        // The instanceof check must come before the cast below; during a fragment transaction
        // content_frame can hold a different fragment.
        if (home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GoalListFragment) {
            GoalListFragment goals = (GoalListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // A null adapter is replaced by an empty list so the loop simply adds nothing; names
            // are read with optString, so a goal with no goalName adds a default rather than
            // throwing.
            for (JSONObject goal : goals.adapter == null ? new ArrayList<JSONObject>() : goals.adapter.items) out.add(goal.optString("goalName"));
        }
        return out;
    }

    /** The My Goals tile; the goals screen once its list is shown. */
    static GoalListFragment openGoals(ClientActivity home) {
        // The tile is found by its visible text, so a renamed tile label breaks this helper.
        tap(home, "My Goals");
        // Waiting for a seeded goal's name means the list has come from the server, so the cast on
        // the next line meets the goals screen and not the home it replaced.
        AppRun.await(() -> goalNames(home).contains("Child education"));
        return (GoalListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    // G1, G2, G3, G4: the client's goals and their totals; their PDF opens; a goal's details (investing allowed);
    // a target amount that is no number is refused; a new goal is stored by the server and listed
    @Test
    public void goalsListedAndNewGoalStored() throws Exception {
        // The goals screen is opened once and the same fragment is used for totals, share, details
        // and the new-goal form.
        ClientActivity home = signInNisha();
        GoalListFragment goals = openGoals(home);
        assertEquals(List.of("Child education", "Retirement"), goalNames(home));
        // Expected text is built with PanPatterns.formatAmount, the same formatter the screen
        // uses, so the check compares amounts and not a hand-written format; 6_500_000 is the
        // expected total target of the seeded goals.
        assertEquals(PanPatterns.formatAmount(6_500_000), GoalListFragment.Companion.getBinding(goals).tvTotalValue.getText().toString());
        // 650_000 is the expected current value shown for the same goals, read from a second view
        // of the same binding.
        assertEquals(PanPatterns.formatAmount(650_000), GoalListFragment.Companion.getBinding(goals).tvCurrentValue.getText().toString());

        // The share icon lives in the toolbar child fragment frag_toolBar, so it is reached
        // through the goals fragment's child fragment manager rather than the activity's views.
        View share = goals.getChildFragmentManager().findFragmentById(R.id.frag_toolBar).getView().findViewById(R.id.iv_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity on the next
        // line removes it, so the details intent further on is the next one in the queue.
        AppRun.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // The share starts an activity whose intent carries the PDF MIME type; only the type is
        // checked, not the file.
        assertEquals("application/pdf", Shadows.shadowOf(home).getNextStartedActivity().getType());

        // The binding comes from the Companion accessor of the Kotlin fragment; rvGoals holds one
        // row per goal in list order.
        RecyclerView rows = GoalListFragment.Companion.getBinding(goals).rvGoals;
        // A view holder exists only after the list has been laid out, so this waits for row 0 to
        // be bound before clicking it.
        AppRun.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the first goal listed above, so the details screen must show that goal's name.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts an activity; its intent is popped from the queue and opened so its
        // views can be read.
        Activity details = StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("Child education", ((TextView) details.findViewById(R.id.tvGoalName)).getText().toString());
        // The invest button is visible for this client's goal, which is the investing-allowed case
        // of the details screen.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnInvest).getVisibility());

        // The header's set-goal button starts the goal form as a separate activity.
        GoalListFragment.Companion.getBinding(goals).layoutHeader.btnSetGoal.performClick();
        GoalActivity form = (GoalActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        // Saving an empty form: the name check runs first, so its error is the one asserted.
        form.findViewById(R.id.btnSaveGoal).performClick();
        // Errors are read from the TextInputLayout wrapping the field, not from the EditText
        // itself.
        assertEquals("*Required field", ((com.google.android.material.textfield.TextInputLayout)
                form.findViewById(R.id.tilGoalName)).getError().toString());
        ((EditText) form.findViewById(R.id.etGoalName)).setText("House");
        ((EditText) form.findViewById(R.id.etTargetAmount)).setText(".");
        ((EditText) form.findViewById(R.id.etTargetYear)).setText("2032");
        // The second save is refused on the amount alone, since name and year hold valid values.
        form.findViewById(R.id.btnSaveGoal).performClick();
        assertEquals("*Required field", ((com.google.android.material.textfield.TextInputLayout)
                form.findViewById(R.id.tilTargetAmount)).getError().toString());
        ((EditText) form.findViewById(R.id.etTargetAmount)).setText("3000000");
        ((EditText) form.findViewById(R.id.etTargetYear)).setText("2032");
        // A numeric amount with the same name and year makes the form valid, so this save goes to
        // the server.
        form.findViewById(R.id.btnSaveGoal).performClick();
        // The form finishing is the sign that the save succeeded; only then is the store read.
        AppRun.await(form::isFinishing);
        // The quotes around the name make the check match a JSON string value exactly, not any
        // text holding the word.
        assertTrue(app.server.getStore().list("goals").toString().contains("\"House\""));

        // Back returns to the client home; openGoals then reloads the list from the server.
        home.onBackPressed();
        openGoals(home);
        // openGoals only waits for a seeded goal, so the new goal is awaited separately: it must
        // arrive from the server's list.
        AppRun.await(() -> goalNames(home).contains("House"));
    }

    // G5: the broker's goals tile, then the toolbar's add icon (screen 67, shown with the ADD permission of his
    // goals feature) opens the goal mapping: the holdings; a holding's share given to a goal is checked, stored and listed
    @Test
    public void goalMappingStoresAHoldingsShare() throws Exception {
        // The broker of the same "plan" domain signs in through FundsJobsTest's signIn, which
        // takes domain, user and password.
        BrokerActivity home = (BrokerActivity) funds.FundsJobsTest.signIn("plan", "planbroker", "Broker@123");
        tap(home, home.getString(R.string.broker_home_goals));
        // Both the goals fragment and its view must exist before the toolbar child fragment can be
        // reached on the next line.
        AppRun.await(() -> screen(home) instanceof GoalListFragment && screen(home).getView() != null);
        // On this screen the add action uses the toolbar view with id iv_pdf_download; its
        // visibility depends on the permission named in the comment above.
        View add = screen(home).getChildFragmentManager().findFragmentById(R.id.frag_toolBar).getView().findViewById(R.id.iv_pdf_download);
        // The icon can be set visible after the screen first appears, so the test waits for it
        // instead of checking at once.
        AppRun.await(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The holdings list replaces the goals screen; both the list view and its first bound row
        // are required before reading it.
        AppRun.await(() -> home.findViewById(R.id.rvHoldings) != null
                && ((RecyclerView) home.findViewById(R.id.rvHoldings)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView holdings = home.findViewById(R.id.rvHoldings);
        // The seed gives this broker's client exactly one holding, shown by its folio title.
        assertEquals(1, holdings.getAdapter().getItemCount());
        View holding = holdings.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SUN/530100", ((TextView) holding.findViewById(R.id.tvRowTitle)).getText().toString());
        // Clicking the holding opens the allocation dialog at once, which is why the latest alert
        // dialog can be read without a wait.
        holding.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView goalRows = dialog.findViewById(R.id.rvGoals);
        AppRun.await(() -> goalRows.findViewHolderForAdapterPosition(0) != null);
        // The first goal row is picked before typing a share, so the percentage applies to that
        // goal.
        goalRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) dialog.findViewById(R.id.etGoalPercentage)).setText("140");
        // 140 exceeds the 100 cap, so saving shows the error text and the dialog stays open for
        // the next attempt.
        dialog.findViewById(R.id.btSave).performClick();
        assertEquals("Maximum 100% allowed", ((TextView) dialog.findViewById(R.id.tvTotalError)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etGoalPercentage)).setText("40");
        dialog.findViewById(R.id.btSave).performClick();
        // A share of 40 passes the check; the dialog closing marks the end of the save.
        AppRun.await(() -> !dialog.isShowing());
        // The expected text includes key order, goalid before folioAllocation, as the store prints
        // the stored allocation object; the goal chosen is the one with id G4.
        assertTrue(app.server.getStore().list("goalAllocations").toString().contains("{\"goalid\":\"G4\",\"folioAllocation\":40"));
        // After the save the holding's row detail shows the goal's name with its share; the holder
        // is looked up again each time because the row is rebound with new data.
        AppRun.await(() -> holdings.findViewHolderForAdapterPosition(0) != null && ((TextView) holdings.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvRowDetail)).getText().toString().equals("New office 40%"));
    }

    /** The list of a notes tab (0 my notes, 1 all notes) of the broker's Notes screen, null until it is shown. */
    static RecyclerView notesList(BrokerActivity home, int tab) {
        // The cast assumes content_frame holds the notes screen; callers check that with
        // instanceof first, or call only after openNotes.
        MeetingNotesFragment2 main = (MeetingNotesFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (androidx.fragment.app.Fragment page : main.getChildFragmentManager().getFragments()) {
            // The two tabs are both MeetingNotesFragment pages told apart by getMyNotesOnly: true
            // for tab 0, false for tab 1; a page with no view yet is skipped, which gives the null
            // until it is shown.
            if (page instanceof MeetingNotesFragment && ((MeetingNotesFragment) page).getMyNotesOnly() == (tab == 0) && page.getView() != null) {
                return MeetingNotesFragment.getBinding((MeetingNotesFragment) page).recyclerView;
            }
        }
        // Null means the tab's page has no view yet; subjects turns that into an empty list.
        return null;
    }

    /** The subjects that a notes tab shows ([] until its first page came). */
    static List<String> subjects(BrokerActivity home, int tab) {
        // Empty while the tab or its adapter is missing, so await conditions can compare sizes
        // safely.
        List<String> out = new ArrayList<>();
        RecyclerView list = notesList(home, tab);
        if (list != null && list.getAdapter() != null) {
            // Subjects come straight from the adapter's JSON list, in the order the server
            // returned them.
            for (JSONObject note : ((MeetingNotesAdapter) list.getAdapter()).meetingNoteList) out.add(note.optString("subject"));
        }
        return out;
    }

    /**
     * Signs in the demo broker and opens the notes tab, then waits until my notes hold 2 and all
     * notes hold 3, so both tabs' first pages have loaded before any test reads them.
     */
    static BrokerActivity openNotes() throws Exception {
        // StartJobsTest.signIn with only user and password is used here; the cast fails the test
        // if the broker home does not open.
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        home.findViewById(R.id.tabBrokerNotes).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MeetingNotesFragment2
                && subjects(home, 0).size() == 2 && subjects(home, 1).size() == 3);
        return home;
    }

    // N1, N3, N4 with J72: my notes and all notes, newest first; a note viewed; one deleted after the confirm
    @Test
    public void notesListedViewedAndDeleted() throws Exception {
        // The sign-in and both loaded tabs are shared with the other notes tests through
        // openNotes.
        BrokerActivity home = openNotes();
        // My notes list the broker's own two notes and all notes add a third; both are checked for
        // newest-first order.
        assertEquals(List.of("KYC follow-up", "Portfolio review"), subjects(home, 0));
        assertEquals(List.of("KYC follow-up", "Portfolio review", "Tax planning"), subjects(home, 1));

        RecyclerView mine = notesList(home, 0);
        AppRun.await(() -> mine.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of my notes is the second, older note, opened by clicking the row itself.
        mine.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The view fragment appears before its note arrives, so the wait also requires the subject
        // text to be filled.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NoteViewFragment
                && "Portfolio review".contentEquals(NoteViewFragment.getBinding((NoteViewFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).tvSubject.getText()));
        NoteViewFragment view = (NoteViewFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("Ravi Kumar", NoteViewFragment.getBinding(view).tvClientName.getText().toString());
        // The date is shown in day-month-year form with dashes, as the expected text shows.
        assertEquals("20-11-2026", NoteViewFragment.getBinding(view).tvNoteDate.getText().toString());
        // the editor's page finishes loading after the note came: it is then given the note's text
        lorvabex.utils.richtext.RichEditor rich = NoteViewFragment.getBinding(view).richEditor;
        // Robolectric's WebView loads no page, so the page-finished callback is fired by hand; the
        // editor only receives the note's text after this event.
        Shadows.shadowOf(rich).getWebViewClient().onPageFinished(rich, "about:blank");
        // The note's HTML goes in as a quoted JavaScript string with each "/" written as "\/",
        // which is why the expected call holds escaped closing tags.
        assertEquals("RE.setHtml(\"<p>Discussed a <b>SIP top-up<\\/b><\\/p>\");", Shadows.shadowOf(rich).getLastEvaluatedJavascript());

        // Back returns to the notes screen; the wait requires my notes to be listed again before
        // any row is used.
        home.onBackPressed();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MeetingNotesFragment2
                && subjects(home, 0).size() == 2);
        // The list is looked up again rather than reusing mine, since the tab's view may have been
        // rebuilt on the way back.
        RecyclerView again = notesList(home, 0);
        AppRun.await(() -> again.findViewHolderForAdapterPosition(0) != null);
        ((MeetingNotesAdapter.MeetingNoteHolder) again.findViewHolderForAdapterPosition(0)).binding.btnMenu.performClick();
        // The row's menu button opens a popup window; its delete entry then opens a confirm
        // dialog, which must be accepted for the delete to happen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_delete).performClick();
        // Only the confirm button in the dialog sends the delete; the popup entry alone does not
        // change the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_note).performClick();
        // After the delete only the older note is left in my notes; the store check below shows
        // the server removed it too.
        AppRun.await(() -> subjects(home, 0).equals(List.of("Portfolio review")));
        assertFalse(app.server.getStore().list("meetingNotes").toString().contains("KYC follow-up"));

        // N5, N9 and J74 after the delete: a new note with an image from the gallery gets an id of its own; viewed, it shows
        // its own subject, and the image that the server keeps under the note's name
        ((MeetingNotesFragment2) screen(home)).getView().findViewById(R.id.btnFilterAction).performClick();
        // The add button leads to the note editor, which is also the upload fragment for
        // attachments.
        AppRun.await(() -> screen(home) instanceof FileUploadFragment);
        // The editor binding gives typed access to the subject, text, attachment and save views
        // used below.
        NoteEditorBinding editor = FileUploadFragment.getBinding((FileUploadFragment) screen(home));
        editor.etTitle.setText("Nominee update");
        editor.etDescription.setText("Add a nominee");
        // The more icon opens a popup; its attach entry opens a chooser dialog, whose gallery
        // option starts the picker.
        editor.ivMore.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAttach).performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.optionGallery) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.optionGallery).performClick();
        // The picker intent is popped from the queue so the result below can be matched to it.
        android.content.Intent picker = Shadows.shadowOf(home).getNextStartedActivity();
        // receiveResult hands the activity a result for that picker intent, with a content URI, as
        // if an image had been chosen from the gallery.
        Shadows.shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/photo.jpg")));
        // One chip in llAttachments shows the picked image was taken in before the save.
        AppRun.await(() -> editor.llAttachments.getChildCount() == 1);
        editor.btnSave.performClick();
        // After the save the new note must be first in my notes, ahead of the older remaining one.
        AppRun.await(() -> screen(home) instanceof MeetingNotesFragment2 && subjects(home, 0).equals(List.of("Nominee update", "Portfolio review")));
        RecyclerView mine2 = notesList(home, 0);
        AppRun.await(() -> mine2.findViewHolderForAdapterPosition(0) != null);
        mine2.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait requires the attachment list's first row, so the note and its attachments have
        // both loaded.
        AppRun.await(() -> screen(home) instanceof NoteViewFragment
                && NoteViewFragment.getBinding((NoteViewFragment) screen(home)).rvAttachments.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Nominee update", NoteViewFragment.getBinding((NoteViewFragment) screen(home)).tvSubject.getText().toString());
        AttachmentAdapter.AttachmentHolder photo = (AttachmentAdapter.AttachmentHolder)
                NoteViewFragment.getBinding((NoteViewFragment) screen(home)).rvAttachments.findViewHolderForAdapterPosition(0);
        // The attachment is shown under the file name taken from the picked URI's last segment.
        assertEquals("photo.jpg", photo.binding.tvFileName.getText().toString());
        // The image view holds a BitmapDrawable once the image has been fetched from the server,
        // which is what this wait detects.
        AppRun.await(() -> photo.binding.ivAttachment.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    // N10 with J74: a note's two PDF attachments shown by name with the PDF icon; one tapped is downloaded from the server, then opened
    @Test
    public void noteAttachmentsShownAndDownloaded() throws Exception {
        // The first note in my notes is the one seeded with two PDF attachments.
        BrokerActivity home = openNotes();
        RecyclerView mine = notesList(home, 0);
        AppRun.await(() -> mine.findViewHolderForAdapterPosition(0) != null);
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 1 of the attachments must be bound, so both attachments are shown before they are
        // read.
        AppRun.await(() -> screen(home) instanceof NoteViewFragment
                && NoteViewFragment.getBinding((NoteViewFragment) screen(home)).rvAttachments.findViewHolderForAdapterPosition(1) != null);
        RecyclerView files = NoteViewFragment.getBinding((NoteViewFragment) screen(home)).rvAttachments;
        // Attachments are listed in their stored order; the first is the PAN file.
        AttachmentAdapter.AttachmentHolder pan = (AttachmentAdapter.AttachmentHolder) files.findViewHolderForAdapterPosition(0);
        assertEquals("pan.pdf", pan.binding.tvFileName.getText().toString());
        assertEquals("bill.pdf", ((AttachmentAdapter.AttachmentHolder) files.findViewHolderForAdapterPosition(1)).binding.tvFileName.getText().toString());
        // The icon is checked by the drawable resource it was made from, through its shadow.
        assertEquals(R.drawable.pdf_svgrepo_com, Shadows.shadowOf(pan.binding.ivAttachment.getDrawable()).getCreatedFromResId());
        // Clicking the icon downloads the file from the server; the success dialog below marks the
        // end of the download.
        pan.binding.ivAttachment.performClick();
        // find searches the dialog's view tree for the success text, so the wait ends only when
        // that message is shown.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.txt_document_download_successfully)) != null);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog opens the downloaded file; the started intent carries the PDF type.
        AppRun.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("application/pdf", Shadows.shadowOf(home).getNextStartedActivity().getType());
    }

    // N2: notes searched by their text, then filtered by a label picked from the server's labels
    @Test
    public void notesSearchedAndFilteredByLabel() throws Exception {
        // The search tests start from openNotes so both tabs already hold their full first pages.
        BrokerActivity home = openNotes();
        MeetingNotesFragment2 main = (MeetingNotesFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // tvNote selects search by note text before anything is typed into the shared toolbar
        // search box.
        main.getView().findViewById(R.id.tvNote).performClick();
        main.getBinding().toolbar.searchText.setText("ELSS");
        // The text matches only the note that is not the broker's own, so all notes list it and my
        // notes become empty.
        AppRun.await(() -> subjects(home, 1).equals(List.of("Tax planning")) && subjects(home, 0).isEmpty());

        // tvLabel switches the same box to label search; the labels shown in rvFilter come from
        // the server.
        main.getView().findViewById(R.id.tvLabel).performClick();
        main.getBinding().toolbar.searchText.setText("Rev");
        // The typed prefix is expected to list the matching label in rvFilter.
        AppRun.await(() -> find(main.getBinding().rvFilter, "Review") != null);
        // find returns the text view, but the click listener may sit on an enclosing view, so the
        // loop climbs parents until it finds one that has it.
        View label = find(main.getBinding().rvFilter, "Review");
        while (!label.hasOnClickListeners()) label = (View) label.getParent();
        label.performClick();
        // Filtering by the label leaves the second note as the only match, in both tabs.
        AppRun.await(() -> subjects(home, 0).equals(List.of("Portfolio review")) && subjects(home, 1).equals(List.of("Portfolio review")));
    }

    // N2 with N5: a note whose subject holds a "#" is found by it (the filters go into the list's URL encoded)
    @Test
    public void noteSearchedByTextWithAHash() throws Exception {
        // A note with "#" in its subject is made first, so it can be searched for.
        BrokerActivity home = openNotes();
        ((MeetingNotesFragment2) screen(home)).getView().findViewById(R.id.btnFilterAction).performClick();
        AppRun.await(() -> screen(home) instanceof FileUploadFragment);
        NoteEditorBinding editor = FileUploadFragment.getBinding((FileUploadFragment) screen(home));
        editor.etTitle.setText("Goal #2 review");
        editor.etDescription.setText("SIP for the second goal");
        editor.btnSave.performClick();
        // A third note in my notes shows the save returned to the list and the list was reloaded.
        AppRun.await(() -> screen(home) instanceof MeetingNotesFragment2 && subjects(home, 0).size() == 3);

        MeetingNotesFragment2 main = (MeetingNotesFragment2) screen(home);
        main.getView().findViewById(R.id.tvNote).performClick();
        // If the "#" reached the URL unencoded, the text after it would not reach the server's
        // filter; the wait requires the one matching note in each tab.
        main.getBinding().toolbar.searchText.setText("Goal #2");
        AppRun.await(() -> subjects(home, 0).equals(List.of("Goal #2 review")) && subjects(home, 1).equals(List.of("Goal #2 review")));
    }

    // N5, N6: a new note needs its subject and text; once saved the server holds it and my notes list it first;
    // a note edited from its menu is saved in place
    @Test
    public void noteAddedAndEdited() throws Exception {
        // The add and edit checks share the screen opened by openNotes.
        BrokerActivity home = openNotes();
        MeetingNotesFragment2 main = (MeetingNotesFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // btnFilterAction is the add button that opens the note editor.
        main.getView().findViewById(R.id.btnFilterAction).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FileUploadFragment);
        View editor = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Saving an empty editor is refused with the subject's required error.
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("*Required field", ((com.google.android.material.textfield.TextInputLayout)
                editor.findViewById(R.id.tilTitle)).getError().toString());
        ((EditText) editor.findViewById(R.id.etTitle)).setText("Insurance review");
        ((EditText) editor.findViewById(R.id.etDescription)).setText("Term cover to be raised");
        // With subject and text filled the save goes to the server and the screen returns to the
        // notes list.
        editor.findViewById(R.id.btnSave).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MeetingNotesFragment2
                && subjects(home, 0).size() == 3);
        // The new note is listed first, so my notes are ordered newest first after the add too.
        assertEquals("Insurance review", subjects(home, 0).get(0));
        // The stored note carries the typed text, showing the save sent the text and not only the
        // subject.
        assertTrue(app.server.getStore().list("meetingNotes").toString().contains("Term cover to be raised"));

        // Row 1 is now the older first seeded note, shifted down by the new one.
        RecyclerView mine = notesList(home, 0);
        AppRun.await(() -> mine.findViewHolderForAdapterPosition(1) != null);
        ((MeetingNotesAdapter.MeetingNoteHolder) mine.findViewHolderForAdapterPosition(1)).binding.btnMenu.performClick();
        // The row's popup menu edit entry opens the editor filled with that note.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_edit).performClick();
        // The wait requires the editor's subject to hold the note's subject, so the note was
        // loaded before it is changed.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FileUploadFragment
                && "KYC follow-up".contentEquals(((EditText) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getView().findViewById(R.id.etTitle)).getText()));
        View edit = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        ((EditText) edit.findViewById(R.id.etTitle)).setText("KYC follow-up call");
        // Saving an edited subject must update the note in place: my notes hold the new subject
        // and still number 3.
        edit.findViewById(R.id.btnSave).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MeetingNotesFragment2
                && subjects(home, 0).contains("KYC follow-up call"));
        assertEquals(3, subjects(home, 0).size());
    }

    // N7, N8, N9: in a note being edited the bold button formats its text; a label found by name is put on it by the
    // server; with its two attachments a third is refused; one taken off is deleted on the server
    @Test
    public void noteFormattedLabelledAndAttachmentsLimited() throws Exception {
        // Row 0 of my notes is the seeded note with two attachments, opened for editing from its
        // menu.
        BrokerActivity home = openNotes();
        RecyclerView mine = notesList(home, 0);
        AppRun.await(() -> mine.findViewHolderForAdapterPosition(0) != null);
        ((MeetingNotesAdapter.MeetingNoteHolder) mine.findViewHolderForAdapterPosition(0)).binding.btnMenu.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_edit).performClick();
        // The subject being filled shows the editor has loaded the note, attachments included.
        AppRun.await(() -> screen(home) instanceof FileUploadFragment && "KYC follow-up".contentEquals(
                FileUploadFragment.getBinding((FileUploadFragment) screen(home)).etTitle.getText()));
        NoteEditorBinding editor = FileUploadFragment.getBinding((FileUploadFragment) screen(home));
        // The bold button does not change text directly; it evaluates a JavaScript call on the
        // rich editor, read through its shadow.
        editor.ivBold.performClick();
        assertEquals("RE.setBold();", Shadows.shadowOf(editor.rtDescription).getLastEvaluatedJavascript());

        // Typing a prefix into the label field fetches suggestions; the suggestion list must show
        // the matching label before it is tapped.
        editor.etLabel.setText("Rev");
        AppRun.await(() -> find(editor.labelSuggestions.rvLabelSuggestions, "Review") != null);
        find(editor.labelSuggestions.rvLabelSuggestions, "Review").performClick();
        // The chip appears once the label is put on the note, which is when the server's copy is
        // checked.
        AppRun.await(() -> find(editor.chipGroup, "Review") != null);
        // The labels of the edited note, whose id is N102, are collected; other notes add nothing,
        // and the collected text serves as the failure message.
        String labels = "";
        for (com.google.gson.JsonElement note : app.server.getStore().list("meetingNotes")) {
            labels += note.getAsJsonObject().get("noteid").getAsString().equals("N102") ? note.getAsJsonObject().get("labels") : "";
        }
        assertTrue(labels, labels.contains("\"Review\""));

        // The note's two saved attachments must be shown before attaching more is tried.
        AppRun.await(() -> editor.llAttachments.getChildCount() == 2);
        editor.ivMore.performClick();
        // With two attachments already present, the attach entry shows the limit message in a
        // dialog instead of the chooser.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAttach).performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Maximum 2 attachments allowed") != null);
        // The limit dialog is dismissed so later dialog lookups do not see it.
        ShadowDialog.getLatestDialog().dismiss();
        ((com.google.android.material.chip.Chip) editor.llAttachments.getChildAt(0)).performCloseIconClick(); // a saved one: deleted on the server first
        // Closing the first chip's icon removes the saved attachment from the view once the server
        // delete is done.
        AppRun.await(() -> editor.llAttachments.getChildCount() == 1);
        // Only the N102 note is checked: its remaining attachment list holds just the second file,
        // whose stored name has the note id as its prefix.
        for (com.google.gson.JsonElement note : app.server.getStore().list("meetingNotes")) {
            if (note.getAsJsonObject().get("noteid").getAsString().equals("N102")) {
                assertEquals("[{\"fileName\":\"bill.pdf\",\"ftpFileName\":\"N102_bill.pdf\"}]", note.getAsJsonObject().get("attachments").toString());
            }
        }
    }

    /**
     * Returns the CAS upload record at the given position in the store's list; upload(1) is the
     * second request made in a test.
     */
    com.google.gson.JsonObject upload(int index) {
        // An index past the list's end throws, so callers first wait until the list has the needed
        // size.
        return app.server.getStore().list("casUploads").get(index).getAsJsonObject();
    }

    // C1, C3, C4, C12: a client asks MF Central for its statement by e-mail (her stored PAN), then by mobile (none typed:
    // refused), a wrong OTP is refused, a new one is sent on request once the countdown ends, the right one imports the statement's folio and transactions ("Funds imported")
    @Test
    public void clientImportsItsStatementWithTheOtp() throws Exception {
        // The client import starts from the home tile and the PeltaRen form in content_frame.
        ClientActivity home = signInNisha();
        tap(home, "Import Investments");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PeltaRenFragment);
        View form = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Submitting the form as first shown, with no number typed, is refused with the
        // mobile-number toast.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals(home.getString(R.string.enter_mobile_number_for_cas), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rbEmail).performClick(); // by e-mail: her stored PAN goes with it, the OTP screen opens
        ((EditText) form.findViewById(R.id.etEmail)).setText("nisha@example.test");
        // The e-mail request opens the OTP screen and stores a CAS upload record on the server.
        form.findViewById(R.id.btnSubmit).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CasOtpFragment);
        // The request carries the PAN stored in the client's profile, though no PAN was typed.
        assertEquals("ABCPR7801K", upload(0).get("pan").getAsString());
        // Back from the OTP screen brings the form again; its views are looked up afresh since the
        // form is rebuilt.
        home.findViewById(R.id.backButton).performClick();
        AppRun.await(() -> home.findViewById(R.id.rbMobile) != null);
        home.findViewById(R.id.rbMobile).performClick();
        ((EditText) home.findViewById(R.id.etMobile)).setText("9833333333");
        home.findViewById(R.id.btnSubmit).performClick();
        // Two stored uploads show the mobile request was made as a second record, not a change to
        // the first.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CasOtpFragment
                && app.server.getStore().list("casUploads").size() == 2);
        databinding.CasOtpBinding otp = (databinding.CasOtpBinding)
                ((CasOtpFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getViewBinding();
        // The OTP screen's subtitle names the mobile number the code was sent to.
        assertTrue(otp.subtitleText.getText().toString().contains("9833333333"));
        // The code the server stored for the mobile request is read so the test can type a wrong
        // one and then the right one.
        String code = upload(1).get("otp").getAsString();

        // Any six digits other than the code make a wrong OTP; if the code is all zeros, all ones
        // are used instead.
        otp.etOtp.setText(code.equals("000000") ? "111111" : "000000");
        otp.submitButton.performClick();
        // The refusal is shown as text on screen, found by AppRun.texts.
        AppRun.await(() -> AppRun.texts(home).contains("Invalid OTP"));
        // Right after the wrong code the resend button is still disabled by the countdown.
        assertFalse(otp.resendButton.isEnabled()); // C4: the resend is held back by its countdown, live once it ends
        // Running the main looper 61 seconds ahead lets the countdown reach its end and enable
        // resend.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // Once enabled the button shows "Resend OTP" in place of the countdown text.
        assertTrue(otp.resendButton.isEnabled() && "Resend OTP".contentEquals(otp.resendButton.getText()));
        otp.resendButton.performClick();
        // The awaited condition needs the record at index 1 to carry a new code, so the resend
        // updates that request's stored code and does not add a record at a new index.
        AppRun.await(() -> !code.equals(upload(1).get("otp").getAsString()));
        // The click queues the new countdown's first tick; idling runs it so the button is
        // disabled again.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the new countdown's first tick, queued by the click
        assertFalse(otp.resendButton.isEnabled());
        // The fresh code is read from the store just before typing, since the resend replaced the
        // earlier one.
        otp.etOtp.setText(upload(1).get("otp").getAsString());
        otp.submitButton.performClick();
        // The right code imports the statement; the loading layout's heading changes to the
        // funds-imported text.
        AppRun.await(() -> home.getString(R.string.txt_funds_imported).contentEquals(otp.loadingLayout.textViewHeading.getText()));
        // The imported transaction carries the statement's folio number, checked as JSON text in
        // the store.
        assertTrue(app.server.getStore().list("transactions").toString().contains("\"folioNo\":\"SUN/780101\""));
    }

    // C1, a family view (levelNo 98): none chosen is refused; the CAS is asked for the family member chosen, by mobile and by e-mail
    @Test
    public void familyViewAsksForAMembersStatement() throws Exception {
        // The family view's client signs in by hand, as signInNisha only knows the single client.
        LoginActivity login = (LoginActivity) StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), "plan"));
        ((EditText) login.findViewById(R.id.atUser)).setText("vikram");
        ((EditText) login.findViewById(R.id.etPassword)).setText("Vikram@1234");
        login.findViewById(R.id.btLogin).performClick();
        ClientActivity home = (ClientActivity) StartJobsTest.open(AppRun.nextScreen(login, 15_000));
        tap(home, "Import Investments");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PeltaRenFragment);
        View form = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        ((EditText) form.findViewById(R.id.etMobile)).setText("9822227803");
        // Submitting with a number but no member chosen is refused with the choose-member toast.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals(home.getString(R.string.txt_please_choose_family_member), ShadowToast.getTextOfLatestToast());
        // The choose button opens an alert dialog listing the family's members.
        form.findViewById(R.id.btnChooseClient).performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowAlertDialog members = Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
        // The members are listed in this order; item 1, the second member, is picked below.
        assertEquals("[Vikram Jain, Anika Jain]", java.util.Arrays.toString(members.getItems()));
        members.clickOnItem(1);
        // After the pick the submit opens the OTP screen and stores the request for the chosen
        // member.
        form.findViewById(R.id.btnSubmit).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CasOtpFragment);
        // PAN and client name are joined with a space so one assertion covers both fields of the
        // stored request.
        assertEquals("ABCPJ7803M Anika Jain", upload(0).get("pan").getAsString() + " " + upload(0).get("clientName").getAsString());
        home.findViewById(R.id.backButton).performClick(); // by e-mail: the member chosen stays
        AppRun.await(() -> home.findViewById(R.id.rbEmail) != null);
        // The e-mail request is made from the rebuilt form, and the member chosen earlier must
        // still be the one sent.
        home.findViewById(R.id.rbEmail).performClick();
        ((EditText) home.findViewById(R.id.etEmail)).setText("anika@example.test");
        home.findViewById(R.id.btnSubmit).performClick();
        // A second stored upload marks the e-mail request; it must carry the same member's PAN.
        AppRun.await(() -> app.server.getStore().list("casUploads").size() == 2);
        assertEquals("ABCPJ7803M", upload(1).get("pan").getAsString());
    }

    // C2, C3, C5, C6, C13 (and its search), C14, C15, C11, C7-C10: the broker's import: no PAN is refused; the client picked in the sheet by name; the OTP
    // screen left and asked again; the OTP verified; the ARNs of the statement listed; the upload history, the abandoned request
    // deleted; the other resumed, another broker's ARN rejected, its own ARNs sent; its unknown scheme mapped to one searched for; each transaction's type chosen; imported
    @Test
    public void brokerImportsAClientsStatement() throws Exception {
        // The demo broker opens the external-funds import from the home tile found by its label
        // text.
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        tap(home, home.getString(R.string.txt_import_external_funds));
        AppRun.await(() -> home.findViewById(R.id.btnChooseClient) != null);
        // Submitting with no client picked is refused with the PAN toast.
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals(home.getString(R.string.txt_please_enter_valid_pan), ShadowToast.getTextOfLatestToast());
        // Two passes: the first reaches the OTP screen and goes back, the second stays, so the
        // store holds two requests and the second is the one verified.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.btnChooseClient).performClick();
            AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.etSearch) != null);
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.etSearch)).setText("ravi");
            RecyclerView clients = sheet.findViewById(R.id.recyclerView);
            AppRun.await(() -> clients.findViewHolderForAdapterPosition(0) != null);
            // The row shows name and PAN separated by " / "; once picked, the input shows the name
            // with the PAN in parentheses.
            android.widget.TextView row = clients.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_filter_item);
            assertEquals("Ravi Kumar / ABCPK1234F", row.getText().toString());
            row.performClick();
            assertEquals("Ravi Kumar (ABCPK1234F)", ((EditText) home.findViewById(R.id.inputView)).getText().toString());
            ((EditText) home.findViewById(R.id.etMobile)).setText("9811111111");
            home.findViewById(R.id.btnSubmit).performClick();
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CasOtpFragment);
            // Only the first pass goes back, leaving one request abandoned for the history checks
            // below.
            if (i == 0) {
                home.findViewById(R.id.backButton).performClick();
                AppRun.await(() -> home.findViewById(R.id.btnChooseClient) != null);
            }
        }
        databinding.CasOtpBinding otp = (databinding.CasOtpBinding)
                ((CasOtpFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getViewBinding();
        // The code stored on the second request is typed, so the verification must succeed.
        otp.etOtp.setText(upload(1).get("otp").getAsString());
        otp.submitButton.performClick();
        // The wait requires the ARN list screen with a count of 3 ARNs built from the count text
        // and its label string.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.peltaren.CasArnListFragment
                && ("3 " + home.getString(R.string.arn_found_in_list)).contentEquals(((TextView) home.findViewById(R.id.tvArnCount)).getText()));
        // After verification the second request's stepNo is 1 in the store.
        assertEquals(1, upload(1).get("stepNo").getAsInt());

        // C13: back from the ARNs, the upload history lists both requests, newest first
        home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                .findFragmentById(R.id.frag_toolBar).getView().findViewById(R.id.ivBack).performClick();
        // The toolbar back leads to the upload history, and the wait requires both requests
        // listed.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.peltaren.CasListFragment
                && ((app.peltaren.CasListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter.items.size() == 2);
        // The newer request is first, with the id CAS1002.
        assertEquals("CAS1002", ((app.peltaren.CasListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame))
                .adapter.items.get(0).optString("casUploadid"));
        // C13: its search box lists the uploads of the clients whose name holds the text
        CasListFragment history = (CasListFragment) screen(home);
        CasListFragment.getBinding(history).etSearch.setText("zz");
        AppRun.await(() -> history.items.isEmpty() && CasListFragment.getBinding(history).linerNoData.getVisibility() == View.VISIBLE);
        CasListFragment.getBinding(history).etSearch.setText("ravi");
        // A name part both requests share lists them both again.
        AppRun.await(() -> history.items.size() == 2);

        // C15, C14: the abandoned request deleted; the newer one resumed at its ARNs
        AppRun.await(() -> CasListFragment.getBinding((CasListFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the older, abandoned request; its delete icon removes it, confirmed by the
        // on-screen message.
        CasListFragment.getBinding((CasListFragment) screen(home)).recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("CAS upload deleted"));
        // After the delete the store holds one record, the newer request, now at index 0.
        assertEquals("CAS1002", upload(0).get("casUploadid").getAsString());
        assertEquals(1, app.server.getStore().list("casUploads").size());
        // Clicking the remaining request resumes it at its ARN list with the same count of 3.
        CasListFragment.getBinding((CasListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame))
                .recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.peltaren.CasArnListFragment
                && ("3 " + home.getString(R.string.arn_found_in_list)).contentEquals(((TextView) home.findViewById(R.id.tvArnCount)).getText()));

        // C11: an ARN that another broker holds is rejected, the mapping to be resumed on the web; OK goes back to the history
        screen(home).getView().findViewById(R.id.btProceed).performClick();
        // Proceeding with the ARNs as listed brings up the rejection dialog, found by its text,
        // since one ARN belongs to another broker.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), home.getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web)) != null);
        // Done on the dialog returns to the upload history; row 0 is opened again to resume.
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        AppRun.await(() -> screen(home) instanceof CasListFragment && CasListFragment.getBinding((CasListFragment) screen(home))
                .recyclerView.findViewHolderForAdapterPosition(0) != null);
        CasListFragment.getBinding((CasListFragment) screen(home)).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The ARN with that text must be shown before it is clicked; the click changes its tick.
        AppRun.await(() -> screen(home) instanceof app.peltaren.CasArnListFragment && find(screen(home).getView(), "ARN-55555") != null);
        find(screen(home).getView(), "ARN-55555").performClick();

        // C6, C7, C8: the ARN not yet the broker's goes on ticked; the unknown scheme must be mapped, to one found in the sheet
        screen(home).getView().findViewById(R.id.btProceed).performClick();
        // Proceeding with the ticked ARNs opens the scheme mapping with one row for the scheme the
        // statement names but the system does not know.
        AppRun.await(() -> screen(home) instanceof SchemeMappingFragment && mapping(home).size() == 1);
        // The request stores only the ARN left ticked, as a JSON array.
        assertEquals("[\"ARN-33333\"]", upload(0).get("arns").toString());
        assertEquals("SUNRISE LIQUID FUND (G)", mapping(home).get(0).optString("schemeName"));
        // Proceeding before a scheme is chosen is refused with a toast.
        screen(home).getView().findViewById(R.id.btnProceed).performClick();
        assertEquals("Please select a scheme", ShadowToast.getTextOfLatestToast());
        // The scheme is found in the sheet by searching a word of its name, then picked by its
        // full name.
        pick(home, 0, "Liquid", "Sunrise Liquid Fund - Growth");
        // The row now carries the picked scheme's id, which the import below stores on the
        // transaction.
        assertEquals("1002", mapping(home).get(0).optString("schid"));
        screen(home).getView().findViewById(R.id.btnProceed).performClick();

        // C9, C10: each transaction's type picked from the fixed list; then the statement is imported
        AppRun.await(() -> screen(home) instanceof SchemeMappingFragment2 && mapping(home).size() == 2);
        // The transaction-type screen has two rows; proceeding with none chosen is refused with
        // the select toast.
        screen(home).getView().findViewById(R.id.btnProceed).performClick();
        assertEquals(home.getString(R.string.txt_please_select_a_scheme), ShadowToast.getTextOfLatestToast());
        // Each row's type is picked from a fixed list, so no search text is typed.
        pick(home, 0, null, "Purchase");
        pick(home, 1, null, "Purchase");
        // With both types chosen, proceeding imports the statement and shows the funds-imported
        // heading.
        screen(home).getView().findViewById(R.id.btnProceed).performClick();
        AppRun.await(() -> home.getString(R.string.txt_funds_imported).contentEquals(
                SchemeMappingFragment2.getBinding((SchemeMappingFragment2) screen(home)).loadingLayout.textViewHeading.getText()));
        // The store's transactions for the mapped folio are joined as text, which also serves as
        // the failure message.
        String liquid = "";
        for (com.google.gson.JsonElement t : app.server.getStore().list("transactions")) liquid += t.toString().contains("SUN/700102") ? t : "";
        // The mapped transaction carries the chosen scheme id and the type in upper case, though
        // the list showed it in mixed case.
        assertTrue(liquid, liquid.contains("\"schid\":\"1002\"") && liquid.contains("\"type\":\"PURCHASE\""));
        // C12: Done goes back to the upload history, which lists the imported statement
        SchemeMappingFragment2.getBinding((SchemeMappingFragment2) screen(home)).loadingLayout.btDone.performClick();
        // Done returns to the history; the wait requires its adapter made and one request listed.
        AppRun.await(() -> screen(home) instanceof CasListFragment && ((CasListFragment) screen(home)).adapter != null
                && ((CasListFragment) screen(home)).adapter.items.size() == 1);
    }

    /**
     * The fragment in content_frame, or null when none is there; nearly every wait in these tests
     * reads the current screen through this.
     */
    static androidx.fragment.app.Fragment screen(androidx.fragment.app.FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The rows of the scheme or transaction-type mapping screen. */
    static List<JSONObject> mapping(BrokerActivity home) {
        // Picks the adapter of whichever mapping screen is shown; any other fragment in
        // content_frame fails the cast to SchemeMappingFragment2, so callers check the screen type
        // first.
        ProfileDetailPresenter rows = screen(home) instanceof SchemeMappingFragment ? ((SchemeMappingFragment) screen(home)).adapter
                : ((SchemeMappingFragment2) screen(home)).adapter;
        // A null adapter gives an empty list so a size check in an await condition stays false
        // rather than throwing.
        return rows == null ? new ArrayList<>() : rows.items;
    }

    /** Row of the mapping screen tapped; in its sheet, search typed (if any) and the choice tapped. */
    static void pick(BrokerActivity home, int row, String search, String choice) {
        // Every mapping screen keeps its rows in schemeList, so one helper serves both the scheme
        // and the transaction-type screen.
        RecyclerView rows = screen(home).getView().findViewById(R.id.schemeList);
        // The row's holder must be bound before its search area can be clicked.
        AppRun.await(() -> rows.findViewHolderForAdapterPosition(row) != null);
        ((ProfileDetailPresenter.RowHolder) rows.findViewHolderForAdapterPosition(row)).binding.llSearch.performClick();
        // The sheet counts as open only when it is showing and holds tvMapSearchLabel, so an
        // earlier dialog is not mistaken for it.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMapSearchLabel) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // A null search skips typing, for sheets whose fixed list already holds the choice.
        if (search != null) ((EditText) sheet.findViewById(R.id.etSearch)).setText(search);
        AppRun.await(() -> find(sheet.getWindow().getDecorView(), choice) != null);
        // The choice is found by its exact text anywhere in the sheet's view tree.
        find(sheet.getWindow().getDecorView(), choice).performClick();
        // The sheet closing marks the pick as taken, so the next pick or proceed sees the updated
        // row.
        AppRun.await(() -> !sheet.isShowing());
    }

    // R1, R2, R3, R4: realized gains by financial year; the mutual-fund tab shows the server's first-in-first-out gains of
    // FY 2025-2026, the share & bond tab those of the shares sold; the export dialog wants a report type, then the
    // report is downloaded under the server's file name
    @Test
    public void capitalGainsOfAFinancialYear() throws Exception {
        // the seed's trades (FY 2025-2026) moved into the last financial year, which the screen can reach
        int shift = java.time.LocalDate.now().minusMonths(3).getYear() - 1 - 2025;
        // If the date three months back falls in year Y, the current financial year starts in Y
        // and the last one in Y-1, so shift is Y-1-2025; a Y of 2028 gives 2, and the seed's
        // trades move two years forward.
        for (String list : new String[] {"transactions", "shareBondTransactions"}) {
            for (com.google.gson.JsonElement t : app.server.getStore().list(list)) {
                com.google.gson.JsonObject trade = t.getAsJsonObject();
                // Only trades of the user with uid 7801 are moved, in both the fund and the share
                // and bond lists; dates are parsed, shifted and stored back as text.
                if (trade.get("uid").getAsString().equals("7801")) trade.addProperty("date", java.time.LocalDate.parse(trade.get("date").getAsString()).plusYears(shift).toString());
            }
        }
        // The label the screen shows for the moved financial year, built with the same shift.
        String year = "FY " + (2025 + shift) + "-" + (2026 + shift);
        ClientActivity home = signInNisha();
        tap(home, "Capital Gain Realized");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LanvaRaFragment3);
        View report = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // The previous-year button is clicked at most 4 times, stopping as soon as the shown label
        // equals the moved year.
        for (int i = 0; i < 4 && !year.contentEquals(((TextView) report.findViewById(R.id.tvFromToDate)).getText()); i++) {
            report.findViewById(R.id.ivPrevDate).performClick();
        }
        // Once the year is shown, the mutual-fund tab must list two gain kinds.
        AppRun.await(() -> gains(home).size() == 2);
        assertEquals(List.of("Short Term Debt", "Long Term Equity"), List.of(gains(home).get(0).optString("name"), gains(home).get(1).optString("name")));
        // The first kind's first first-in-first-out entry must show a gain of 250, with 0.001
        // allowed for rounding.
        assertEquals(250.0, gains(home).get(0).optJSONObject("data").optJSONArray("fifo").optJSONObject(0).optDouble("gain"), 0.001);
        // The second kind's summary must show a total gain of 1500.
        assertEquals(1500.0, gains(home).get(1).optJSONObject("summary").optDouble("gain"), 0.001);

        // The toolbar's download icon opens the export dialog; the wait needs the report-type
        // spinner's adapter set.
        home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                .findFragmentById(R.id.frag_toolBar).getView().findViewById(R.id.iv_pdf_download).performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.downloadReportType) != null
                && ((android.widget.Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.downloadReportType)).getAdapter() != null);
        android.app.Dialog export = ShadowDialog.getLatestDialog();
        // Downloading with no report type chosen is refused with the select toast.
        export.findViewById(R.id.tvDownload).performClick();
        AppRun.await(() -> home.getString(R.string.txt_please_select_report_type).equals(ShadowToast.getTextOfLatestToast()));
        ((android.widget.Spinner) export.findViewById(R.id.downloadReportType)).setSelection(2);
        export.findViewById(R.id.tvDownload).performClick();
        // The success message comes in a new dialog, so the wait checks that the latest dialog is
        // no longer the export one.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != export && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.txt_capital_gain_download_successfully)) != null);

        // R5: the summary mailed instead, copied to the address the dialog shows
        home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                .findFragmentById(R.id.frag_toolBar).getView().findViewById(R.id.iv_pdf_download).performClick();
        // Opening the dialog again must give a new dialog holding the export-type spinner.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != export && ShadowDialog.getLatestDialog().findViewById(R.id.exportType) != null);
        android.app.Dialog mail = ShadowDialog.getLatestDialog();
        // The shown address is loaded after the dialog opens, so it is awaited before it is read.
        AppRun.await(() -> ((TextView) mail.findViewById(R.id.tvRmEmailId)).getText().length() > 0);
        String shown = ((TextView) mail.findViewById(R.id.tvRmEmailId)).getText().toString();
        ((android.widget.Spinner) mail.findViewById(R.id.exportType)).setSelection(2);
        // Choosing export type 2 changes the report-type spinner's items; position 3 must then be
        // the tax package entry.
        AppRun.await(() -> "Tax package".equals(((android.widget.Spinner) mail.findViewById(R.id.downloadReportType)).getItemAtPosition(3)));
        ((android.widget.Spinner) mail.findViewById(R.id.downloadReportType)).setSelection(1);
        ((android.widget.CheckBox) mail.findViewById(R.id.cbCcRm)).setChecked(true);
        // With a report type chosen and CC ticked, the download sends the report by mail instead
        // of downloading it.
        mail.findViewById(R.id.tvDownload).performClick();
        AppRun.await(() -> "Capital Gain Realized report sent to nisha@example.test".equals(ShadowToast.getTextOfLatestToast()));
        // The stored sent report's CC is the address the dialog showed.
        assertEquals(shown, app.server.getStore().list("sentReports").get(0).getAsJsonObject().get("cc").getAsString());

        ((com.google.android.material.tabs.TabLayout) report.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // The share and bond tab's page is LanvaRaFragment4, so gains is asked for that class; one
        // gain kind must be listed.
        AppRun.await(() -> gains(home, lanvara.LanvaRaFragment4.class).size() == 1);
        JSONObject shares = gains(home, lanvara.LanvaRaFragment4.class).get(0);
        assertEquals("Long Term Equity", shares.optString("name"));
        // Its first first-in-first-out entry must show a gain of 600.
        assertEquals(600.0, shares.optJSONObject("data").optJSONArray("fifo").optJSONObject(0).optDouble("gain"), 0.001);
    }

    // R6: on the home3 variant, the quick report "Capital Gain" opens the request form: the investor and her family to
    // choose, the report mailed with the address shown as CC, then her realized gains of the year open
    @Test
    public void capitalGainRequestFormMailsAndOpensTheGains() throws Exception {
        // The plan broker's appConfig layout is set to "3" before sign-in, so the client home uses
        // that variant.
        for (com.google.gson.JsonElement broker : app.server.getStore().list("brokers")) {
            if (broker.getAsJsonObject().get("domain").getAsString().equals("plan")) broker.getAsJsonObject().getAsJsonObject("appConfig").addProperty("layout", "3");
        }
        ClientActivity home = signInNisha();
        tap(home, home.getString(R.string.txt_report_capital_gain));
        // The wait requires the client spinner's adapter and the shown address, both filled after
        // the form opens.
        AppRun.await(() -> screen(home) instanceof lanvara.LanvaRaFragment2 && ((lanvara.LanvaRaFragment2) screen(home)).clientSpinner.getAdapter() != null
                && ((lanvara.LanvaRaFragment2) screen(home)).rmEmailText.getText().length() > 0);
        lanvara.LanvaRaFragment2 form = (lanvara.LanvaRaFragment2) screen(home);
        // The first item of the client spinner is the signed-in investor.
        assertEquals("Nisha Rao", form.clientSpinner.getAdapter().getItem(0));
        // Ticking the mail option makes the address layout visible.
        form.rmEmailCheckBox.performClick();
        assertEquals(View.VISIBLE, form.rmEmailLayout.getVisibility());
        form.ccRmCheckBox.setChecked(true);
        form.downloadButton.performClick();
        // The download both stores one sent report and opens the gains screen.
        AppRun.await(() -> screen(home) instanceof LanvaRaFragment3 && app.server.getStore().list("sentReports").size() == 1);
        // The CC of the stored report matches the address text the form showed.
        assertEquals(form.rmEmailText.getText().toString(), app.server.getStore().list("sentReports").get(0).getAsJsonObject().get("cc").getAsString());
    }

    /** The rows of the AUM report. */
    static List<String> aumRows(ja.ObjectiveSearchFragment aum) {
        // Empty while the report's adapter is not set; each row is its item's String.valueOf text.
        List<String> out = new ArrayList<>();
        for (int i = 0; aum.resultList.getAdapter() != null && i < aum.resultList.getAdapter().getCount(); i++) out.add(String.valueOf(aum.resultList.getAdapter().getItem(i)));
        return out;
    }

    // A1 to A4: the account sheet's AUM report lists the AUM of the broker's investors by scheme (and the filter's ARNs and
    // categories); in its filter a category chosen after a name search that found no one lists that category's AUM, and a
    // user found by name and chosen has its AUM listed
    @Test
    public void aumReportFilteredByUser() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetAum).performClick();
        // The report must list 4 rows before any filter is applied.
        AppRun.await(() -> screen(home) instanceof ja.ObjectiveSearchFragment && aumRows((ja.ObjectiveSearchFragment) screen(home)).size() == 4);
        ja.ObjectiveSearchFragment aum = (ja.ObjectiveSearchFragment) screen(home);
        assertTrue(aumRows(aum).get(0), aumRows(aum).get(0).contains("Northwind Balanced Advantage Fund - Growth"));

        // The filter button opens a dialog whose views are reached through the fragment's fields.
        screen(home).getView().findViewById(R.id.btnAumFilter).performClick();
        // A name no user has gives the not-found error; the wait also needs the category spinner's
        // adapter ready.
        aum.searchBox.setText("zzq");
        AppRun.await(() -> "User Not found".equals(aum.errorView.getText().toString()) && aum.objectiveSpinner.getAdapter() != null);
        // The search box is cleared so the category alone filters the report.
        aum.searchBox.setText("");
        // The category's position is looked up by its text, so the test does not depend on the
        // spinner's order.
        int liquid = ((android.widget.ArrayAdapter<String>) aum.objectiveSpinner.getAdapter()).getPosition("Debt: Liquid");
        aum.objectiveSpinner.setSelection(liquid);
        // The selection reaches objectiveIndex through the spinner's listener, so it is awaited
        // before Apply.
        AppRun.await(() -> aum.objectiveIndex == liquid);
        aum.dialog.findViewById(R.id.btnAumApply).performClick();
        // Applying the category must leave one row, the liquid fund.
        AppRun.await(() -> aumRows(aum).size() == 1);
        assertTrue(aumRows(aum).get(0), aumRows(aum).get(0).contains("Sunrise Liquid Fund - Growth"));

        screen(home).getView().findViewById(R.id.btnAumFilter).performClick();
        // The category is reset to position 0 so only the user chosen next filters the report.
        aum.objectiveSpinner.setSelection(0);
        AppRun.await(() -> aum.objectiveIndex == 0);
        aum.searchBox.setText("ravi");
        // The name search must find exactly one user in the dialog's list.
        AppRun.await(() -> aum.listView.getAdapter() != null && aum.listView.getAdapter().getCount() == 1);
        // performItemClick on position 0 picks the found user as if tapped.
        aum.listView.performItemClick(null, 0, 0);
        aum.dialog.findViewById(R.id.btnAumApply).performClick();
        // That user's AUM is listed as two rows, in the order asserted.
        AppRun.await(() -> aumRows(aum).size() == 2);
        assertTrue(aumRows(aum).toString(), aumRows(aum).get(0).contains("Riverstone Flexi Cap Fund - Growth") && aumRows(aum).get(1).contains("Sunrise Bluechip"));
    }

    // A1: a name typed in the AUM filter's user search with a space and an "&" in it finds that user (not every user)
    @Test
    public void aumUserSearchByNameWithAnAmpersand() throws Exception {
        // A copy of the user with uid 7001 is given a new uid, a user name and a name holding a
        // space and "&", and is added to the store before sign-in.
        com.google.gson.JsonObject firm = null;
        for (com.google.gson.JsonElement u : app.server.getStore().list("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals("7001")) firm = u.getAsJsonObject().deepCopy();
        }
        firm.addProperty("uid", "7991");
        firm.addProperty("username", "shahsons");
        firm.addProperty("name", "Shah & Sons HUF");
        app.server.getStore().list("users").add(firm);
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetAum).performClick();
        AppRun.await(() -> screen(home) instanceof ja.ObjectiveSearchFragment && aumRows((ja.ObjectiveSearchFragment) screen(home)).size() > 0);
        ja.ObjectiveSearchFragment aum = (ja.ObjectiveSearchFragment) screen(home);
        screen(home).getView().findViewById(R.id.btnAumFilter).performClick();
        // Typing the name with its space and "&" must find exactly that user.
        aum.searchBox.setText("shah & sons");
        AppRun.await(() -> aum.listView.getAdapter() != null);
        // A count of 1 shows the search found that one user and not all users.
        assertEquals(1, aum.listView.getAdapter().getCount());
        assertEquals("Shah & Sons HUF", aum.listView.getAdapter().getItem(0));
    }

    // C13: the upload history pages on to its older uploads as the broker scrolls to its end
    @Test
    public void uploadHistoryPagesOnToOlderUploads() throws Exception {
        // The broker signs in first; the uploads are added to the store after, and the history
        // loads them when opened.
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        // 25 uploads for one client, one day apart, so CAS1025 is newest and CAS1001 oldest.
        for (int i = 1; i <= 25; i++) {
            com.google.gson.JsonObject upload = new com.google.gson.JsonObject();
            upload.addProperty("casUploadid", "CAS" + (1000 + i));
            upload.addProperty("uid", "7001");
            upload.addProperty("clientName", "Ravi Kumar");
            upload.addProperty("domain", "demo");
            upload.addProperty("createdBy", "5001");
            upload.addProperty("createdAt", java.time.LocalDateTime.of(2026, 1, 1, 10, 0).plusDays(i).toString());
            upload.addProperty("rta", 0);
            upload.addProperty("stepNo", 1);
            app.server.getStore().list("casUploads").add(upload);
        }
        // Screen number 76 opens the upload history directly.
        home.showFragment(76, new android.os.Bundle());
        // At least 10 items shows the first page has come.
        AppRun.await(() -> screen(home) instanceof CasListFragment && ((CasListFragment) screen(home)).items.size() >= 10);
        CasListFragment history = (CasListFragment) screen(home);
        // Each pass scrolls to the last shown item and waits for more items; the loop ends once 25
        // are shown.
        for (int shown = 0; shown < 25; shown = history.items.size()) {
            RecyclerView list = CasListFragment.getBinding(history).recyclerView;
            list.scrollToPosition(history.items.size() - 1);
            // The size before scrolling is kept so the wait needs the list to grow.
            int before = history.items.size();
            AppRun.await(() -> history.items.size() > before);
        }
        // Newest-first paging puts the oldest upload at index 24.
        assertEquals("CAS1001", history.items.get(24).optString("casUploadid"));
    }

    // C13: a pull to refresh of the upload history, two pages in, lists page 1 anew (not after the pages shown),
    // and scrolling pages on to its end again
    @Test
    public void refreshedUploadHistoryPagesOnWithoutRepeats() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        for (int i = 1; i <= 25; i++) {
            // The same 25 uploads are added, here built from JSON text.
            app.server.getStore().list("casUploads").add(com.google.gson.JsonParser.parseString("{\"casUploadid\":\"CAS" + (1000 + i)
                    + "\",\"uid\":\"7001\",\"clientName\":\"Ravi Kumar\",\"domain\":\"demo\",\"createdBy\":\"5001\",\"createdAt\":\""
                    + java.time.LocalDateTime.of(2026, 1, 1, 10, 0).plusDays(i) + "\",\"rta\":0,\"stepNo\":1}"));
        }
        home.showFragment(76, new android.os.Bundle());
        AppRun.await(() -> screen(home) instanceof CasListFragment && ((CasListFragment) screen(home)).items.size() >= 10);
        CasListFragment history = (CasListFragment) screen(home);
        RecyclerView list = CasListFragment.getBinding(history).recyclerView;
        list.scrollToPosition(history.items.size() - 1);
        // Scrolling to the end once loads a second page, so at least 20 items are shown before the
        // refresh.
        AppRun.await(() -> history.items.size() >= 20);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection reads
        // it so onRefresh can be called as a pull would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(CasListFragment.getBinding(history).swipeRefreshLayout)).onRefresh();
        // The list being visible again marks the refresh as done.
        AppRun.await(() -> list.getVisibility() == View.VISIBLE);
        // Each pass repeats the user's scroll down; the loop ends once 25 items are shown.
        for (int shown = history.items.size(); shown < 25; shown = history.items.size()) {
            int before = shown;
            // Scrolling to the top and idling 100 milliseconds first, so the scroll to the end
            // below moves the list down again.
            list.scrollToPosition(0); // the user scrolls down from the top again
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            list.scrollToPosition(before - 1);
            AppRun.await(() -> history.items.size() > before);
        }
        List<String> ids = new ArrayList<>();
        history.items.forEach(upload -> ids.add(upload.optString("casUploadid")));
        // 25 distinct ids and 25 items together show the refresh started again at page 1 and no
        // page was listed twice.
        assertEquals(25, new java.util.HashSet<>(ids).size());
        assertEquals(25, ids.size());
        assertEquals("CAS1001", ids.get(24));
    }

    /** The gain kinds that the mutual-fund tab (or the given tab) of the capital-gain screen lists. */
    static List<JSONObject> gains(ClientActivity home) {
        // The mutual-fund tab's page is LanvaRaFragment, so it is the default class.
        return gains(home, LanvaRaFragment.class);
    }

    static List<JSONObject> gains(ClientActivity home, Class<?> page) {
        // Searches the tabs of the fragment in content_frame for a page of the given class.
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            // A page not of the given class gives null; any class other than LanvaRaFragment is
            // read as LanvaRaFragment4.
            app.dashboard.ReportAdapter rows = !page.isInstance(tab) ? null
                    : tab instanceof LanvaRaFragment ? ((LanvaRaFragment) tab).adapter : ((lanvara.LanvaRaFragment4) tab).adapter;
            if (rows != null) {
                // The first matching page with an adapter gives its items.
                return rows.items;
            }
        }
        // Empty while no matching page has an adapter yet, so size checks in waits stay false.
        return new ArrayList<>();
    }
}
