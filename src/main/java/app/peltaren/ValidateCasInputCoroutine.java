/*
 * Builds the step-0 validation parameters from the fragment's state and input field and passes
 * them to PeltaRenFragment.submitValidation. invoke creates a new instance and runs invokeSuspend
 * at once. The body has no suspension point and returns Unit.
 */
package app.peltaren;

import android.text.Editable;

import app.databinding.PeltaRenBinding;

import app.session.SessionHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "lorvabex.common.peltaren.FragPeltaRenMain$validate$1", f = "FragPeltaRenMain.kt", l = {}, m = "invokeSuspend")
public final class ValidateCasInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PeltaRenFragment fragment;

   public ValidateCasInputCoroutine(PeltaRenFragment fragment, Continuation<? super ValidateCasInputCoroutine> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);

      // Any exception while building the params, or thrown by submitValidation, is swallowed, and
      // the coroutine still returns Unit.
      try {
         JSONObject params = new JSONObject();
         params.put("stepNo", 0);
         // The fragment's casUploadId is sent under "pan". CasStepResponseHandler writes the same
         // field under "pan" again when a step-0 reply arrives.
         params.put("pan", this.fragment.casUploadId);
         String keyName;
         Editable text;
         // isMobile picks exactly one contact key, mobile or email, holding the matching field's
         // current text.
         if (this.fragment.isMobile) {
            keyName = "mobile";
            text = ((PeltaRenBinding)this.fragment.getBinding()).etMobile.getText();
         } else {
            keyName = "email";
            text = ((PeltaRenBinding)this.fragment.getBinding()).etEmail.getText();
         }
         params.put(keyName, String.valueOf(text));
         // Only non-broker sessions send selectedUser. The user-type match is exact and
         // case-sensitive, so "Broker" would also send it.
         if (!this.fragment.getSession().getUserType().equals("broker")) {
            params.put("selectedUser", SessionHelper.getSelectedUserId(this.fragment.getSession()));
         }
         PeltaRenFragment.submitValidation(this.fragment, params);
      } catch (Exception e) {
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ValidateCasInputCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ValidateCasInputCoroutine) (Object) this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
