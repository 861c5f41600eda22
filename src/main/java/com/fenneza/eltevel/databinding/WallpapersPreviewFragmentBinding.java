/*
 * Maps the wallpapers_preview_fragment view tree to typed fields. inflate builds the tree, and
 * bind looks up five required children by id and returns the binding only when all of them are
 * found. Otherwise bind throws a NullPointerException naming the first id it could not find,
 * checking in the order debugTrigger, nextButton, noFavoriteMessage, pager, prevButton.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenneza.eltevel.R;

/**
 * Binding for R.layout.wallpapers_preview_fragment: the wallpaper pager, the empty-favourites
 * message, the hidden server-log trigger and the previous/next buttons.
 */
public final class WallpapersPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View members are available on it.
   */
  @NonNull
  public final View debugTrigger;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView noFavoriteMessage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton prevButton;

  /**
   * Private, so bind is the one place that builds an instance.
   */
  private WallpapersPreviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View debugTrigger, @NonNull ImageButton nextButton,
      @NonNull TextView noFavoriteMessage, @NonNull ViewPager2 pager,
      @NonNull ImageButton prevButton) {
    this.rootView = rootView;
    this.debugTrigger = debugTrigger;
    this.nextButton = nextButton;
    this.noFavoriteMessage = noFavoriteMessage;
    this.pager = pager;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpapersPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpapersPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below when asked, and bind runs
    // either way.
    View root = inflater.inflate(R.layout.wallpapers_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpapersPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report which view was missing.
    missingId: {
      id = R.id.debugTrigger;
      View debugTrigger = ViewBindings.findChildViewById(rootView, id);
      if (debugTrigger == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noFavoriteMessage;
      TextView noFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view found at this id is returned typed as ViewPager2.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to FrameLayout.
      return new WallpapersPreviewFragmentBinding((FrameLayout) rootView, debugTrigger,
          nextButton, noFavoriteMessage, pager, prevButton);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
