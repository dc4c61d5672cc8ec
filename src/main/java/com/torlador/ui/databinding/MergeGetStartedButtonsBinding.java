/*
 * Declares the data-binding type for a layout with four buttons and exposes each button as a
 * field, leaving the binding logic to a subclass. Every inflate and bind overload ends in a
 * ViewDataBinding helper given the same layout id. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked
 * deprecated.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlador.ui.R;

public abstract class MergeGetStartedButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton getStartedBuyButton;

  @NonNull
  public final AppCompatButton getStartedLearnMoreButton;

  @NonNull
  public final AppCompatButton getStartedLogInButton;

  @NonNull
  public final AppCompatButton getStartedStartTrialButton;

  /**
   * The base constructor receives the component, the root and the count of observed fields. The
   * four buttons are then stored in the order the caller gives them.
   */
  protected MergeGetStartedButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton getStartedBuyButton, AppCompatButton getStartedLearnMoreButton,
      AppCompatButton getStartedLogInButton, AppCompatButton getStartedStartTrialButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartedBuyButton = getStartedBuyButton;
    this.getStartedLearnMoreButton = getStartedLearnMoreButton;
    this.getStartedLogInButton = getStartedLogInButton;
    this.getStartedStartTrialButton = getStartedStartTrialButton;
  }

  @NonNull
  public static MergeGetStartedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeGetStartedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for that layout id.
    return ViewDataBinding.<MergeGetStartedButtonsBinding>inflateInternal(inflater, R.layout.merge_get_started_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static MergeGetStartedButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeGetStartedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeGetStartedButtonsBinding>inflateInternal(inflater, R.layout.merge_get_started_buttons, null, false, component);
  }

  public static MergeGetStartedButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeGetStartedButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (MergeGetStartedButtonsBinding)bind(component, view, R.layout.merge_get_started_buttons);
  }
}
