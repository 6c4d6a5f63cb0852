package app.peltaren;

import android.content.Context;
import android.content.res.Resources;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredHandler extends Lambda implements Function1 {
   public final PeltaRenFragment fragment;

   public SessionExpiredHandler(PeltaRenFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object code) {
      this.invoke(((Number)code).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Only status 401 acts, and every other code is ignored. appApplication must be set, or
    * requireNonNull throws before any dialog.
    */
   public final void invoke(int it) {
      if (it == 401) {
         AppApplication appApplication = Objects.requireNonNull(this.fragment.appApplication);
         Context context = this.fragment.context;
         String message = null;
         Resources resources;
         String title;
         // With no context, title and message both stay null, and showSessionExpired is still
         // called with a null context.
         if (context != null && (resources = context.getResources()) != null) {
            title = resources.getString(R.string.txt_session_expired);
         } else {
            title = null;
         }

         Context currentContext = this.fragment.context;
         if (currentContext != null) {
            Resources currentResources = currentContext.getResources();
            if (currentResources != null) {
               message = currentResources.getString(R.string.txt_please_login_again_for_continue);
            }
         }

         appApplication.showSessionExpired(context, title, message, "sessionExpired");
      }

   }
}
