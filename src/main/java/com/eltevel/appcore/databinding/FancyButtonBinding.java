/*
 * Binds the fancy button layout, a LinearLayout root with an image child and a text child, exposed
 * as fancyImage and fancyText. inflate creates the tree and calls bind, which looks up fancy_image
 * and then fancy_text and throws naming the first one absent.
 */
package com.eltevel.appcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.R;

public final class FancyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fancyImage;

  @NonNull
  public final TextView fancyText;

  private FancyButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView fancyImage,
      @NonNull TextView fancyText) {
    this.rootView = rootView;
    this.fancyImage = fancyImage;
    this.fancyText = fancyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns this layout's root rather than parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fancy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyButtonBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the thrown message names the missing view. Because lookups
    // stop at the first null, a missing fancy_image is reported even when fancy_text is also
    // absent.
    int id;
    missingId: {
      id = R.id.fancy_image;
      ImageView fancyImage = ViewBindings.findChildViewById(rootView, id);
      if (fancyImage == null) {
        break missingId;
      }

      id = R.id.fancy_text;
      TextView fancyText = ViewBindings.findChildViewById(rootView, id);
      if (fancyText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another view type.
      return new FancyButtonBinding((LinearLayout) rootView, fancyImage, fancyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
