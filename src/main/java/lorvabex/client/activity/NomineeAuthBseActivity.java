/*
 * Shows the nominee authentication screen for a BSE profile passed in the "resultBse" extra.
 * onCreate parses that profile and labels the investor with name, UCC and, when a dob is present,
 * the birth year. It then builds the nominee-auth URL from the session and the profile's bseid,
 * queues a request that is handed this activity, fills the authentication-option spinner and wires
 * the back and submit buttons. onPostCreate, which Android runs after onCreate and onStart, copies
 * the binding, session and profile into alias fields and starts tracking the nomination radio
 * group. Back navigation depends on the "comefrom" extra, and checked exceptions in onCreate are
 * rethrown unwrapped.
 */
package lorvabex.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.dialog.NomineeAuthBseRequest;
import app.dialog.NomineeAuthClickListener;
import app.dialog.NomineeSessionErrorHandler;
import app.dialog.SpinnerItemListener;
import app.click.ViewClickDispatcher;
import app.databinding.NomineeAuthBseBinding;
import app.dispatch.ResponseDispatcher;
import app.session.SessionHelper;
import lorvabex.listeners.ClickRouter;
import app.dialog.LoadingDialog;
import app.callbacks2.RequestCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;


import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import lorvabex.activity.AppApplication;

public final class NomineeAuthBseActivity extends BaseActivity {
    public NomineeAuthBseBinding nomineeBinding;
    public UserSession appSession;
    public boolean pendingFlag;
    public ApiDataBase dataBase;
    public boolean profileStatus;
    public JSONObject defaultJson = new JSONObject();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public Bundle extraBundle;
    public JSONObject profileJson;
    /**
     * Starts empty, which makes back navigation open the profile screen; onCreate changes it only
     * when a resultBse payload is parsed.
     */
    public String comeFrom = "";
    /**
     * Used as the request code when the profile screen is opened on back.
     */
    public static final int RESULT_CODE_NONE = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Alias fields: session and userSession are first set in onCreate, then all of them are copied
     * again in onPostCreate; they are separate references, so reassigning an original field later
     * does not update its alias.
     */
    public NomineeAuthBseBinding binding;
    public UserSession session, userSession;
    /**
     * Holds the same LoadingDialog instance as loadingDialog, not a second dialog.
     */
    public final LoadingDialog progressDialog = loadingDialog;
    public JSONObject holderDetails, accountDetails, nomineeDetails;
    public boolean isNominationOpted, status, isEmailSent, hasNominee;

