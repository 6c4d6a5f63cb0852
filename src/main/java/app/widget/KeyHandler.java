/*
 * Supplies task failure, activity result and dialog click callbacks that have no lasting effect.
 * Unlike the other handlers, variant selects no branch here.
 */
package app.widget;

import android.database.Cursor;
import android.widget.Button;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import com.google.android.gms.tasks.OnFailureListener;
import app.dialog.AlertDialogBuilder;

public final class KeyHandler implements OnFailureListener, androidx.activity.result.ActivityResultCallback, AlertDialogBuilder.AlertButtonListener {
   // Selects which of the merged callback bodies runs
   public final int variant;

   public KeyHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public final void onActivityResult(Object result) {
      // A non-Map result throws ClassCastException on this cast.
      Map map = (Map) result;
      map.containsValue(Boolean.TRUE);
   }

   @Override
   public final void onFailure(Exception error) {
   }

   @Override
   public final void onClick(Button button) {
      button.getId();
   }
}
