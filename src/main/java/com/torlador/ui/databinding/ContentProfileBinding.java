/*
 * Binds content_profile: a NestedScrollView root holding a login control container, an avatar
 * image and add button, name, email, password and zip text fields, and save and delete buttons.
 * inflate builds the tree and hands it to bind, which finds each child by id in a fixed order and
 * stores it in a final field. The first id that cannot be found stops the lookups and is reported
 * by its resource name, so every widget in a built binding is set.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout loginControlContainer;

  @NonNull
  public final AppCompatButton profileAvatarAddButton;

  @NonNull
  public final AppCompatImageView profileAvatarImageView;

  @NonNull
  public final AppCompatButton profileDeleteButton;

  @NonNull
  public final AppCompatEditText profileEmailEditText;

  @NonNull
  public final AppCompatEditText profileNameEditText;

  @NonNull
  public final AppCompatEditText profilePasswordEditText;

  @NonNull
  public final AppCompatButton profileSaveButton;

  /**
   * Refers to the same view as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final AppCompatEditText profileZipEditText;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private ContentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout loginControlContainer,
      @NonNull AppCompatButton profileAvatarAddButton,
      @NonNull AppCompatImageView profileAvatarImageView,
      @NonNull AppCompatButton profileDeleteButton,
      @NonNull AppCompatEditText profileEmailEditText,
      @NonNull AppCompatEditText profileNameEditText,
      @NonNull AppCompatEditText profilePasswordEditText,
      @NonNull AppCompatButton profileSaveButton,
      @NonNull NestedScrollView profileScrollView,
      @NonNull AppCompatEditText profileZipEditText) {
    this.rootView = rootView;
    this.loginControlContainer = loginControlContainer;
    this.profileAvatarAddButton = profileAvatarAddButton;
    this.profileAvatarImageView = profileAvatarImageView;
    this.profileDeleteButton = profileDeleteButton;
    this.profileEmailEditText = profileEmailEditText;
    this.profileNameEditText = profileNameEditText;
    this.profilePasswordEditText = profilePasswordEditText;
    this.profileSaveButton = profileSaveButton;
    this.profileScrollView = profileScrollView;
    this.profileZipEditText = profileZipEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; the root is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.login_control_container;
      LinearLayout loginControlContainer = rootView.findViewById(id);
      if (loginControlContainer == null) {
        break missingId;
      }

      id = R.id.profile_avatar_add_button;
      AppCompatButton profileAvatarAddButton = rootView.findViewById(id);
      if (profileAvatarAddButton == null) {
        break missingId;
      }

      id = R.id.profile_avatar_image_view;
      AppCompatImageView profileAvatarImageView = rootView.findViewById(id);
      if (profileAvatarImageView == null) {
        break missingId;
      }

      id = R.id.profile_delete_button;
      AppCompatButton profileDeleteButton = rootView.findViewById(id);
      if (profileDeleteButton == null) {
        break missingId;
      }

      id = R.id.profile_email_edit_text;
      AppCompatEditText profileEmailEditText = rootView.findViewById(id);
      if (profileEmailEditText == null) {
        break missingId;
      }

      id = R.id.profile_name_edit_text;
      AppCompatEditText profileNameEditText = rootView.findViewById(id);
      if (profileNameEditText == null) {
        break missingId;
      }

      id = R.id.profile_password_edit_text;
      AppCompatEditText profilePasswordEditText = rootView.findViewById(id);
      if (profilePasswordEditText == null) {
        break missingId;
      }

      id = R.id.profile_save_button;
      AppCompatButton profileSaveButton = rootView.findViewById(id);
      if (profileSaveButton == null) {
        break missingId;
      }

      // The scroll view field is the root itself, so this step changes no id. It can fail only by
      // ClassCastException when the root is not a NestedScrollView, which stops bind before the
      // zip field lookup.
      NestedScrollView profileScrollView = (NestedScrollView) rootView;

      id = R.id.profile_zip_edit_text;
      AppCompatEditText profileZipEditText = rootView.findViewById(id);
      if (profileZipEditText == null) {
        break missingId;
      }

      // All ten widget fields are non-null at this point, matching the constructor's NonNull
      // parameters.
      return new ContentProfileBinding((NestedScrollView) rootView, loginControlContainer,
          profileAvatarAddButton, profileAvatarImageView, profileDeleteButton, profileEmailEditText,
          profileNameEditText, profilePasswordEditText, profileSaveButton, profileScrollView,
          profileZipEditText);
    }
    // For instance, if profile_email_edit_text is absent, the four earlier lookups pass and id
    // holds that id here. getResourceName then turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
