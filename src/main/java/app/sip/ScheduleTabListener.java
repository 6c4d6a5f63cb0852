package app.sip;

import androidx.viewpager.widget.ViewPager;

public final class ScheduleTabListener implements ViewPager.i_2 {
    public final ScheduleFragment fragment;

    public ScheduleTabListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int state) {}

    @Override
    public final void b(int position) {}

    /**
     * Every call updates the tab highlight from its position; the other two callbacks do nothing.
     */
    @Override
    public final void c(float positionOffset, int position) {
        ScheduleFragment.selectTab(fragment, position);
    }
}
