/*
 * Inflates or wraps the feedback row and keeps typed references to its button, header text and sub
 * text. Inflation always ends in bind, which fails fast with a NullPointerException naming the
 * first required child it cannot find, so a returned binding never holds a null view.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_feedback}.
 */
public final class ItemFeedbackBinding implements ViewBinding {

  /**
   * bind casts the given view to RelativeLayout, so the layout root must be one or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton itemFeedbackButton;

  @NonNull
  public final AppCompatTextView itemFeedbackHeaderText;

  @NonNull
  public final AppCompatTextView itemFeedbackSubText;

  private ItemFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton itemFeedbackButton,
      @NonNull AppCompatTextView itemFeedbackHeaderText,
      @NonNull AppCompatTextView itemFeedbackSubText) {
    this.rootView = rootView;
    this.itemFeedbackButton = itemFeedbackButton;
    this.itemFeedbackHeaderText = itemFeedbackHeaderText;
    this.itemFeedbackSubText = itemFeedbackSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. Parent is still passed so the
    // root's layout attributes become params for that parent type, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run button, header, sub text; a null from any of them breaks to the throw below, so
    // only the first missing one is named.
    missingId: {
      id = R.id.item_feedback_button;
      AppCompatButton itemFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackButton == null) {
        break missingId;
      }

      id = R.id.item_feedback_header_text;
      AppCompatTextView itemFeedbackHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackHeaderText == null) {
        break missingId;
      }

      id = R.id.item_feedback_sub_text;
      AppCompatTextView itemFeedbackSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackSubText == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((RelativeLayout) rootView, itemFeedbackButton,
          itemFeedbackHeaderText, itemFeedbackSubText);
    }
    // Turns the numeric id into a readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
