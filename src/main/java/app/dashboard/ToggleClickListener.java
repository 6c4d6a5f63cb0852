package app.dashboard;

import android.view.View;

import com.iw.ninestar.R;

/**
 * A tap on a FAQ row shows its answer, or hides it again; the toggle icon follows.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final FaqAdapter.FaqViewHolder holder;

    public ToggleClickListener(FaqAdapter.FaqViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean open = holder.answer.getVisibility() != View.VISIBLE;
        holder.answer.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.toggle.setImageResource(open ? R.mipmap.home3_up_arrow : R.mipmap.home3_down_arrow);
    }
}
