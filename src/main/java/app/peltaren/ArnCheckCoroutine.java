package app.peltaren;

import android.view.View;

import com.iw.ninestar.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.arn.ArnAdapter;
import app.arn.ArnData;

/**
 * The ARN check of the ARN screen, once the CAS's ARNs (arnNames) are in: every ARN of the CAS
 * becomes a row, ticked when it is not among the broker's known ARNs (arnList); the ticked ones
 * are the selection. With no ARN the proceed button is disabled.
 */
public final class ArnCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CasArnListFragment fragment;

    public ArnCheckCoroutine(CasArnListFragment fragment, Continuation<? super ArnCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        fragment.arnItems.clear();
        fragment.selectedItems.clear();
        for (String arn : fragment.arnNames) {
            fragment.arnItems.add(new ArnData(arn, !fragment.arnList.contains(arn)));
        }
        app.databinding.FragCasArnListBinding binding = CasArnListFragment.getBinding(fragment);
        binding.tvArnCount.setText(fragment.arnItems.size() + " " + fragment.getString(R.string.arn_found_in_list));
        binding.btProceed.setVisibility(View.VISIBLE);
        for (ArnData item : fragment.arnItems) {
            if (Boolean.TRUE.equals(item.isSelected) && item.arn != null) {
                fragment.selectedItems.add(item.arn);
            }
        }
        ArnAdapter adapter = fragment.adapter;
        adapter.arnDataList.clear();
        adapter.arnDataList.addAll(fragment.arnItems);
        adapter.notifyDataSetChanged();
        binding.btProceed.setEnabled(!fragment.arnItems.isEmpty());
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ArnCheckCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ArnCheckCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
