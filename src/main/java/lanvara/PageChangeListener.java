/*
 * ViewPager page listener with three empty callbacks, so scrolling, state changes and page
 * selection trigger nothing.
 */
package lanvara;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrolled(int position, float offset, int value) {}
    @Override public void onPageScrollStateChanged(int value) {}
    @Override public void onPageSelected(int value) {}
}
