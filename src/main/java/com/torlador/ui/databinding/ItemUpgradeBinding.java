/*
 * Binds the item_upgrade layout: a LinearLayout root with an action button, two divider views and
 * a text view, each exposed as a final public field. Both inflate overloads end in bind, and bind
 * can also wrap a root that the caller inflated elsewhere. Every child is required. bind walks
 * them in declaration order and throws on the first one that is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemUpgradeActionButton;

  /**
   * The dividers are held as plain View, so a view of any type under these IDs binds without a
   * cast failure.
   */
  @NonNull
  public final View itemUpgradeSpacerDividerOne;

  @NonNull
  public final View itemUpgradeSpacerDividerTwo;

  @NonNull
  public final AppCompatTextView itemUpgradeText;

  private ItemUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemUpgradeActionButton,
      @NonNull View itemUpgradeSpacerDividerOne, @NonNull View itemUpgradeSpacerDividerTwo,
      @NonNull AppCompatTextView itemUpgradeText) {
    this.rootView = rootView;
    this.itemUpgradeActionButton = itemUpgradeActionButton;
    this.itemUpgradeSpacerDividerOne = itemUpgradeSpacerDividerOne;
    this.itemUpgradeSpacerDividerTwo = itemUpgradeSpacerDividerTwo;
    this.itemUpgradeText = itemUpgradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root has no parent until the caller adds one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upgrade, parent, false);
    // Requires a non-null parent when true. The view added here is the same object bind receives
    // and getRoot later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing action button is reported even if other children are also
      // absent.
      id = R.id.item_upgrade_action_button;
      AppCompatButton itemUpgradeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeActionButton == null) {
        break missingId;
      }

      // Each divider has its own ID and its own lookup, so the message names only the one that is
      // missing.
      id = R.id.item_upgrade_spacer_divider_one;
      View itemUpgradeSpacerDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeSpacerDividerOne == null) {
        break missingId;
      }

      id = R.id.item_upgrade_spacer_divider_two;
      View itemUpgradeSpacerDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeSpacerDividerTwo == null) {
        break missingId;
      }

      id = R.id.item_upgrade_text;
      AppCompatTextView itemUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even when all four children were found.
      return new ItemUpgradeBinding((LinearLayout) rootView, itemUpgradeActionButton,
          itemUpgradeSpacerDividerOne, itemUpgradeSpacerDividerTwo, itemUpgradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
