/*
 * Binds the views of the fragment_get_started_first_time layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root straight to bind. bind finds four plain views and one nested block
 * by id under the root and wraps the nested block in a MergeGetStartedButtonsBinding. Only then
 * does it build the instance, so every field is set once and is never null.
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

public final class FragmentGetStartedFirstTimeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentGetStartedBottomContainer;

  @NonNull
  public final View fragmentGetStartedCenterView;

  @NonNull
  public final AppCompatTextView fragmentGetStartedFirstTimeText;

  @NonNull
  public final LinearLayout fragmentGetStartedTopContainer;

  /**
   * Nested binding around the view found under get_started_intro_buttons; that block's children
   * are reached through this object, not as fields here.
   */
  @NonNull
  public final MergeGetStartedButtonsBinding getStartedIntroButtons;

  private FragmentGetStartedFirstTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentGetStartedBottomContainer, @NonNull View fragmentGetStartedCenterView,
      @NonNull AppCompatTextView fragmentGetStartedFirstTimeText,
      @NonNull LinearLayout fragmentGetStartedTopContainer,
      @NonNull MergeGetStartedButtonsBinding getStartedIntroButtons) {
    this.rootView = rootView;
    this.fragmentGetStartedBottomContainer = fragmentGetStartedBottomContainer;
    this.fragmentGetStartedCenterView = fragmentGetStartedCenterView;
    this.fragmentGetStartedFirstTimeText = fragmentGetStartedFirstTimeText;
    this.fragmentGetStartedTopContainer = fragmentGetStartedTopContainer;
    this.getStartedIntroButtons = getStartedIntroButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStartedFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStartedFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added just below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_get_started_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStartedFirstTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are tried in this order, so if several are missing the exception names the first
      // one in this sequence, here the bottom container.
      id = R.id.fragment_get_started_bottom_container;
      LinearLayout fragmentGetStartedBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedBottomContainer == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_center_view;
      View fragmentGetStartedCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedCenterView == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_first_time_text;
      AppCompatTextView fragmentGetStartedFirstTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedFirstTimeText == null) {
        break missingId;
      }

      id = R.id.fragment_get_started_top_container;
      LinearLayout fragmentGetStartedTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGetStartedTopContainer == null) {
        break missingId;
      }

      id = R.id.get_started_intro_buttons;
      View getStartedIntroButtons = ViewBindings.findChildViewById(rootView, id);
      if (getStartedIntroButtons == null) {
        break missingId;
      }
      // The nested bind runs before the instance is built; any exception it throws leaves this
      // method without reaching the constructor.
      MergeGetStartedButtonsBinding binding_getStartedIntroButtons = MergeGetStartedButtonsBinding.bind(getStartedIntroButtons);

      // The cast happens only after every id was found; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentGetStartedFirstTimeBinding((RelativeLayout) rootView,
          fragmentGetStartedBottomContainer, fragmentGetStartedCenterView,
          fragmentGetStartedFirstTimeText, fragmentGetStartedTopContainer,
          binding_getStartedIntroButtons);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
