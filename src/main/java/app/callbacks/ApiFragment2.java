package app.callbacks;

import android.content.Context;

import java.util.ArrayList;

import app.util.UserSession;

/**
 * Base of the forms that pick a scheme of a scheme group: schemeIds holds the scheme ids of the
 * option spinner (FundSelectionListener stores the picked one in schemeId); investor is the session
 * their requests (RegistrationRequest) sign with.
 */
public abstract class ApiFragment2 extends DocumentFragment {
    public UserSession investor;
    public ArrayList<String> schemeIds = new ArrayList<>();
    public String schemeId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        investor = readinessSession;
    }
}
