/*
 * Binds the weather conditions layout, a RelativeLayout holding text views, image views, two
 * LinearLayout containers and a divider, to typed fields. inflate builds the tree and gives its
 * root to bind, which looks up twelve children by id in a fixed order and throws on the first one
 * absent. The private constructor runs only when all twelve are found, so every field is non-null
 * for the life of the binding. The fields are final, so a newly inflated tree needs a new binding
 * from bind.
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

public final class ViewWeatherConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsConditions;

  /**
   * This field is typed as plain View, so the lookup accepts any view class under this id; only
   * the view's presence is checked.
   */
  @NonNull
  public final View viewWeatherConditionsDivider;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsTemperature;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsTemperatureUnit;

  @NonNull
  public final LinearLayout viewWeatherConditionsWeatherContainer;

  @NonNull
  public final AppCompatImageView viewWeatherConditionsWeatherIcon;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsWind;

  @NonNull
  public final LinearLayout viewWeatherConditionsWindContainer;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsWindGust;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsWindGustUnit;

  @NonNull
  public final AppCompatImageView viewWeatherConditionsWindIcon;

  @NonNull
  public final AppCompatTextView viewWeatherConditionsWindUnit;

  /**
   * Only bind reaches this, after all twelve lookups have returned non-null views.
   */
  private ViewWeatherConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewWeatherConditionsConditions,
      @NonNull View viewWeatherConditionsDivider,
      @NonNull AppCompatTextView viewWeatherConditionsTemperature,
      @NonNull AppCompatTextView viewWeatherConditionsTemperatureUnit,
      @NonNull LinearLayout viewWeatherConditionsWeatherContainer,
      @NonNull AppCompatImageView viewWeatherConditionsWeatherIcon,
      @NonNull AppCompatTextView viewWeatherConditionsWind,
      @NonNull LinearLayout viewWeatherConditionsWindContainer,
      @NonNull AppCompatTextView viewWeatherConditionsWindGust,
      @NonNull AppCompatTextView viewWeatherConditionsWindGustUnit,
      @NonNull AppCompatImageView viewWeatherConditionsWindIcon,
      @NonNull AppCompatTextView viewWeatherConditionsWindUnit) {
    this.rootView = rootView;
    this.viewWeatherConditionsConditions = viewWeatherConditionsConditions;
    this.viewWeatherConditionsDivider = viewWeatherConditionsDivider;
    this.viewWeatherConditionsTemperature = viewWeatherConditionsTemperature;
    this.viewWeatherConditionsTemperatureUnit = viewWeatherConditionsTemperatureUnit;
    this.viewWeatherConditionsWeatherContainer = viewWeatherConditionsWeatherContainer;
    this.viewWeatherConditionsWeatherIcon = viewWeatherConditionsWeatherIcon;
    this.viewWeatherConditionsWind = viewWeatherConditionsWind;
    this.viewWeatherConditionsWindContainer = viewWeatherConditionsWindContainer;
    this.viewWeatherConditionsWindGust = viewWeatherConditionsWindGust;
    this.viewWeatherConditionsWindGustUnit = viewWeatherConditionsWindGustUnit;
    this.viewWeatherConditionsWindIcon = viewWeatherConditionsWindIcon;
    this.viewWeatherConditionsWindUnit = viewWeatherConditionsWindUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root rather than the parent, so that bind searches
    // the right tree; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_weather_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to the id
    // that just failed, so the message names it.
    missingId: {
      // The lookups go in alphabetical order of id name; for example, if both the wind icon and
      // the conditions text are missing, the exception names view_weather_conditions_conditions
      // because it is checked first.
      id = R.id.view_weather_conditions_conditions;
      AppCompatTextView viewWeatherConditionsConditions = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsConditions == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_divider;
      // Any view class satisfies this lookup because the target type is View; other lookups also
      // cast the found view to their declared type and throw ClassCastException on a mismatch.
      View viewWeatherConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsDivider == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_temperature;
      AppCompatTextView viewWeatherConditionsTemperature = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsTemperature == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_temperature_unit;
      AppCompatTextView viewWeatherConditionsTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_weather_container;
      LinearLayout viewWeatherConditionsWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWeatherContainer == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_weather_icon;
      AppCompatImageView viewWeatherConditionsWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWeatherIcon == null) {
        break missingId;
      }

      // The wind lookups come after all the weather and temperature ones, so a wind-only omission
      // is reported only once every earlier id has been found.
      id = R.id.view_weather_conditions_wind;
      AppCompatTextView viewWeatherConditionsWind = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWind == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_wind_container;
      LinearLayout viewWeatherConditionsWindContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWindContainer == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_wind_gust;
      AppCompatTextView viewWeatherConditionsWindGust = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWindGust == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_wind_gust_unit;
      AppCompatTextView viewWeatherConditionsWindGustUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWindGustUnit == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_wind_icon;
      AppCompatImageView viewWeatherConditionsWindIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWindIcon == null) {
        break missingId;
      }

      id = R.id.view_weather_conditions_wind_unit;
      AppCompatTextView viewWeatherConditionsWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewWeatherConditionsWindUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException after all twelve lookups have passed.
      return new ViewWeatherConditionsBinding((RelativeLayout) rootView,
          viewWeatherConditionsConditions, viewWeatherConditionsDivider,
          viewWeatherConditionsTemperature, viewWeatherConditionsTemperatureUnit,
          viewWeatherConditionsWeatherContainer, viewWeatherConditionsWeatherIcon,
          viewWeatherConditionsWind, viewWeatherConditionsWindContainer,
          viewWeatherConditionsWindGust, viewWeatherConditionsWindGustUnit,
          viewWeatherConditionsWindIcon, viewWeatherConditionsWindUnit);
    }
    // For example, "com.torlador.ui:id/view_weather_conditions_wind_unit" when only the wind
    // unit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
