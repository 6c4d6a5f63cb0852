/*
 * Turns the account type chosen in the company form spinner into a short code and a display label,
 * both stored on CompanyFragment. Which labels are compared depends on the session type code:
 * codes "1" and "2" use "Savings" and "Current", and every other code uses "Saving Account" and
 * "Current Account".
 */
package app.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.session.SessionHelper;
import app.databinding.CompanyFormBindingA;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeSelectionListener implements AdapterView.OnItemSelectedListener {
   public final CompanyFragment fragment;

   public AccountTypeSelectionListener(CompanyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      CompanyFormBindingA binding = this.fragment.binding;
      // A null binding raises Kotlin's uninitialized-property exception. The throw null after it
      // is never reached; it only marks the branch as ending.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String selected = binding.spinnerAccountType.getSelectedItem().toString();
      String label;
      // Session codes "1" and "2" use the short spinner labels, all others the long ones.
      if (!Intrinsics.areEqual(SessionHelper.getSessionTypeCode(this.fragment.userSession), "1") && !Intrinsics.areEqual(SessionHelper.getSessionTypeCode(this.fragment.userSession), "2")) {
         label = "Saving Account";
         // The true argument makes the match case-insensitive, so "saving account" also selects
         // "SB".
         if (StringsKt.equals(selected, "Saving Account", true)) {
            this.fragment.accountType = "SB";
         } else {
            label = "Current Account";
            if (!StringsKt.equals(selected, "Current Account", true)) {
               // A selection matching neither label returns early and leaves accountType and
               // accountTypeLabel at their previous values.
               return;
            }

            this.fragment.accountType = "CA";
         }
      } else {
         label = "Savings";
         if (StringsKt.equals(selected, "Savings", true)) {
            this.fragment.accountType = "SB";
         } else {
            label = "Current";
            if (!StringsKt.equals(selected, "Current", true)) {
               return;
            }

            // In this branch Current maps to "CB", while the long-label branch maps Current
            // Account to "CA". Savings maps to "SB" in both branches.
            this.fragment.accountType = "CB";
         }
      }

      this.fragment.accountTypeLabel = label;
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
