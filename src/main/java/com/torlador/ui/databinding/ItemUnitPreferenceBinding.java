/*
 * Binds the views of the item_unit_preference layout to typed fields. inflate creates the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * id and builds the binding only when all five are found, so a non-null binding means every public
 * field holds a view. Callers read those fields or getRoot instead of repeating findViewById. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemUnitPreferenceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemUnitPreferenceButton;

  @NonNull
  public final RelativeLayout itemUnitPreferenceContentContainer;

  @NonNull
  public final AppCompatTextView itemUnitPreferenceSubText;

  @NonNull
  public final AppCompatTextView itemUnitPreferenceText;

  @NonNull
  public final View itemUnitPreferenceView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemUnitPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemUnitPreferenceButton,
      @NonNull RelativeLayout itemUnitPreferenceContentContainer,
      @NonNull AppCompatTextView itemUnitPreferenceSubText,
      @NonNull AppCompatTextView itemUnitPreferenceText, @NonNull View itemUnitPreferenceView) {
    this.rootView = rootView;
    this.itemUnitPreferenceButton = itemUnitPreferenceButton;
    this.itemUnitPreferenceContentContainer = itemUnitPreferenceContentContainer;
    this.itemUnitPreferenceSubText = itemUnitPreferenceSubText;
    this.itemUnitPreferenceText = itemUnitPreferenceText;
    this.itemUnitPreferenceView = itemUnitPreferenceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so that inflate returns the layout root rather
   * than parent, then adds that root to parent itself when asked. If attachToParent is true,
   * parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemUnitPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.item_unit_preference_button;
      // The lookups run in a fixed order, and the first null stops the sequence. If several
      // children are absent, only the first one in this order is reported.
      AppCompatImageButton itemUnitPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPreferenceButton == null) {
        break missingId;
      }

      id = R.id.item_unit_preference_content_container;
      RelativeLayout itemUnitPreferenceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPreferenceContentContainer == null) {
        break missingId;
      }

      id = R.id.item_unit_preference_sub_text;
      AppCompatTextView itemUnitPreferenceSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPreferenceSubText == null) {
        break missingId;
      }

      id = R.id.item_unit_preference_text;
      AppCompatTextView itemUnitPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPreferenceText == null) {
        break missingId;
      }

      id = R.id.item_unit_preference_view;
      View itemUnitPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPreferenceView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemUnitPreferenceBinding((LinearLayout) rootView, itemUnitPreferenceButton,
          itemUnitPreferenceContentContainer, itemUnitPreferenceSubText, itemUnitPreferenceText,
          itemUnitPreferenceView);
    }
    // Turns the id of the first missing child into its resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
