/*
 * Inflates or wraps the footer layout, which has no child views referenced from code, so the
 * binding holds only its FrameLayout root.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_footer}.
 */
public final class ItemFooterBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private ItemFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation besides the FrameLayout
    // cast below, which throws ClassCastException for other root types.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterBinding((FrameLayout) rootView);
  }
}
