/*
 * Click listener whose onClick only reads HomeFragment.DEFAULT_POSITION into a local and changes
 * no state.
 */
package lorvabex.client.home;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = HomeFragment.DEFAULT_POSITION;
    }
}
