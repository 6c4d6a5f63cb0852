/*
 * Handles a JSON reply for a SchemeMappingFragment and moves its import flow on by the reply's
 * step number. invoke(Object) casts the argument and delegates to invoke(JSONObject), which reads
 * status, then result.stepNo. It then does one of three things: writes casUploadid, stepNo and,
 * for step 1, exchange into the fragment's arguments bundle and asks the fragment's BrokerActivity
 * to display another screen with that bundle; shows a dialog or the completion routine; or shows
 * the reply's message. The fragment's arguments bundle and its casUploadId field are the state
 * handed on to the screens that follow.
 */
package app.peltaren;

import android.os.BaseBundle;

import callbacks.FragmentCallback;

import com.iw.ninestar.R;

import dialogs.AlertDialogBuilder;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.util.JsonHelper;

public final class CasFragmentResponseHandler extends Lambda implements Function1 {
   public final SchemeMappingFragment importFragment;

   public CasFragmentResponseHandler(SchemeMappingFragment importFragment) {
      super(1);
      this.importFragment = importFragment;
   }

   /**
    * Callers holding a Function1 enter here. An argument that is not a JSONObject throws
    * ClassCastException to the caller, because the cast sits outside the typed overload's try. The
    * caller gets Unit otherwise.
    */
   @Override
   public final Object invoke(Object response) {
      this.invoke((JSONObject)response);
      return Unit.INSTANCE;
   }

   public final void invoke(JSONObject response) {
      // Everything runs inside one try. A null reply, a missing binding or a failing
      // displayFragment call ends the handling with no message shown.
      try {
         // optInt returns 0 when "status" is missing or not numeric, so a reply without a status
         // takes this success path.
         if (response.optInt("status") == 0) {
            JSONObject result = response.optJSONObject("result");
            if (result != null) {
               // A missing stepNo becomes -1. That matches none of the branches below, so such a
               // reply changes nothing.
               int stepNo = result.optInt("stepNo", -1);
               BrokerActivity brokerActivity;
               int screen;
               BaseBundle bundle;
               String exchange;
               if (stepNo != 1) {
                  if (stepNo != 2) {
                     if (stepNo == 3) {
                        SchemeMappingFragment dialogFragment = this.importFragment;
                        // The dialog appears only while the fragment has a BrokerActivity. With
                        // none, a step-3 reply is dropped silently.
                        if (dialogFragment.brokerActivity != null) {
                           AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(new FragmentCallback(15, dialogFragment));
                           dialogBuilder.show(dialogFragment.getActivity(),
                                   dialogFragment.getString(R.string.txt_client_mapping),
                                   dialogFragment.getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web),
                                   dialogFragment.getString(R.string.txt_ok),
                                   dialogFragment.getString(R.string.alert_dialog__order_exist_button2),
                                   true, false);
                        }
                     } else if (stepNo == 4) {
                        // getArguments() may return null; then nothing is stored and
                        // displayFragment below receives null. A missing casUploadid is stored as
                        // an empty string, and stepNo records the step actually reached.
                        bundle = this.importFragment.getArguments();
                        if (bundle != null) {
                           bundle.putString("casUploadid", result.optString("casUploadid", ""));
                        }

                        if (bundle != null) {
                           bundle.putInt("stepNo", stepNo);
                        }

                        SchemeMappingFragment stepFragment = this.importFragment;
                        brokerActivity = stepFragment.brokerActivity;
                        if (brokerActivity != null) {
                           screen = 79;
                           // Re-reads getArguments(), so the next screen receives the bundle just
                           // updated.
                           brokerActivity.displayFragment(screen, stepFragment.getArguments());
                        }

                     } else if (stepNo == 5) {
                        // Step 5 hands off to the fragment's static completion routine without
                        // touching the bundle.
                        SchemeMappingFragment.showImportCompleted(this.importFragment);
                     }
                  } else {
                     bundle = this.importFragment.getArguments();
                     if (bundle != null) {
                        bundle.putString("casUploadid", result.optString("casUploadid", ""));
                     }

                     if (bundle != null) {
                        bundle.putInt("stepNo", stepNo);
                     }

                     SchemeMappingFragment stepFragment = this.importFragment;
                     brokerActivity = stepFragment.brokerActivity;
                     if (brokerActivity != null) {
                        // Same handling as step 4, except the screen id passed to displayFragment
                        // is 78 rather than 79.
                        screen = 78;
                        brokerActivity.displayFragment(screen, stepFragment.getArguments());
                     }
                  }
               } else {
                  // optString without a default gives an empty string, not null, for a missing
                  // key. So a reply lacking the id stores "" rather than failing here.
                  String casUploadId = result.optString("casUploadid");
                  Objects.requireNonNull(casUploadId);
                  // Stored on the fragment first, because the bundle write below reads the id back
                  // from this field.
                  this.importFragment.casUploadId = casUploadId;
                  // Exchange is picked in order. The app-wide default wins if the session uses it;
                  // otherwise "1", "2" or "3" for the first of isExchangeOne, isExchangeTwo and
                  // isExchangeThree that is true; otherwise the session's getExchange() value.
                  // Example: a session not on the default, with isExchangeTwo true, gives "2" even
                  // if isExchangeThree is also true.
                  exchange = this.importFragment.getSession().usesDefaultExchange() ? AppApplication.defaultExchange :
                          (this.importFragment.getSession().isExchangeOne() ? "1" : (this.importFragment.getSession().isExchangeTwo() ? "2"
                                  : (this.importFragment.getSession().isExchangeThree() ? "3" : this.importFragment.getSession().getExchange())));
                  SchemeMappingFragment bundleFragment = this.importFragment;
                  bundle = bundleFragment.getArguments();
                  if (bundle != null) {
                     bundle.putString("casUploadid", bundleFragment.casUploadId);
                  }

                  if (bundle != null) {
                     bundle.putInt("stepNo", 1);
                  }

                  if (bundle != null) {
                     bundle.putString("exchange", exchange);
                  }

                  SchemeMappingFragment stepFragment = this.importFragment;
                  brokerActivity = stepFragment.brokerActivity;
                  if (brokerActivity != null) {
                     screen = 77;
                     brokerActivity.displayFragment(screen, stepFragment.getArguments());
                  }
               }
            } else {
               // A success status with no result object shows the reply's message, or an empty
               // string when absent, on the root view of the fragment's main layout.
               JsonHelper.showMessage(this.importFragment,
                       SchemeMappingFragment.accessBinding(this.importFragment).mainLayout.getRootView(),
                       String.valueOf(response.optString("message")));
            }
         } else {
            // A non-zero status shows the reply's message, falling back to "Unknown error" when
            // the reply has none.
            JsonHelper.showMessage(this.importFragment,
                    SchemeMappingFragment.accessBinding(this.importFragment).mainLayout.getRootView(),
                    String.valueOf(response.optString("message","Unknown error")));
         }
      } catch (Exception e) {
      }
   }

}
