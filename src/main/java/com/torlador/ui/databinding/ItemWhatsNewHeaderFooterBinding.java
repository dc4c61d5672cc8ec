/*
 * Holds the root frame of a single-text item layout and the one text view inside it. The binding
 * is reached either by inflating the layout or by binding a view inflated elsewhere. Both inflate
 * overloads route through bind, which throws an exception naming the text view's resource if it
 * cannot find that view.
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

public final class ItemWhatsNewHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemWhatsNewHeaderFooterText;

  private ItemWhatsNewHeaderFooterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemWhatsNewHeaderFooterText) {
    this.rootView = rootView;
    this.itemWhatsNewHeaderFooterText = itemWhatsNewHeaderFooterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, and the returned root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whats_new_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewHeaderFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_whats_new_header_footer_text;
      AppCompatTextView itemWhatsNewHeaderFooterText = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewHeaderFooterText == null) {
        break missingId;
      }

      return new ItemWhatsNewHeaderFooterBinding((FrameLayout) rootView,
          itemWhatsNewHeaderFooterText);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. This
    // line is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
