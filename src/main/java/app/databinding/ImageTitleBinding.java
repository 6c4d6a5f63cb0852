/*
 * Abstract holder for an icon ImageView and a bold title text view, both passed in by a subclass
 * constructor; the 0 tells ViewDataBinding there are no observable fields to track.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewBold;

public abstract class ImageTitleBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final CustomTextViewBold titleText;

  public ImageTitleBinding(Object _bindingComponent, View _root, ImageView iconImage,
      CustomTextViewBold titleText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
