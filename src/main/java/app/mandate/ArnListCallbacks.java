package app.mandate;

import android.app.Activity;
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

/**
 * One object serves AdditionalSipNseFragment as error listener, alert button listener and ARN list
 * response listener.
 */
public final class ArnListCallbacks implements f3.q_2.a_2, AlertDialogBuilder.AlertButtonListener, f3.q_2.b_2 {
    public final AdditionalSipNseFragment owner;

    public ArnListCallbacks(AdditionalSipNseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final f3.v_2 volleyError) {
        final AdditionalSipNseFragment fragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        xd.j_2.f(fragment, "this$0");
        // ProgressHelper.dismiss() sits inside the n0() check, so when n0() is false the progress
        // indicator is left as it is.
        if (fragment.n0()) {
            ProgressHelper.dismiss();
            xd.j_2.c(volleyError);
            final UserSession investor = fragment.investor;
            xd.j_2.c(investor);
            final Activity hostActivity = fragment.hostActivity;
            xd.j_2.c(hostActivity);
            AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
        }
    }

    @Override
    public final void onButtonClicked(final Button button) {
        final AdditionalSipNseFragment fragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        xd.j_2.f(fragment, "this$0");
        xd.j_2.f(button, "view");
        // Only btDone submits, passing true. Any other button does nothing.
        if (button.getId() == R.id.btDone) {
            fragment.submitPurchase(true);
        }
    }

    @Override
    public final void c(final Object o) {
        final AdditionalSipNseFragment fragment = this.owner;
        final String s = (String) o;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        xd.j_2.f(fragment, "this$0");
        ProgressHelper.dismiss();
        // arnList is replaced on every response. list and arnList grow together, so list at i is
        // the arnNo of arnList at i.
        fragment.arnList = new ArrayList<JSONObject>();
        final ArrayList<String> list = new ArrayList<String>();
        try {
           final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("status") == 0) {
                final JSONObject optJSONObject = jsonObject.optJSONObject("result");
                xd.j_2.c(optJSONObject);
                final JSONArray optJSONArray = optJSONObject.optJSONArray("data");
                xd.j_2.c(optJSONArray);
                for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                    final JSONObject object = optJSONArray.getJSONObject(i);
                    list.add(object.optString("arnNo"));
                    fragment.arnList.add(object);
                }
            }
            else if (jsonObject.optInt("status") == -1) {
                Toast.makeText(fragment.b0(), jsonObject.optString("message"), 0).show();
            }
        }
        catch (Exception ex) {
            // Entries parsed before a failure still count. Two good entries followed by a bad one
            // still make arnLayout visible (0) rather than gone (8).
            if (fragment.arnList.size() > 1) {
                DateFilterBindingA binding = fragment.binding;
                // binding must be set before a response arrives. A null binding ends in a thrown
                // exception.
                if (binding == null) {
                    xd.j_2.k("binding");
                    throw null;
                }
                binding.arnLayout.setVisibility(0);
                fragment.populateArnSpinner(list);
                return;
            }
            else {
                DateFilterBindingA binding2 = fragment.binding;
                if (binding2 == null) {
                    xd.j_2.k("binding");
                    throw null;
                }
                binding2.arnLayout.setVisibility(8);
                return;
            }
        }
        catch (Throwable t) {
            if (fragment.arnList.size() > 1) {
                DateFilterBindingA binding3 = fragment.binding;
                if (binding3 == null) {
                    xd.j_2.k("binding");
                    throw null;
                }
                binding3.arnLayout.setVisibility(0);
                fragment.populateArnSpinner(list);
            }
            else {
                DateFilterBindingA binding4 = fragment.binding;
                if (binding4 == null) {
                    xd.j_2.k("binding");
                    throw null;
                }
                binding4.arnLayout.setVisibility(8);
            }
            throw t;
        }
        // The ARN picker is only shown when there is more than one ARN
        if (fragment.arnList.size() > 1) {
            DateFilterBindingA binding5 = fragment.binding;
            if (binding5 == null) {
                xd.j_2.k("binding");
                throw null;
            }
            binding5.arnLayout.setVisibility(0);
            fragment.populateArnSpinner(list);
            return;
        }
        DateFilterBindingA binding6 = fragment.binding;
        if (binding6 == null) {
            xd.j_2.k("binding");
            throw null;
        }
        binding6.arnLayout.setVisibility(8);
    }
}
