/*
 * Binds view_group_member, a RelativeLayout row for one group member, and exposes four child
 * views: badge, delete button, e-mail text and index text. inflate inflates the row against an
 * optional parent, attaches it only when asked, and calls bind. bind looks the views up in the
 * order badge, delete button, e-mail, index. It stops at the first missing one and throws a
 * NullPointerException with that id's resource name. Only when all four are found does it cast the
 * root to RelativeLayout and build the binding.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds view_group_member: one group member row with index, e-mail, badge and delete button.
 */
public final class ViewGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewGroupMemberBadge;

  /**
   * The delete control is an image button, while the other three child fields are text views.
   */
  @NonNull
  public final AppCompatImageButton viewGroupMemberDeleteButton;

  @NonNull
  public final AppCompatTextView viewGroupMemberEmail;

  @NonNull
  public final AppCompatTextView viewGroupMemberIndex;

  private ViewGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewGroupMemberBadge,
      @NonNull AppCompatImageButton viewGroupMemberDeleteButton,
      @NonNull AppCompatTextView viewGroupMemberEmail,
      @NonNull AppCompatTextView viewGroupMemberIndex) {
    this.rootView = rootView;
    this.viewGroupMemberBadge = viewGroupMemberBadge;
    this.viewGroupMemberDeleteButton = viewGroupMemberDeleteButton;
    this.viewGroupMemberEmail = viewGroupMemberEmail;
    this.viewGroupMemberIndex = viewGroupMemberIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached row for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only provides layout params.
    View root = inflater.inflate(R.layout.view_group_member, parent, false);
    if (attachToParent) {
      // This call assumes that a caller passing true also passed a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is checked first, so a row missing every view is reported as missing
      // view_group_member_badge.
      id = R.id.view_group_member_badge;
      AppCompatTextView viewGroupMemberBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMemberBadge == null) {
        break missingId;
      }

      // For example, with the badge present and the delete button absent, the break leaves id set
      // to view_group_member_delete_button, and that name goes into the message.
      id = R.id.view_group_member_delete_button;
      AppCompatImageButton viewGroupMemberDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMemberDeleteButton == null) {
        break missingId;
      }

      id = R.id.view_group_member_email;
      AppCompatTextView viewGroupMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMemberEmail == null) {
        break missingId;
      }

      // The index lookup runs last, so its failure means the other three views were found.
      id = R.id.view_group_member_index;
      AppCompatTextView viewGroupMemberIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMemberIndex == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a missing view is reported before
      // a wrong root type.
      return new ViewGroupMemberBinding((RelativeLayout) rootView, viewGroupMemberBadge,
          viewGroupMemberDeleteButton, viewGroupMemberEmail, viewGroupMemberIndex);
    }
    // The message names only the first view that was not found, never every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
