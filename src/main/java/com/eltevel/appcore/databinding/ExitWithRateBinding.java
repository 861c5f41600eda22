/*
 * Binds the exit-with-rating layout, a ConstraintLayout holding a body, cancel, close and exit
 * buttons, a guideline, a banner image, a stars container, and rating and title texts. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id, throws on the
 * first one absent, and otherwise yields a binding whose fields are all non-null.
 * exitViewContainerWithRate and getRoot return the same root view.
 */
package com.eltevel.appcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.R;

public final class ExitWithRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Button btnCancel2;

  @NonNull
  public final ImageButton btnClose2;

  @NonNull
  public final Button btnExit2;

  /**
   * Alias of the root view rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout exitViewContainerWithRate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ConstraintLayout starsContainer;

  @NonNull
  public final TextView tvRateView;

  @NonNull
  public final TextView tvTitle;

  private ExitWithRateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull Button btnCancel2, @NonNull ImageButton btnClose2, @NonNull Button btnExit2,
      @NonNull ConstraintLayout exitViewContainerWithRate, @NonNull Guideline guideline,
      @NonNull ImageView ivBanner, @NonNull ConstraintLayout starsContainer,
      @NonNull TextView tvRateView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel2 = btnCancel2;
    this.btnClose2 = btnClose2;
    this.btnExit2 = btnExit2;
    this.exitViewContainerWithRate = exitViewContainerWithRate;
    this.guideline = guideline;
    this.ivBanner = ivBanner;
    this.starsContainer = starsContainer;
    this.tvRateView = tvRateView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitWithRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitWithRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, not parent, and that root is
    // what bind must receive. When attachToParent is true the view is added afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.exit_with_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitWithRateBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, and a null result breaks out of the block with that id
    // still set. For example, if body, the buttons and the guideline are found but ivBanner is
    // missing, the error names ivBanner.
    int id;
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_cancel2;
      Button btnCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel2 == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      ImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btn_exit2;
      Button btnExit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnExit2 == null) {
        break missingId;
      }

      // Taken by cast rather than by id, because the child lookup never matches the root itself. A
      // root of another type throws ClassCastException here.
      ConstraintLayout exitViewContainerWithRate = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.starsContainer;
      ConstraintLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.tvRateView;
      TextView tvRateView = ViewBindings.findChildViewById(rootView, id);
      if (tvRateView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExitWithRateBinding((ConstraintLayout) rootView, body, btnCancel2, btnClose2,
          btnExit2, exitViewContainerWithRate, guideline, ivBanner, starsContainer, tvRateView,
          tvTitle);
    }
    // Reached only through a break; the message is built from the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
