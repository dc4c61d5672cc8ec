/*
 * Binds the views of the fragment_get_started_not_logged_in layout to typed fields: a title, top
 * and bottom containers, and two nested blocks. Both inflate overloads inflate the layout and hand
 * the root to bind, which can also wrap an already inflated root. bind finds each view by id under
 * the root in a fixed order and wraps the buttons and content blocks in their own nested bindings.
 * It builds the instance only after every lookup succeeded, so no field is ever null.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class FragmentGetStartedNotLoggedInBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a RelativeLayout because of
   * the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentGetNotLoggedInStartedTitle;

  @NonNull
  public final LinearLayout fragmentGetStartedNotLoggedInBottomContainer;

  @NonNull
  public final LinearLayout fragmentGetStartedNotLoggedInTopContainer;

  /**
   * Nested binding for the block under get_started_not_logged_in_buttons; that block's own views
   * are reached through it.
   */
  @NonNull
  public final MergeGetStartedButtonsBinding getStartedNotLoggedInButtons;

  /**
   * Nested binding for the block under get_started_not_logged_in_content, created only after the
   * buttons block was bound.
   */
  @NonNull
  public final MergeGetStartedContentBinding getStartedNotLoggedInContent;

  private FragmentGetStartedNotLoggedInBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fragmentGetNotLoggedInStartedTitle,
      @NonNull LinearLayout fragmentGetStartedNotLoggedInBottomContainer,
      @NonNull LinearLayout fragmentGetStartedNotLoggedInTopContainer,
      @NonNull MergeGetStartedButtonsBinding getStartedNotLoggedInButtons,
      @NonNull MergeGetStartedContentBinding getStartedNotLoggedInContent) {
    this.rootView = rootView;
    this.fragmentGetNotLoggedInStartedTitle = fragmentGetNotLoggedInStartedTitle;
    this.fragmentGetStartedNotLoggedInBottomContainer = fragmentGetStartedNotLoggedInBottomContainer;
    this.fragmentGetStartedNotLoggedInTopContainer = fragmentGetStartedNotLoggedInTopContainer;
    this.getStartedNotLoggedInButtons = getStartedNotLoggedInButtons;
    this.getStartedNotLoggedInContent = getStartedNotLoggedInContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStartedNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStartedNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false regardless, so the parent only supplies layout parameters and
    // attaching is done by addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_started_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStartedNotLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the logged-in binding, the title is tried first here, so a layout missing several
      // views reports the title id.
      id = R.id.fragment_get_not_logged_in_started_title;
      AppCompatTextView fragmentGetNotLoggedInStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetNotLoggedInStartedTitle == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_not_logged_in_bottom_container;
      LinearLayout fragmentGetStartedNotLoggedInBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedNotLoggedInBottomContainer == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_not_logged_in_top_container;
      LinearLayout fragmentGetStartedNotLoggedInTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedNotLoggedInTopContainer == null) {
        break missingId;
      }

      id = R.id.get_started_not_logged_in_buttons;
      View getStartedNotLoggedInButtons = ViewBindings.findChildViewById(rootView, id);
      if (getStartedNotLoggedInButtons == null) {
        break missingId;
      }
      // The nested bind runs before the content lookup; an exception from it stops binding before
      // the content id is even tried.
      MergeGetStartedButtonsBinding binding_getStartedNotLoggedInButtons = MergeGetStartedButtonsBinding.bind(getStartedNotLoggedInButtons);

      id = R.id.get_started_not_logged_in_content;
      View getStartedNotLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (getStartedNotLoggedInContent == null) {
        break missingId;
      }
      // After this line all five required views are found, so the method can only return or fail
      // on the root cast below.
      MergeGetStartedContentBinding binding_getStartedNotLoggedInContent = MergeGetStartedContentBinding.bind(getStartedNotLoggedInContent);

      // The cast to RelativeLayout runs after every lookup succeeded; a root of another type
      // throws ClassCastException here.
      return new FragmentGetStartedNotLoggedInBinding((RelativeLayout) rootView,
          fragmentGetNotLoggedInStartedTitle, fragmentGetStartedNotLoggedInBottomContainer,
          fragmentGetStartedNotLoggedInTopContainer, binding_getStartedNotLoggedInButtons,
          binding_getStartedNotLoggedInContent);
    }
    // id holds the lookup that just failed; getResourceName gives its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
