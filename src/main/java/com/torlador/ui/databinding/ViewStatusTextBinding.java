/*
 * Binds the status text layout, a FrameLayout holding a single text view, to a typed field.
 * inflate creates the tree and passes its root to bind, which finds the text view by id and
 * throws, naming that id, if it is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ViewStatusTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView viewStatusTextView;

  /**
   * Only bind calls this, after the text view lookup has succeeded.
   */
  private ViewStatusTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView viewStatusTextView) {
    this.rootView = rootView;
    this.viewStatusTextView = viewStatusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only when it does not attach, so any attaching is done by
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_status_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.view_status_text_view;
      AppCompatTextView viewStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root throws ClassCastException here
      // rather than a missing-view error.
      return new ViewStatusTextBinding((FrameLayout) rootView, viewStatusTextView);
    }
    // For example, "com.torlador.ui:id/view_status_text_view" when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
