/*
 * Declares the data-binding entry points for item_rate. Every inflate overload goes to
 * ViewDataBinding.inflateInternal, and every bind overload goes to ViewDataBinding.bind, each with
 * the item_rate layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent. The library then chooses and builds the concrete binding
 * for the layout.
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

/**
 * Data-binding form of item_rate. Instances come from inflateInternal or bind, which pick the
 * concrete class.
 */
public abstract class ItemRateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton itemRateButton;

  /**
   * Passes the local field count on to ViewDataBinding; subclasses supply the button found while
   * the views are mapped.
   */
  protected ItemRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton itemRateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRateButton = itemRateButton;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the instance is whatever binding the library
    // maps to item_rate.
    return ViewDataBinding.<ItemRateBinding>inflateInternal(inflater, R.layout.item_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRateBinding>inflateInternal(inflater, R.layout.item_rate, null, false, component);
  }

  public static ItemRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemRateBinding, so the view must come from the item_rate layout.
    return (ItemRateBinding)bind(component, view, R.layout.item_rate);
  }
}
