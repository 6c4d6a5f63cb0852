package app.portfolio;

import com.android.volley.Response;

/**
 * Reply of SummaryStringRequest: the owner lists the family members it names.
 */
public final class BaseOtpFragment implements Response.Listener<String> {
    public final SummaryOwner owner;

    public BaseOtpFragment(SummaryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        if (owner.isAdded()) {
            owner.showMembers(response);
        }
    }
}
