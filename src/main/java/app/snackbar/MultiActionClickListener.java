/*
 * Handles clicks for many unrelated screens with one class: the kind value picks a branch in
 * onClick, which casts target and payload to the types that branch expects and runs one action.
 * The actions dismiss sheets, dialogs and popups and forward to a screen, reset a date filter and
 * reload, pass list items to adapter listeners, add a file entry, switch activities, or open a
 * full-screen zoomable image dialog. Casts are the only check that kind and the two objects match,
 * so a wrong pairing fails with ClassCastException at click time. Any throwable, checked ones
 * included, leaves onClick unchanged through sneakyThrow.
 */
package app.snackbar;

import app.click.DateFormatUtils;
import app.text.StringUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;


import com.google.android.material.snackbar.Snackbar;
import com.iw.ninestar.R;

import app.dashboard.FeatureCardAdapter;
import app.dashboard.ListItemAdapter;
import app.dashboard.SipListAdapter;
import app.dashboard.PopularFundAdapter;

import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lorvabex.activity.DomainActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.onboarding.KycActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.velvozo.SearchSchemeActivity;
import lorvabex.utils.customView.ZoomClass;

import app.clientsearch.DismissDialogListener;
import app.clientsearch.DismissDialogListener2;
import app.clientsearch.DismissDialogOnClickListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import bank.BankAccountAdapter;

import app.kyc.ui.FilterFragment;

import lanvara.LanvaRaFragment3;

import app.databinding.FragmentFormBinding;

import app.drawer.DrawerItem;

import app.ui.MeetingNotesAdapter;

import org.json.JSONObject;

import app.meetingnotes.FileUploadFragment;

import com.squareup.picasso.Picasso;

import lorvabex.client.home.ClientHomeFragment;
import lorvabex.client.home.HomeFragment2;
import lorvabex.client.home.DialogDismissClickListener;
import lorvabex.client.home.ChartFragment;
import lorvabex.client.home.DashboardFragment2;

import app.dashboard2.DashboardAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.util.UserSession;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;

