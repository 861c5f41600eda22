/*
 * Binds the exit dialog layout, whose ConstraintLayout root holds a body, cancel, close and exit
 * buttons, a guideline, three image views, a suggestions row and two titles. inflate builds the
 * view tree and passes its root to bind. bind resolves each child by id in a fixed order, stops at
 * the first one missing and throws with that id's resource name; otherwise every field is set and
 * non-null. The root is exposed twice, through getRoot and as exitViewContainerWithSuggestion.
 */
package com.eltevel.appcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ExitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Button btnCancel3;

  @NonNull
  public final ImageButton btnClose3;

  @NonNull
  public final Button btnExit3;

  /**
   * Same object as the root view, not a separate child; bind assigns it by cast.
   */
  @NonNull
  public final ConstraintLayout exitViewContainerWithSuggestion;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView imgAppAd1;

  @NonNull
  public final SimpleDraweeView imgAppAd2;

  @NonNull
  public final SimpleDraweeView imgAppAd3;

  @NonNull
  public final LinearLayout suggestions;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  private ExitViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull Button btnCancel3, @NonNull ImageButton btnClose3, @NonNull Button btnExit3,
      @NonNull ConstraintLayout exitViewContainerWithSuggestion, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView imgAppAd1, @NonNull SimpleDraweeView imgAppAd2,
      @NonNull SimpleDraweeView imgAppAd3, @NonNull LinearLayout suggestions,
      @NonNull TextView title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel3 = btnCancel3;
    this.btnClose3 = btnClose3;
    this.btnExit3 = btnExit3;
    this.exitViewContainerWithSuggestion = exitViewContainerWithSuggestion;
    this.guideline = guideline;
    this.imgAppAd1 = imgAppAd1;
    this.imgAppAd2 = imgAppAd2;
    this.imgAppAd3 = imgAppAd3;
    this.suggestions = suggestions;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return this layout's root instead of parent, which is what
    // bind needs. parent then only supplies layout parameters, and a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.exit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of the
    // labeled block it still holds that view's id. For example, if body and btn_cancel3 are found
    // but btnClose3 is not, the exception names btnClose3's resource.
    int id;
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_cancel3;
      Button btnCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel3 == null) {
        break missingId;
      }

      id = R.id.btnClose3;
      ImageButton btnClose3 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose3 == null) {
        break missingId;
      }

      id = R.id.btn_exit3;
      Button btnExit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnExit3 == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so the root cannot be found by its
      // own id and is taken by cast instead. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout exitViewContainerWithSuggestion = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgAppAd1;
      SimpleDraweeView imgAppAd1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAppAd1 == null) {
        break missingId;
      }

      id = R.id.imgAppAd2;
      SimpleDraweeView imgAppAd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAppAd2 == null) {
        break missingId;
      }

      id = R.id.imgAppAd3;
      SimpleDraweeView imgAppAd3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAppAd3 == null) {
        break missingId;
      }

      id = R.id.suggestions;
      LinearLayout suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root and the container field are the
      // same view.
      return new ExitViewBinding((ConstraintLayout) rootView, body, btnCancel3, btnClose3, btnExit3,
          exitViewContainerWithSuggestion, guideline, imgAppAd1, imgAppAd2, imgAppAd3, suggestions,
          title, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
