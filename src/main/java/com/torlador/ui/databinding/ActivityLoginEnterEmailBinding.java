/*
 * Declares typed fields for the views of activity_login_enter_email and the static factories that
 * obtain an instance through the data-binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Each passes either a caller-supplied component or
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by a subclass
 * through the protected constructor.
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
 * Data-binding form of activity_login_enter_email. Instances come from inflateInternal or bind,
 * which pick the concrete class.
 */
public abstract class ActivityLoginEnterEmailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView loginEmailScrollView;

  @NonNull
  public final TextInputEditText loginEnterEmailEmailEditText;

  @NonNull
  public final TextInputLayout loginEnterEmailEmailEditTextContainer;

  @NonNull
  public final AppCompatButton loginEnterEmailLoginButton;

  @NonNull
  public final AppCompatButton loginEnterEmailStartTrialButton;

  @NonNull
  public final MergeToolbarBinding loginEnterEmailToolbar;

  /**
   * Subclasses pass the views in alphabetical field order, not layout order. _localFieldCount, the
   * number of observable fields the subclass tracks, goes straight to ViewDataBinding.
   */
  protected ActivityLoginEnterEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView loginEmailScrollView,
      TextInputEditText loginEnterEmailEmailEditText,
      TextInputLayout loginEnterEmailEmailEditTextContainer,
      AppCompatButton loginEnterEmailLoginButton, AppCompatButton loginEnterEmailStartTrialButton,
      MergeToolbarBinding loginEnterEmailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEmailScrollView = loginEmailScrollView;
    this.loginEnterEmailEmailEditText = loginEnterEmailEmailEditText;
    this.loginEnterEmailEmailEditTextContainer = loginEnterEmailEmailEditTextContainer;
    this.loginEnterEmailLoginButton = loginEnterEmailLoginButton;
    this.loginEnterEmailStartTrialButton = loginEnterEmailStartTrialButton;
    this.loginEnterEmailToolbar = loginEnterEmailToolbar;
  }

  @NonNull
  public static ActivityLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate, so attachToRoot true needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the runtime's result as this binding for the caller.
    return ViewDataBinding.<ActivityLoginEnterEmailBinding>inflateInternal(inflater, R.layout.activity_login_enter_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginEnterEmailBinding>inflateInternal(inflater, R.layout.activity_login_enter_email, null, false, component);
  }

  public static ActivityLoginEnterEmailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginEnterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id and returns the base type, hence the
    // cast.
    return (ActivityLoginEnterEmailBinding)bind(component, view, R.layout.activity_login_enter_email);
  }
}
