/*
 * Abstract holder for a ConstraintLayout and an AVLoadingIndicatorView, both passed in by a
 * subclass constructor and stored as final fields; the 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

public abstract class LoadingContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AVLoadingIndicatorView loadingIndicator;

  public LoadingContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AVLoadingIndicatorView loadingIndicator) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.loadingIndicator = loadingIndicator;
  }
}
