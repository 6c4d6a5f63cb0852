package app.broker.onboarding;

import android.content.Context;
import android.view.View;

import com.iw.ninestar.R;

import app.sip.ScheduleAdapter;
import kotlin.jvm.internal.Ref;

/**
 * Click of a row's "show details" toggle; kind picks the row type. 6: a SIP schedule row
 * (ScheduleAdapter): the state flips, the row's detail block shows or hides and the label follows.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Ref.BooleanRef state;
    public final Object holder;
    public final Context context;
    public final int kind;

    public ViewClickListener(Ref.BooleanRef state, Object holder, Context context, int kind) {
        this.state = state;
        this.holder = holder;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                ScheduleAdapter.DetailViewHolder row = (ScheduleAdapter.DetailViewHolder) holder;
                state.element = !state.element;
                row.binding.llMain.setVisibility(state.element ? View.VISIBLE : View.GONE);
                row.binding.tvSchemeName.setText(context.getString(state.element ? R.string.txt_hide_details : R.string.txt_show_details));
                return;
            }
            default:
                throw new IllegalStateException("ViewClickListener: no handler for kind " + kind);
        }
    }
}
