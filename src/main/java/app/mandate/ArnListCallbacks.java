/*
 * Volley and alert callbacks for the ARN lookup in AdditionalSipNseFragment. onResponse closes the
 * shared progress indicator and rebuilds the fragment's arnList from the response's data rows,
 * collecting each row's arnNo in a parallel list. It then shows arnLayout with a filled spinner
 * when more than one ARN came back, or hides it otherwise. onErrorResponse reports failures
 * through AppUtils.handleVolleyError, and onButtonClicked submits the purchase when the alert's
 * btDone button is pressed.
 */
package app.mandate;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.iw.ninestar.R;

import java.util.ArrayList;

import app.databinding.DateFilterBindingA;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import cd.AlertDialogBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class ArnListCallbacks implements Response.ErrorListener, AlertDialogBuilder.AlertButtonListener, Response.Listener {
    public final AdditionalSipNseFragment owner;

    public ArnListCallbacks(AdditionalSipNseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final AdditionalSipNseFragment fragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // ProgressHelper.dismiss() sits inside the isAdded() check, so when isAdded() is false the progress
        // indicator is left as it is.
        if (fragment.isAdded()) {
            ProgressHelper.dismiss();
            // Each checkNotNull throws NullPointerException if the error, investor or hostActivity
            // is null, so none of them may be null while the fragment is attached.
            Intrinsics.checkNotNull(volleyError);
            final UserSession investor = fragment.investor;
            Intrinsics.checkNotNull(investor);
            final Activity hostActivity = fragment.hostActivity;
            Intrinsics.checkNotNull(hostActivity);
            AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
        }
    }

    @Override
    public final void onButtonClicked(final Button button) {
        final AdditionalSipNseFragment fragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(button, "view");
        // Only btDone triggers submitPurchase(true), and any other button of the alert returns
        // without effect.
        if (button.getId() == R.id.btDone) {
            fragment.submitPurchase(true);
        }
    }

    @Override
    public final void onResponse(final Object o) {
        final AdditionalSipNseFragment fragment = this.owner;
        final String s = (String) o;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressHelper.dismiss();
        // A new arnList is set before parsing, so ARNs from an earlier response never remain, and
        // index i of list and of arnList always refer to the same row.
        fragment.arnList = new ArrayList<JSONObject>();
        final ArrayList<String> list = new ArrayList<String>();
        try {
           final JSONObject jsonObject = new JSONObject(s);
            // optInt returns 0 when status is missing or not numeric, so a response without a
            // status is parsed as a success.
            if (jsonObject.optInt("status") == 0) {
                final JSONObject optJSONObject = jsonObject.optJSONObject("result");
                // A missing result or data makes checkNotNull throw NullPointerException, which
                // the catch below absorbs; arnList then stays empty and arnLayout is hidden.
                Intrinsics.checkNotNull(optJSONObject);
                final JSONArray optJSONArray = optJSONObject.optJSONArray("data");
                Intrinsics.checkNotNull(optJSONArray);
                for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                    // getJSONObject throws JSONException on a non-object element, but rows read
                    // before it stay, so two good rows followed by a bad one still show the
                    // spinner.
                    final JSONObject object = optJSONArray.getJSONObject(i);
                    // optString gives an empty string for a missing arnNo, so the spinner keeps
                    // one entry per row.
                    list.add(object.optString("arnNo"));
                    fragment.arnList.add(object);
                }
            }
            else if (jsonObject.optInt("status") == -1) {
                // With status -1 no rows are added, so after the toast arnLayout is hidden.
                Toast.makeText(fragment.getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            // Exceptions are swallowed here, and the visibility choice is repeated because the
            // return skips the one after the try.
            if (fragment.arnList.size() > 1) {
                DateFilterBindingA binding = fragment.binding;
                if (binding == null) {
                    // This call always throws UninitializedPropertyAccessException, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.arnLayout.setVisibility(View.VISIBLE);
                fragment.populateArnSpinner(list);
                return;
            }
            else {
                DateFilterBindingA binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.arnLayout.setVisibility(View.GONE);
                return;
            }
        }
        catch (Throwable t) {
            // Throwables that are not Exceptions get the same layout update and are then rethrown.
            if (fragment.arnList.size() > 1) {
                DateFilterBindingA binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.arnLayout.setVisibility(View.VISIBLE);
                fragment.populateArnSpinner(list);
            }
            else {
                DateFilterBindingA binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.arnLayout.setVisibility(View.GONE);
            }
            throw t;
        }
        // The ARN picker is only shown when there is more than one ARN
        if (fragment.arnList.size() > 1) {
            // Example: three data rows give size 3, so the layout is shown and populateArnSpinner
            // receives the three arnNo strings; one row gives size 1 and the layout is hidden.
            DateFilterBindingA binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.arnLayout.setVisibility(View.VISIBLE);
            fragment.populateArnSpinner(list);
            return;
        }
        DateFilterBindingA binding6 = fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.arnLayout.setVisibility(View.GONE);
    }
}
