/*
 * Wraps the item_map_search_empty layout: a FrameLayout root that contains one required submit
 * button. inflate creates the layout, optionally adds it to parent, and passes it to bind. bind
 * looks the button up by id and returns a binding holding the root and button, or throws a
 * NullPointerException naming the missing id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMapSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton itemSearchEmptySubmitButton;

  private ItemMapSearchEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton itemSearchEmptySubmitButton) {
    this.rootView = rootView;
    this.itemSearchEmptySubmitButton = itemSearchEmptySubmitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_search_empty_submit_button;
      AppCompatButton itemSearchEmptySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchEmptySubmitButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout but contains the
      // button fails here with ClassCastException.
      return new ItemMapSearchEmptyBinding((FrameLayout) rootView, itemSearchEmptySubmitButton);
    }
    // The submit button is the only required child, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
