/*
 * Bundles three unrelated callbacks that share one host object and one boolean, and each casts
 * host to the type it needs. onDateSet expects an NseTransactionActivity, the Volley error handler
 * a BseMandateFormActivity, and the Volley text listener an OrderFragment. The boolean means
 * "start date" for the picker, "dismiss the status dialog" for errors and "process the reply" for
 * responses. An instance therefore works only for the callback that matches its host, and any
 * other call fails the cast.
 */
package app.mandate.request;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import app.order.ui.OrderFragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.util.AppUtils;
import app.util.UserSession;

public final class MandateCallbacks implements Response.ErrorListener, Response.Listener<String>, DatePickerDialog.OnDateSetListener {
    public final Object host;
    public final boolean showProgress;


    public MandateCallbacks(boolean showProgress, AppCompatActivity activityHost) {
        this.showProgress = showProgress;
        this.host = activityHost;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        boolean isStartDate = this.showProgress;
        NseTransactionActivity activity = (NseTransactionActivity) this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // monthOfYear is zero-based, hence the +1, and the "00" pattern pads to two digits:
        // monthOfYear 2 and dayOfMonth 5 give "03" and "05", stored as year-03-05 and shown as
        // 05-03-year.
        DecimalFormat formatter = new DecimalFormat("00");
        String month = formatter.format(monthOfYear + 1);
        String day = formatter.format(dayOfMonth);
        String date = year + "-" + month + "-" + day;
        // true writes the start date and its label; false writes the end date and its label.
        if (isStartDate) {
            activity.startDate = date;
            activity.binding.formLayout.tvStartDate.setText(day + "-" + month + "-" + year);
            return;
        }
        activity.endDate = date;
        activity.binding.formLayout.tvEndDate.setText(day + "-" + month + "-" + year);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        boolean showProgress = this.showProgress;
        BseMandateFormActivity activity = (BseMandateFormActivity) this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The status dialog is dismissed before the error is passed on, so it closes even if
        // handleVolleyError throws.
        if (showProgress) {
            activity.statusDialog.dismiss();
        }
        Intrinsics.checkNotNull(volleyError);
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Error handling is left to AppUtils, which receives the session, the application context
        // and an empty string.
        AppUtils.handleVolleyError(volleyError, session, applicationContext, "");
    }

    @Override
    public void onResponse(String responseString) {
        OrderFragment fragment = (OrderFragment) this.host;
        boolean showProgress = this.showProgress;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(responseString);
        // The raw reply is stored on every call, but processResponse runs only when the flag is
        // set.
        fragment.responseData = responseString;
        if (showProgress) {
            fragment.processResponse(responseString);
        }
    }

    /**
     * The host is an OrderFragment and the flag is fixed to true, so replies handled by an
     * instance built this way are always processed.
     */
    public MandateCallbacks(OrderFragment fragment) {
        this.host = fragment;
        this.showProgress = true;
    }
}
