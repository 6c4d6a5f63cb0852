package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ApiUrls;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * The documents of an application (screen 18, arguments "appid" and "applicant_name"; {name, link,
 * appid, rawData} from ApiUrls.CLIENT_DOCUMENTS): a document with a link opens it (DocumentClickListener through linkHandler); an
 * unpaid one offers to pay now (PaymentClickListener).
 */
public class DocumentFragment extends JsonListFragment {

    /** Opens a document's link for an application. */
    public interface LinkHandler {
        void openLink(String link, String appid);
    }

    /** What a document row without a link is handed to (client.ClientHost). */
    public interface Host {
    }

    /** The fragment behind the rows' listeners. */
    public static final class Owner {
        public final DocumentFragment fragment;

        public Owner(DocumentFragment fragment) {
            this.fragment = fragment;
        }
    }

    public Context context;
    /** Opens a link in the browser (the appid only names the application). */
    public LinkHandler linkHandler = (link, appid) -> {
        try {
            String url = link.startsWith("http://") || link.startsWith("https://") ? link : "https://" + link;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser: nothing opens.
        }
    };
    public final List<JSONObject> documents = rows;
    private final Owner owner = new Owner(this);

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRows(ApiUrls.CLIENT_DOCUMENTS + "appid=" + (getArguments() != null ? getArguments().getString("appid", "") : "") + "&");
    }

    @Override
    protected void bindRow(View row, JSONObject document) {
        String link = JsonRows.text(document, "link");
        String rawData = JsonRows.text(document, "rawData");
        JsonRows.bind(row, JsonRows.text(document, "name"), TextUtils.isEmpty(rawData) ? link : "Pay now");
        if (!TextUtils.isEmpty(rawData)) {
            row.setOnClickListener(new PaymentClickListener(owner, rawData));
        } else if (!TextUtils.isEmpty(link)) {
            row.setOnClickListener(new DocumentClickListener(owner, link, document, null));
        }
    }
}
