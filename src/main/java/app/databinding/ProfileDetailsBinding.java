/*
 * Abstract holder for two icons, a content LinearLayout and seven text views, all passed in by a
 * subclass constructor and kept as final fields. ViewDataBinding receives 0 as its
 * observable-field count, so this class tracks no data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
  /**
   * Fixed to 0 by the static initializer below; no code in this class reads it.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView valueText;

  public final TextView secondValueText;

  public final TextView labelText;

  public final TextView noteText;

  public final TextView footerText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProfileDetailsBinding(Object _bindingComponent, View _root, ImageView leftIcon,
      ImageView rightIcon, LinearLayout contentLayout, TextView titleText, TextView subtitleText,
      TextView detailText, TextView valueText, TextView secondValueText, TextView labelText,
      TextView noteText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.secondValueText = secondValueText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
