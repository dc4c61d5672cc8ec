/*
 * Declares typed fields for the views of activity_login_enter_password, among them a password
 * input and three buttons, plus static factories that reach an instance through the data-binding
 * runtime. The inflate overloads delegate to ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads delegate to ViewDataBinding.bind. Each uses the given component or
 * DataBindingUtil.getDefaultComponent(). A subclass sets each final field once through the
 * protected constructor.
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
 * Data-binding form of activity_login_enter_password. Instances come from inflateInternal or
 * bind, which pick the concrete class.
 */
public abstract class ActivityLoginEnterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout loginEnterPasswordEditTextContainer;

  @NonNull
  public final TextInputEditText loginEnterPasswordPasswordEditText;

  @NonNull
  public final AppCompatButton loginEnterPasswordResetButton;

  @NonNull
  public final NestedScrollView loginEnterPasswordScrollView;

  @NonNull
  public final AppCompatButton loginEnterPasswordSendLinkButton;

  @NonNull
  public final AppCompatButton loginEnterPasswordSubmitButton;

  @NonNull
  public final MergeToolbarBinding loginEnterPasswordToolbar;

  /**
   * View arguments follow alphabetical field order. For example,
   * loginEnterPasswordEditTextContainer precedes loginEnterPasswordPasswordEditText because Edit
   * sorts before Password. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityLoginEnterPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout loginEnterPasswordEditTextContainer,
      TextInputEditText loginEnterPasswordPasswordEditText,
      AppCompatButton loginEnterPasswordResetButton, NestedScrollView loginEnterPasswordScrollView,
      AppCompatButton loginEnterPasswordSendLinkButton,
      AppCompatButton loginEnterPasswordSubmitButton,
      MergeToolbarBinding loginEnterPasswordToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEnterPasswordEditTextContainer = loginEnterPasswordEditTextContainer;
    this.loginEnterPasswordPasswordEditText = loginEnterPasswordPasswordEditText;
    this.loginEnterPasswordResetButton = loginEnterPasswordResetButton;
    this.loginEnterPasswordScrollView = loginEnterPasswordScrollView;
    this.loginEnterPasswordSendLinkButton = loginEnterPasswordSendLinkButton;
    this.loginEnterPasswordSubmitButton = loginEnterPasswordSubmitButton;
    this.loginEnterPasswordToolbar = loginEnterPasswordToolbar;
  }

  @NonNull
  public static ActivityLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, root must not be null, as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the runtime's binding for it, typed by the
    // explicit argument.
    return ViewDataBinding.<ActivityLoginEnterPasswordBinding>inflateInternal(inflater, R.layout.activity_login_enter_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the root's XML layout params are dropped, as
    // LayoutInflater does without a parent.
    return ViewDataBinding.<ActivityLoginEnterPasswordBinding>inflateInternal(inflater, R.layout.activity_login_enter_password, null, false, component);
  }

  public static ActivityLoginEnterPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginEnterPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id and returns the base type, hence the cast.
    return (ActivityLoginEnterPasswordBinding)bind(component, view, R.layout.activity_login_enter_password);
  }
}
