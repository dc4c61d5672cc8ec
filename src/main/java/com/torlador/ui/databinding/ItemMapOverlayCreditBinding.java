/*
 * Wraps the item_map_overlay_credit layout: a LinearLayout root holding one required text view.
 * inflate creates the layout without attaching it, optionally adds it to parent, then hands it to
 * bind. bind looks the text view up by id and either returns a binding holding the root and that
 * view or throws a NullPointerException naming the missing id.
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

public final class ItemMapOverlayCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemMapOverlayCreditTextView;

  private ItemMapOverlayCreditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemMapOverlayCreditTextView) {
    this.rootView = rootView;
    this.itemMapOverlayCreditTextView = itemMapOverlayCreditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapOverlayCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapOverlayCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; attachToParent true requires a non-null
    // parent because the addView below is called on it.
    View root = inflater.inflate(R.layout.item_map_overlay_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapOverlayCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_map_overlay_credit_text_view;
      AppCompatTextView itemMapOverlayCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapOverlayCreditTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even though the text view was found.
      return new ItemMapOverlayCreditBinding((LinearLayout) rootView, itemMapOverlayCreditTextView);
    }
    // Only the credit text view can be missing at this point, so its resource name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
