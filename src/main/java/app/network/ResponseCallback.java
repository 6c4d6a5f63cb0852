package app.network;

import com.android.volley.Response;

import app.callbacks.ApiFormScreen;
import app.callbacks.ApiFormScreenSecond;

/**
 * Reply of the STP/SWP forms' authenticated GETs (AuthenticatedRequest2, VersionedRequest). kind 0:
 * ApiFormScreen's scheme list of the target group; kind 1: ApiFormScreenSecond's ARN list.
 */
public final class ResponseCallback implements Response.Listener<String> {
    public final Object screen;
    public final int kind;
    public final String url;

    public ResponseCallback(Object screen, int kind, String url) {
        this.screen = screen;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 0:
                ((ApiFormScreen) screen).onSchemeList(url, response);
                return;
            default:
                ((ApiFormScreenSecond) screen).onArnList(url, response);
        }
    }
}
