/*
 * Gives typed access to the base camp screen: included floating action button, recycler and
 * toolbar layouts plus a ColoredRefreshLayout, under a CoordinatorLayout root. inflate and bind
 * share one path: inflate builds the tree and then calls bind. bind finds each child by id in
 * order, wraps each included layout in its own binding, and throws with the first missing id, so
 * it never returns a partial binding.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ActivityMyBaseCampBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeFloatingActionButtonBinding myBaseCampFab;

  @NonNull
  public final MergeRecyclerBinding myBaseCampRecycler;

  @NonNull
  public final ColoredRefreshLayout myBaseCampSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding myBaseCampToolbar;

  private ActivityMyBaseCampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeFloatingActionButtonBinding myBaseCampFab,
      @NonNull MergeRecyclerBinding myBaseCampRecycler,
      @NonNull ColoredRefreshLayout myBaseCampSwipeRefresh,
      @NonNull MergeToolbarBinding myBaseCampToolbar) {
    this.rootView = rootView;
    this.myBaseCampFab = myBaseCampFab;
    this.myBaseCampRecycler = myBaseCampRecycler;
    this.myBaseCampSwipeRefresh = myBaseCampSwipeRefresh;
    this.myBaseCampToolbar = myBaseCampToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBaseCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBaseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. The addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_base_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBaseCampBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.my_base_camp_fab;
      // The lookup searches all descendants of rootView, not only its direct children.
      View myBaseCampFab = ViewBindings.findChildViewById(rootView, id);
      if (myBaseCampFab == null) {
        break missingId;
      }
      // The included button layout is validated by its own bind. An error inside it stops this
      // method before the recycler lookup.
      MergeFloatingActionButtonBinding binding_myBaseCampFab = MergeFloatingActionButtonBinding.bind(myBaseCampFab);

      id = R.id.my_base_camp_recycler;
      View myBaseCampRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myBaseCampRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_myBaseCampRecycler = MergeRecyclerBinding.bind(myBaseCampRecycler);

      id = R.id.my_base_camp_swipe_refresh;
      // This variable has a concrete type, so the implicit cast throws ClassCastException if the
      // view with this id is of another class.
      ColoredRefreshLayout myBaseCampSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myBaseCampSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.my_base_camp_toolbar;
      View myBaseCampToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myBaseCampToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_myBaseCampToolbar = MergeToolbarBinding.bind(myBaseCampToolbar);

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityMyBaseCampBinding((CoordinatorLayout) rootView, binding_myBaseCampFab,
          binding_myBaseCampRecycler, myBaseCampSwipeRefresh, binding_myBaseCampToolbar);
    }
    // The id left in place is the first one in lookup order that was not found. getResourceName
    // expands it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
