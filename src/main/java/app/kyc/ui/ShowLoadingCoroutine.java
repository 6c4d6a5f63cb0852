/*
 * Coroutine body that switches the KYC screen between loading and idle. When value is true it
 * shows the shared loader and hides the generate button. When value is false it hides the loader,
 * if one is showing, and shows the button. The body never suspends, so invoke runs it to
 * completion in one call.
 */
package app.kyc.ui;

import android.app.Dialog;
import android.view.View;

import app.databinding.FragKycGenerateBinding;
import app.util.BaseFragment2;
import app.util.ProgressHelper;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "lorvabex.broker.kyc.FragKycGenerate$showLoading$1", f = "FragKycGenerate.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    public final FilterFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception result, before any
        // UI is touched.
        ResultKt.throwOnFailure(obj);
        if (this.value) {
            ProgressHelper.showLoader(this.fragment.brokerActivity);
        } else {
            Dialog dialog = ProgressHelper.dialog;
            // hideLoader is called only when ProgressHelper.dialog exists and is showing, so
            // hiding twice in a row does nothing.
            if (dialog != null ? dialog.isShowing() : false) {
                ProgressHelper.hideLoader();
            }
        }
        FilterFragment baseFragment = this.fragment;
        int i = FilterFragment.CLASS_MARKER;
        View view = ((FragKycGenerateBinding) baseFragment.getBinding()).btGenerateKyc;
        Intrinsics.checkNotNullExpressionValue(view, "btGenerateKyc");
        // The button is the inverse of the loader: value true sets GONE (8), false sets VISIBLE
        // (0).
        view.setVisibility(this.value ? 8 : 0);
        return Unit.INSTANCE;
    }


    // Arity 2 matches Function2; the scope and continuation come through create and invoke.
    public ShowLoadingCoroutine(boolean z, FilterFragment filterFragment, Continuation<? super ShowLoadingCoroutine> pos) {
        super(2, (Continuation) pos);
        this.value = z;
        this.fragment = filterFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> position) {
        // Copies value and fragment into a fresh instance bound to the given continuation, so each
        // launch gets its own state.
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.value, this.fragment, (Continuation) position);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the fresh instance through create() and runs its body at once.
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
