/*
 * Handles the JSON reply to the allowed-investment-types request made for ClientIinFragment. On
 * status 0 it stores the result on the fragment and in its editor. It then starts the transaction
 * if the fragment's investment type is listed in allowedInvestmentTypes, and otherwise shows a
 * "not allowed" alert naming the platform and the scheme. Status -1 shows the same alert, and any
 * other status only closes the progress dialog. An exception closes the dialog and shows a generic
 * failure alert.
 */
package app.onboarding;

import android.app.ProgressDialog;

import app.session.SessionHelper;
import com.iw.ninestar.R;
import com.android.volley.Response;
import lorvabex.activity.AppApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AllowedTypesResponseListener implements Response.Listener {
   public final ClientIinFragment fragment;
   public final ProgressDialog dialog;

   public AllowedTypesResponseListener(ClientIinFragment fragment, ProgressDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String)response;
      try {
         JSONObject object = new JSONObject(body);
         String message;
         // optInt returns 0 when status is absent, so a reply with no status field takes this
         // success branch.
         if (object.optInt("status") == 0) {
            this.fragment.result = object.optJSONObject("result");
            ClientIinFragment client = this.fragment;
            // putString only stages the value in the editor; nothing in this method calls apply or
            // commit.
            client.editor.putString("tranJsonObject", client.result.toString());
            // If the array is missing, getJSONArray throws. Control then lands in the catch, which
            // dismisses the dialog and alerts.
            JSONArray allowedTypes = this.fragment.result.getJSONArray("allowedInvestmentTypes");
            if (allowedTypes.length() > 0) {
               ArrayList list = new ArrayList<>();

               for(int i = 0; i < allowedTypes.length(); ++i) {
                  // getString also turns non-string entries into text, so a numeric entry is
                  // compared by its string form.
                  list.add(allowedTypes.getString(i));
               }

               // contains uses equals, so the match against investmentType is exact and
               // case-sensitive.
               if (list.contains(this.fragment.investmentType)) {
                  // On a match the dialog is handed to startTransaction rather than dismissed
                  // here, and the method returns before any alert.
                  ClientIinFragment.startTransaction(this.fragment, this.dialog);
                  return;
               }

               this.dialog.dismiss();
               // Platform code "1" names NSE, "2" names BSE and "3" names MFU. Any other code
               // returns with the dialog dismissed and no alert. The same choice repeats for the
               // empty-array and status -1 cases.
               if (AppApplication.transactionPlatform.equals("1")) {
                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by NSE for " + this.fragment.schemeDetails.optString("schemeName");
               } else if (AppApplication.transactionPlatform.equals("2")) {
                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by BSE for " + this.fragment.schemeDetails.optString("schemeName");
               } else {
                  if (!AppApplication.transactionPlatform.equals("3")) {
                     return;
                  }

                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by MFU for " + this.fragment.schemeDetails.optString("schemeName");
               }
            } else {
               // An empty allowedInvestmentTypes array counts as not allowing the investment type.
               this.dialog.dismiss();
               if (AppApplication.transactionPlatform.equals("1")) {
                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by NSE for " + this.fragment.schemeDetails.optString("schemeName");
               } else if (AppApplication.transactionPlatform.equals("2")) {
                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by BSE for " + this.fragment.schemeDetails.optString("schemeName");
               } else {
                  if (!AppApplication.transactionPlatform.equals("3")) {
                     return;
                  }

                  message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by MFU for " + this.fragment.schemeDetails.optString("schemeName");
               }
            }
         } else {
            // Statuses other than 0 and -1 dismiss the dialog and return without alerting.
            if (object.optInt("status") != -1) {
               this.dialog.dismiss();
               return;
            }

            this.dialog.dismiss();
            if (AppApplication.transactionPlatform.equals("1")) {
               message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by NSE for " + this.fragment.schemeDetails.optString("schemeName");
            } else if (AppApplication.transactionPlatform.equals("2")) {
               message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by BSE for " + this.fragment.schemeDetails.optString("schemeName");
            } else {
               if (!AppApplication.transactionPlatform.equals("3")) {
                  return;
               }

               message = SessionHelper.getInvestmentTypeLabel(this.fragment.investmentType) + " not allowed by MFU for " + this.fragment.schemeDetails.optString("schemeName");
            }
         }

         ClientIinFragment client = this.fragment;
         // Every path that reaches this line has already dismissed the dialog and set message.
         client.appApplication.showAlertDialog(client.activity, "Failed", message, "message");
      } catch (Exception e) {
         // This also catches a status-0 reply with no result object, because the toString call on
         // the null result fails.
         this.dialog.dismiss();
         this.fragment.appApplication.showAlertDialog(this.fragment.activity, "Failed", this.fragment.activity.getString(R.string.txt_something_wrong_try_again_later), "message");
      }
   }
}
