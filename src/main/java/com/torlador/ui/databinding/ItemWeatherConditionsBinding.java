/*
 * Wraps the item_weather_conditions layout, whose root is itself a WeatherConditionsView, so the
 * binding's only field and its root are the same view. bind does no ID lookups and cannot fail on
 * a missing child. It only checks for null and casts.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;
import com.torlador.ui.feature.location.WeatherConditionsView;

public final class ItemWeatherConditionsBinding implements ViewBinding {
  @NonNull
  private final WeatherConditionsView rootView;

  /**
   * This is the same instance as rootView.
   */
  @NonNull
  public final WeatherConditionsView itemWeatherConditionsConditions;

  private ItemWeatherConditionsBinding(@NonNull WeatherConditionsView rootView,
      @NonNull WeatherConditionsView itemWeatherConditionsConditions) {
    this.rootView = rootView;
    this.itemWeatherConditionsConditions = itemWeatherConditionsConditions;
  }

  @Override
  @NonNull
  public WeatherConditionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached WeatherConditionsView that the caller must add to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_conditions, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherConditionsBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, and casting null does not throw. Without this check, a
    // null would pass through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a WeatherConditionsView throws ClassCastException here.
    WeatherConditionsView itemWeatherConditionsConditions = (WeatherConditionsView) rootView;

    return new ItemWeatherConditionsBinding((WeatherConditionsView) rootView,
        itemWeatherConditionsConditions);
  }
}
