/*
 * Toggles the import screen between a looping Lottie loader and the input form, driven by a
 * Boolean loading flag that MfCentralCheckCoroutine hands to its request. invoke(Object) unboxes
 * the flag. invoke(boolean) picks the binding that owns the screen from the session's user type
 * and client JSON, then sets visibility, animation and text for the loading or idle state. When
 * the adapter path throws, for example on a failed cast, control drops to a shared tail that
 * resets the fragment's own views and ends by showing llMain.
 */
package app.peltaren;

import android.animation.ValueAnimator;
import android.view.View;

import callbacks.FragmentCallback;

import com.iw.ninestar.R;

import databinding.ActivityImportBinding;
import app.databinding.PeltaRenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

/**
 * Switches the import screen between its loader and its form. A broker with no client JSON drives
 * the adapter's ActivityImportBinding. Every other user drives the fragment's PeltaRenBinding.
 */
public final class LoadingStateHandler extends Lambda implements Function1 {
   /**
    * Supplies the session that decides the branch, plus the binding, loaderItems and adapter that
    * the branches change.
    */
   public final PeltaRenFragment fragment;

   public LoadingStateHandler(PeltaRenFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object isLoading) {
      // A null argument throws NullPointerException on unboxing; nothing in this class catches it.
      this.invoke(((Boolean) isLoading).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean isLoading) {
      // An exact, case-sensitive match on "broker". A null user type throws here, before any view
      // changes.
      boolean isBroker = this.fragment.getSession().getUserType().equals("broker");
      GoalAdapter adapter;
      if (isLoading) {
         // The fragment path while loading serves non-brokers and brokers whose client JSON is
         // non-empty. Because of the short-circuit, getClientJson is evaluated only for brokers.
         if (!isBroker || AppUtils.getClientJson(this.fragment.getSession()).length() != 0) {
            PeltaRenFragment binding = this.fragment;
            if (isLoading) {
               // Hides the toolbar and the form and shows the loader overlay. Only the animation
               // and the description text, set to the "just a moment" resource, remain visible.
               View toolbar = ((PeltaRenBinding)binding.getBinding()).lltoolbar;
               toolbar.setVisibility(View.GONE);
               View rlLoading = ((PeltaRenBinding)binding.getBinding()).layoutLoader.rlLoading;
               rlLoading.setVisibility(View.VISIBLE);
               ((PeltaRenBinding)binding.getBinding()).layoutLoader.animationView.setAnimation(R.raw.otp_loader);

               // Adds a color-filter callback for each key path in the fragment's loaderItems,
               // after the animation has been set from R.raw.otp_loader. The repeat settings that
               // follow keep it restarting indefinitely until a later call changes the views.
               for (KeyPath item : binding.loaderItems) {
                  ((PeltaRenBinding)binding.getBinding()).layoutLoader.animationView.addValueCallback(item,
                          LottieProperty.COLOR_FILTER, new FragmentCallback(13, binding));
               }

               ((PeltaRenBinding)binding.getBinding()).layoutLoader.animationView.setRepeatMode(ValueAnimator.RESTART);
               ((PeltaRenBinding)binding.getBinding()).layoutLoader.animationView.setRepeatCount(ValueAnimator.INFINITE);
               ((PeltaRenBinding)binding.getBinding()).layoutLoader.animationView.playAnimation();
               // The done button and heading are hidden, so the overlay shows only the animation
               // and description.
               View btDone = ((PeltaRenBinding)binding.getBinding()).layoutLoader.btDone;
               btDone.setVisibility(View.GONE);
               View textViewHeading = ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewHeading;
               textViewHeading.setVisibility(View.GONE);
               View llMain = ((PeltaRenBinding)binding.getBinding()).llMain;
               llMain.setVisibility(View.GONE);
               View textViewDesc = ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewDesc;
               textViewDesc.setVisibility(View.VISIBLE);
               ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewDesc.setText(binding.getString(R.string.txt_just_a_moment));
            } else {
               View toolbar = ((PeltaRenBinding)binding.getBinding()).lltoolbar;
               toolbar.setVisibility(View.GONE);

               View rlLoading = ((PeltaRenBinding)binding.getBinding()).layoutLoader.rlLoading;
               rlLoading.setVisibility(View.VISIBLE);
               View btDone = ((PeltaRenBinding)binding.getBinding()).layoutLoader.btDone;
               btDone.setVisibility(View.GONE);
               View llMain = ((PeltaRenBinding)binding.getBinding()).llMain;
               llMain.setVisibility(View.GONE);
               View textViewHeading = ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewHeading;
               textViewHeading.setVisibility(View.VISIBLE);
               ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewHeading.setText(binding.getString(R.string.txt_importing_all_external_funds));
               View textViewDesc = ((PeltaRenBinding)binding.getBinding()).layoutLoader.textViewDesc;
               textViewDesc.setVisibility(View.GONE);
            }
            // Returning here skips the shared tail at the bottom, which would otherwise hide the
            // loader just shown.
            return;
         } else {
            try {
               // If the fragment's adapter is not a GoalAdapter, ClassCastException is thrown and
               // the catch sends control to the fragment-view tail. A null adapter instead reaches
               // the return below with nothing changed.
               adapter = (GoalAdapter) this.fragment.adapter;
               if (adapter != null) {
                  if (isLoading) {
                     // Adapter loading state: hides the activity's fragment container and shows
                     // the adapter binding's loader with the same animation.
                     View activityFragment = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragment.setVisibility(View.GONE);
                     View rlLoading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.rlLoading;
                     rlLoading.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setAnimation(R.raw.otp_loader);

                     // Each key path in adapter.items gets a color-filter callback bound to the
                     // adapter, not to the fragment.
                     for (KeyPath item : adapter.items) {
                        ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.addValueCallback(item,
                                LottieProperty.COLOR_FILTER, new FragmentCallback(12, adapter));
                     }

                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setRepeatMode(ValueAnimator.RESTART);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setRepeatCount(ValueAnimator.INFINITE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.playAnimation();
                     View btDone = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.btDone;
                     btDone.setVisibility(View.GONE);
                     View textViewHeading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading;
                     textViewHeading.setVisibility(View.GONE);
                     View activityFragmentAgain = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragmentAgain.setVisibility(View.GONE);
                     View textViewDesc = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc;
                     // The description here uses a literal string, whereas the fragment path reads
                     // the same wording from a string resource.
                     textViewDesc.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc.setText("Just a moment...");
                  } else {
                     View activityFragment = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragment.setVisibility(View.VISIBLE);
                     View rlLoading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.rlLoading;
                     rlLoading.setVisibility(View.GONE);
                     View btDone = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.btDone;
                     btDone.setVisibility(View.GONE);
                     View textViewHeading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading;
                     textViewHeading.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading.setText("Importing all external funds");
                     View textViewDesc = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc;
                     textViewDesc.setVisibility(View.GONE);
                  }
               }
               // Returns even when the adapter is null. A broker with empty client JSON and no
               // adapter therefore sees no change at all.
               return;
            } catch (Exception e) {
               // Falls back to the fragment's own views below
            }
         }
      } else {
         // The idle state for a broker with empty client JSON goes through the adapter's binding.
         // Every other user goes straight to the fragment tail.
         if (isBroker && AppUtils.getClientJson(this.fragment.getSession()).length() == 0) {
            try {
               // Same cast and null handling as the loading branch: a failed cast falls to the
               // tail, a null adapter returns with no change.
               adapter = (GoalAdapter) this.fragment.adapter;
               if (adapter != null) {
                  if (isLoading) {
                     View activityFragment = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragment.setVisibility(View.GONE);
                     View rlLoading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.rlLoading;
                     rlLoading.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setAnimation(R.raw.otp_loader);

                     for (KeyPath item : adapter.items) {
                        ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.addValueCallback(item,
                                LottieProperty.COLOR_FILTER, new FragmentCallback(12, adapter));
                     }

                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setRepeatMode(ValueAnimator.RESTART);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.setRepeatCount(ValueAnimator.INFINITE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.animationView.playAnimation();
                     View btDone = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.btDone;
                     btDone.setVisibility(View.GONE);
                     View textViewHeading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading;
                     textViewHeading.setVisibility(View.GONE);
                     View activityFragmentAgain = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragmentAgain.setVisibility(View.GONE);
                     View textViewDesc = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc;
                     textViewDesc.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc.setText("Just a moment...");
                  } else {
                     // Restores the activity's fragment container and removes the loader overlay.
                     // The heading stays visible with the literal text "Importing all external
                     // funds".
                     View activityFragment = ((ActivityImportBinding)adapter.getBinding()).activityFragment;
                     activityFragment.setVisibility(View.VISIBLE);
                     View rlLoading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.rlLoading;
                     rlLoading.setVisibility(View.GONE);
                     View btDone = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.btDone;
                     btDone.setVisibility(View.GONE);
                     View textViewHeading = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading;
                     textViewHeading.setVisibility(View.VISIBLE);
                     ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewHeading.setText("Importing all external funds");
                     View textViewDesc = ((ActivityImportBinding)adapter.getBinding()).layoutLoader.textViewDesc;
                     textViewDesc.setVisibility(View.GONE);
                  }
               }
               // Returning keeps the tail below from also changing the fragment's own views.
               return;
            } catch (Exception e) {
               // Falls back to the fragment's own views below
            }
         }
      }

      // The shared tail runs for idle non-brokers, for idle brokers with client JSON, and whenever
      // the adapter path threw. After such a failure while loading, it hides every loader view
      // rather than showing one.
      PeltaRenFragment casFragment = this.fragment;
      if (isLoading) {
         // Loading case of the tail: the toolbar and every loader view are hidden, so only llMain
         // remains visible once the line at the end runs.
         View toolbar = ((PeltaRenBinding)casFragment.getBinding()).lltoolbar;
         toolbar.setVisibility(View.GONE);

         View btDone = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.btDone;
         btDone.setVisibility(View.GONE);
         View textViewHeading = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.textViewHeading;
         textViewHeading.setVisibility(View.GONE);
         View textViewDesc = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.textViewDesc;
         textViewDesc.setVisibility(View.GONE);
         View rlLoading = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.rlLoading;
         rlLoading.setVisibility(View.GONE);
      } else {
         // Idle case: the toolbar returns and every part of the loader overlay is hidden.
         View toolbar = ((PeltaRenBinding)casFragment.getBinding()).lltoolbar;
         toolbar.setVisibility(View.VISIBLE);
         View rlLoading = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.rlLoading;
         rlLoading.setVisibility(View.GONE);
         View btDone = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.btDone;
         btDone.setVisibility(View.GONE);
         View textViewHeading = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.textViewHeading;
         textViewHeading.setVisibility(View.GONE);
         View textViewDesc = ((PeltaRenBinding)casFragment.getBinding()).layoutLoader.textViewDesc;
         textViewDesc.setVisibility(View.GONE);
      }
      // Runs for both cases, so the form is visible whenever the tail completes.
      View llMain = ((PeltaRenBinding)casFragment.getBinding()).llMain;
      llMain.setVisibility(View.VISIBLE);
   }
}
