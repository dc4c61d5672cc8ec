/*
 * Inflates the dialog_fragment_snackbar layout and binds its RelativeLayout root and four child
 * views, found by id, into final fields. Both inflate overloads end in bind, which looks up the
 * children in order. bind throws a NullPointerException naming the first missing id; otherwise it
 * builds the binding through the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class DialogFragmentSnackbarBinding implements ViewBinding {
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

  /**
   * Not a separate child: bind assigns it the root itself, so this field and getRoot return the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout viewMapLegendContainer;

  private DialogFragmentSnackbarBinding(@NonNull RelativeLayout rootView,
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
  public static DialogFragmentSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done during inflation, so the returned view is the layout root that bind
    // expects. parent, if given, only supplies LayoutParams here, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id set to the failed lookup. The return inside the block
    // means the code after it runs only on failure.
    missingId: {
      id = R.id.snackbar_action_button;
      AppCompatButton snackbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarActionButton == null) {
        break missingId;
      }

      id = R.id.snackbar_button_container;
      LinearLayout snackbarButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarButtonContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_dismiss_button;
      AppCompatButton snackbarDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarDismissButton == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      AppCompatTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // No lookup is made for this view: it is rootView itself, cast to RelativeLayout. A root of
      // any other type throws ClassCastException here, after all four children were found.
      RelativeLayout viewMapLegendContainer = (RelativeLayout) rootView;

      return new DialogFragmentSnackbarBinding((RelativeLayout) rootView, snackbarActionButton,
          snackbarButtonContainer, snackbarDismissButton, snackbarText, viewMapLegendContainer);
    }
    // Builds the error text from the resource name of the id that failed, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
