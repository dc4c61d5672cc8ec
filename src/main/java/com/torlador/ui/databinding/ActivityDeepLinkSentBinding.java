/*
 * Wraps the deep-link-sent layout so callers get its message text and two buttons as typed fields
 * instead of searching for them. Both inflate overloads build the view tree and then hand it to
 * bind. bind looks up each required child by id, throws if any is missing, and otherwise builds an
 * immutable holder whose fields never change after construction.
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
 * Binds activity_deep_link_sent: the sent-link message and its resend and start-over buttons.
 */
public final class ActivityDeepLinkSentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton deepLinkSentResendButton;

  @NonNull
  public final AppCompatButton deepLinkSentStartOverButton;

  @NonNull
  public final AppCompatTextView deepLinkSentText;

  private ActivityDeepLinkSentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton deepLinkSentResendButton,
      @NonNull AppCompatButton deepLinkSentStartOverButton,
      @NonNull AppCompatTextView deepLinkSentText) {
    this.rootView = rootView;
    this.deepLinkSentResendButton = deepLinkSentResendButton;
    this.deepLinkSentStartOverButton = deepLinkSentStartOverButton;
    this.deepLinkSentText = deepLinkSentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the result is the layout's own root rather than parent.
    // Attaching happens separately through addView, and only when requested, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deep_link_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepLinkSentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message names exactly the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.deep_link_sent_resend_button;
      AppCompatButton deepLinkSentResendButton = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkSentResendButton == null) {
        break missingId;
      }

      id = R.id.deep_link_sent_start_over_button;
      AppCompatButton deepLinkSentStartOverButton = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkSentStartOverButton == null) {
        break missingId;
      }

      id = R.id.deep_link_sent_text;
      AppCompatTextView deepLinkSentText = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkSentText == null) {
        break missingId;
      }

      // All three children exist at this point. The cast requires the root to be a RelativeLayout,
      // otherwise a ClassCastException is thrown.
      return new ActivityDeepLinkSentBinding((RelativeLayout) rootView, deepLinkSentResendButton,
          deepLinkSentStartOverButton, deepLinkSentText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
