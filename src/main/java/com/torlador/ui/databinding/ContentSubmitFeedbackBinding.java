/*
 * Builds a typed holder for the content_submit_feedback layout. Either inflate overload creates
 * the view tree and passes its root to bind; bind looks up each required child by id and then
 * either builds the holder or throws. Callers may also call bind directly on a tree they already
 * have, then use the public final fields and getRoot(). The root must be a NestedScrollView, and
 * the same object is exposed both as getRoot() and as submitFeedbackScrollView.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout submitFeedbackControlContainer;

  @NonNull
  public final AppCompatEditText submitFeedbackEmailEditText;

  @NonNull
  public final AppCompatEditText submitFeedbackFeedbackEditText;

  @NonNull
  public final AppCompatTextView submitFeedbackHeaderText;

  @NonNull
  public final AppCompatEditText submitFeedbackNameEditText;

  @NonNull
  public final NestedScrollView submitFeedbackScrollView;

  @NonNull
  public final AppCompatButton submitFeedbackSubmitButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument
   * exists; the references are stored unchanged.
   */
  private ContentSubmitFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout submitFeedbackControlContainer,
      @NonNull AppCompatEditText submitFeedbackEmailEditText,
      @NonNull AppCompatEditText submitFeedbackFeedbackEditText,
      @NonNull AppCompatTextView submitFeedbackHeaderText,
      @NonNull AppCompatEditText submitFeedbackNameEditText,
      @NonNull NestedScrollView submitFeedbackScrollView,
      @NonNull AppCompatButton submitFeedbackSubmitButton) {
    this.rootView = rootView;
    this.submitFeedbackControlContainer = submitFeedbackControlContainer;
    this.submitFeedbackEmailEditText = submitFeedbackEmailEditText;
    this.submitFeedbackFeedbackEditText = submitFeedbackFeedbackEditText;
    this.submitFeedbackHeaderText = submitFeedbackHeaderText;
    this.submitFeedbackNameEditText = submitFeedbackNameEditText;
    this.submitFeedbackScrollView = submitFeedbackScrollView;
    this.submitFeedbackSubmitButton = submitFeedbackSubmitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params from the root's layout
    // attributes. Attaching is left false here and done by hand below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.content_submit_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubmitFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the absent view and
    // control falls to the throw after the block. Success leaves only through the return inside
    // it.
    missingId: {
      id = R.id.submit_feedback_control_container;
      // findViewById searches the root and its descendants; the cast throws ClassCastException if
      // this id belongs to a view of another type.
      LinearLayout submitFeedbackControlContainer = (LinearLayout) rootView.findViewById(id);
      if (submitFeedbackControlContainer == null) {
        break missingId;
      }

      id = R.id.submit_feedback_email_edit_text;
      AppCompatEditText submitFeedbackEmailEditText = (AppCompatEditText) rootView.findViewById(id);
      if (submitFeedbackEmailEditText == null) {
        break missingId;
      }

      id = R.id.submit_feedback_feedback_edit_text;
      AppCompatEditText submitFeedbackFeedbackEditText = (AppCompatEditText) rootView.findViewById(id);
      if (submitFeedbackFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.submit_feedback_header_text;
      AppCompatTextView submitFeedbackHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (submitFeedbackHeaderText == null) {
        break missingId;
      }

      id = R.id.submit_feedback_name_edit_text;
      AppCompatEditText submitFeedbackNameEditText = (AppCompatEditText) rootView.findViewById(id);
      if (submitFeedbackNameEditText == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast instead of looked up. A root of another
      // type fails here, before the button lookup runs.
      NestedScrollView submitFeedbackScrollView = (NestedScrollView) rootView;

      id = R.id.submit_feedback_submit_button;
      AppCompatButton submitFeedbackSubmitButton = (AppCompatButton) rootView.findViewById(id);
      if (submitFeedbackSubmitButton == null) {
        break missingId;
      }

      return new ContentSubmitFeedbackBinding((NestedScrollView) rootView,
          submitFeedbackControlContainer, submitFeedbackEmailEditText,
          submitFeedbackFeedbackEditText, submitFeedbackHeaderText, submitFeedbackNameEditText,
          submitFeedbackScrollView, submitFeedbackSubmitButton);
    }
    // getResourceName gives package:type/entry; a missing email field gives a message ending in
    // id/submit_feedback_email_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
