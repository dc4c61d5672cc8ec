/*
 * Binds the item_trail_conditions layout, a LinearLayout root holding a ConditionsBanner, a
 * WeatherConditionsView and a text view. The inflate overloads build the root and hand it to bind.
 * bind resolves the three children by ID in a fixed order. Because the inflater constructs the
 * custom views, they already exist when bind runs. A missing child stops binding with a
 * NullPointerException that names its resource.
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
import com.torlador.ui.feature.location.WeatherConditionsView;
import com.torlador.ui.feature.trailconditions.ConditionsBanner;

public final class ItemTrailConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConditionsBanner itemTrailConditionsBanner;

  @NonNull
  public final WeatherConditionsView itemTrailConditionsConditions;

  /**
   * This is held as a text view even though its ID calls it a button. Any click handling is
   * attached to this AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView itemTrailConditionsDetailButton;

  private ItemTrailConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConditionsBanner itemTrailConditionsBanner,
      @NonNull WeatherConditionsView itemTrailConditionsConditions,
      @NonNull AppCompatTextView itemTrailConditionsDetailButton) {
    this.rootView = rootView;
    this.itemTrailConditionsBanner = itemTrailConditionsBanner;
    this.itemTrailConditionsConditions = itemTrailConditionsConditions;
    this.itemTrailConditionsDetailButton = itemTrailConditionsDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trail_conditions, parent, false);
    // A true flag requires a non-null parent. The returned binding's root is the same view that
    // gets added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so assigning the result to ConditionsBanner is a cast. A
      // view of some other class under this ID throws ClassCastException rather than producing
      // null.
      id = R.id.item_trail_conditions_banner;
      ConditionsBanner itemTrailConditionsBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemTrailConditionsBanner == null) {
        break missingId;
      }

      id = R.id.item_trail_conditions_conditions;
      WeatherConditionsView itemTrailConditionsConditions = ViewBindings.findChildViewById(rootView, id);
      if (itemTrailConditionsConditions == null) {
        break missingId;
      }

      id = R.id.item_trail_conditions_detail_button;
      AppCompatTextView itemTrailConditionsDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (itemTrailConditionsDetailButton == null) {
        break missingId;
      }

      // The cast fixes the root type: the layout must start with a LinearLayout for getRoot to
      // return it.
      return new ItemTrailConditionsBinding((LinearLayout) rootView, itemTrailConditionsBanner,
          itemTrailConditionsConditions, itemTrailConditionsDetailButton);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
