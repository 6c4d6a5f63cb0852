/*
 * Interprets a JSON reply for a PeltaRenFragment by its stepNo and routes the user to the matching
 * next screen. Step 0 fills the fragment's bundleArgs with identifiers and the contact the user
 * typed, then opens a broker or client screen. Steps 1, 2 and 4 write casUploadid and stepNo (plus
 * exchange on step 1) into bundleArgs and open a BrokerActivity screen. Step 3 shows a dialog and
 * step 5 calls the fragment's completion hook. Any other step, and any non-zero status, shows the
 * reply's message as a snackbar for 2000 ms; a thrown exception shows a generic failure text
 * instead. MfCentralCheckCoroutine passes an instance to ApiRequest.post.
 */
package app.peltaren;

import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;

import com.iw.ninestar.R;

import app.databinding.PeltaRenBinding;

import dialogs.AlertDialogBuilder;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listeners.AlertButtonListener;

import org.json.JSONObject;

import app.util.AppUtils;

public final class CasStepResponseHandler extends Lambda implements Function1 {
   public final PeltaRenFragment fragment;

   public CasStepResponseHandler(PeltaRenFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * An argument that is not a JSONObject throws ClassCastException to the caller, outside the
    * typed overload's try.
    */
   @Override
   public final Object invoke(Object response) {
      this.invoke((JSONObject)response);
      return Unit.INSTANCE;
   }

   public final void invoke(JSONObject response) {
      try {
         // A missing or non-numeric status reads as 0 and takes this branch.
         if (response.optInt("status") == 0) {
            JSONObject result = response.optJSONObject("result");
            // With a result object but no stepNo, optInt gives 0, so the reply is handled as step
            // 0. With no result object, stepNo stays null and falls through to the final else,
            // which shows the message.
            Integer stepNo = result != null ? result.optInt("stepNo") : null;
            if (stepNo != null && stepNo == 0) {
               String casUploadId = result != null ? result.optString("casUploadid") : null;

               BaseBundle bundleArgs = this.fragment.bundleArgs;
               if (bundleArgs != null) {
                  // "pan" takes the fragment's own casUploadId field, not the id in this reply;
                  // the reply's id goes under "casUploadid" below.
                  bundleArgs.putString("pan", this.fragment.casUploadId);
               }

               if (bundleArgs != null) {
                  bundleArgs.putString("setpNo", "0");
               }

               if (bundleArgs != null) {
                  bundleArgs.putString("casUploadid", casUploadId);
               }

               if (bundleArgs != null) {
                  bundleArgs.putString("appid", this.fragment.appId);
               }

               if (bundleArgs != null) {
                  bundleArgs.putBoolean("ismobile", this.fragment.isMobile);
               }

               if (bundleArgs != null) {
                  String keyName;
                  EditText bindObj;
                  // Only one contact key is stored, chosen by isMobile, holding the current text
                  // of the matching field. A null Editable would become the four letters "null"
                  // through String.valueOf.
                  if (this.fragment.isMobile) {
                     keyName = "mobile";
                     bindObj = ((PeltaRenBinding)this.fragment.getBinding()).etMobile;
                  } else {
                     keyName = "email";
                     bindObj = ((PeltaRenBinding)this.fragment.getBinding()).etEmail;
                  }

                  bundleArgs.putString(keyName, String.valueOf(bindObj.getText()));
               }

               // The broker test here ignores case, so "Broker" also qualifies. A broker with an
               // empty client JSON opens screen 75 on the BrokerActivity; every other user opens
               // screen 93 on the ClientActivity, if one is attached.
               if ("broker".equalsIgnoreCase(this.fragment.getSession().getUserType())
                       && AppUtils.getClientJson(this.fragment.getSession()).length() == 0) {
                  // requireNonNull throws when such a broker has no BrokerActivity. The outer
                  // catch then shows the generic failure snackbar.
                  BrokerActivity brokerActivity = Objects.requireNonNull(this.fragment.brokerActivity);
                  brokerActivity.displayFragment(75, this.fragment.bundleArgs);
               } else {
                  ClientActivity clientActivity = this.fragment.clientActivity;
                  if (clientActivity != null) {
                     clientActivity.displayFragment(93, this.fragment.bundleArgs);
                  }
               }
            } else {
               if (stepNo != null && stepNo == 1) {
                  // Unlike CasFragmentResponseHandler, this step only writes the id into
                  // bundleArgs and leaves the fragment's casUploadId as it was.
                  String casUploadid =
                          result != null ? result.optString("casUploadid") : null;

                  // The exchange is the app default if the session uses it; otherwise "1", "2" or
                  // "3" for the first isExchange check that is true; otherwise the session's
                  // getExchange() value.
                  String exchange = this.fragment.getSession().usesDefaultExchange() ? AppApplication.defaultExchange :
                          (this.fragment.getSession().isExchangeOne() ? "1" : (this.fragment.getSession().isExchangeTwo() ? "2"
                                  : (this.fragment.getSession().isExchangeThree() ? "3" : this.fragment.getSession().getExchange())));
                  BaseBundle bundle = this.fragment.bundleArgs;
                  if (bundle != null) {
                     bundle.putString("casUploadid", casUploadid);
                  }

                  if (bundle != null) {
                     bundle.putInt("stepNo", 1);
                  }

                  if (bundle != null) {
                     bundle.putString("exchange", exchange);
                  }

                  PeltaRenFragment stepFragment = this.fragment;
                  BrokerActivity brokerActivity = stepFragment.brokerActivity;
                  if (brokerActivity != null) {
                     brokerActivity.displayFragment(77, stepFragment.bundleArgs);
                  }
               } else {
                  if (stepNo != null && stepNo == 2) {
                     PeltaRenFragment stepFragment = this.fragment;
                     // Steps 2, 3 and 4 act only while a BrokerActivity is attached. Without one,
                     // the reply is ignored and no message is shown.
                     if (stepFragment.brokerActivity != null) {
                        BaseBundle bundle = stepFragment.bundleArgs;
                        if (bundle != null) {
                           // result is non-null here, because a non-null stepNo can only come from
                           // a result object. A missing id is stored as an empty string.
                           bundle.putString("casUploadid", result.optString("casUploadid", ""));
                        }

                        if (bundle != null) {
                           bundle.putInt("stepNo", stepNo);
                        }

                        stepFragment = this.fragment;
                        BrokerActivity brokerActivity = stepFragment.brokerActivity;
                        if (brokerActivity != null) {
                           brokerActivity.displayFragment(78, stepFragment.bundleArgs);
                        }
                     }
                  } else {
                     if (stepNo != null && stepNo == 3) {
                        PeltaRenFragment stepFragment = this.fragment;
                        if (stepFragment.brokerActivity != null) {
                           // Same dialog text as in CasFragmentResponseHandler, but the buttons
                           // report to an AlertButtonListener built around this fragment.
                           AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(new AlertButtonListener(12, stepFragment));
                           dialogBuilder.show(stepFragment.getActivity(),
                                   stepFragment.getString(R.string.txt_client_mapping),
                                   stepFragment.getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web),
                                   stepFragment.getString(R.string.txt_ok),
                                   stepFragment.getString(R.string.alert_dialog__order_exist_button2),
                                   true, false);
                        }
                     } else {
                        if (stepNo != null && stepNo == 4) {
                           PeltaRenFragment stepFragment = this.fragment;
                           if (stepFragment.brokerActivity != null) {
                              BaseBundle bundle = stepFragment.bundleArgs;
                              if (bundle != null) {
                                 bundle.putString("casUploadid", result.optString("casUploadid", ""));
                              }

                              if (bundle != null) {
                                 bundle.putInt("stepNo", stepNo);
                              }

                              stepFragment = this.fragment;
                              BrokerActivity brokerActivity = stepFragment.brokerActivity;
                              if (brokerActivity != null) {
                                 brokerActivity.displayFragment(79, stepFragment.bundleArgs);
                              }
                           }
                        } else {
                           if (stepNo != null && stepNo == 5) {
                              PeltaRenFragment.onStepFiveCompleted(this.fragment);
                           } else {
                              // Reached when stepNo is null or outside 0 to 5, for example 6. The
                              // reply's message, empty if absent, stays on screen for 2000 ms.
                              String message = String.valueOf(response.optString("message"));
                              View root = ((PeltaRenBinding)this.fragment.getBinding()).getRoot();
                              AppUtils.showSnackbarWithTimer(root, message, 2000L);
                           }
                        }
                     }
                  }
               }
            }
         } else {
            // A non-zero status has no fallback text, so a reply without a message shows an empty
            // snackbar.
            String message = response.optString("message");
            View root = ((PeltaRenBinding)this.fragment.getBinding()).getRoot();
            AppUtils.showSnackbarWithTimer(root, message, 2000L);
         }
      } catch (Exception e) {
         // Nested try: if the binding itself cannot be reached, the failure text cannot be shown
         // either and the error is dropped.
         try {
            View root = ((PeltaRenBinding)this.fragment.getBinding()).getRoot();
            AppUtils.showSnackbarWithTimer(root, root.getContext().getString(R.string.txt_something_wrong_try_again_later), 2000L);
         } catch (Exception ignored) {
         }
      }
   }
}
