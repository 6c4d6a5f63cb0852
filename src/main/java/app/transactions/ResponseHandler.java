package app.transactions;

import android.widget.Toast;

import com.android.volley.VolleyError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Network error of the fixed-deposit form's save request (third callback of ApiRequest.send): the form stays filled and the error is shown. */
public final class ResponseHandler implements Function1<VolleyError, Object> {
    public final AddFdTransactionFragment fragment;

    public ResponseHandler(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(VolleyError error) {
        if (fragment.isAdded()) {
            String message = error.getMessage();
            Toast.makeText(fragment.requireContext(), message != null ? message : error.toString(), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
