/*
 * Binds the item_base_camp_empty layout, a RelativeLayout root holding one button and two text
 * views, to a holder with one final field per view. The inflate overloads build the tree and hand
 * the root to bind. bind looks up the three ids in order and builds the instance only if all are
 * found. Otherwise it throws with the first missing id's resource name.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemBaseCampEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton baseCampEmptyExploreButton;

  @NonNull
  public final AppCompatTextView baseCampEmptyHeader;

  @NonNull
  public final AppCompatTextView baseCampEmptySubHeader;

  /**
   * Private, so bind is the only way in, and it calls this only after all three views are
   * confirmed non-null.
   */
  private ItemBaseCampEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton baseCampEmptyExploreButton,
      @NonNull AppCompatTextView baseCampEmptyHeader,
      @NonNull AppCompatTextView baseCampEmptySubHeader) {
    this.rootView = rootView;
    this.baseCampEmptyExploreButton = baseCampEmptyExploreButton;
    this.baseCampEmptyHeader = baseCampEmptyHeader;
    this.baseCampEmptySubHeader = baseCampEmptySubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseCampEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseCampEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than parent, which is the view bind
    // must search. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_base_camp_empty, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCampEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still set to that lookup's id. For example, if only
    // the header is missing, the explore button check has passed and id holds
    // R.id.base_camp_empty_header.
    missingId: {
      id = R.id.base_camp_empty_explore_button;
      AppCompatButton baseCampEmptyExploreButton = ViewBindings.findChildViewById(rootView, id);
      if (baseCampEmptyExploreButton == null) {
        break missingId;
      }

      id = R.id.base_camp_empty_header;
      AppCompatTextView baseCampEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (baseCampEmptyHeader == null) {
        break missingId;
      }

      id = R.id.base_camp_empty_sub_header;
      AppCompatTextView baseCampEmptySubHeader = ViewBindings.findChildViewById(rootView, id);
      if (baseCampEmptySubHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemBaseCampEmptyBinding((RelativeLayout) rootView, baseCampEmptyExploreButton,
          baseCampEmptyHeader, baseCampEmptySubHeader);
    }
    // Runs only after a break, turning the id left in id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
