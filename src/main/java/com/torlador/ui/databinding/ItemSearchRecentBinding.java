/*
 * Wraps the item_search_recent row so callers reach its single text view through a field instead
 * of a lookup. Both inflate overloads end in bind, which checks that the text view exists under
 * the root, casts the root to FrameLayout and stores both. A layout without the text view ends in
 * a NullPointerException that names the missing id.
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

/**
 * Binds item_search_recent: one recent search text.
 */
public final class ItemSearchRecentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemSearchRecentText;

  private ItemSearchRecentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemSearchRecentText) {
    this.rootView = rootView;
    this.itemSearchRecentText = itemSearchRecentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable holds the last id tried, so when the block is left early the exception names
    // the view that was absent.
    missingId: {
      id = R.id.item_search_recent_text;
      AppCompatTextView itemSearchRecentText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchRecentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new ItemSearchRecentBinding((FrameLayout) rootView, itemSearchRecentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
