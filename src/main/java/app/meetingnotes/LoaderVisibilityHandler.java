/*
 * Callback run when a meeting-notes page request starts. It ignores its Boolean argument and sets
 * the fragment's views according to the page step it was built with.
 */
package app.meetingnotes;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoaderVisibilityHandler extends Lambda implements Function1 {
    public final MeetingNotesFragment fragment;
    /**
     * Page step of the request: 1 or less means a first load, and anything above 1 means loading
     * more.
     */
    public final int step;

    public LoaderVisibilityHandler(MeetingNotesFragment fragment,int step) {
        super(1);
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public final Object invoke(Object loading) {
        ((Boolean) loading).booleanValue();
        // The loader starts and the empty and error views
        // hide for every step.
        MeetingNotesFragment.getBinding(fragment).loaderView.setVisibility(View.VISIBLE);
        MeetingNotesFragment.getBinding(fragment).loaderView.start();
        MeetingNotesFragment.getBinding(fragment).emptyView.setVisibility(View.GONE);
        MeetingNotesFragment.getBinding(fragment).errorView.setVisibility(View.GONE);
        // For example, step 3 hides the list and shows loadMoreView. Step 1 hides noDataView and
        // loadMoreView and keeps the list visible.
        if (step > 1) {
            MeetingNotesFragment.getBinding(fragment).loadMoreView.setVisibility(View.VISIBLE);
            MeetingNotesFragment.getBinding(fragment).notesList.setVisibility(View.GONE);
        } else {
            MeetingNotesFragment.getBinding(fragment).noDataView.setVisibility(View.GONE);
            MeetingNotesFragment.getBinding(fragment).loadMoreView.setVisibility(View.GONE);
            MeetingNotesFragment.getBinding(fragment).notesList.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
