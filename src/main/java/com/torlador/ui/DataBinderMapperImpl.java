/*
 * Resolves layout resource ids and root-view tags into the generated data-binding classes for six
 * layouts of this module. A static table turns each layout resource id into a local number from 1
 * to 6, and getDataBinder switches on that number, checks that the root view's tag equals the
 * expected string, then builds the matching binding. getLayoutId goes the other way, from tag
 * string to layout resource id, through a separate holder table.
 */
package com.torlador.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlador.ui.databinding.ActivityChangePasswordBindingImpl;
import com.torlador.ui.databinding.ActivityForgotPasswordCreatePasswordBindingImpl;
import com.torlador.ui.databinding.ActivityLoginEnterEmailBindingImpl;
import com.torlador.ui.databinding.ActivityLoginEnterPasswordBindingImpl;
import com.torlador.ui.databinding.ItemRateBindingImpl;
import com.torlador.ui.databinding.MergeGetStartedButtonsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup table reports 0 for an unknown layout id, so 0
   * must stay free.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDCREATEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYLOGINENTEREMAIL = 3;

  private static final int LAYOUT_ACTIVITYLOGINENTERPASSWORD = 4;

  private static final int LAYOUT_ITEMRATE = 5;

  private static final int LAYOUT_MERGEGETSTARTEDBUTTONS = 6;

  /**
   * Maps layout resource ids to the local numbers above and is sized for its six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_create_password, LAYOUT_ACTIVITYFORGOTPASSWORDCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_enter_email, LAYOUT_ACTIVITYLOGINENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_enter_password, LAYOUT_ACTIVITYLOGINENTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate, LAYOUT_ITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_get_started_buttons, LAYOUT_MERGEGETSTARTEDBUTTONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that is not in the table, which skips the switch
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag fails
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // The tag must match exactly: an item_rate layout id maps to 5, and only the tag
          // layout/item_rate_0 builds an ItemRateBindingImpl, while any other tag throws.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDCREATEPASSWORD: {
          if ("layout/activity_forgot_password_create_password_0".equals(tag)) {
            return new ActivityForgotPasswordCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINENTEREMAIL: {
          if ("layout/activity_login_enter_email_0".equals(tag)) {
            return new ActivityLoginEnterEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINENTERPASSWORD: {
          if ("layout/activity_login_enter_password_0".equals(tag)) {
            return new ActivityLoginEnterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_enter_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATE: {
          if ("layout/item_rate_0".equals(tag)) {
            return new ItemRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEGETSTARTEDBUTTONS: {
          if ("layout/merge_get_started_buttons_0".equals(tag)) {
            return new MergeGetStartedButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_get_started_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and every path after that check returns null for these
    // layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the check in getDataBinder: the tag layout/item_rate_0 returns
    // R.layout.item_rate, and the Integer is unboxed only when the key was present.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, so only 0 resolves to a name, _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base adapters mapper is listed as the single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time sKeys is accessed, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a lazy holder, and its keys are the same tag strings that getDataBinder compares against,
   * so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_change_password_0", com.torlador.ui.R.layout.activity_change_password);
      sKeys.put("layout/activity_forgot_password_create_password_0", com.torlador.ui.R.layout.activity_forgot_password_create_password);
      sKeys.put("layout/activity_login_enter_email_0", com.torlador.ui.R.layout.activity_login_enter_email);
      sKeys.put("layout/activity_login_enter_password_0", com.torlador.ui.R.layout.activity_login_enter_password);
      sKeys.put("layout/item_rate_0", com.torlador.ui.R.layout.item_rate);
      sKeys.put("layout/merge_get_started_buttons_0", com.torlador.ui.R.layout.merge_get_started_buttons);
    }
  }
}
