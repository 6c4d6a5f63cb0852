/*
 * Runs one of four click actions, chosen by the integer given at construction, using three untyped
 * slots whose expected types depend on that choice. Case 0 opens a web page from a JSON popup URL
 * and closes the fragment's dialog. Case 1 opens a date picker for a filter form. Case 2 inserts
 * an image URL into a rich text editor and closes its dialog, and any other value cancels two
 * countdown timers and moves to a mandate list screen. A wrong object in a slot shows up as a
 * ClassCastException only when the click arrives.
 */
package app.clientsearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import lorvabex.activity.WebActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.utils.richtext.RichEditor;

import java.text.SimpleDateFormat;

import app.databinding.FragmentFormBinding;
import app.kyc.ui.FilterFragment;
import app.kyc.ui.SetKycStatusTextFunction;
import app.meetingnotes.FileUploadFragment;
import app.util.PanPatterns;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick explicit branches; any other value, including negatives, runs the
     * mandate branch.
     */
    public final int caseId;
    /**
     * Each slot's type follows caseId: first is an Activity, FilterFragment, RichEditor or
     * CountDownTimer for cases 0, 1, 2 and the default in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Activity mContext = (Activity) first;
                JSONObject mJsonObject = (JSONObject) second;
                BrokerHomeFragment fragment = (BrokerHomeFragment) third;
                int i = BrokerHomeFragment.DEFAULT_CODE;
                // A null third slot throws here, before any intent is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent mIntent = new Intent(mContext, WebActivity.class);
                mIntent.putExtra("title", "Information");
                // A missing popupURL key does not throw, because optString falls back to a default
                // value, so WebActivity still starts.
                mIntent.putExtra("url", mJsonObject.optString("popupURL"));
                fragment.startActivity(mIntent);
                // The dialog closes only after the new screen has started; if the fragment's
                // dialog was never set, the check throws after startActivity has already run.
                Dialog dialog = fragment.dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
            case 1:
                FilterFragment filterFragment = (FilterFragment) first;
                SimpleDateFormat dateFormat = (SimpleDateFormat) second;
                FragmentFormBinding mBinding = (FragmentFormBinding) third;
                int i2 = FilterFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                BrokerActivity brokerActivity = filterFragment.brokerActivity;
                // Without a BrokerActivity the click does nothing.
                if (brokerActivity != null) {
                    // The picker gets the fragment's current start and end dates and the shared
                    // format, and the binding and fragment are handed on through
                    // SetKycStatusTextFunction.
                    PanPatterns.showDatePicker(brokerActivity, null, filterFragment.startDate, filterFragment.endDate, dateFormat, new SetKycStatusTextFunction(mBinding, filterFragment), 34);
                    break;
                }
                break;
            case 2:
                RichEditor rtDescription = (RichEditor) first;
                TextInputEditText editText = (TextInputEditText) second;
                AlertDialog builder = (AlertDialog) third;
                int i3 = FileUploadFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(rtDescription, "$rtDescription");
                Intrinsics.checkNotNullParameter(builder, "$builder");
                // String.valueOf turns a null Editable into the four-letter text null rather than
                // throwing.
                String url = String.valueOf(editText.getText());
                // prepareInsert runs as its own exec call before insertImage.
                rtDescription.exec("javascript:RE.prepareInsert();");
                // JSONObject.quote wraps the URL in double quotes and escapes quotes and
                // backslashes, so a URL such as a"b becomes "a\"b" and stays one JavaScript string
                // literal.
                rtDescription.exec("javascript:RE.insertImage(" + JSONObject.quote(url) + ", '" + "" + "');");
                builder.dismiss();
                break;
            default:
                CountDownTimer countDownTimer2 = (CountDownTimer) first;
                CountDownTimer countDownTimer = (CountDownTimer) second;
                BseMandateFormActivity activity = (BseMandateFormActivity) third;
                int i4 = BseMandateFormActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(countDownTimer2, "$countDownTimer2");
                Intrinsics.checkNotNullParameter(countDownTimer, "$countDownTimer");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both timers are cancelled before leaving, so neither keeps ticking for a
                // finished activity.
                countDownTimer2.cancel();
                countDownTimer.cancel();
                Intent mIntent2 = new Intent(activity, MandateListActivity.class);
                JSONObject jsonObject = activity.mJSONObject;
                // An unassigned mJSONObject throws here, after the timers were already cancelled
                // and before any navigation.
                if (jsonObject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                } else {
                    // The whole JSON object travels as a string extra under result.
                    mIntent2.putExtra("result", jsonObject.toString());
                    mIntent2.putExtra("fromNavigationPoint", "profile");
                    activity.startActivity(mIntent2);
                    // finish closes the form, so pressing Back from the list does not return to
                    // it.
                    activity.finish();
                    break;
                }
        }
    }

    /**
     * The three slots come first and the branch number last.
     */
    public ActionClickListener(Object first, Object second, Object third, int i) {
        this.caseId = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
