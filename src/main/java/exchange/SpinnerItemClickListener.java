package exchange;

import android.view.View;

import app.broker.ui.DispatchClickListener;

/**
 * Click listener of the fact sheet's "view more / view less" label for sectors. It is the same
 * handler as DispatchClickListener's case of that number (the label text holds the toggle state),
 * so the click is handed to it.
 */
public final class SpinnerItemClickListener implements View.OnClickListener {
    private final DispatchClickListener delegate;

    public SpinnerItemClickListener(Object target, int kind, Object argument) {
        this.delegate = new DispatchClickListener(target, kind, argument);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
