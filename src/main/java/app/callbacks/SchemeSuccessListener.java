package app.callbacks;

import com.android.volley.Response;

/** Reply listener of AdditionalSwpFragment's SchemeRequest. */
public interface SchemeSuccessListener extends Response.Listener<String> {
}
