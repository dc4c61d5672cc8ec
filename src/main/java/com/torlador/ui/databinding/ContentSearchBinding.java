/*
 * Binds content_search: a LinearLayout root with a SearchView, a close button and a circular
 * progress bar. The inflate overloads build the tree and call bind. bind looks up the three
 * children by id in that order and throws, naming the first missing id, if any cannot be found.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchActivitySearchView;

  @NonNull
  public final AppCompatImageButton searchCloseButton;

  @NonNull
  public final CircularProgressBar searchProgressBar;

  private ContentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchActivitySearchView,
      @NonNull AppCompatImageButton searchCloseButton,
      @NonNull CircularProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.searchActivitySearchView = searchActivitySearchView;
    this.searchCloseButton = searchCloseButton;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater take layout params from it. The
    // root is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves its own id behind for the message.
    int id;
    missingId: {
      id = R.id.search_activity_search_view;
      SearchView searchActivitySearchView = rootView.findViewById(id);
      if (searchActivitySearchView == null) {
        break missingId;
      }

      id = R.id.search_close_button;
      AppCompatImageButton searchCloseButton = rootView.findViewById(id);
      if (searchCloseButton == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      CircularProgressBar searchProgressBar = rootView.findViewById(id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // The root cast comes only after the three lookups. A root of the wrong type therefore
      // surfaces here as ClassCastException, after all children were found.
      return new ContentSearchBinding((LinearLayout) rootView, searchActivitySearchView,
          searchCloseButton, searchProgressBar);
    }
    // If search_close_button is absent, the SearchView lookup passes and id holds
    // R.id.search_close_button. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