    /** The names the nominee callbacks use (RequestCallback 10, ClickRouter 10, dispatcher 18). */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Android calls onPostCreate after onCreate and onStart, so these copies see the binding,
        // session and parsed profile already set in onCreate.
        binding = nomineeBinding; session = appSession; userSession = appSession;
        accountDetails = profileJson; status = profileStatus;
        // Each checked change recomputes the flag: true only for rb_nominee_yes, false for any
        // other id, including -1 when the group is cleared; holderDetails is re-copied from
        // nomineeDetails each time.
        binding.rgNomination.setOnCheckedChangeListener((group, checkedId) -> {
            holderDetails = nomineeDetails;
            isNominationOpted = checkedId == R.id.rb_nominee_yes;
        });
    }

    public final void showError(String message) { showSnackbar(message); }
    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    public final void showErrorDialog(String message) { new android.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show(); }
    /**
     * Fills spinnerOne and spinnerTwo with the shared option list and selection listeners that do
     * nothing.
     */
    public final void initSecondHolderViews() { initSpinnerOne(); initSpinnerTwo(); }
    public final void initThirdHolderViews() { initSpinnerThree(); initSpinnerFour(); }
    /** The holders' contact fields are read when the form is submitted; nothing to watch. */
    public final void initSecondHolderListeners() { }
    public final void initThirdHolderListeners() { }


    public final void showSnackbar(String message) {
        // Anchors the snackbar on the window's content root, so it appears over whatever layout is
        // set.
        View parentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(parentLayout, "findViewById(...)");
        int errorCOlor = ContextCompat.getColor(this, R.color.errorColor);
        // Kotlin's check throws NullPointerException for a null message before any snackbar is
        // built.
        Intrinsics.checkNotNull(message);
        AppUtils.showSnackbar(
                parentLayout,
                errorCOlor,
                message,
                ContextCompat.getColor(this, R.color.white),
                new NomineeAuthClickListener(0));
    }

    @Override
    public final void onBackPressed() {
        // Case-sensitive substring test. A comefrom extra that was absent becomes the text "null"
        // through String.valueOf in onCreate, and is treated here as empty.
        if (kotlin.text.StringsKt.contains(comeFrom, "null", false)) {
            comeFrom = "";
        }
        if (Intrinsics.areEqual(comeFrom, "")) {
            // Empty origin opens the BSE profile screen with status as "true" or "false" and type
            // showProfile, then finishes this screen so back does not return to it.
            Intent intent = new Intent(this, BseProfileActivity.class);
            intent.putExtra("status", String.valueOf(profileStatus));
            intent.putExtra("type", "showProfile");
            startActivityForResult(intent,RESULT_CODE_NONE);
            finish();
        } else if (Intrinsics.areEqual(comeFrom, "incomplete")) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_nominee_auth_bse);
            Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
            // Data binding inflates the layout and returns the generated binding, checked non-null
            // above and cast to the nominee binding type.
            this.nomineeBinding = (NomineeAuthBseBinding) contentView;
            this.dataBase = ApiDataBase.getInstance(getApplicationContext());
            this.appSession = UserSession.getInstance(this);
            session = appSession; userSession = appSession; // the request below reads session
            Bundle extras = getIntent().getExtras();
            // The screen needs launch extras; with none, Kotlin's check throws
            // NullPointerException, which the outer handler rethrows.
            Intrinsics.checkNotNull(extras);
            this.extraBundle = extras;
            boolean isBsestatus = true;
            // Parses only when resultBse is neither the literal "null" nor empty. Otherwise
            // profileJson stays null and comeFrom stays "", so the label prints null values and
            // back opens the profile screen.
            if (!kotlin.text.StringsKt.equals(this.extraBundle.getString("resultBse"), "null", false)) {
                if (!kotlin.text.StringsKt.equals(this.extraBundle.getString("resultBse"), "", false)) {
                    // Malformed text throws JSONException, a checked exception that leaves
                    // onCreate through sneakyThrow.
                    JSONObject resultJson = new JSONObject(String.valueOf(this.extraBundle.getString("resultBse")));
                    this.profileJson = resultJson;
                    String comeFromValue = this.extraBundle.getString("comefrom");
                    this.comeFrom = String.valueOf(comeFromValue);
                }
            }
            NomineeAuthBseBinding nomineeBinding = this.nomineeBinding;
            if (nomineeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nomineeBinding.toolbarLayout.titleText.setVisibility(View.VISIBLE);
            NomineeAuthBseBinding nomineeBinding2 = this.nomineeBinding;
            if (nomineeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nomineeBinding2.toolbarLayout.titleText.setText("Authenticate Nominee");
            NomineeAuthBseBinding nomineeBinding3 = this.nomineeBinding;
            if (nomineeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The back arrow is routed through ViewClickDispatcher with code 12 and this activity.
            nomineeBinding3.toolbarLayout.backButton.setOnClickListener(new ViewClickDispatcher(12, this));
            JSONObject dobJson = this.profileJson;
            // optString gives "" for a missing "dob". A null profileJson also yields "", so only
            // the name and UCC are shown.
            String dateOfBirth = dobJson != null ? dobJson.optString("dob") : "";

            // Without a date of birth only the name and UCC are shown; otherwise the birth year is added.
            if (dateOfBirth.length() != 0) {
                isBsestatus = false;
            }
            if (isBsestatus) {
                NomineeAuthBseBinding nomineeBinding4 = this.nomineeBinding;
                if (nomineeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = nomineeBinding4.investorNameText;
                JSONObject nameJson = this.profileJson;
                // With no profile, string concatenation prints the nulls, giving "null(UCC:null)";
                // with investorName "A" and uccNumber "U1" the label reads "A(UCC:U1)".
                String investorName = nameJson != null ? nameJson.optString("investorName") : null;
                JSONObject uccJson = this.profileJson;
                textView.setText(investorName + "(UCC:" + (uccJson != null ? uccJson.optString("uccNumber") : null) + ")");
            } else {
                NomineeAuthBseBinding nomineeBinding5 = this.nomineeBinding;
                if (nomineeBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView investorText = nomineeBinding5.investorNameText;
                JSONObject nameJson = this.profileJson;
                final String investorName = nameJson != null ? nameJson.optString("investorName") : null;
                JSONObject uccJson = this.profileJson;
                final String uccNumber = uccJson != null ? uccJson.optString("uccNumber") : null;
                Locale locale = new Locale("en", "in");
                // The quoted 'Z' is matched as a literal letter, not as a zone. For example,
                // "1990-05-12T00:00:00.000Z" is parsed in the device zone, and yearFormat, which
                // uses that zone too, yields "1990"; text in any other shape throws ParseException
                // out of onCreate.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                Date parsedDate = isoFormat.parse(dateOfBirth);
                Intrinsics.checkNotNullExpressionValue(parsedDate, "parse(...)");
                String birthYear = yearFormat.format(parsedDate);
                Intrinsics.checkNotNullExpressionValue(birthYear, "format(...)");
                // The year follows the UCC after a space, as in "A(UCC:U1 1990)".
                investorText.setText(investorName + "(UCC:" + uccNumber + " " + birthYear + ")");
            }
            // Mutable holder shared with the request and its success callback, so both see the URL
            // as last assigned below; it stays "" if building fails before the first assignment.
            ObjectRef objectRef = new ObjectRef<>();
            objectRef.element = "";
            try {
                UserSession userSession = this.appSession;
                // A null session gives the domain text "null", but checkNotNull a few steps later
                // then throws and the empty catch leaves the holder at "".
                String domain = userSession != null ? userSession.getDomain() : null;
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append("https://");
                urlBuilder.append(domain);
                UserSession userSession2 = this.appSession;
                Intrinsics.checkNotNull(userSession2);
                urlBuilder.append(userSession2.getBasePath());
                urlBuilder.append(ApiUrls.NOMINEE_AUTH_BSE);
                JSONObject bseJson = this.profileJson;
                urlBuilder.append("?bseid=");
                // A profile without bseid adds an empty value, while a missing profile adds the
                // text "null"; neither value is URL-encoded.
                urlBuilder.append(bseJson != null ? bseJson.optString("bseid") : null);
                urlBuilder.append("&selectedUser=");
                urlBuilder.append(SessionHelper.getSelectedUser(this.appSession));
                String url = urlBuilder.toString();
                objectRef.element = url;

                UserSession userSession3 = this.appSession;
                Intrinsics.checkNotNull(userSession3);
                // If prepareUrl throws, the holder keeps the raw URL assigned just above.
                objectRef.element = AppUtils.prepareUrl(userSession3, url);
            } catch (Exception e) {

            }
            // Built with the holder, this activity, RequestCallback code 10 and ResponseDispatcher
            // code 18, then queued even when URL building failed and the holder is still empty.
            NomineeAuthBseRequest nomineeAuthBseRequest = new NomineeAuthBseRequest(objectRef, this, new RequestCallback(this, 10, objectRef), new ResponseDispatcher(18, this));
            nomineeAuthBseRequest.setRetryPolicy(new NomineeSessionErrorHandler(this));
            AppApplication.requestQueue(this).add(nomineeAuthBseRequest);
            try {
                // Any failure while filling the authentication-option spinner is swallowed, so the
                // submit button below is still wired.
                ArrayAdapter<String> dataAdapter =
                        new ArrayAdapter<String>(this, R.layout.spinner_view, SessionHelper.authOptions);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
                NomineeAuthBseBinding nomineeBinding6 = this.nomineeBinding;
                if (nomineeBinding6 != null) {
                    nomineeBinding6.authSpinner.setAdapter(dataAdapter);
                    NomineeAuthBseBinding nomineeBinding7 = this.nomineeBinding;
                    if (nomineeBinding7 != null) {
                        nomineeBinding7.authSpinner.setOnItemSelectedListener(new SpinnerItemListener());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } catch (Exception e) {

            }

            NomineeAuthBseBinding bindingForAuthNominee = this.nomineeBinding;
            if (bindingForAuthNominee == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Submit goes through ClickRouter with code 10. This is the last setup step, so any
            // earlier uncaught throw leaves the button without a listener.
            bindingForAuthNominee.submitButton.setOnClickListener(new ClickRouter(10, this));
        } catch (Throwable throwable) {
            // Whatever step fails, the rest of setup is skipped. For example, a dob in another
            // format stops onCreate before the request is queued and before the submit button is
            // wired.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Binds the shared option list to spinnerOne with a selection listener that ignores choices;
     * any exception is swallowed and the spinner is left as it was.
     */
    public final void initSpinnerOne() {
        try {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<String>(this, R.layout.spinner_view, SessionHelper.spinnerOptions);
            dataAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
            NomineeAuthBseBinding nomineeBinding = this.nomineeBinding;
            if (nomineeBinding != null) {
                nomineeBinding.spinnerOne.setAdapter(dataAdapter);
                NomineeAuthBseBinding nomineeBinding2 = this.nomineeBinding;
                if (nomineeBinding2 != null) {
                    nomineeBinding2.spinnerOne.setOnItemSelectedListener(new NoOpItemSelectedListenerOne());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same steps as initSpinnerOne, applied to spinnerTwo with its own listener that does nothing.
     */
    public final void initSpinnerTwo() {
        try {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<String>(this, R.layout.spinner_view, SessionHelper.spinnerOptions);
            dataAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
            NomineeAuthBseBinding nomineeBinding = this.nomineeBinding;
            if (nomineeBinding != null) {
                nomineeBinding.spinnerTwo.setAdapter(dataAdapter);
                NomineeAuthBseBinding nomineeBinding2 = this.nomineeBinding;
                if (nomineeBinding2 != null) {
                    nomineeBinding2.spinnerTwo.setOnItemSelectedListener(new NoOpItemSelectedListenerTwo());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same steps as initSpinnerOne, applied to spinnerThree.
     */
    public final void initSpinnerThree() {
        try {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<String>(this, R.layout.spinner_view, SessionHelper.spinnerOptions);
            dataAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
            NomineeAuthBseBinding nomineeBinding = this.nomineeBinding;
            if (nomineeBinding != null) {
                nomineeBinding.spinnerThree.setAdapter(dataAdapter);
                NomineeAuthBseBinding nomineeBinding2 = this.nomineeBinding;
                if (nomineeBinding2 != null) {
                    nomineeBinding2.spinnerThree.setOnItemSelectedListener(new NoOpItemSelectedListenerThree());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same steps as initSpinnerOne, applied to spinnerFour.
     */
    public final void initSpinnerFour() {
        try {
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<String>(this, R.layout.spinner_view, SessionHelper.spinnerOptions);
            dataAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
            NomineeAuthBseBinding nomineeBinding = this.nomineeBinding;
            if (nomineeBinding != null) {
                nomineeBinding.spinnerFour.setAdapter(dataAdapter);
                NomineeAuthBseBinding nomineeBinding2 = this.nomineeBinding;
                if (nomineeBinding2 != null) {
                    nomineeBinding2.spinnerFour.setOnItemSelectedListener(new NoOpItemSelectedListenerFour());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // appSession is assigned in onCreate, which runs before onStart; the session check is
        // skipped only while it is null.
        UserSession userSession = this.appSession;
        if (userSession != null) {
            Intrinsics.checkNotNull(userSession);
            AppUtils.checkSession(this, userSession);
        }
    }

    // Rethrows checked exceptions (JSON and date parsing) from onCreate without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown whatever its
        // type; the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
