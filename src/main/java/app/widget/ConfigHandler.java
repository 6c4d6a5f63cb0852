/*
 * Bundles several callbacks in one class, with the variant field choosing the onClick branch. The
 * result, click and version callbacks share no state besides that field. extract reports the app's
 * minimum SDK level as text.
 */
package app.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import app.mandate.AdditionalSipNseFragment;
import app.peltaren.CasListFragment;
import app.resources.ResourceIds;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import app.dialog.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigHandler implements LibraryVersionComponent.VersionExtractor<Context>, androidx.activity.result.ActivityResultCallback, AlertDialogBuilder.AlertButtonListener {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public ConfigHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final void onActivityResult(Object result) {
      // A result that is not a Map throws ClassCastException on this cast.
      Map map = (Map) result;
      map.containsValue(Boolean.TRUE);
   }

   @Override
   public final void onClick(Button button) {
      int value;
      // Variants 9 and 10 have their own branches; every other value falls to the default.
      switch (this.variant) {
         case 9:
            value = AdditionalSipNseFragment.DEFAULT_INDEX;
            button.getId();
            return;
         case 10:
            value = CasListFragment.DEFAULT_STEP;
            // Only variant 10 rejects a null button before reading its id.
            Intrinsics.checkNotNullParameter(button, "view");
            button.getId();
            return;
         default:
            value = ResourceIds.DEFAULT_ID;
            button.getId();
            return;
      }
   }

   @Override
   public final String extract(Context context) {
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      // With no ApplicationInfo the empty string is returned; a minSdkVersion of 21 yields "21".
      String result = "";
      if (applicationInfo != null) {
         int minSdk = applicationInfo.minSdkVersion;
         result = String.valueOf(minSdk);
      }

      return result;
   }
}
