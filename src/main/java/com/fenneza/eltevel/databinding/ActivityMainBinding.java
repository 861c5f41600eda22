/*
 * Turns the activity_main view tree into typed fields. inflate builds the tree and passes it to
 * bind, which finds each required child by id and returns the filled binding. A missing view stops
 * bind with a NullPointerException naming that id, so a caller gets either every field set or no
 * binding at all. The two exit views come back as their own nested bindings rather than as plain
 * views.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.controls.FancyButton;
import com.eltevel.appcore.databinding.ExitViewBinding;
import com.eltevel.appcore.databinding.ExitWithRateBinding;
import com.fenneza.eltevel.R;

/**
 * Binding for R.layout.activity_main: the tab buttons, the fragment container, the ads-before
 * banner and the two included exit views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to FrameLayout and getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adsBefore;

  @NonNull
  public final FancyButton buttonLike;

  @NonNull
  public final FancyButton buttonMenu;

  @NonNull
  public final FancyButton buttonNew;

  @NonNull
  public final FancyButton buttonTop;

  /**
   * Bound from the included exit-with-rate view, so its children are reached through this nested
   * binding.
   */
  @NonNull
  public final ExitWithRateBinding exitViewContainerWithRate;

  @NonNull
  public final ExitViewBinding exitViewContainerWithSuggestion;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull TextView adsBefore,
      @NonNull FancyButton buttonLike, @NonNull FancyButton buttonMenu,
      @NonNull FancyButton buttonNew, @NonNull FancyButton buttonTop,
      @NonNull ExitWithRateBinding exitViewContainerWithRate,
      @NonNull ExitViewBinding exitViewContainerWithSuggestion,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.adsBefore = adsBefore;
    this.buttonLike = buttonLike;
    this.buttonMenu = buttonMenu;
    this.buttonNew = buttonNew;
    this.buttonTop = buttonTop;
    this.exitViewContainerWithRate = exitViewContainerWithRate;
    this.exitViewContainerWithSuggestion = exitViewContainerWithSuggestion;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView
    // below, so both paths end in bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id holding the first
    // view that was not found.
    missingId: {
      id = R.id.adsBefore;
      // findChildViewById searches the root's descendants for the id and returns null when it is
      // absent.
      TextView adsBefore = ViewBindings.findChildViewById(rootView, id);
      if (adsBefore == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      FancyButton buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      FancyButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonNew;
      FancyButton buttonNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonNew == null) {
        break missingId;
      }

      id = R.id.buttonTop;
      FancyButton buttonTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      // The included layouts keep their own ids, so each is bound through its own binding.
      id = R.id.exit_view_container_with_rate;
      View exitViewContainerWithRate = ViewBindings.findChildViewById(rootView, id);
      if (exitViewContainerWithRate == null) {
        break missingId;
      }
      // The found view becomes the root handed to the nested binding.
      ExitWithRateBinding binding_exitViewContainerWithRate =
          ExitWithRateBinding.bind(exitViewContainerWithRate);

      id = R.id.exit_view_container_with_suggestion;
      View exitViewContainerWithSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (exitViewContainerWithSuggestion == null) {
        break missingId;
      }
      ExitViewBinding binding_exitViewContainerWithSuggestion =
          ExitViewBinding.bind(exitViewContainerWithSuggestion);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast assumes the layout's top view
      // is a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, adsBefore, buttonLike, buttonMenu,
          buttonNew, buttonTop, binding_exitViewContainerWithRate,
          binding_exitViewContainerWithSuggestion, fragmentContainer);
    }
    // Turns the stored id into its full resource name, such as package:id/buttonTop, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
