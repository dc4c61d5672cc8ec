/*
 * Binds the inflated item_mountain_forecast layout to fourteen typed public fields, so callers can
 * reach its views without their own lookups. A caller either goes through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves the required views by id in a fixed order and builds an instance only once all of them
 * are found. The first absent id aborts with a NullPointerException naming it. Every field is
 * final, so a binding keeps pointing at the one view tree it was built from.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * The constructor is private, so bind is the only place instances come from, and every field is
 * non-null once an instance exists.
 */
public final class ItemMountainForecastBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it was cast to LinearLayout in bind before it reached the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemMountainForecastColorBar;

  @NonNull
  public final RelativeLayout itemMountainForecastColorContainer;

  @NonNull
  public final View itemMountainForecastColorDividerView;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root instead of
   * searching under it.
   */
  @NonNull
  public final LinearLayout itemMountainForecastContainer;

  @NonNull
  public final View itemMountainForecastDividerView;

  @NonNull
  public final AppCompatTextView itemMountainForecastLabel;

  @NonNull
  public final AppCompatImageView itemMountainForecastLockImage;

  @NonNull
  public final LinearLayout itemMountainForecastRiskContainer;

  @NonNull
  public final AppCompatImageView itemMountainForecastRiskLightningImage;

  @NonNull
  public final AppCompatImageView itemMountainForecastRiskPopImage;

  @NonNull
  public final AppCompatImageView itemMountainForecastRiskWindImage;

  @NonNull
  public final LinearLayout itemMountainForecastTemperatureContainer;

  @NonNull
  public final AppCompatTextView itemMountainForecastTemperatureHigh;

  @NonNull
  public final AppCompatTextView itemMountainForecastTemperatureLow;

  /**
   * Only stores references, in the same order bind passes them; bind has already done every null
   * check, so nothing is validated here.
   */
  private ItemMountainForecastBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemMountainForecastColorBar,
      @NonNull RelativeLayout itemMountainForecastColorContainer,
      @NonNull View itemMountainForecastColorDividerView,
      @NonNull LinearLayout itemMountainForecastContainer,
      @NonNull View itemMountainForecastDividerView,
      @NonNull AppCompatTextView itemMountainForecastLabel,
      @NonNull AppCompatImageView itemMountainForecastLockImage,
      @NonNull LinearLayout itemMountainForecastRiskContainer,
      @NonNull AppCompatImageView itemMountainForecastRiskLightningImage,
      @NonNull AppCompatImageView itemMountainForecastRiskPopImage,
      @NonNull AppCompatImageView itemMountainForecastRiskWindImage,
      @NonNull LinearLayout itemMountainForecastTemperatureContainer,
      @NonNull AppCompatTextView itemMountainForecastTemperatureHigh,
      @NonNull AppCompatTextView itemMountainForecastTemperatureLow) {
    this.rootView = rootView;
    this.itemMountainForecastColorBar = itemMountainForecastColorBar;
    this.itemMountainForecastColorContainer = itemMountainForecastColorContainer;
    this.itemMountainForecastColorDividerView = itemMountainForecastColorDividerView;
    this.itemMountainForecastContainer = itemMountainForecastContainer;
    this.itemMountainForecastDividerView = itemMountainForecastDividerView;
    this.itemMountainForecastLabel = itemMountainForecastLabel;
    this.itemMountainForecastLockImage = itemMountainForecastLockImage;
    this.itemMountainForecastRiskContainer = itemMountainForecastRiskContainer;
    this.itemMountainForecastRiskLightningImage = itemMountainForecastRiskLightningImage;
    this.itemMountainForecastRiskPopImage = itemMountainForecastRiskPopImage;
    this.itemMountainForecastRiskWindImage = itemMountainForecastRiskWindImage;
    this.itemMountainForecastTemperatureContainer = itemMountainForecastTemperatureContainer;
    this.itemMountainForecastTemperatureHigh = itemMountainForecastTemperatureHigh;
    this.itemMountainForecastTemperatureLow = itemMountainForecastTemperatureLow;
  }

  /**
   * Returns the field itself, so changes made through it show up in the live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * parent; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemMountainForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountainForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_mountain_forecast, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing, the exception is thrown
    // with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMountainForecastBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block, so reaching the code after the block
    // always means some lookup returned null.
    missingId: {
      id = R.id.item_mountain_forecast_color_bar;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      FrameLayout itemMountainForecastColorBar = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastColorBar == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_color_container;
      RelativeLayout itemMountainForecastColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastColorContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_color_divider_view;
      View itemMountainForecastColorDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastColorDividerView == null) {
        break missingId;
      }

      // There is no lookup and id is not changed here: the container is the root itself, taken by
      // a cast, so a root that is not a LinearLayout throws ClassCastException at this point,
      // after the three lookups above have succeeded.
      LinearLayout itemMountainForecastContainer = (LinearLayout) rootView;

      id = R.id.item_mountain_forecast_divider_view;
      View itemMountainForecastDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastDividerView == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_label;
      AppCompatTextView itemMountainForecastLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastLabel == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_lock_image;
      AppCompatImageView itemMountainForecastLockImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastLockImage == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_risk_container;
      LinearLayout itemMountainForecastRiskContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastRiskContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_risk_lightning_image;
      AppCompatImageView itemMountainForecastRiskLightningImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastRiskLightningImage == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_risk_pop_image;
      AppCompatImageView itemMountainForecastRiskPopImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastRiskPopImage == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_risk_wind_image;
      AppCompatImageView itemMountainForecastRiskWindImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastRiskWindImage == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_temperature_container;
      LinearLayout itemMountainForecastTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_temperature_high;
      AppCompatTextView itemMountainForecastTemperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastTemperatureHigh == null) {
        break missingId;
      }

      id = R.id.item_mountain_forecast_temperature_low;
      AppCompatTextView itemMountainForecastTemperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainForecastTemperatureLow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found a view; rootView is cast again for the
      // private root field, so it and the container field hold the same object.
      return new ItemMountainForecastBinding((LinearLayout) rootView, itemMountainForecastColorBar,
          itemMountainForecastColorContainer, itemMountainForecastColorDividerView,
          itemMountainForecastContainer, itemMountainForecastDividerView,
          itemMountainForecastLabel, itemMountainForecastLockImage,
          itemMountainForecastRiskContainer, itemMountainForecastRiskLightningImage,
          itemMountainForecastRiskPopImage, itemMountainForecastRiskWindImage,
          itemMountainForecastTemperatureContainer, itemMountainForecastTemperatureHigh,
          itemMountainForecastTemperatureLow);
    }
    // id still holds the value set just before the failed lookup. For example, if both the color
    // bar and the label are absent, the block exits at the first lookup, so only the color bar's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form, so the message points at the exact
    // layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
