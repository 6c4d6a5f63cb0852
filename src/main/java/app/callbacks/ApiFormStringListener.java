package app.callbacks;

import com.android.volley.Response;

/** Reply of ApiFormScreen's ARN list request (SignedPostRequest): read by ApiFormArnListCallback. */
public final class ApiFormStringListener implements Response.Listener<String> {
    public final ApiFormScreen screen;

    public ApiFormStringListener(ApiFormScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        new ApiFormArnListCallback(screen).onResponse(response);
    }
}
