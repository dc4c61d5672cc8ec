/*
 * Gives typed access to the item_privacy_preference_meta layout, whose LinearLayout root holds a
 * single AppCompatButton. inflate builds the tree and passes it to bind, which finds the button or
 * throws a NullPointerException naming its id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemPrivacyPreferenceMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemPrivacyPreferenceMetaButton;

  private ItemPrivacyPreferenceMetaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemPrivacyPreferenceMetaButton) {
    // Set only from bind, after the button lookup has returned non-null.
    this.rootView = rootView;
    this.itemPrivacyPreferenceMetaButton = itemPrivacyPreferenceMetaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyPreferenceMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyPreferenceMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; with attachToParent true the
    // caller's parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_privacy_preference_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyPreferenceMetaBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the throw happens straight from the null
    // check.
    int id = R.id.item_privacy_preference_meta_button;
    AppCompatButton itemPrivacyPreferenceMetaButton = ViewBindings.findChildViewById(rootView, id);
    if (itemPrivacyPreferenceMetaButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the layout root is a LinearLayout; any other root fails with ClassCastException.
    return new ItemPrivacyPreferenceMetaBinding((LinearLayout) rootView,
        itemPrivacyPreferenceMetaButton);
  }
}
