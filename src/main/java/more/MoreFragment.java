/*
 * Shows a screen of link rows and opens the chosen one in WebViewActivity. onAttach takes the
 * UserSession from the host activity. onCreateView then parses the session JSON into links, shows
 * only the rows whose URL is present, and makes the fragment the click listener for the seven
 * rows. onClick reads that same links object to get each URL, so it depends on onCreateView having
 * set links first. Checked exceptions from inflation or JSON parsing are rethrown unwrapped
 * through sneakyThrow.
 */
package more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.databinding.FragmentMoreBinding;

import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

import org.json.JSONObject;

import app.util.UserSession;

public final class MoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the inflated layout's views; it is set in onCreateView and used to reach each row by
     * its generated field.
     */
    public FragmentMoreBinding binding;
    /**
     * Set on every successful onCreateView, either parsed from the session or as an empty object,
     * so onClick's optString lookups never run on null.
     */
    public JSONObject links;
    /**
     * Assigned in onAttach only for ClientActivity or BrokerActivity hosts; onCreateView reads it,
     * and the framework attaches a fragment before it creates the fragment's view.
     */
    public UserSession userSession;

    /**
     * Fixed target of the scheme offer row. Unlike the other rows, its URL does not come from the
     * session, and onCreateView never hides that row.
     */
    public final String schemeOfferUrl = "https://provider.example/updation/parameter/par_schemeOfferDocument.jsp";

    public MoreFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The try is needed because new JSONObject throws the checked JSONException, which this
        // override cannot declare.
        try {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
            if (this.userSession.getSessionJson() != null && !TextUtils.isEmpty(this.userSession.getSessionJson())) {
                String sessionJson = this.userSession.getSessionJson();
                // A malformed session string throws here and no view is returned. Otherwise
                // optString below returns an empty string for any absent key, so a missing key
                // hides its row just as an empty value does.
                this.links = new JSONObject(sessionJson);
                // Each link row is shown only when the session provides its URL.
                if (!TextUtils.isEmpty(this.links.optString("termsAndConditionsLink"))) {
                    this.binding.cvTerm.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvTerm.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.links.optString("aboutUsURL"))) {
                    this.binding.cvAboutUs.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvAboutUs.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.links.optString("privacyPolicyURL"))) {
                    this.binding.cvPrivacy.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvPrivacy.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.links.optString("commission"))) {
                    this.binding.cvCommission.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvCommission.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.links.optString("commission_disclosure"))) {
                    this.binding.cvCommissionDisclosure.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvCommissionDisclosure.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.links.optString("amfi_cc"))) {
                    this.binding.cvCodeConduct.setVisibility(View.VISIBLE);
                } else {
                    this.binding.cvCodeConduct.setVisibility(View.GONE);
                }
            } else {
                // An empty object makes onClick's optString calls return empty strings instead of
                // failing on a null links field.
                this.links = new JSONObject();
                // All six session-driven rows are hidden; the scheme offer row keeps whatever
                // visibility the layout gives it.
                this.binding.cvTerm.setVisibility(View.GONE);
                this.binding.cvAboutUs.setVisibility(View.GONE);
                this.binding.cvPrivacy.setVisibility(View.GONE);
                this.binding.cvCommission.setVisibility(View.GONE);
                this.binding.cvCodeConduct.setVisibility(View.GONE);
                this.binding.cvCommissionDisclosure.setVisibility(View.GONE);
            }

            // Listeners are set on hidden rows too, but a GONE view receives no touches, so only
            // visible rows reach onClick.
            this.binding.cvTerm.setOnClickListener(this);
            this.binding.cvAboutUs.setOnClickListener(this);
            this.binding.cvPrivacy.setOnClickListener(this);
            this.binding.cvSchemeOffre.setOnClickListener(this);
            this.binding.cvCommission.setOnClickListener(this);
            this.binding.cvCommissionDisclosure.setOnClickListener(this);
            this.binding.cvCodeConduct.setOnClickListener(this);
            return this.binding.getRoot();
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler this path ends,
            // and the original Throwable propagates as it is.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Arrow cases run alone with no fall-through, and an id matching no case starts nothing.
        // Each case passes a title extra and a url extra. The url is read from links by the same
        // key that decided whether the row is visible.
        switch (v.getId()) {
            case R.id.cvCodeConduct -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Code of Conduct");
                intent.putExtra("url", this.links.optString("amfi_cc"));
                this.startActivity(intent);
            }
            case R.id.cvCommission -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Commission Earnings");
                intent.putExtra("url", this.links.optString("commission"));
                this.startActivity(intent);
            }
            case R.id.cvCommissionDisclosure -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Commission Disclosure");
                intent.putExtra("url", this.links.optString("commission_disclosure"));
                this.startActivity(intent);
            }
            case R.id.cvPrivacy -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("url", this.links.optString("privacyPolicyURL"));
                this.startActivity(intent);
            }
            case R.id.cvSchemeOffre -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Scheme Offer Document");
                // The only case whose URL does not come from the session JSON.
                intent.putExtra("url", this.schemeOfferUrl);
                this.startActivity(intent);
            }
            case R.id.cvTerm -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "Terms of Use");
                intent.putExtra("url", this.links.optString("termsAndConditionsLink"));
                this.startActivity(intent);
            }
            case R.id.cv_about_us -> {
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "About Us");
                intent.putExtra("url", this.links.optString("aboutUsURL"));
                this.startActivity(intent);
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves userSession unchanged.
        if (context instanceof ClientActivity) {
            this.userSession = UserSession.from((ClientActivity) context);
        } else if (context instanceof BrokerActivity) {
            this.userSession = UserSession.from((BrokerActivity) context);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so no ClassCastException occurs here. At the
        // call site T is inferred as RuntimeException, so the caller needs no throws clause.
        throw (T) thrown;
    }
}
