/*
 * Handles a tap on a document row in one of two ways. When the row has a usable link, it opens
 * that link through the owning fragment's link handler, passing the row's appid. Otherwise it
 * stores the row's JSON on the client fragment and then either requests storage permission with
 * request code 22 or starts the document picker.
 */
package app.dashboard;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.broker.ClientFragment;
import client.ClientHost;

import org.json.JSONObject;

/* Summary :  Document Click Listener
            ->implement view . onClick lister*/
public final class DocumentClickListener implements View.OnClickListener {

    /*DocumentClickListener init params and listener link owner and holder  */
    public final JSONObject params;
    public final DocumentFragment.Host holder;
    public final String link;
    public final DocumentFragment.Owner owner;

    public DocumentClickListener(DocumentFragment.Owner owner, String link, JSONObject params, DocumentFragment.Host listener) {
        this.owner = owner;
        this.link = link;
        this.params = params;
        this.holder = listener;
    }

    @Override
    public final void onClick(View view) {
        // Both the literal text "null" and the empty string count as no link, so the row falls
        // through to the document path.
        if (!link.equals("null") && link.length() > 0) {
            owner.fragment.linkHandler.openLink(link, this.params.optString("appid"));
            return;
        }
        DocumentFragment.Host holder = this.holder;
        JSONObject params = this.params;
        // The host must be a ClientHost; any other Host implementation throws ClassCastException
        // here.
        ClientFragment clientFragment = ((ClientHost) holder).fragment;
        // The document is stored before the permission check, so it is set whichever branch runs
        // next.
        clientFragment.selectedDocument = params;
        // storage permission is only checked up to API 29
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(clientFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            clientFragment.permissionRequestCode = 22;
            clientFragment.requestStoragePermission();
        } else {
            clientFragment.pickDocument();
        }
    }
}
