package lanvara;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes need no handling; all three callbacks do nothing.
 */
public final class PageChangeListener implements ViewPager.i_2 {
    @Override public void c(float offset, int value) {}
    @Override public void a(int value) {}
    @Override public void b(int value) {}
}
