/*
 * Binds the item_avalanche_disclaimer layout, a LinearLayout root with a single text view, and
 * exposes that text view as a final field. Both inflate overloads inflate the layout and delegate
 * to bind, which can also be used on a view inflated elsewhere.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemAvalancheDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemAvalancheDisclaimerText;

  private ItemAvalancheDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemAvalancheDisclaimerText) {
    this.rootView = rootView;
    this.itemAvalancheDisclaimerText = itemAvalancheDisclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvalancheDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvalancheDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the item root as the returned view and
    // gives it parent's layout params. The manual addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_avalanche_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvalancheDisclaimerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.item_avalanche_disclaimer_text;
      AppCompatTextView itemAvalancheDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheDisclaimerText == null) {
        break missingId;
      }

      // Only reached when the text view was found. The cast requires a LinearLayout root,
      // otherwise it throws ClassCastException.
      return new ItemAvalancheDisclaimerBinding((LinearLayout) rootView,
          itemAvalancheDisclaimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
