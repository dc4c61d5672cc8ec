/*
 * Binds the fragment_intro_customize layout to typed fields: a RelativeLayout root with three
 * buttons, two header text views and a footer image. The inflate methods create the view tree and
 * pass its root to bind. bind searches for the six ids in a fixed order and returns a fully
 * populated binding, or throws a NullPointerException naming the first id that was absent. The
 * fields are final and set once in the private constructor, so an instance always mirrors the tree
 * it was bound to.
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

public final class FragmentIntroCustomizeBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton fragmentIntroCustomizeCreateAccountButton;

  @NonNull
  public final AppCompatButton fragmentIntroCustomizeCustomizeLaterButton;

  @NonNull
  public final AppCompatImageView fragmentIntroCustomizeFooterImage;

  @NonNull
  public final AppCompatTextView fragmentIntroCustomizeHeaderSubTitle;

  @NonNull
  public final AppCompatTextView fragmentIntroCustomizeHeaderTitle;

  @NonNull
  public final AppCompatButton fragmentIntroCustomizeLogInButton;

  /**
   * Private, so the only path to an instance runs through bind and its null checks.
   */
  private FragmentIntroCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton fragmentIntroCustomizeCreateAccountButton,
      @NonNull AppCompatButton fragmentIntroCustomizeCustomizeLaterButton,
      @NonNull AppCompatImageView fragmentIntroCustomizeFooterImage,
      @NonNull AppCompatTextView fragmentIntroCustomizeHeaderSubTitle,
      @NonNull AppCompatTextView fragmentIntroCustomizeHeaderTitle,
      @NonNull AppCompatButton fragmentIntroCustomizeLogInButton) {
    this.rootView = rootView;
    this.fragmentIntroCustomizeCreateAccountButton = fragmentIntroCustomizeCreateAccountButton;
    this.fragmentIntroCustomizeCustomizeLaterButton = fragmentIntroCustomizeCustomizeLaterButton;
    this.fragmentIntroCustomizeFooterImage = fragmentIntroCustomizeFooterImage;
    this.fragmentIntroCustomizeHeaderSubTitle = fragmentIntroCustomizeHeaderSubTitle;
    this.fragmentIntroCustomizeHeaderTitle = fragmentIntroCustomizeHeaderTitle;
    this.fragmentIntroCustomizeLogInButton = fragmentIntroCustomizeLogInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root, not parent, while parent still
    // provides layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_intro_customize, parent, false);
    // When attachToParent is true, parent must be a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentIntroCustomizeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Only the first absent id in this sequence is reported: with both the footer image and the
    // log-in button missing, the break at the footer image leaves id at
    // R.id.fragment_intro_customize_footer_image, and the log-in button is never searched.
    missingId: {
      id = R.id.fragment_intro_customize_create_account_button;
      // The typed local forces a cast, so a widget of another type at this id throws
      // ClassCastException instead of the missing-view message.
      AppCompatButton fragmentIntroCustomizeCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.fragment_intro_customize_customize_later_button;
      AppCompatButton fragmentIntroCustomizeCustomizeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeCustomizeLaterButton == null) {
        break missingId;
      }

      id = R.id.fragment_intro_customize_footer_image;
      AppCompatImageView fragmentIntroCustomizeFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeFooterImage == null) {
        break missingId;
      }

      id = R.id.fragment_intro_customize_header_sub_title;
      AppCompatTextView fragmentIntroCustomizeHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_intro_customize_header_title;
      AppCompatTextView fragmentIntroCustomizeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeHeaderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_intro_customize_log_in_button;
      AppCompatButton fragmentIntroCustomizeLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIntroCustomizeLogInButton == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded, matching the @NonNull on every field.
      return new FragmentIntroCustomizeBinding((RelativeLayout) rootView,
          fragmentIntroCustomizeCreateAccountButton, fragmentIntroCustomizeCustomizeLaterButton,
          fragmentIntroCustomizeFooterImage, fragmentIntroCustomizeHeaderSubTitle,
          fragmentIntroCustomizeHeaderTitle, fragmentIntroCustomizeLogInButton);
    }
    // Converts the integer id to its "package:type/entry" name, e.g.
    // "com.torlador.ui:id/fragment_intro_customize_log_in_button", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and callers meet a missing view only at
    // run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
