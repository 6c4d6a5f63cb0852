/*
 * Stacks a Toolbar over a hidden search row made of a back arrow and a single-line EditText, and
 * shows only one of the two at a time. openSearch(true) hides the toolbar, focuses the field, asks
 * for the keyboard and calls resetSearch. closeSearch, reached from the arrow or from
 * openSearch(false), clears the field silently, restores the toolbar, hides the keyboard and calls
 * onSearchClosed. In between, each text edit goes to onSearchQueryChanged unless setSearchText is
 * writing it, which the settingText flag marks.
 */
package lorvabex.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.iw.ninestar.R;

/**
 * A screen's title bar that turns into a search field: openSearch shows the field, every change of
 * its text goes to the listener, and the close arrow puts the title bar back.
 */
public class SearchAnimationToolbar extends LinearLayout {

    /** What the screen does as the search changes. */
    public interface OnSearchQueryChangedListener {
        void onSearchQueryChanged(String query);

        void onSearchClosed();

        /** The search opened: the screen shows its search filters. */
        void resetSearch();

        void loadCurrentTab();
    }

    public final Toolbar toolbar;
    public final LinearLayout searchBar;
    public final EditText searchText;
    /** The toolbar's search action. */
    public MenuItem searchMenuItem;
    private OnSearchQueryChangedListener listener;
    /**
     * True only while setSearchText runs, so afterTextChanged can skip text written by code.
     */
    private boolean settingText;

    public SearchAnimationToolbar(Context context) {
        this(context, null);
    }

    public SearchAnimationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toolbar = new Toolbar(context);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchBar = new LinearLayout(context);
        searchBar.setOrientation(HORIZONTAL);
        searchBar.setVisibility(GONE);
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.abc_ic_ab_back_material);
        close.setOnClickListener(v -> closeSearch());
        searchBar.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint(R.string.cas_search);
        searchBar.addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every typed change reaches the listener, including a deletion down to the empty
                // string; only changes made through setSearchText are held back.
                if (!settingText && listener != null) {
                    listener.onSearchQueryChanged(s.toString());
                }
            }
        });
        Menu menu = toolbar.getMenu();
        // The action_search id lets the screen's menu handling tell this item apart.
        // SHOW_AS_ACTION_ALWAYS keeps it on the bar rather than in the overflow.
        searchMenuItem = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.cas_search);
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /** Makes the toolbar the activity's action bar, when the activity has none of its own. */
    public void setSupportActionBar(AppCompatActivity activity) {
        // AppCompatActivity throws IllegalStateException when the window already has its own
        // action bar. In that case the toolbar stays a plain view, and its menu clicks are
        // forwarded to onOptionsItemSelected so the screen handles them the same way.
        try {
            activity.setSupportActionBar(toolbar);
        } catch (IllegalStateException windowHasActionBar) {
            toolbar.setOnMenuItemClickListener(item -> activity.onOptionsItemSelected(item));
        }
    }

    public void setOnSearchQueryChangedListener(OnSearchQueryChangedListener listener) {
        this.listener = listener;
    }

    /** Shows text in the field without telling the listener. */
    public void setSearchText(String text) {
        settingText = true;
        // setText runs the watcher synchronously, so the flag is still true when afterTextChanged
        // checks it.
        searchText.setText(text);
        settingText = false;
    }

    /** Shows (or hides) the search field. */
    public void openSearch(boolean open) {
        // openSearch(false) does exactly what tapping the close arrow does, onSearchClosed
        // included.
        if (!open) {
            closeSearch();
            return;
        }
        toolbar.setVisibility(GONE);
        searchBar.setVisibility(VISIBLE);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (listener != null) {
            listener.resetSearch();
        }
    }

    private void closeSearch() {
        // Clearing first and silently means the next openSearch starts empty, and the listener
        // gets no empty query before onSearchClosed.
        setSearchText("");
        searchBar.setVisibility(GONE);
        toolbar.setVisibility(VISIBLE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (listener != null) {
            listener.onSearchClosed();
        }
    }
}
