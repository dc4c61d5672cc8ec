/*
 * Wraps one inflated copy of the item_base_camp layout and exposes thirteen of its views as typed
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. A caller that already has the root can call bind
 * directly. bind resolves every required id in a fixed order and calls the private constructor
 * only after all of them succeed. A failed lookup ends in an exception that names the missing id,
 * so no instance ever holds a partial set of views.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.feature.location.WeatherConditionsView;
import com.torlador.ui.feature.trailconditions.ConditionsBanner;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding points at the same views for its whole life.
 */
public final class ItemBaseCampBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a root of any
   * other class fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConditionsBanner itemBaseCampConditionsBanner;

  @NonNull
  public final RelativeLayout itemBaseCampContentContainer;

  /**
   * This view is not looked up by id. bind assigns the root itself here, so this field and
   * getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout itemBaseCampContentOuterContainer;

  @NonNull
  public final RelativeLayout itemBaseCampCurrentConditionsContainer;

  @NonNull
  public final AppCompatTextView itemBaseCampCurrentConditionsLabel;

  @NonNull
  public final AppCompatTextView itemBaseCampCurrentEstimatedLabel;

  @NonNull
  public final AppCompatImageView itemBaseCampFavoriteButton;

  @NonNull
  public final AppCompatImageView itemBaseCampMountainIcon;

  @NonNull
  public final AppCompatTextView itemBaseCampMountainName;

  @NonNull
  public final AppCompatTextView itemBaseCampStateElevation;

  @NonNull
  public final View itemBaseCampTrailConditionsDivider;

  @NonNull
  public final WeatherConditionsView itemBaseCampWeatherConditions;

  @NonNull
  public final View itemBaseCampWeatherConditionsDivider;

  /**
   * Only stores the references. All null and type checking has already happened in bind, so the
   * arguments must arrive in exactly the order bind passes them.
   */
  private ItemBaseCampBinding(@NonNull LinearLayout rootView,
      @NonNull ConditionsBanner itemBaseCampConditionsBanner,
      @NonNull RelativeLayout itemBaseCampContentContainer,
      @NonNull LinearLayout itemBaseCampContentOuterContainer,
      @NonNull RelativeLayout itemBaseCampCurrentConditionsContainer,
      @NonNull AppCompatTextView itemBaseCampCurrentConditionsLabel,
      @NonNull AppCompatTextView itemBaseCampCurrentEstimatedLabel,
      @NonNull AppCompatImageView itemBaseCampFavoriteButton,
      @NonNull AppCompatImageView itemBaseCampMountainIcon,
      @NonNull AppCompatTextView itemBaseCampMountainName,
      @NonNull AppCompatTextView itemBaseCampStateElevation, @NonNull View itemBaseCampTrailConditionsDivider,
      @NonNull WeatherConditionsView itemBaseCampWeatherConditions,
      @NonNull View itemBaseCampWeatherConditionsDivider) {
    this.rootView = rootView;
    this.itemBaseCampConditionsBanner = itemBaseCampConditionsBanner;
    this.itemBaseCampContentContainer = itemBaseCampContentContainer;
    this.itemBaseCampContentOuterContainer = itemBaseCampContentOuterContainer;
    this.itemBaseCampCurrentConditionsContainer = itemBaseCampCurrentConditionsContainer;
    this.itemBaseCampCurrentConditionsLabel = itemBaseCampCurrentConditionsLabel;
    this.itemBaseCampCurrentEstimatedLabel = itemBaseCampCurrentEstimatedLabel;
    this.itemBaseCampFavoriteButton = itemBaseCampFavoriteButton;
    this.itemBaseCampMountainIcon = itemBaseCampMountainIcon;
    this.itemBaseCampMountainName = itemBaseCampMountainName;
    this.itemBaseCampStateElevation = itemBaseCampStateElevation;
    this.itemBaseCampTrailConditionsDivider = itemBaseCampTrailConditionsDivider;
    this.itemBaseCampWeatherConditions = itemBaseCampWeatherConditions;
    this.itemBaseCampWeatherConditionsDivider = itemBaseCampWeatherConditionsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent there is nothing to supply the root's
   * layout params, and the view is left unattached.
   */
  @NonNull
  public static ItemBaseCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. The manual addView below keeps the returned view as the item root, which bind
    // needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_base_camp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCampBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After any break it
    // still holds the id that was not found, so the code after the block can name it.
    int id;
    // Every failed lookup jumps out of this block, past the return, to the error path. Lookups run
    // top to bottom, so when several views are missing only the first is reported. For example, if
    // both the banner and the weather divider are absent, the message names
    // item_base_camp_conditions_banner.
    missingId: {
      id = R.id.item_base_camp_conditions_banner;
      // findChildViewById searches the views under rootView. Its result is assigned straight to
      // the declared type, so a view with this id but of another class fails with a
      // ClassCastException rather than giving null.
      ConditionsBanner itemBaseCampConditionsBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampConditionsBanner == null) {
        break missingId;
      }

      id = R.id.item_base_camp_content_container;
      RelativeLayout itemBaseCampContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampContentContainer == null) {
        break missingId;
      }

      // No null check is needed here: rootView is @NonNull, and the cast either succeeds or
      // throws.
      LinearLayout itemBaseCampContentOuterContainer = (LinearLayout) rootView;

      id = R.id.item_base_camp_current_conditions_container;
      RelativeLayout itemBaseCampCurrentConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampCurrentConditionsContainer == null) {
        break missingId;
      }

      id = R.id.item_base_camp_current_conditions_label;
      AppCompatTextView itemBaseCampCurrentConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampCurrentConditionsLabel == null) {
        break missingId;
      }

      id = R.id.item_base_camp_current_estimated_label;
      AppCompatTextView itemBaseCampCurrentEstimatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampCurrentEstimatedLabel == null) {
        break missingId;
      }

      id = R.id.item_base_camp_favorite_button;
      AppCompatImageView itemBaseCampFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampFavoriteButton == null) {
        break missingId;
      }

      id = R.id.item_base_camp_mountain_icon;
      AppCompatImageView itemBaseCampMountainIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampMountainIcon == null) {
        break missingId;
      }

      id = R.id.item_base_camp_mountain_name;
      AppCompatTextView itemBaseCampMountainName = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampMountainName == null) {
        break missingId;
      }

      id = R.id.item_base_camp_state_elevation;
      AppCompatTextView itemBaseCampStateElevation = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampStateElevation == null) {
        break missingId;
      }

      id = R.id.item_base_camp_trail_conditions_divider;
      View itemBaseCampTrailConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampTrailConditionsDivider == null) {
        break missingId;
      }

      id = R.id.item_base_camp_weather_conditions;
      WeatherConditionsView itemBaseCampWeatherConditions = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampWeatherConditions == null) {
        break missingId;
      }

      id = R.id.item_base_camp_weather_conditions_divider;
      View itemBaseCampWeatherConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseCampWeatherConditionsDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemBaseCampBinding((LinearLayout) rootView, itemBaseCampConditionsBanner,
          itemBaseCampContentContainer, itemBaseCampContentOuterContainer,
          itemBaseCampCurrentConditionsContainer, itemBaseCampCurrentConditionsLabel,
          itemBaseCampCurrentEstimatedLabel, itemBaseCampFavoriteButton, itemBaseCampMountainIcon,
          itemBaseCampMountainName, itemBaseCampStateElevation, itemBaseCampTrailConditionsDivider,
          itemBaseCampWeatherConditions, itemBaseCampWeatherConditionsDivider);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    // It throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the id's name rather than as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
