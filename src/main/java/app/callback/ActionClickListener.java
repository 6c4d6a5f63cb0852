/*
 * Packs several unrelated click handlers into one View.OnClickListener, chosen by an integer
 * action code fixed at construction. Up to three arguments are kept as untyped fields and cast
 * back inside onClick to the types that action needs, so the argument order at construction must
 * match the branch. The branches cover alert-dialog results, filter item selection, note
 * attachment removal, layout switching, dashboard scheme and login clicks, mandate confirmation,
 * PDF sharing and onboarding profile routing. Checked JSON errors from the attachment branch are
 * rethrown unchecked.
 */
package app.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.material.chip.Chip;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.io.File;

import app.api.ApiRequest;
import app.dashboard.DashboardSchemeHost;
import app.dashboard2.DashboardAdapter;
import app.databinding.NoteEditorBinding;
import app.meetingnotes.BrokerRefreshHandler;
import app.meetingnotes.ChipRemoveHandler;
import app.meetingnotes.FileUploadFragment;
import app.meetingnotes.SessionExpiredNotifier;
import app.meetingnotes.VolleyErrorHandler;
import app.session.SessionHelper;
import app.ui.FilterAdapter;
import app.util.ApiUrls;
import app.util.UserSession;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 7 select a branch of onClick; any other code, such as 8, runs the onboarding
     * default branch.
     */
    private static final int DEFAULT_CODE = 0;
    private static final int DISCRIMINANT = 1;
    private static final int DISCRIMINANT_2 = 2;
    private static final int DISCRIMINANT_3 = 3;
    private static final int DISCRIMINANT_4 = 4;
    private static final int DISCRIMINANT_5 = 5;
    private static final int DISCRIMINANT_6 = 6;
    private static final int DISCRIMINANT_7 = 7;
    public final int action;
    /**
     * All three arguments are stored as Object and cast in onClick, so an order that does not
     * match the chosen action fails with ClassCastException only when the view is clicked.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Example: action 3 needs the ClientActivity first, then the layout to hide, then the layout
     * to show.
     */
    public ActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (action) {
                case DEFAULT_CODE:
                    AppApplication app = (AppApplication) first;
                    AlertDialog dialog = (AlertDialog) second;
                    String data = (String) third;
                    dialog.dismiss();
                    // The dialog is already dismissed; data picks the follow-up: "sessionExpired"
                    // logs out, "message" needs nothing more, "login_error" opens login, "update"
                    // opens the store page, and any other string only dismisses. A null data
                    // throws NullPointerException here.
                    if (data.equals("sessionExpired")) {
                        app.logout(data);
                    } else if (!data.equals("message")) {
                        if (data.equals("login_error")) {
                            app.openLogin();
                        } else if (data.equals("update")) {
                            // Built from the running package name, so the link points to this
                            // app's own listing.
                            final Uri marketUri = Uri.parse("market://details?id=" + app.getApplicationContext().getPackageName());
                            Intent i = new Intent(Intent.ACTION_VIEW, marketUri);
                            // The activity is started from the Application context, which Android
                            // allows only with FLAG_ACTIVITY_NEW_TASK.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(i);
                        }
                    }
                    break;
                case DISCRIMINANT:
                    FilterAdapter adapter = (FilterAdapter) first;
                    JSONObject item = (JSONObject) second;
                    FilterAdapter.FilterItemHolder itemHolder = (FilterAdapter.FilterItemHolder) third;
                    // Kotlin's Intrinsics checks throw NullPointerException naming the captured
                    // value, so a null argument fails before any work is done.
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$data");
                    Intrinsics.checkNotNullParameter(itemHolder, "$this_with");
                    FilterAdapter.ClientSelectedListener listener = adapter.listener;
                    // The adapter may have no listener; the keyboard is hidden either way.
                    if (listener != null) {
                        listener.onClientSelected(item);
                    }
                    ViewUtils.hideKeyboard(itemHolder.label);
                    break;
                case DISCRIMINANT_2:
                    JSONObject attachment = (JSONObject) first;
                    FileUploadFragment fragment = (FileUploadFragment) second;
                    Chip chip = (Chip) third;
                    Intrinsics.checkNotNullParameter(attachment, "$attachmentJSONObject");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(chip, "$chip");
                    // The test scans the whole JSON text, so any key or value containing
                    // ftpFileName counts. Example: {"ftpFileName":"a.pdf"} goes to the server
                    // delete call, while {"uri":"x"} is removed locally at once.
                    if (kotlin.text.StringsKt.contains(attachment.toString(), "ftpFileName", false)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ftpFileName", attachment.optString("ftpFileName"));
                        jsonObject.put("noteid", fragment.noteId);
                        jsonObject.put("selectedUser", new JSONObject());
                        String url = "https://" + fragment.getSession().getDomain() + fragment.getSession().getBasePath() + ApiUrls.DELETE_NOTE_ATTACHMENT;
                        BrokerActivity brokerActivity = fragment.brokerActivity;
                        // A null brokerActivity throws here, before any request is sent.
                        Intrinsics.checkNotNull(brokerActivity);
                        // The chip and attachment are not removed here; both are handed to
                        // ChipRemoveHandler, so the UI change waits on that handler.
                        new ApiRequest(brokerActivity, fragment.getSession()).post(url, jsonObject, new BrokerRefreshHandler(fragment), new ChipRemoveHandler(fragment, chip, attachment), new VolleyErrorHandler(fragment), new SessionExpiredNotifier(fragment));
                    } else {
                        ((NoteEditorBinding) fragment.getBinding()).llAttachments.removeView(chip);
                        fragment.attachments.remove(attachment);
                    }
                    break;
                case DISCRIMINANT_3:
                    ClientActivity clientActivity = (ClientActivity) first;
                    LinearLayout hiddenLayout = (LinearLayout) second;
                    LinearLayout shownLayout = (LinearLayout) third;
                    // getClass() serves only to throw NullPointerException when the activity is
                    // null.
                    clientActivity.getClass();
                    hiddenLayout.setVisibility(View.GONE);
                    shownLayout.setVisibility(View.VISIBLE);
                    // Runs after both visibility changes, so the activity sees the new state.
                    clientActivity.onLayoutSwitched();
                    break;
                case DISCRIMINANT_4:
                    JSONObject scheme = (JSONObject) first;
                    Ref.ObjectRef imageUrlRef = (Ref.ObjectRef) second;
                    DashboardSchemeHost schemeHost = (DashboardSchemeHost) third;
                    Intrinsics.checkNotNullParameter(scheme, "$objectMain");
                    Intrinsics.checkNotNullParameter(imageUrlRef, "$mSchemeImageUrl");
                    Intrinsics.checkNotNullParameter(schemeHost, "this$0");
                    Bundle bundle = new Bundle();
                    // optString gives an empty string for a missing key, so an absent fundName or
                    // fundid is passed as empty, not null; the full scheme JSON travels as text
                    // under data.
                    bundle.putString("schemename", scheme.optString("fundName"));
                    // Read from the Ref holder at click time, so it is whatever value the holder
                    // has then, possibly null.
                    bundle.putString("schemeUrl", (String) imageUrlRef.element);
                    bundle.putString("fundid", scheme.optString("fundid"));
                    bundle.putString("data", scheme.toString());
                    schemeHost.listener.onSchemeClick(bundle);
                    break;
                case DISCRIMINANT_5:
                    DashboardAdapter.LoginHolder loginHolder = (DashboardAdapter.LoginHolder) first;
                    Context context = (Context) second;
                    UserSession session = (UserSession) third;
                    Intrinsics.checkNotNullParameter(loginHolder, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(session, "$session");
                    // Only context and session are used; the holder is null-checked but not passed
                    // on.
                    DashboardAdapter.LoginHolder.launchLogin(context, session);
                    break;
                case DISCRIMINANT_6:
                    BseMandateFormActivity mandateActivity = (BseMandateFormActivity) first;
                    AlertDialog confirmDialog = (AlertDialog) second;
                    String mandateData = (String) third;
                    Intrinsics.checkNotNullParameter(mandateActivity, "this$0");
                    Intrinsics.checkNotNullParameter(mandateData, "$data");
                    // A "nach" mandate checks its status with bseId, the dialog data and the flag
                    // true; any other type downloads the PDF. The dialog is dismissed after either
                    // call.
                    if (mandateActivity.mandateType.equals("nach")) {
                        mandateActivity.checkMandateStatus(mandateActivity.bseId, mandateData, true);
                    } else {
                        mandateActivity.downloadMandatePdf();
                    }
                    confirmDialog.dismiss();
                    break;
                case DISCRIMINANT_7:
                    AlertDialog shareDialog = (AlertDialog) second;
                    File pdfFile = (File) first;
                    BseMandateFormActivity shareActivity = (BseMandateFormActivity) third;
                    Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                    shareDialog.dismiss();
                    // A null file throws NullPointerException after the dialog has already closed.
                    Intrinsics.checkNotNull(pdfFile);
                    // The authority is the package name plus ".fileprovider" and must match a
                    // FileProvider declared for this app, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri pdfUri = FileProvider.getUriForFile(shareActivity.getApplicationContext(), shareActivity.getPackageName() + ".fileprovider", pdfFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    shareActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                    break;
                default:
                    // Here v is the stored second argument, not the view passed to onClick.
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) first;
                    View v = (View) second;
                    Dialog profileDialog = (Dialog) third;
                    Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                    Intrinsics.checkNotNullParameter(profileDialog, "$dialog");
                    Intrinsics.checkNotNull(v);
                    // handleClick runs before routing, so its effects happen even when no exchange
                    // type matches.
                    onBoardingActivity.handleClick(v);
                    // Compared ignoring case: "1" opens the NSE profile with extra purpose, "2"
                    // BSE and "3" MFU with extra type, each set to showProfile; any other value
                    // only dismisses the dialog.
                    if (kotlin.text.StringsKt.equals(SessionHelper.getExchangeType(onBoardingActivity.session), "1", true)) {
                        Intent intent = new Intent(onBoardingActivity, NseProfileActivity.class);
                        // These flags clear the existing task so the profile screen starts fresh,
                        // and finish() closes onboarding as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle nseBundle = new Bundle();
                        nseBundle.putString("purpose", "showProfile");
                        intent.putExtras(nseBundle);
                        onBoardingActivity.startActivity(intent);
                        onBoardingActivity.finish();
                        profileDialog.dismiss();
                    } else if (kotlin.text.StringsKt.equals(SessionHelper.getExchangeType(onBoardingActivity.session), "2", true)) {
                        Intent bseIntent = new Intent(onBoardingActivity, BseProfileActivity.class);
                        bseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bseBundle = new Bundle();
                        bseBundle.putString("type", "showProfile");
                        bseIntent.putExtras(bseBundle);
                        onBoardingActivity.startActivity(bseIntent);
                        onBoardingActivity.finish();
                        profileDialog.dismiss();
                    } else if (kotlin.text.StringsKt.equals(SessionHelper.getExchangeType(onBoardingActivity.session), "3", true)) {
                        Intent mfuIntent = new Intent(onBoardingActivity, MfuProfileActivity.class);
                        mfuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle mfuBundle = new Bundle();
                        mfuBundle.putString("type", "showProfile");
                        mfuIntent.putExtras(mfuBundle);
                        onBoardingActivity.startActivity(mfuIntent);
                        onBoardingActivity.finish();
                        profileDialog.dismiss();
                    } else {
                        profileDialog.dismiss();
                    }
                    break;
            }
        } catch (JSONException e) {
            // sneakyThrow rethrows e itself, unwrapped; only the JSONObject.put calls of action 2
            // can raise it.
            throw sneakyThrow(e);
        }
    }

    public ActionClickListener(AlertDialog dialog, File file, BseMandateFormActivity activity) {
        // Shortcut for action 7: file in first, dialog in second, activity in third, matching that
        // branch's casts.
        this.action = DISCRIMINANT_7;
        this.second = dialog;
        this.first = file;
        this.third = activity;
    }

    public ActionClickListener(BseMandateFormActivity activity, String data, AlertDialog dialog) {
        // Shortcut for action 6: activity in first, dialog in second, data in third.
        this.action = DISCRIMINANT_6;
        this.first = activity;
        this.third = data;
        this.second = dialog;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
