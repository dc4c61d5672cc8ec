/*
 * Binds the fragment_intro_carbon_removal layout, a RelativeLayout holding two text views, two
 * buttons and a footer image, to final typed fields. Both inflate methods build the view tree and
 * delegate to bind. bind looks up the five ids in a fixed order and constructs the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find. Nothing is stored beyond the root and these five references.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class FragmentIntroCarbonRemovalBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle;

  @NonNull
  public final AppCompatButton fragmentIntroCarbonRemovalNextButton;

  @NonNull
  public final AppCompatButton fragmentIntroDummyButton;

  @NonNull
  public final AppCompatTextView fragmentIntroForecastSubTitle;

  @NonNull
  public final AppCompatImageView fragmentIntroWelcomeFooterImage;

  /**
   * Private, so instances are created only by bind once every view has been found.
   */
  private FragmentIntroCarbonRemovalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle,
      @NonNull AppCompatButton fragmentIntroCarbonRemovalNextButton,
      @NonNull AppCompatButton fragmentIntroDummyButton,
      @NonNull AppCompatTextView fragmentIntroForecastSubTitle,
      @NonNull AppCompatImageView fragmentIntroWelcomeFooterImage) {
    this.rootView = rootView;
    this.fragmentIntroCarbonRemovalHeaderTitle = fragmentIntroCarbonRemovalHeaderTitle;
    this.fragmentIntroCarbonRemovalNextButton = fragmentIntroCarbonRemovalNextButton;
    this.fragmentIntroDummyButton = fragmentIntroDummyButton;
    this.fragmentIntroForecastSubTitle = fragmentIntroForecastSubTitle;
    this.fragmentIntroWelcomeFooterImage = fragmentIntroWelcomeFooterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroCarbonRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroCarbonRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root instead of parent but still uses parent
    // to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_intro_carbon_removal, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, because the final cast otherwise throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentIntroCarbonRemovalBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if the next button and the footer image are
    // both absent, the break at the next button leaves id at
    // R.id.fragment_intro_carbon_removal_next_button, and the footer image is never searched.
    missingId: {
      id = R.id.fragment_intro_carbon_removal_header_title;
      // Assigning to the typed local casts the result, so a view of another type at this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCarbonRemovalHeaderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_intro_carbon_removal_next_button;
      AppCompatButton fragmentIntroCarbonRemovalNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCarbonRemovalNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_intro_dummy_button;
      AppCompatButton fragmentIntroDummyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroDummyButton == null) {
        break missingId;
      }

      id = R.id.fragment_intro_forecast_sub_title;
      AppCompatTextView fragmentIntroForecastSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroForecastSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_intro_welcome_footer_image;
      AppCompatImageView fragmentIntroWelcomeFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroWelcomeFooterImage == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, which is why every field can
      // be marked @NonNull.
      return new FragmentIntroCarbonRemovalBinding((RelativeLayout) rootView,
          fragmentIntroCarbonRemovalHeaderTitle, fragmentIntroCarbonRemovalNextButton,
          fragmentIntroDummyButton, fragmentIntroForecastSubTitle, fragmentIntroWelcomeFooterImage);
    }
    // The message uses the full resource name, e.g.
    // "com.torlador.ui:id/fragment_intro_dummy_button", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception and callers see this
    // failure only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
