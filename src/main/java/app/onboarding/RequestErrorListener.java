/*
 * Handles a failed ClientIinFragment request by closing its progress dialog. It then passes the
 * Volley error, the fragment's session and its host context to the shared error handler.
 */
package app.onboarding;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
   public final ClientIinFragment fragment;
   public final ProgressDialog dialog;

   public RequestErrorListener(ClientIinFragment fragment, ProgressDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      // Dismissing first means the dialog closes even if the error handler throws or shows its own
      // UI.
      this.dialog.dismiss();
      ClientIinFragment client = this.fragment;
      UserSession session = client.userSession;
      Context context = client.getHostContext();
      AppUtils.handleVolleyError(error, session, context, "");
   }
}
