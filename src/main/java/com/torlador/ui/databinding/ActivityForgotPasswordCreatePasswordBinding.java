/*
 * Abstract data-binding type for the create-password step of the password reset flow: a toolbar
 * include, a scrolling form with one text input, and two buttons. The static inflate and bind
 * methods never construct this class directly; they pass the layout id to ViewDataBinding, which
 * returns a concrete subclass that is cast to this type. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent and delegate to the deprecated
 * overloads that accept one. Subclasses supply every view through the constructor, so the fields
 * are fixed once built.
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
 * Data-binding form of activity_forgot_password_create_password. Instances come from
 * inflateInternal or bind, which pick the concrete class.
 */
public abstract class ActivityForgotPasswordCreatePasswordBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor from whatever the subclass passes
   * in.
   */
  @NonNull
  public final AppCompatButton forgotPasswordCreatePasswordButton;

  @NonNull
  public final TextInputEditText forgotPasswordCreatePasswordEditText;

  @NonNull
  public final TextInputLayout forgotPasswordCreatePasswordEditTextContainer;

  @NonNull
  public final NestedScrollView forgotPasswordCreatePasswordScrollView;

  @NonNull
  public final AppCompatButton forgotPasswordCreatePasswordStartOverButton;

  /**
   * Nested binding for the included toolbar. It is the only field that is a binding rather than a
   * view.
   */
  @NonNull
  public final MergeToolbarBinding forgotPasswordCreatePasswordToolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The remaining arguments
   * are the already-located views, passed in the order that the fields are declared.
   */
  protected ActivityForgotPasswordCreatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton forgotPasswordCreatePasswordButton,
      TextInputEditText forgotPasswordCreatePasswordEditText,
      TextInputLayout forgotPasswordCreatePasswordEditTextContainer,
      NestedScrollView forgotPasswordCreatePasswordScrollView,
      AppCompatButton forgotPasswordCreatePasswordStartOverButton,
      MergeToolbarBinding forgotPasswordCreatePasswordToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordCreatePasswordButton = forgotPasswordCreatePasswordButton;
    this.forgotPasswordCreatePasswordEditText = forgotPasswordCreatePasswordEditText;
    this.forgotPasswordCreatePasswordEditTextContainer = forgotPasswordCreatePasswordEditTextContainer;
    this.forgotPasswordCreatePasswordScrollView = forgotPasswordCreatePasswordScrollView;
    this.forgotPasswordCreatePasswordStartOverButton = forgotPasswordCreatePasswordStartOverButton;
    this.forgotPasswordCreatePasswordToolbar = forgotPasswordCreatePasswordToolbar;
  }

  @NonNull
  public static ActivityForgotPasswordCreatePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without one use the same path as the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordCreatePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id into root, or into nothing if root is null, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityForgotPasswordCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password_create_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as the three-argument overload, but for an inflate that has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordCreatePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the caller must place the returned
    // root itself.
    return ViewDataBinding.<ActivityForgotPasswordCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password_create_password, null, false, component);
  }

  public static ActivityForgotPasswordCreatePasswordBinding bind(@NonNull View view) {
    // Binds an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordCreatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view. The cast narrows the
    // ViewDataBinding it returns to this type.
    return (ActivityForgotPasswordCreatePasswordBinding)bind(component, view, R.layout.activity_forgot_password_create_password);
  }
}
