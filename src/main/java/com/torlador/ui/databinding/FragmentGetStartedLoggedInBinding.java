/*
 * Binds the views of the fragment_get_started_logged_in layout to typed fields: two containers, a
 * close button, a title and two nested blocks. Both inflate overloads inflate the layout and pass
 * the root to bind, which can also be called directly on an inflated root. bind looks up each id
 * under the root in a fixed order. It wraps the buttons and content blocks in their own nested
 * bindings and builds the instance only once all six views are found. A missing id ends binding
 * with a NullPointerException that names it.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class FragmentGetStartedLoggedInBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts it to RelativeLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentGetStartedLoggedInBottomContainer;

  @NonNull
  public final AppCompatImageButton fragmentGetStartedLoggedInCloseButton;

  @NonNull
  public final AppCompatTextView fragmentGetStartedLoggedInTitle;

  @NonNull
  public final LinearLayout fragmentGetStartedLoggedInTopContainer;

  /**
   * Nested binding for the block under get_started_logged_in_buttons; the same
   * MergeGetStartedButtonsBinding type also appears in the other get-started bindings.
   */
  @NonNull
  public final MergeGetStartedButtonsBinding getStartedLoggedInButtons;

  /**
   * Nested binding for the block under get_started_logged_in_content, built in bind only after the
   * buttons block was found and bound.
   */
  @NonNull
  public final MergeGetStartedContentBinding getStartedLoggedInContent;

  private FragmentGetStartedLoggedInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentGetStartedLoggedInBottomContainer,
      @NonNull AppCompatImageButton fragmentGetStartedLoggedInCloseButton,
      @NonNull AppCompatTextView fragmentGetStartedLoggedInTitle,
      @NonNull LinearLayout fragmentGetStartedLoggedInTopContainer,
      @NonNull MergeGetStartedButtonsBinding getStartedLoggedInButtons,
      @NonNull MergeGetStartedContentBinding getStartedLoggedInContent) {
    this.rootView = rootView;
    this.fragmentGetStartedLoggedInBottomContainer = fragmentGetStartedLoggedInBottomContainer;
    this.fragmentGetStartedLoggedInCloseButton = fragmentGetStartedLoggedInCloseButton;
    this.fragmentGetStartedLoggedInTitle = fragmentGetStartedLoggedInTitle;
    this.fragmentGetStartedLoggedInTopContainer = fragmentGetStartedLoggedInTopContainer;
    this.getStartedLoggedInButtons = getStartedLoggedInButtons;
    this.getStartedLoggedInContent = getStartedLoggedInContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStartedLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStartedLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under this method's control; the
    // parent, when given, only shapes the layout parameters, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_started_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStartedLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception reports the
      // bottom container before the close button, title and others.
      id = R.id.fragment_get_started_logged_in_bottom_container;
      LinearLayout fragmentGetStartedLoggedInBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedLoggedInBottomContainer == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_logged_in_close_button;
      AppCompatImageButton fragmentGetStartedLoggedInCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedLoggedInCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_logged_in_title;
      AppCompatTextView fragmentGetStartedLoggedInTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedLoggedInTitle == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_logged_in_top_container;
      LinearLayout fragmentGetStartedLoggedInTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedLoggedInTopContainer == null) {
        break missingId;
      }

      id = R.id.get_started_logged_in_buttons;
      View getStartedLoggedInButtons = ViewBindings.findChildViewById(rootView, id);
      if (getStartedLoggedInButtons == null) {
        break missingId;
      }
      // The buttons block is bound here, before the content id is tried; an exception from this
      // nested bind propagates and the content lookup never runs.
      MergeGetStartedButtonsBinding binding_getStartedLoggedInButtons = MergeGetStartedButtonsBinding.bind(getStartedLoggedInButtons);

      id = R.id.get_started_logged_in_content;
      View getStartedLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (getStartedLoggedInContent == null) {
        break missingId;
      }
      // Last lookup; once this succeeds, all six required views are in hand and nothing more can
      // be missing.
      MergeGetStartedContentBinding binding_getStartedLoggedInContent = MergeGetStartedContentBinding.bind(getStartedLoggedInContent);

      // The cast to RelativeLayout comes after all lookups, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new FragmentGetStartedLoggedInBinding((RelativeLayout) rootView,
          fragmentGetStartedLoggedInBottomContainer, fragmentGetStartedLoggedInCloseButton,
          fragmentGetStartedLoggedInTitle, fragmentGetStartedLoggedInTopContainer,
          binding_getStartedLoggedInButtons, binding_getStartedLoggedInContent);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
