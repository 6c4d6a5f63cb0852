package app.dashboard;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import portfolio.SummaryFragment;

/* Summary :   DataBundle Click Listener
            ->  implement view . onClick lister.
            -> onClick bundle the item data and open it in another fragment
 */
public final class DataBundleClickListener implements View.OnClickListener {
    /* DataBundleClickListener init holder and position  */
    public final SummaryAdapter.ActionCallback holder;
    public final int position;

    public DataBundleClickListener(SummaryAdapter.ActionCallback holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SummaryAdapter.ActionCallback holder = this.holder;
        int position = this.position;
        // The cast runs before the try, so a holder that is not a SummaryFragment.Action throws on
        // click instead of being ignored.
        SummaryFragment.Action callback = (SummaryFragment.Action) holder;
        // getClass() throws NullPointerException when holder is null.
        callback.getClass();
        try
        {
            // Any failure from here on, such as a position outside the item list, is swallowed and
            // the click does nothing.
            JSONObject object = callback.owner.adapter.items.get(position);
            Bundle bundle = new Bundle();
            // A null item becomes the text "null".
            bundle.putString("data", object+"");
            bundle.putString("isAnimation","true");
            callback.owner.activity.openFragment(48, bundle);
        }
        catch (Exception e)
        {
        }

    }
}
