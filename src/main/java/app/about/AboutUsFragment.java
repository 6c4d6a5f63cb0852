package app.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.invite.ClickListenerDispatcher;
import app.util.UserSession;
import lorvabex.activity.WebViewActivity;

/**
 * About the firm: its legal and regulatory pages (about us, terms, privacy, commission
 * disclosure, code of conduct) from the session's settings; a page opens in the web screen
 * (ClickListenerDispatcher case 8, openWebPage).
 */
public class AboutUsFragment extends Fragment {

    private static final String[][] PAGES = {
            {"About Us", "aboutUsURL"}, {"Terms & Conditions", "termsAndConditionsLink"},
            {"Privacy Policy", "privacyPolicyURL"}, {"Commission Disclosure", "commission_disclosure"},
            {"Code of Conduct", "amfi_cc"}};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        JSONObject settings;
        try {
            String json = UserSession.getInstance(requireContext()).getSettingsJson();
            settings = TextUtils.isEmpty(json) || json.equals("null") ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            settings = new JSONObject();
        }
        for (String[] page : PAGES) {
            String url = settings.optString(page[1]);
            if (TextUtils.isEmpty(url) || url.equals("null")) {
                continue;
            }
            View row = inflater.inflate(R.layout.item_json_row, list, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(page[0]);
            ((TextView) row.findViewById(R.id.tvRowDetail)).setText(R.string.about_links);
            row.setOnClickListener(new ClickListenerDispatcher(this, 8, url));
            list.addView(row);
        }
        return list;
    }

    /** Opens url in the web screen under title; the flags ask for the web screen's toolbar and loader. */
    public void openWebPage(String title, String url, boolean hideToolbar, boolean showLoader) {
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isShowLoader", showLoader);
        startActivity(intent);
    }
}
