/*
 * Keeps the Apply button in step with the view pager. On the first page Apply is greyed out and
 * disabled, and on any other page it is black and enabled. When the scroll state changes while on
 * page 0 and the filter type is 3, it also switches to the client tab, resets the selection flags,
 * reloads the clients and sets the filter type back to 0.
 */
package app.meetingnotes;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.iw.ninestar.R;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MeetingNotesFragment2 host;

    public TabPageChangeListener(MeetingNotesFragment2 host) {
        this.host = host;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The pager's current item is read instead of the position argument, so both callbacks
        // decide from the same page index.
        if (MeetingNotesFragment2.getBinding(host).viewPager.getCurrentItem() == 0) {
            MeetingNotesFragment2.getBinding(host).tvApply.setTextColor(ContextCompat.getColor(host.requireContext(), R.color.colorGrey_300));
            MeetingNotesFragment2.getBinding(host).tvApply.setEnabled(false);
        } else {
            // -16777216 is 0xFF000000 as a signed ARGB int, which is opaque black.
            MeetingNotesFragment2.getBinding(host).tvApply.setTextColor(-16777216);
            MeetingNotesFragment2.getBinding(host).tvApply.setEnabled(true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (MeetingNotesFragment2.getBinding(host).viewPager.getCurrentItem() == 0) {
            MeetingNotesFragment2.getBinding(host).tvApply.setTextColor(ContextCompat.getColor(host.requireContext(), R.color.colorGrey_300));
            MeetingNotesFragment2.getBinding(host).tvApply.setEnabled(false);
            if (host.filterType == 3) {
                TextView client = MeetingNotesFragment2.getBinding(host).tvClient;
                host.highlightSelectedTab(client);
                host.isReset = false;
                host.hasSelection = false;
                host.fetchClients();
                // Setting filterType back to 0 makes this block run only once each time page 0 is
                // reached with the filter type set to 3.
                host.filterType = 0;
            }
        } else {
            MeetingNotesFragment2.getBinding(host).tvApply.setTextColor(-16777216);
            MeetingNotesFragment2.getBinding(host).tvApply.setEnabled(true);
        }
    }
}
