package handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.client.home.HomeFragment2;

/**
 * Error side of the client home's requests. Kind 26: the popular-funds list could not be loaded;
 * the home shows its sections without the funds.
 */
public final class ResponseDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ResponseDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 26 && owner instanceof HomeFragment2) {
            HomeFragment2 fragment = (HomeFragment2) owner;
            if (fragment.isAdded()) {
                fragment.mSectionAdapter.updateSections(fragment.getSections());
            }
        }
    }
}
