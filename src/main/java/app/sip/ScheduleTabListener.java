/*
 * Page change listener that keeps ScheduleFragment's tab buttons in step with the pager.
 */
package app.sip;

import androidx.viewpager.widget.ViewPager;

public final class ScheduleTabListener implements ViewPager.OnPageChangeListener {
    public final ScheduleFragment fragment;

    public ScheduleTabListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {}

    @Override
    public final void onPageScrolled(int pagePosition, float positionOffset, int position) {
        // Fires on every scroll frame with the leftmost visible page index, so the tabs are
        // restyled many times during a single swipe.
        ScheduleFragment.selectTab(fragment, pagePosition);
    }
}
