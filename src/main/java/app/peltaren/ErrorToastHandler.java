package app.peltaren;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NoConnectionError;

public final class ErrorToastHandler extends Lambda implements Function1 {
   public final PeltaRenFragment fragment;

   public ErrorToastHandler(PeltaRenFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object error) {
      this.invoke((VolleyError)error);
      return Unit.INSTANCE;
   }

   /**
    * With a response body, the body is decoded as UTF-8, parsed as JSON and its "error" field is
    * toasted. A body that is not JSON shows nothing. With no body, an NoConnectionError error gets the
    * no-internet toast, and any other error the something-wrong toast; nothing once the fragment is detached.
    */
   public final void invoke(VolleyError it) {
      JSONObject jsonError;
      if (!this.fragment.isAdded()) {
         return;
      }

      NetworkResponse networkResponse = it.networkResponse;
      if (networkResponse != null && networkResponse.data != null) {
         byte[] data = it.networkResponse.data;
         Charset charset = Charsets.UTF_8;
         String body = new String(data, charset);
         // The VolleyError here only carries the body, so getMessage below returns it.
         Throwable error = new VolleyError(body);

         try {
            String message = error.getMessage();
            if (message != null) {
               jsonError = new JSONObject(message);
            } else {
               jsonError = null;
            }
            // If the JSON has no "error" key, optString gives an empty string and the toast is
            // blank.
            Toast.makeText(this.fragment.getActivity(), jsonError != null ? jsonError.optString("error") : null, Toast.LENGTH_LONG).show();
         } catch (JSONException e) {
         }

      } else if (it instanceof NoConnectionError) {
         Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
      } else {
         Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
      }
   }
}
