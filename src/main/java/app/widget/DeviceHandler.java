/*
 * Groups Volley error, dialog click, Firebase registrar, task continuation and version-extraction
 * callbacks in one class, with variant selecting the onClick and onErrorResponse branches. extract
 * classifies the device form factor from package-manager features.
 */
package app.widget;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.widget.Button;

import app.callbacks.AdditionalSwpFragment;
import app.callbacks.AdditionalStpFragment;
import app.util.ProgressHelper;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import app.dialog.AlertDialogBuilder;

import lorvabex.activity.AppApplication;

import java.security.GeneralSecurityException;
import java.util.List;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DeviceHandler implements LibraryVersionComponent.VersionExtractor<Context>, ComponentRegistrarProcessor, Continuation, Response.ErrorListener, AlertDialogBuilder.AlertButtonListener {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public DeviceHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final void onClick(Button button) {
      int flags;
      // Variant 15 takes the AdditionalSwpFragment default; any other value takes the
      // AdditionalStpFragment one.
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
      // Variants 12 to 14 leave the error unhandled; any other value dismisses the progress
      // indicator through ProgressHelper.
      switch (this.variant) {
         case 12: {
            boolean flag = AppApplication.flag;
            return;
         }
         case 13: {
            return;
         }
         case 14: {
            return;
         }
         default: {
            ProgressHelper.dismiss();
            return;
         }
      }
   }

   @Override
   public final List processRegistrar(ComponentRegistrar registrar) {
      // The registrar's component list is passed through without filtering.
      return registrar.getComponents();
   }

   @Override
   public final Object then(Task task) {
      return 403;
   }

   @Override
   public final String extract(Context context) {
      int sdkInt = Build.VERSION.SDK_INT;
      // Checks run in a fixed order, so a device reporting both television and watch features is
      // classified as "tv".
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
         return "tv";
      }
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
         return "watch";
      }
      if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
         return "auto";
      }
      // The embedded feature is consulted only from API 26; on API 25 an embedded-only device
      // returns the empty string.
      if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
         return "embedded";
      }
      // Empty means none of the four checked features matched.
      return "";
   }
}
