/*
 * Declares the change-password screen's views for data binding and offers the inflate and bind
 * entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_change_password layout, and each bind ends in ViewDataBinding.bind. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;

/**
 * Data-binding form of activity_change_password. Instances come from inflateInternal or bind, which
 * pick the concrete class.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton changePasswordButton;

  @NonNull
  public final TextInputEditText changePasswordEditText;

  @NonNull
  public final TextInputLayout changePasswordEditTextContainer;

  @NonNull
  public final NestedScrollView changePasswordScrollView;

  /**
   * A nested binding for the toolbar include rather than a view.
   */
  @NonNull
  public final MergeToolbarBinding changePasswordToolbar;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observers of local fields by it. The
   * views are stored in the order a subclass passes them.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton changePasswordButton,
      TextInputEditText changePasswordEditText, TextInputLayout changePasswordEditTextContainer,
      NestedScrollView changePasswordScrollView, MergeToolbarBinding changePasswordToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.changePasswordEditText = changePasswordEditText;
    this.changePasswordEditTextContainer = changePasswordEditTextContainer;
    this.changePasswordScrollView = changePasswordScrollView;
    this.changePasswordToolbar = changePasswordToolbar;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding for that layout, cast to this type.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params from one and is not attached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * The view must be a root inflated from activity_change_password, because bind looks it up
   * against that layout id.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
