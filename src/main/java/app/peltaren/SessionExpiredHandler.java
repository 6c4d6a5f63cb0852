/*
 * Raises the app's session-expired prompt when a request reports status 401. Each instance serves
 * either a PeltaRenFragment or a SchemeSearchSheet, chosen by its constructor. invoke(int) sends
 * sheet-owned instances to invokeForSheet. Both paths read the title and message from string
 * resources, passing null for either when no context or activity is available. Any other code does
 * nothing.
 */
package app.peltaren;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredHandler extends Lambda implements Function1 {
   public final PeltaRenFragment fragment;
   /** The scheme search sheet, when the handler belongs to it instead of the CAS request screen. */
   public final SchemeSearchSheet owner;

   public SessionExpiredHandler(PeltaRenFragment fragment) {
      super(1);
      this.fragment = fragment;
      // A null owner is what selects the fragment path in invoke(int).
      this.owner = null;
   }

   public SessionExpiredHandler(SchemeSearchSheet sheet) {
      super(1);
      this.fragment = null;

        this.owner = sheet;
    }

   @Override
   public final Object invoke(Object code) {
      // Any Number is accepted and truncated to int; a non-Number argument throws
      // ClassCastException.
      this.invoke(((Number)code).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int it) {
      if (this.owner != null) {
         invokeForSheet(it);
         return;
      }
      if (it == 401) {
         // Throws NullPointerException when the fragment has no AppApplication, before any prompt
         // is built.
         AppApplication appApplication = Objects.requireNonNull(this.fragment.appApplication);
         Context context = this.fragment.context;
         String message = null;
         Resources resources;
         String title;
         // The title stays null when the fragment has no context; the prompt call below still goes
         // ahead with it.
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

         // context may be null here as well. The fixed string "sessionExpired" is passed as the
         // last argument.
         appApplication.showSessionExpired(context, title, message, "sessionExpired");
      }

   }

    /** Status-code callback of the scheme search sheet: only 401 raises the session-expired prompt. */
    private void invokeForSheet(int code) {
        if (code == 401) {
            AppApplication application = this.owner.appApplication;
            // checkNotNull throws NullPointerException if the sheet has no AppApplication.
            Intrinsics.checkNotNull(application);
            AppCompatActivity activity = this.owner.brokerActivity;
            String message = null;
            Resources resources;
            String title;
            // Resources come from the sheet's brokerActivity; without it, both the title and the
            // message stay null.
            if (activity != null && (resources = activity.getResources()) != null) {
                title = resources.getString(com.iw.ninestar.R.string.txt_session_expired);
            } else {
                title = null;
            }
            AppCompatActivity currentActivity = this.owner.brokerActivity;
            if (currentActivity != null) {
                Resources currentResources = currentActivity.getResources();
                if (currentResources != null) {
                    message = currentResources.getString(com.iw.ninestar.R.string.txt_please_login_again_for_continue);
                }
            }
            application.showSessionExpired(activity, title, message, "sessionExpired");
        }
    }
}
