/*
 * Builds a typed holder for the view_snackbar_dialog layout, whose root must be a RelativeLayout.
 * Both inflate overloads create the tree and pass its root to bind, which finds the action button,
 * the button container, the dismiss button and the text by id. The root itself is stored twice, as
 * getRoot() and as viewMapLegendContainer. A missing view makes bind throw, so a returned holder
 * has every field non-null.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ViewSnackbarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton snackbarActionButton;

  @NonNull
  public final LinearLayout snackbarButtonContainer;

  @NonNull
  public final AppCompatButton snackbarDismissButton;

  @NonNull
  public final AppCompatTextView snackbarText;

  @NonNull
  public final RelativeLayout viewMapLegendContainer;

  /**
   * The two AppCompatButton parameters share a type, so swapping them compiles but exchanges the
   * action and dismiss buttons. The call in bind must keep this order.
   */
  private ViewSnackbarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton snackbarActionButton,
      @NonNull LinearLayout snackbarButtonContainer,
      @NonNull AppCompatButton snackbarDismissButton, @NonNull AppCompatTextView snackbarText,
      @NonNull RelativeLayout viewMapLegendContainer) {
    this.rootView = rootView;
    this.snackbarActionButton = snackbarActionButton;
    this.snackbarButtonContainer = snackbarButtonContainer;
    this.snackbarDismissButton = snackbarDismissButton;
    this.snackbarText = snackbarText;
    this.viewMapLegendContainer = viewMapLegendContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params, while attaching stays false so
    // bind receives the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_snackbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before searching, and a failed search breaks to the throw after this
    // block. For example, if snackbar_text is absent, id still holds R.id.snackbar_text when the
    // exception is built.
    missingId: {
      id = R.id.snackbar_action_button;
      AppCompatButton snackbarActionButton = (AppCompatButton) rootView.findViewById(id);
      if (snackbarActionButton == null) {
        break missingId;
      }

      id = R.id.snackbar_button_container;
      LinearLayout snackbarButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (snackbarButtonContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_dismiss_button;
      AppCompatButton snackbarDismissButton = (AppCompatButton) rootView.findViewById(id);
      if (snackbarDismissButton == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      AppCompatTextView snackbarText = (AppCompatTextView) rootView.findViewById(id);
      if (snackbarText == null) {
        break missingId;
      }

      // The root itself, so no lookup is needed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewMapLegendContainer = (RelativeLayout) rootView;

      return new ViewSnackbarDialogBinding((RelativeLayout) rootView, snackbarActionButton,
          snackbarButtonContainer, snackbarDismissButton, snackbarText, viewMapLegendContainer);
    }
    // getResourceName turns the id into package:type/entry, so the message names the view and not
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
