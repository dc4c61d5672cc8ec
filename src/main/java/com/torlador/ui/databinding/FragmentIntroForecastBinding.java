/*
 * Gives typed access to the views of the fragment_intro_forecast layout: a RelativeLayout root,
 * two AppCompatTextViews, two AppCompatButtons and one AppCompatImageView. Both inflate overloads
 * build the view tree and pass it to bind, while bind alone wraps a tree that already exists. bind
 * looks up all five child ids before it constructs anything, so a finished binding never holds a
 * null field. The one-argument inflate leaves the tree detached, and the caller must add getRoot()
 * to a container itself.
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

public final class FragmentIntroForecastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle;

  @NonNull
  public final AppCompatButton fragmentIntroDummyButton;

  @NonNull
  public final AppCompatTextView fragmentIntroForecastSubTitle;

  @NonNull
  public final AppCompatButton fragmentIntroLetsDoThisButton;

  @NonNull
  public final AppCompatImageView fragmentIntroWelcomeFooterImage;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentIntroForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle,
      @NonNull AppCompatButton fragmentIntroDummyButton,
      @NonNull AppCompatTextView fragmentIntroForecastSubTitle,
      @NonNull AppCompatButton fragmentIntroLetsDoThisButton,
      @NonNull AppCompatImageView fragmentIntroWelcomeFooterImage) {
    this.rootView = rootView;
    this.fragmentIntroCarbonRemovalHeaderTitle = fragmentIntroCarbonRemovalHeaderTitle;
    this.fragmentIntroDummyButton = fragmentIntroDummyButton;
    this.fragmentIntroForecastSubTitle = fragmentIntroForecastSubTitle;
    this.fragmentIntroLetsDoThisButton = fragmentIntroLetsDoThisButton;
    this.fragmentIntroWelcomeFooterImage = fragmentIntroWelcomeFooterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout_ attributes may not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout root, and bind needs the root; the parent still supplies layout params, and
    // adding the view by hand reaches parent.addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_intro_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroForecastBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both the header title and the
      // sub title are absent, the exception names fragment_intro_carbon_removal_header_title
      // because it is checked first.
      id = R.id.fragment_intro_carbon_removal_header_title;
      AppCompatTextView fragmentIntroCarbonRemovalHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCarbonRemovalHeaderTitle == null) {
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

      id = R.id.fragment_intro_lets_do_this_button;
      AppCompatButton fragmentIntroLetsDoThisButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroLetsDoThisButton == null) {
        break missingId;
      }

      id = R.id.fragment_intro_welcome_footer_image;
      AppCompatImageView fragmentIntroWelcomeFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroWelcomeFooterImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentIntroForecastBinding((RelativeLayout) rootView,
          fragmentIntroCarbonRemovalHeaderTitle, fragmentIntroDummyButton,
          fragmentIntroForecastSubTitle, fragmentIntroLetsDoThisButton,
          fragmentIntroWelcomeFooterImage);
    }
    // Only a break reaches this line, so id still holds the lookup that failed, and
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
