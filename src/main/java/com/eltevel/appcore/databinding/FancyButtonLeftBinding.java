/*
 * Binds the fancy_button_left layout, which uses the same child ids as the fancy button layout: a
 * LinearLayout root holding an image view and a text view. The inflate overloads inflate that
 * layout and pass its root to bind. bind resolves fancy_image, then fancy_text, and throws for the
 * first one not found.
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

public final class FancyButtonLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fancyImage;

  @NonNull
  public final TextView fancyText;

  private FancyButtonLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView fancyImage,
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
  public static FancyButtonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyButtonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fancy_button_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyButtonLeftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id here for the
    // error message.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FancyButtonLeftBinding((LinearLayout) rootView, fancyImage, fancyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
