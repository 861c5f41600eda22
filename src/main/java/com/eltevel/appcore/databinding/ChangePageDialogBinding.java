/*
 * Binds the page-change dialog layout, a LinearLayout holding a page EditText and a title
 * TextView, into typed fields. The inflate overloads create the view tree and hand its root to
 * bind. bind looks up each child by id and either returns a complete binding or throws naming the
 * first missing view.
 */
package com.eltevel.appcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.R;

public final class ChangePageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etbPage;

  @NonNull
  public final TextView title;

  private ChangePageDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etbPage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.etbPage = etbPage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself. Attaching is done by
    // hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.change_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePageDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, if etb_page is found but title is not, the message names title's resource.
    int id;
    missingId: {
      id = R.id.etb_page;
      EditText etbPage = ViewBindings.findChildViewById(rootView, id);
      if (etbPage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChangePageDialogBinding((LinearLayout) rootView, etbPage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
