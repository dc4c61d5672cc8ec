/*
 * Wraps an inflated rating row; bind looks up its one text view by id and throws a
 * NullPointerException naming the id when that view is absent.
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
 * Binds item_rating: the rating prompt text row.
 */
public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemRateText;

  private ItemRatingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemRateText) {
    this.rootView = rootView;
    this.itemRateText = itemRateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater does not attach the root,
   * and the code adds it afterwards.
   */
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only after the text view is found, then casts rootView to FrameLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_rate_text;
      AppCompatTextView itemRateText = ViewBindings.findChildViewById(rootView, id);
      if (itemRateText == null) {
        break missingId;
      }

      return new ItemRatingBinding((FrameLayout) rootView, itemRateText);
    }
    // id is still item_rate_text here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