// Click listener shared by several screens; kind selects which action runs.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 19 each have their own branch; any other value, negative ones included, runs the
     * default branch, which opens the domain or login screen from the search screen.
     */
    public final int kind;
    /**
     * Its type depends on kind and is not always the screen: in kinds 6, 13, 14 and 15 it is the
     * JSONObject row or popup data, and in kind 5 it is the dialog.
     */
    public final Object target;

    /**
     * The second object for the chosen branch, cast inside that branch; it is the screen itself in
     * kinds 5, 6, 13, 14, 15, 18 and 19.
     */
    public final Object payload;

    /**
     * The kind number is the middle argument, between the two objects, so callers must pass target
     * first and payload last.
     */
    public MultiActionClickListener(Object target, int variant, Object payload) {
        this.kind = variant;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public void onClick(View view) {
        // Wraps every branch so that checked exceptions such as JSONException from JSONObject.put
        // in kind 4 can escape a method that declares none.
        try {
            switch (kind) {
                case 0:
                    Snackbar snackbar = (Snackbar) target;
                    View.OnClickListener onClickListener = (View.OnClickListener) payload;
                    // Dereferences the bar so that a null target throws here, before the caller's
                    // listener has run.
                    snackbar.getClass();
                    // The caller's listener runs before dismiss(), so it still sees the bar before it is
                    // dismissed.
                    onClickListener.onClick(view);
                    snackbar.dismiss();
                    break;
                case 1:
                    BrokerActivity brokerActivity = (BrokerActivity) target;
                    // The sheet is dismissed first, so onSheetOptionSelected runs with the sheet
                    // already closing.
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) payload;
                    brokerActivity.getClass();
                    sheetDialog.dismiss();
                    brokerActivity.onSheetOptionSelected();
                    break;
                case 2:
                    FilterFragment filterFragment = (FilterFragment) target;
                    FragmentFormBinding fragmentFormBinding = (FragmentFormBinding) payload;
                    Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                    Intrinsics.checkNotNullParameter(fragmentFormBinding, "$mBinding");
                    Locale locale = Locale.getDefault();
                    // Pattern gives day, short month name and four-digit year, with month names in
                    // the device's default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                    // The end date is produced by DateFormatUtils.formatToday with this formatter
                    // and is stored on the fragment before the views are updated.
                    filterFragment.endDate = DateFormatUtils.formatToday(simpleDateFormat, "format(...)");
                    String startDate = filterFragment.getDefaultStartDate();
                    filterFragment.startDate = startDate;
                    // Both date fields are written to the fragment first and then to the two text
                    // views, so the views show exactly the stored values.
                    fragmentFormBinding.startDateView.setText(startDate);
                    fragmentFormBinding.endDateView.setText(filterFragment.endDate);
                    // Reloads with 1 as the first argument while keeping the fragment's current
                    // filterType and filterValue, so only the dates are reset.
                    filterFragment.loadData(1, filterFragment.filterType, filterFragment.filterValue);
                    break;
                case 3:
                    MeetingNotesAdapter meetingNoteAdapter = (MeetingNotesAdapter) target;
                    JSONObject meetingNote = (JSONObject) payload;
                    Intrinsics.checkNotNullParameter(meetingNoteAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(meetingNote, "$meetingNote");
                    MeetingNotesAdapter.Listener noteListener = meetingNoteAdapter.listener;
                    // A null listener makes the click do nothing; the note id is read only when
                    // someone will receive it.
                    if (noteListener != null) {
                        // org.json's optString returns an empty string for a missing key, so a
                        // note without an id is passed on as "".
                        String noteId = meetingNote.optString("noteid");
                        Intrinsics.checkNotNullExpressionValue(noteId, "optString(...)");
                        noteListener.onNoteClick(noteId);
                        break;
                    }
                    break;
                case 4:
                    FileUploadFragment fileUploadFragment = (FileUploadFragment) target;
                    PopupWindow popupWindow = (PopupWindow) payload;
                    Intrinsics.checkNotNullParameter(fileUploadFragment, "this$0");
                    Intrinsics.checkNotNullParameter(popupWindow, "$compressionPopUpWindow");
                    JSONObject fileEntry = new JSONObject();
                    // Builds the entry that records the chosen file; the folderType value is taken
                    // as given, while the uri and name come from what the fragment stores at click
                    // time.
                    fileEntry.put("folderType", 3);
                    fileEntry.put("selectedFileUri", fileUploadFragment.selectedFileUri);
                    fileEntry.put("fileName", fileUploadFragment.fileName);
                    fileUploadFragment.addFileEntry(fileEntry);
                    // The same JSONObject instance is passed to addFileEntry and appended to
                    // selectedFiles, so a later change to one shows in both.
                    fileUploadFragment.selectedFiles.add(fileEntry);
                    // The compression popup is closed only after the entry is stored; a
                    // JSONException from put leaves it open.
                    popupWindow.dismiss();
                    break;
                case 5:
                    // Here the dialog is the target and the activity is the payload, the reverse
                    // of most kinds.
                    Dialog dialog = (AlertDialog) target;
                    BrokerNseOnBoardingActivity nseOnBoardingActivity = (BrokerNseOnBoardingActivity) payload;
                    Intrinsics.checkNotNullParameter(nseOnBoardingActivity, "this$0");
                    dialog.dismiss();
                    Intent intent;
                    Bundle bundle;

                    if (nseOnBoardingActivity.isBrokerUser) {
                        intent = new Intent(nseOnBoardingActivity, BrokerActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the existing task's
                        // activities, so the chosen home screen becomes the new root; NO_ANIMATION
                        // suppresses the transition. Both branches use the same flags and differ
                        // only in the activity class.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        bundle = new Bundle();

                    } else {
                        intent = new Intent(nseOnBoardingActivity, ClientActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        bundle = new Bundle();
                    }
                    // The bundle is empty in both branches, so no extras are added.
                    intent.putExtras(bundle);
                    nseOnBoardingActivity.startActivity(intent);
                    // Finishing after startActivity ends the onboarding screen once the new task
                    // has been requested.
                    nseOnBoardingActivity.finish();
                    break;
                case 6:
                    JSONObject sipRow = (JSONObject) target;
                    SipListAdapter sipListAdapter = (SipListAdapter) payload;
                    Intrinsics.checkNotNullParameter(sipRow, "$jsonObject1");
                    Intrinsics.checkNotNullParameter(sipListAdapter, "this$0");
                    // The listener is called only when the row lacks a "scheme" key; rows that
                    // have one ignore the click.
                    if (!sipRow.has("scheme")) {
                        sipListAdapter.listener.onSipSelected(sipRow);
                        break;
                    }
                    break;
                case 7:
                    ListItemAdapter listItemAdapter = (ListItemAdapter) target;
                    JSONObject itemData = (JSONObject) payload;
                    Intrinsics.checkNotNullParameter(listItemAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(itemData, "$mData");
                    // Forwards unconditionally, so the adapter's listener must be set before any
                    // row is clicked.
                    listItemAdapter.listener.onItemClick(itemData);
                    break;
                case 8:
                    PopularFundAdapter popularFundAdapter = (PopularFundAdapter) target;
                    PopularFundAdapter.PopularFundViewHolder popularFundViewHolder = (PopularFundAdapter.PopularFundViewHolder) payload;
                    Intrinsics.checkNotNullParameter(popularFundAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(popularFundViewHolder, "this$1");
                    List<JSONObject> mList = popularFundAdapter.items;
                    // getAdapterPosition returns -1 when the holder has no current position, for
                    // example while its item is being removed; that case and a null item list skip
                    // the click. With a bound holder at position 2, items.get(2) is sent to the
                    // listener.
                    int fundPosition = popularFundViewHolder.getAdapterPosition();
                    if (mList != null && fundPosition != -1) {
                        // The item is picked by the holder's adapter position used as a list index.
                        JSONObject fund = mList.get(fundPosition);
                        if (fund != null) {
                            popularFundAdapter.listener.onFundSelected(fund);
                            break;
                        }
                    }
                    break;
                case 9:
                    DrawerItem recyclerViewModel = (DrawerItem) target;
                    FeatureCardAdapter.ReportFieldsHolder reportFieldsHolder = (FeatureCardAdapter.ReportFieldsHolder) payload;
                    Intrinsics.checkNotNullParameter(recyclerViewModel, "$recyclerViewModel");
                    Intrinsics.checkNotNullParameter(reportFieldsHolder, "this$0");
                    // Reads the link from the "L" key of the item's data and opens it under the
                    // "LinkedIn" label; a null data object ignores the click.
                    JSONObject socialLinks = recyclerViewModel.data;
                    if (socialLinks != null) {
                        String linkedInUrl = socialLinks.optString("L");
                        if (linkedInUrl != null) {
                            reportFieldsHolder.openSocialLink("LinkedIn", linkedInUrl);
                            break;
                        }
                    }
                    break;
                case 10:
                    BankAccountAdapter bankAccountAdapter = (BankAccountAdapter) target;
                    JSONObject bankDetails = (JSONObject) payload;
                    Intrinsics.checkNotNullParameter(bankAccountAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(bankDetails, "$bankDetails");
                    bank.BankAccountAdapter.OnAccountClickListener accountClickListener = bankAccountAdapter.listener;
                    // A null listener makes the click do nothing.
                    if (accountClickListener != null) {
                        accountClickListener.onAccountSelected(bankDetails);
                        break;
                    }
                    break;
                case 11:
                    LanvaRaFragment3 lanvaRaFragment3 = (LanvaRaFragment3) target;
                    Button button = (Button) payload;
                    // The checkbox state drives both views: checked shows the email fields and
                    // labels the button "  Send  ", unchecked hides them with GONE, so they take
                    // no space, and labels it "Download".
                    boolean checked = lanvaRaFragment3.sendCheckBox.isChecked();

                    lanvaRaFragment3.emailLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
                    button.setText(checked ? "  Send  " : "Download");
                    break;
                case 12:
                    ClientHomeFragment clientHomeFragment = (ClientHomeFragment) target;
                    JSONObject data = (JSONObject) payload;
                    clientHomeFragment.getClass();
                    String popupPath = data.optString("popupImagePath");
                    String imageUrl = TextUtils.isEmpty(popupPath) || popupPath.equalsIgnoreCase("null") || popupPath.startsWith("http") ? popupPath : "https://" + popupPath;
                    // The dialog is built on the fragment's clientActivity with a full-screen
                    // theme, and its window is stretched to match the parent in both directions.
                    Dialog dialog2 = new Dialog(clientHomeFragment.clientActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog2.setContentView(R.layout.dialog_zoom);
                    ImageView imageView = dialog2.findViewById(R.id.ivClose);
                    ZoomClass zoomClass = dialog2.findViewById(R.id.iv_zoom);
                    // An empty address, or the text "null" in any case, hides the zoom view;
                    // otherwise it is shown and filled by Picasso.
                    if (TextUtils.isEmpty(imageUrl) || imageUrl.equalsIgnoreCase("null")) {
                        zoomClass.setVisibility(View.GONE);
                    } else {
                        zoomClass.setVisibility(View.VISIBLE);
                        // Picasso loads only while clientActivity is set; otherwise the zoom view
                        // stays visible but empty.
                        if (clientHomeFragment.clientActivity != null) {
                            Picasso.get().load(imageUrl).into(zoomClass, null);
                        }
                    }
                    // The close icon dismisses this same dialog through DismissDialogListener2.
                    imageView.setOnClickListener(new DismissDialogListener2(dialog2, 1));
                    dialog2.show();
                    break;
                case 13:
                    JSONObject popupData = (JSONObject) target;
                    ChartFragment chartFragment = (ChartFragment) payload;
                    Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                    String imagePath = popupData.optString("popupImagePath");
                    Intrinsics.checkNotNullExpressionValue(imagePath, "optString(...)");
                    boolean hasHttp = StringsKt.startsWith(imagePath, "http", false);
                    boolean hasHttps = StringsKt.contains(popupData.optString("popupImagePath"), "https", false);
                    String mUrl;
                    if (!hasHttp && !hasHttps) {
                        mUrl = StringUtils.concat("https://", popupData.optString("popupImagePath"));
                    } else {
                        mUrl = popupData.optString("popupImagePath");
                        Intrinsics.checkNotNull(mUrl);
                    }
                    // Fails fast with an exception when clientActivity is null, before a dialog is
                    // built on it.
                    Intrinsics.checkNotNull(chartFragment.clientActivity);
                    Dialog dialog3 = new Dialog(chartFragment.clientActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog3.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog3.setContentView(R.layout.dialog_zoom);
                    ImageView imageView2 = dialog3.findViewById(R.id.ivClose);
                    ZoomClass zoomClass2 = dialog3.findViewById(R.id.iv_zoom);
                    // Same hiding rule as kind 12: an empty address or "null" in any letter case
                    // hides the zoom view.
                    if (TextUtils.isEmpty(mUrl) || StringsKt.equals(mUrl, "null", true)) {
                        zoomClass2.setVisibility(View.GONE);
                    } else {
                        zoomClass2.setVisibility(View.VISIBLE);
                        if (chartFragment.clientActivity != null) {
                            Picasso.get().load(mUrl).into(zoomClass2, null);
                        }
                    }
                    imageView2.setOnClickListener(new DialogDismissClickListener(dialog3, 0));
                    dialog3.show();
                    break;
                case 14:
                    JSONObject popupData2 = (JSONObject) target;
                    HomeFragment2 homeFragment2 = (HomeFragment2) payload;
                    Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                    String imagePath2 = popupData2.optString("popupImagePath");
                    Intrinsics.checkNotNullExpressionValue(imagePath2, "optString(...)");
                    boolean hasHttp2 = StringsKt.startsWith(imagePath2, "http", false);
                    boolean hasHttps2 = StringsKt.contains(popupData2.optString("popupImagePath"), "https", false);
                    String mUrl2;
                    // Same address rule, null check and dialog as kind 13, built on
                    // HomeFragment2's clientActivity and closed through
                    // DismissDialogOnClickListener.
                    if (!hasHttp2 && !hasHttps2) {
                        mUrl2 = StringUtils.concat("https://", popupData2.optString("popupImagePath"));
                    } else {
                        mUrl2 = popupData2.optString("popupImagePath");
                        Intrinsics.checkNotNull(mUrl2);
                    }
                    Intrinsics.checkNotNull(homeFragment2.clientActivity);
                    Dialog dialog4 = new Dialog(homeFragment2.clientActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                    dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window2 = dialog4.getWindow();
                    Intrinsics.checkNotNull(window2);
                    window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog4.setContentView(R.layout.dialog_zoom);
                    ImageView imageView3 = dialog4.findViewById(R.id.ivClose);
                    ZoomClass zoomClass3 = dialog4.findViewById(R.id.iv_zoom);
                    if (TextUtils.isEmpty(mUrl2) || StringsKt.equals(mUrl2, "null", true)) {
                        zoomClass3.setVisibility(View.GONE);
                    } else {
                        zoomClass3.setVisibility(View.VISIBLE);
                        if (homeFragment2.clientActivity != null) {
                            Picasso.get().load(mUrl2).into(zoomClass3, null);
                        }
                    }
                    imageView3.setOnClickListener(new DismissDialogOnClickListener(dialog4, 1));
                    dialog4.show();
                    break;
                case 15:
                    JSONObject popupData3 = (JSONObject) target;
                    DashboardFragment2 dashboardFragment2 = (DashboardFragment2) payload;
                    Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                    String imagePath3 = popupData3.optString("popupImagePath");
                    Intrinsics.checkNotNullExpressionValue(imagePath3, "optString(...)");
                    boolean hasHttp3 = StringsKt.startsWith(imagePath3, "http", false);
                    boolean hasHttps3 = StringsKt.contains(popupData3.optString("popupImagePath"), "https", false);
                    String mUrl3;
                    if (!hasHttp3 && !hasHttps3) {
                        mUrl3 = StringUtils.concat("https://", popupData3.optString("popupImagePath"));
                    } else {
                        mUrl3 = popupData3.optString("popupImagePath");
                        Intrinsics.checkNotNull(mUrl3);
                    }
                    // Same steps again, but the context comes from getActivity(), which is read
                    // three times; the close icon uses DismissDialogListener.
                    Intrinsics.checkNotNull(dashboardFragment2.getActivity());
                    Dialog dialog5 = new Dialog(dashboardFragment2.getActivity(), android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                    dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window3 = dialog5.getWindow();
                    Intrinsics.checkNotNull(window3);
                    window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog5.setContentView(R.layout.dialog_zoom);
                    ImageView imageView4 = dialog5.findViewById(R.id.ivClose);
                    ZoomClass zoomClass4 = dialog5.findViewById(R.id.iv_zoom);
                    if (TextUtils.isEmpty(mUrl3) || StringsKt.equals(mUrl3, "null", true)) {
                        zoomClass4.setVisibility(View.GONE);
                    } else {
                        zoomClass4.setVisibility(View.VISIBLE);
                        if (dashboardFragment2.getActivity() != null) {
                            Picasso.get().load(mUrl3).into(zoomClass4, null);
                        }
                    }
                    imageView4.setOnClickListener(new DismissDialogListener(dialog5, 2));
                    dialog5.show();
                    break;
                case 16:
                    DashboardAdapter.LoginHolder loginHolder = (DashboardAdapter.LoginHolder) target;
                    Context context = (Context) payload;
                    Intrinsics.checkNotNullParameter(loginHolder, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // The holder is only null-checked; launching the login screen is left to the
                    // static launchLogin with the given context.
                    DashboardAdapter.LoginHolder.launchLogin(context);
                    break;
                case 17:
                    ObjectRef objectRef = (ObjectRef) target;
                    CalculatorsActivity calculatorsActivity = (CalculatorsActivity) payload;
                    Intrinsics.checkNotNullParameter(objectRef, "$intent");
                    Intrinsics.checkNotNullParameter(calculatorsActivity, "this$0");
                    ((Intent) objectRef.element).putExtra("calculator", 7);
                    ((Intent) objectRef.element).putExtra("cameFrom", "calculator");
                    // The ObjectRef holds one Intent shared with the code that made this listener,
                    // so each click adds extras to that same Intent, overwriting the same two
                    // keys, and starts it.
                    calculatorsActivity.startActivity((Intent) objectRef.element);
                    break;
                case 18:
                    Dialog dialog6 = (Dialog) target;
                    KycActivity kycActivity = (KycActivity) payload;
                    Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                    Intrinsics.checkNotNullParameter(kycActivity, "this$0");
                    // The dialog is dismissed first. A source of "onboardFromBroker" skips opening
                    // the onboarding screen; any other value, null included since areEqual is
                    // null-safe, opens it with result and domain_name.
                    dialog6.dismiss();
                    if (!Intrinsics.areEqual(kycActivity.source, "onboardFromBroker")) {
                        Intent onboardingIntent = new Intent(kycActivity, OnBoardingActivity.class);
                        onboardingIntent.putExtra("result", kycActivity.result);
                        onboardingIntent.putExtra("result", kycActivity.result);
                        onboardingIntent.putExtra("domain_name", kycActivity.domainName);
                        kycActivity.startActivity(onboardingIntent);
                    }
                    // Finishing runs on both paths, so the KYC screen always closes after this
                    // click.
                    kycActivity.finish();
                    break;
                case 19:
                    ObjectRef objectRef2 = (ObjectRef) target;
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) payload;
                    Intrinsics.checkNotNullParameter(objectRef2, "$dialog");
                    Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                    ((Dialog) objectRef2.element).dismiss();
                    UserSession userSession = onBoardingActivity.session;
                    // Without a session the dialog just closes and nothing else happens.
                    if (userSession != null) {
                        int step = userSession.getCurrentStep();
                        // The skip flag is written into the activity's own bundle before that same
                        // bundle is passed to navigateToStep with the session's current step.
                        onBoardingActivity.getBundle().putString("isSkipVideoKyc", "true");
                        onBoardingActivity.navigateToStep(step, onBoardingActivity.getBundle());
                        break;
                    }
                    break;
                default:
                    // Handles every kind not matched above; the target must be the search screen
                    // and the payload its alert dialog.
                    Context searchCtx = (SearchSchemeActivity) target;
                    Dialog dia = (AlertDialog) payload;
                    Intrinsics.checkNotNullParameter(searchCtx, "this$0");
                    String subdomain = searchCtx.getString(R.string.subdomain);
                    // Compares the subdomain string resource with "mint" ignoring case: equal
                    // opens LoginActivity, anything else opens DomainActivity.
                    searchCtx.startActivity(!StringsKt.equals(subdomain, "mint", true) ? new Intent(searchCtx, DomainActivity.class) : new Intent(searchCtx, LoginActivity.class));
                    // The dialog is dismissed only after the next screen has been requested.
                    dia.dismiss();
                    break;

            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow never returns and the
            // original throwable propagates with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and any throwable, checked or
        // not, is thrown as is.
        throw (T) thrown;
    }
}
