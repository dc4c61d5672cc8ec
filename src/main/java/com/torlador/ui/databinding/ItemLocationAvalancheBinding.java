/*
 * Wraps one inflated avalanche summary row and exposes its thirteen views as final fields, so
 * callers reach them without calling findViewById. Both inflate overloads end in bind. Bind looks
 * up twelve child views by id in a fixed order and passes them, with the cast root, to the private
 * constructor. The first id that is not found stops the lookup and is named in a
 * NullPointerException, so a layout that only partly matches never yields a binding. The object
 * keeps only these view references and needs no particular order of calls after it is created.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds item_location_avalanche: the avalanche summary row of a location, with its map and forecast buttons.
 */
public final class ItemLocationAvalancheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once from bind and is non-null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final AppCompatButton itemMountainDetailAvalancheMapButton;

  @NonNull
  public final AppCompatImageView itemMountainDetailAvalancheMapImage;

  @NonNull
  public final LinearLayout itemMountainDetailAvalancheMoreDetailContainer;

  @NonNull
  public final AppCompatTextView itemMountainDetailAvalancheMoreDetailText;

  @NonNull
  public final LinearLayout itemMountainDetailAvalancheSnowPackContainer;

  @NonNull
  public final AppCompatTextView itemMountainDetailAvalancheSnowPackText;

  @NonNull
  public final LinearLayout itemMountainDetailAvalancheSummaryContainer;

  @NonNull
  public final AppCompatTextView itemMountainDetailAvalancheSummaryText;

  @NonNull
  public final LinearLayout itemMountainDetailAvalancheWeatherContainer;

  @NonNull
  public final AppCompatButton itemMountainDetailAvalancheZoneCenterButton;

  @NonNull
  public final AppCompatButton itemMountainDetailAvalancheZoneForecastButton;

  /**
   * Looked up by item_mountain_detail_summary_text, an id without the avalanche part, unlike the
   * other ids of this row.
   */
  @NonNull
  public final AppCompatTextView itemMountainDetailSummaryText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLocationAvalancheBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemMountainDetailAvalancheMapButton,
      @NonNull AppCompatImageView itemMountainDetailAvalancheMapImage,
      @NonNull LinearLayout itemMountainDetailAvalancheMoreDetailContainer,
      @NonNull AppCompatTextView itemMountainDetailAvalancheMoreDetailText,
      @NonNull LinearLayout itemMountainDetailAvalancheSnowPackContainer,
      @NonNull AppCompatTextView itemMountainDetailAvalancheSnowPackText,
      @NonNull LinearLayout itemMountainDetailAvalancheSummaryContainer,
      @NonNull AppCompatTextView itemMountainDetailAvalancheSummaryText,
      @NonNull LinearLayout itemMountainDetailAvalancheWeatherContainer,
      @NonNull AppCompatButton itemMountainDetailAvalancheZoneCenterButton,
      @NonNull AppCompatButton itemMountainDetailAvalancheZoneForecastButton,
      @NonNull AppCompatTextView itemMountainDetailSummaryText) {
    this.rootView = rootView;
    this.itemMountainDetailAvalancheMapButton = itemMountainDetailAvalancheMapButton;
    this.itemMountainDetailAvalancheMapImage = itemMountainDetailAvalancheMapImage;
    this.itemMountainDetailAvalancheMoreDetailContainer = itemMountainDetailAvalancheMoreDetailContainer;
    this.itemMountainDetailAvalancheMoreDetailText = itemMountainDetailAvalancheMoreDetailText;
    this.itemMountainDetailAvalancheSnowPackContainer = itemMountainDetailAvalancheSnowPackContainer;
    this.itemMountainDetailAvalancheSnowPackText = itemMountainDetailAvalancheSnowPackText;
    this.itemMountainDetailAvalancheSummaryContainer = itemMountainDetailAvalancheSummaryContainer;
    this.itemMountainDetailAvalancheSummaryText = itemMountainDetailAvalancheSummaryText;
    this.itemMountainDetailAvalancheWeatherContainer = itemMountainDetailAvalancheWeatherContainer;
    this.itemMountainDetailAvalancheZoneCenterButton = itemMountainDetailAvalancheZoneCenterButton;
    this.itemMountainDetailAvalancheZoneForecastButton = itemMountainDetailAvalancheZoneForecastButton;
    this.itemMountainDetailSummaryText = itemMountainDetailSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the layout file
   * are not resolved against any parent.
   */
  @NonNull
  public static ItemLocationAvalancheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ItemLocationAvalancheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for parent
    // while still returning the row's own root rather than parent; the row is added to parent by
    // hand below.
    View root = inflater.inflate(R.layout.item_location_avalanche, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; the binding still wraps root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a LinearLayout or if a found view is not of its field's type.
   */
  @NonNull
  public static ItemLocationAvalancheBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below;
    // reaching the return inside means all twelve views were found.
    missingId: {
      id = R.id.item_mountain_detail_avalanche_map_button;
      // Searches rootView's descendants for the id and yields null when no view has it.
      AppCompatButton itemMountainDetailAvalancheMapButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheMapButton == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_map_image;
      AppCompatImageView itemMountainDetailAvalancheMapImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheMapImage == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_more_detail_container;
      LinearLayout itemMountainDetailAvalancheMoreDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheMoreDetailContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_more_detail_text;
      AppCompatTextView itemMountainDetailAvalancheMoreDetailText = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheMoreDetailText == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_snow_pack_container;
      LinearLayout itemMountainDetailAvalancheSnowPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheSnowPackContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_snow_pack_text;
      AppCompatTextView itemMountainDetailAvalancheSnowPackText = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheSnowPackText == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_summary_container;
      LinearLayout itemMountainDetailAvalancheSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheSummaryContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_summary_text;
      AppCompatTextView itemMountainDetailAvalancheSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheSummaryText == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_weather_container;
      LinearLayout itemMountainDetailAvalancheWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheWeatherContainer == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_zone_center_button;
      AppCompatButton itemMountainDetailAvalancheZoneCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheZoneCenterButton == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_avalanche_zone_forecast_button;
      AppCompatButton itemMountainDetailAvalancheZoneForecastButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailAvalancheZoneForecastButton == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_summary_text;
      AppCompatTextView itemMountainDetailSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailSummaryText == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemLocationAvalancheBinding((LinearLayout) rootView,
          itemMountainDetailAvalancheMapButton, itemMountainDetailAvalancheMapImage,
          itemMountainDetailAvalancheMoreDetailContainer, itemMountainDetailAvalancheMoreDetailText,
          itemMountainDetailAvalancheSnowPackContainer, itemMountainDetailAvalancheSnowPackText,
          itemMountainDetailAvalancheSummaryContainer, itemMountainDetailAvalancheSummaryText,
          itemMountainDetailAvalancheWeatherContainer, itemMountainDetailAvalancheZoneCenterButton,
          itemMountainDetailAvalancheZoneForecastButton, itemMountainDetailSummaryText);
    }
    // For example, if the map image is absent, id still holds
    // R.id.item_mountain_detail_avalanche_map_image, so the message ends with that id's full
    // resource name in package:type/entry form. None of the views after it are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException first if these resources do not know the
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
