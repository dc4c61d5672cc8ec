/*
 * Inflates the dialog_fragment_offline_map_save layout and gathers its root LinearLayout and
 * seventeen child views into one object, so callers reach each widget through a typed final field.
 * The one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * passes the root to bind. bind can also be called directly on a view inflated elsewhere. It looks
 * up every child by id in a fixed order and calls the private constructor only after all lookups
 * succeed, so a binding never exists with a missing view. The first id that cannot be found ends
 * binding with a NullPointerException.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;

/**
 * Instances hold only the views captured at bind time. Every field is final and set once by the
 * constructor, so the references never change after construction, even if the view hierarchy is
 * later modified.
 */
public final class DialogFragmentOfflineMapSaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires. It is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView offlineMapDownloadCompleteText;

  @NonNull
  public final AppCompatTextView offlineMapProgressText;

  @NonNull
  public final LottieAnimationView offlineMapSaveAnimationView;

  @NonNull
  public final AppCompatButton offlineMapSaveCancelButton;

  @NonNull
  public final AppCompatImageView offlineMapSaveCloseButton;

  @NonNull
  public final AppCompatButton offlineMapSaveCloseCompleteButton;

  @NonNull
  public final LinearLayout offlineMapSaveCompleteContainer;

  @NonNull
  public final LinearLayout offlineMapSaveContentContainer;

  @NonNull
  public final AppCompatButton offlineMapSaveDownloadAnotherButton;

  @NonNull
  public final AppCompatTextView offlineMapSaveDownloadText;

  @NonNull
  public final TextInputEditText offlineMapSaveEditText;

  @NonNull
  public final TextInputLayout offlineMapSaveEditTextLayout;

  @NonNull
  public final RelativeLayout offlineMapSaveHeaderContainer;

  @NonNull
  public final AppCompatTextView offlineMapSaveHeaderText;

  @NonNull
  public final LinearProgressIndicator offlineMapSaveProgress;

  @NonNull
  public final LinearLayout offlineMapSaveProgressContainer;

  @NonNull
  public final AppCompatButton offlineMapSaveSaveButton;

  /**
   * Private so that only bind can create an instance. bind calls it only after every lookup has
   * returned a non-null view, and the arguments map one to one onto the fields.
   */
  private DialogFragmentOfflineMapSaveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView offlineMapDownloadCompleteText,
      @NonNull AppCompatTextView offlineMapProgressText,
      @NonNull LottieAnimationView offlineMapSaveAnimationView,
      @NonNull AppCompatButton offlineMapSaveCancelButton,
      @NonNull AppCompatImageView offlineMapSaveCloseButton,
      @NonNull AppCompatButton offlineMapSaveCloseCompleteButton,
      @NonNull LinearLayout offlineMapSaveCompleteContainer,
      @NonNull LinearLayout offlineMapSaveContentContainer,
      @NonNull AppCompatButton offlineMapSaveDownloadAnotherButton,
      @NonNull AppCompatTextView offlineMapSaveDownloadText,
      @NonNull TextInputEditText offlineMapSaveEditText,
      @NonNull TextInputLayout offlineMapSaveEditTextLayout,
      @NonNull RelativeLayout offlineMapSaveHeaderContainer,
      @NonNull AppCompatTextView offlineMapSaveHeaderText,
      @NonNull LinearProgressIndicator offlineMapSaveProgress,
      @NonNull LinearLayout offlineMapSaveProgressContainer,
      @NonNull AppCompatButton offlineMapSaveSaveButton) {
    this.rootView = rootView;
    this.offlineMapDownloadCompleteText = offlineMapDownloadCompleteText;
    this.offlineMapProgressText = offlineMapProgressText;
    this.offlineMapSaveAnimationView = offlineMapSaveAnimationView;
    this.offlineMapSaveCancelButton = offlineMapSaveCancelButton;
    this.offlineMapSaveCloseButton = offlineMapSaveCloseButton;
    this.offlineMapSaveCloseCompleteButton = offlineMapSaveCloseCompleteButton;
    this.offlineMapSaveCompleteContainer = offlineMapSaveCompleteContainer;
    this.offlineMapSaveContentContainer = offlineMapSaveContentContainer;
    this.offlineMapSaveDownloadAnotherButton = offlineMapSaveDownloadAnotherButton;
    this.offlineMapSaveDownloadText = offlineMapSaveDownloadText;
    this.offlineMapSaveEditText = offlineMapSaveEditText;
    this.offlineMapSaveEditTextLayout = offlineMapSaveEditTextLayout;
    this.offlineMapSaveHeaderContainer = offlineMapSaveHeaderContainer;
    this.offlineMapSaveHeaderText = offlineMapSaveHeaderText;
    this.offlineMapSaveProgress = offlineMapSaveProgress;
    this.offlineMapSaveProgressContainer = offlineMapSaveProgressContainer;
    this.offlineMapSaveSaveButton = offlineMapSaveSaveButton;
  }

  /**
   * Returns the covariant LinearLayout type rather than View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root from a container, and
   * nothing is attached. The caller must add getRoot somewhere itself.
   */
  @NonNull
  public static DialogFragmentOfflineMapSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogFragmentOfflineMapSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // that fit that container, and with attachToRoot false it returns the inflated root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_offline_map_save, parent, false);
    // Adding the view here, instead of in the inflate call, means bind still receives the layout's
    // own root. With attachToParent false the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the lookups, so a layout missing a required id fails here. By this point
    // the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. If the root is not a LinearLayout, the
   * lookups can all succeed and the final cast still throws ClassCastException.
   */
  @NonNull
  public static DialogFragmentOfflineMapSaveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still carries the id that failed,
    // and the error message is built from it.
    int id;
    // The labeled block gives every missing view a single exit. Each failed check breaks to the
    // code after the block, while a complete set of views returns from inside it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.offline_map_download_complete_text;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but a different class throws ClassCastException here instead of yielding
      // null.
      AppCompatTextView offlineMapDownloadCompleteText = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The checks run in field
      // order, so if several ids are absent, only the first is named in the exception.
      if (offlineMapDownloadCompleteText == null) {
        break missingId;
      }

      id = R.id.offline_map_progress_text;
      AppCompatTextView offlineMapProgressText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapProgressText == null) {
        break missingId;
      }

      id = R.id.offline_map_save_animation_view;
      LottieAnimationView offlineMapSaveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveAnimationView == null) {
        break missingId;
      }

      id = R.id.offline_map_save_cancel_button;
      AppCompatButton offlineMapSaveCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveCancelButton == null) {
        break missingId;
      }

      id = R.id.offline_map_save_close_button;
      AppCompatImageView offlineMapSaveCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveCloseButton == null) {
        break missingId;
      }

      id = R.id.offline_map_save_close_complete_button;
      AppCompatButton offlineMapSaveCloseCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveCloseCompleteButton == null) {
        break missingId;
      }

      id = R.id.offline_map_save_complete_container;
      LinearLayout offlineMapSaveCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveCompleteContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_save_content_container;
      LinearLayout offlineMapSaveContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveContentContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_save_download_another_button;
      AppCompatButton offlineMapSaveDownloadAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveDownloadAnotherButton == null) {
        break missingId;
      }

      id = R.id.offline_map_save_download_text;
      AppCompatTextView offlineMapSaveDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveDownloadText == null) {
        break missingId;
      }

      id = R.id.offline_map_save_edit_text;
      TextInputEditText offlineMapSaveEditText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveEditText == null) {
        break missingId;
      }

      id = R.id.offline_map_save_edit_text_layout;
      TextInputLayout offlineMapSaveEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveEditTextLayout == null) {
        break missingId;
      }

      id = R.id.offline_map_save_header_container;
      RelativeLayout offlineMapSaveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_save_header_text;
      AppCompatTextView offlineMapSaveHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveHeaderText == null) {
        break missingId;
      }

      id = R.id.offline_map_save_progress;
      LinearProgressIndicator offlineMapSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveProgress == null) {
        break missingId;
      }

      id = R.id.offline_map_save_progress_container;
      LinearLayout offlineMapSaveProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveProgressContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_save_save_button;
      AppCompatButton offlineMapSaveSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveSaveButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to LinearLayout is
      // the last step that can fail before the binding exists.
      return new DialogFragmentOfflineMapSaveBinding((LinearLayout) rootView,
          offlineMapDownloadCompleteText, offlineMapProgressText, offlineMapSaveAnimationView,
          offlineMapSaveCancelButton, offlineMapSaveCloseButton, offlineMapSaveCloseCompleteButton,
          offlineMapSaveCompleteContainer, offlineMapSaveContentContainer,
          offlineMapSaveDownloadAnotherButton, offlineMapSaveDownloadText, offlineMapSaveEditText,
          offlineMapSaveEditTextLayout, offlineMapSaveHeaderContainer, offlineMapSaveHeaderText,
          offlineMapSaveProgress, offlineMapSaveProgressContainer, offlineMapSaveSaveButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
