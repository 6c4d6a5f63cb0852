package app.transactions;

import android.widget.Toast;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reply of the fixed-deposit form's save request (second callback of ApiRequest.send): its message is shown, and on status 0 the form closes. */
public final class FailureCallback implements Function1<JSONObject, Object> {
    public final AddFdTransactionFragment fragment;

    public FailureCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(JSONObject response) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
            if (response.optInt("status") == 0) {
                fragment.requireActivity().onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
