/*
 * Routes a click to one of four behaviours picked by the action value, reading three untyped
 * constructor arguments whose types depend on that value. Action 0 opens a date picker for a
 * filter's end date. Action 1 handles the button of a mandate confirmation dialog. Action 2 and
 * every other value dismiss a dialog and share a PDF through a FileProvider URI. Callers must pass
 * first, second and third in the order and types their branch casts to; a mismatch fails with a
 * ClassCastException when the click happens, not when the listener is built.
 */
package app.kyc.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.databinding.FragmentFormBinding;
import app.util.PanPatterns;

import lorvabex.activity.WebActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;

import java.io.File;
import java.text.SimpleDateFormat;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; the selector picks the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1, 2, or any other value for the NSE form share path.
     */
    public final int action;

    /**
     * The first, second and third fields are typed only by the branch that casts them, so their
     * meaning changes with the action.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FilterFragment filterFragment = (FilterFragment) this.first;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.second;
                FragmentFormBinding formBinding = (FragmentFormBinding) this.third;
                int i = FilterFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                Intrinsics.checkNotNullParameter(simpleDateFormat, "$dateFormat");
                Intrinsics.checkNotNullParameter(formBinding, "$mBinding");
                // With no broker activity the click does nothing; the picker gets the current
                // start and end dates, and SetSecondaryTextFunction writes the chosen string into
                // tvEndDate and the fragment's endDate.
                BrokerActivity brokerActivity = filterFragment.brokerActivity;
                if (brokerActivity != null) {
                    PanPatterns.showDatePicker(brokerActivity, filterFragment.startDate, null, filterFragment.endDate, simpleDateFormat, new SetSecondaryTextFunction(formBinding, filterFragment), 36);
                    return;
                }
                return;
            case 1:
                TextView textView = (TextView) this.first;
                BseMandateFormActivity bseMandateFormActivity = (BseMandateFormActivity) this.second;
                Dialog dialog = (AlertDialog) this.third;
                int i2 = BseMandateFormActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bseMandateFormActivity, "this$0");
                // The button's visible text decides the path, so changing the label "Ok" switches
                // every press to the web branch.
                if (textView.getText().toString().equals("Ok")) {
                    Intent intent = new Intent(bseMandateFormActivity, MandateListActivity.class);
                    JSONObject item_page_child = bseMandateFormActivity.mJSONObject;
                    // A null mJSONObject throws UninitializedPropertyAccessException here, before
                    // the dialog is dismissed.
                    if (item_page_child != null) {
                        intent.putExtra("result", item_page_child.toString());
                        intent.putExtra("fromNavigationPoint", "profile");
                        bseMandateFormActivity.startActivity(intent);
                        bseMandateFormActivity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                } else {
                    Intent intent = new Intent(bseMandateFormActivity, WebActivity.class);
                    intent.putExtra("title", "Mandate Activation");
                    intent.putExtra("url", bseMandateFormActivity.lastUrl);
                    intent.putExtra("isShowLoader", true);
                    bseMandateFormActivity.startActivity(intent);
                }
                // Both non-throwing paths reach this line, so the dialog closes whichever button
                // was pressed.
                dialog.dismiss();
                return;
            case 2:
                Dialog dialog2 = (AlertDialog) this.first;
                File file = (File) this.second;
                MandateListActivity mandateListActivity = (MandateListActivity) this.third;
                int i3 = MandateListActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(mandateListActivity, "this$0");
                // The dialog closes before the URI is built, so a failure in getUriForFile still
                // leaves it dismissed.
                dialog2.dismiss();
                Context applicationContext = mandateListActivity.getApplicationContext();
                // FileProvider.getUriForFile throws IllegalArgumentException if no provider with
                // this package-based authority covers the file's directory.
                String authority = mandateListActivity.getPackageName() + ".fileprovider";
                Intrinsics.checkNotNull(file);
                Uri photoURI = FileProvider.getUriForFile(applicationContext, authority, file);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("application/pdf");
                sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
                mandateListActivity.startActivity(Intent.createChooser(sendIntent, "Share with"));
                return;
            // Same share flow as action 2, but it also finishes the NSE form activity after the
            // chooser starts.
            default:
                Dialog dialog3 = (AlertDialog) this.first;
                File file2 = (File) this.second;
                NseMandateFormActivity nseMandateFormActivity = (NseMandateFormActivity) this.third;
                int i4 = NseMandateFormActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(nseMandateFormActivity, "this$0");
                dialog3.dismiss();
                Context applicationContext2 = nseMandateFormActivity.getApplicationContext();
                String authority2 = nseMandateFormActivity.getPackageName() + ".fileprovider";
                Intrinsics.checkNotNull(file2);
                Uri photoURI2 = FileProvider.getUriForFile(applicationContext2, authority2, file2);
                Intent sendIntent2 = new Intent("android.intent.action.SEND");
                sendIntent2.setType("application/pdf");
                sendIntent2.putExtra("android.intent.extra.STREAM", photoURI2);
                nseMandateFormActivity.startActivity(Intent.createChooser(sendIntent2, "Share with"));
                nseMandateFormActivity.finish();
                return;
        }
    }


    /**
     * The action selector comes last here but is the first field assigned; the other arguments
     * keep their order.
     */
    public ActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
