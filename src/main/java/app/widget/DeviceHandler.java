package app.widget;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.widget.Button;

import app.callbacks.AdditionalSwpFragment;
import app.callbacks.AdditionalStpFragment;
import app.dashboard2.DashboardAdapter;
import app.util.ProgressHelper;

import com.google.firebase.components.ComponentRegistrar;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;

import java.security.GeneralSecurityException;
import java.util.List;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Each interface method picks its body from variant; variants not listed in a switch fall through
 * to its default branch.
 */
public final class DeviceHandler implements CardListAdapter.Handler, s3.u_2.a_2, u6.p_2.a_2, z7.f_2.a_2, g7.f_2, x4.a_2, Response.ErrorListener, cd.a_2.c_2 {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public DeviceHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.variant) {
         case 2: {
            Throwable error = (Throwable) value;
            i3.c_2 encoding = s3.u_2.s;
            // Variant 2 never returns. It wraps the incoming throwable as the cause of a lock
            // timeout error.
            throw new t3.a_2("Timed out while trying to acquire the lock.", error);
         }
         default: {
            Cursor cursor = (Cursor) value;
            i3.c_2 encoding = s3.u_2.s;
            // True only when the query matched at least one row; the cursor position is not moved.
            return cursor.getCount() > 0;
         }
      }
   }

   @Override
   public final void i(Button button) {
      int flags;
      switch (this.variant) {
         case 15:
            flags = AdditionalSwpFragment.DEFAULT_FLAGS;
            button.getId();
            return;
         default:
            flags = AdditionalStpFragment.DEFAULT_FLAGS;
            button.getId();
            return;
      }
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      switch (this.variant) {
         case 12: {
            boolean flag = AppApplication.flag;
            return;
         }
         case 13: {
            int flags = ClientActivity.DEFAULT_FLAGS;
            return;
         }
         case 14: {
            int flags = DashboardAdapter.TopCardHolder.DEFAULT_FLAGS;
            return;
         }
         default: {
            int flags = MarketUpdateActivity.DEFAULT_FLAGS;
            // Only the default variant dismisses the shared progress display; the other listed
            // variants do nothing further.
            ProgressHelper.dismiss();
            return;
         }
      }
   }

   @Override
   public final List b(ComponentRegistrar registrar) {
      return registrar.getComponents();
   }

   @Override
   public final Object c(a7.n_2 key) throws GeneralSecurityException {
      v6.a_2 macKey = (v6.a_2) key;
      return new w6.a_2();
   }

   @Override
   public final Object e(x4.i_2 task) {
      Object marker = x7.i_2.c;
      // Always yields 403, regardless of the task.
      return 403;
   }

   @Override
   public final void notifyListener(CardListAdapter.Listener listener, CardListAdapter adapter, boolean reverse) {
      listener.onBegin(adapter);
   }

   @Override
   public final String g(Context context) {
      int sdkInt = Build.VERSION.SDK_INT;
      // Checks run in this order and the first match wins, so a device reporting both television
      // and watch features yields "tv".
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
         return "tv";
      }
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
         return "watch";
      }
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
         return "auto";
      }
      // The embedded feature is queried only on API 26 or higher. A device matching none of these
      // yields an empty string.
      if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
         return "embedded";
      }
      return "";
   }
}
