package lorvabex.common.intro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ClickActionRouter;
import app.util.UserSession;
import lorvabex.common.lock.AppLockOptionActivity;

/**
 * The paged intro: one slide per text (the distributor's name, then its slogan), a button that
 * pages on (app.app.ui.click.ClickActionRouter branch 0; app.click.ViewClickDispatcher kind 28
 * calls showNextSlide) and, past the last slide, the home of the user type.
 */
public class IntroActivity extends AppCompatActivity {
    public UserSession session;
    public ViewPager viewPager;
    public final List<String> slides = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(this);
        addSlide(session.getCompanyName());
        addSlide(session.getSlogan());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new SlideAdapter());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button next = new Button(this);
        next.setText(R.string.txt_intro_continue);
        next.setOnClickListener(new ClickActionRouter(0, this));
        root.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (slides.isEmpty()) {
            showHomeScreen();
        }
    }

    private void addSlide(String text) {
        if (text != null && !text.isEmpty() && !text.equalsIgnoreCase("null")) {
            slides.add(text);
        }
    }

    /** Pages to the next slide, or past the last one opens the home screen. */
    public void showNextSlide() {
        int current = viewPager.getCurrentItem() + 1;
        if (current < slides.size()) {
            viewPager.setCurrentItem(current);
        } else {
            showHomeScreen();
        }
    }

    /** Opens the home of the signed-in user type (or the domain screen) and closes the intro. */
    public void showHomeScreen() {
        AppLockOptionActivity.openHome(this, session);
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(IntroActivity.this);
            page.setGravity(Gravity.CENTER);
            page.setText(slides.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
