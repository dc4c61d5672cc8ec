/*
 * Binds a layout whose LinearLayout root holds three numbered title and subtitle pairs, six text
 * views in all. Both inflate overloads inflate the same layout and pass the result to bind. bind
 * searches for each of the six ids in turn and constructs the binding only when all six are
 * present. Nothing here writes to the views; callers use the public fields.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class MergeGetStartedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView getStartedOneSubTitle;

  @NonNull
  public final AppCompatTextView getStartedOneTitle;

  @NonNull
  public final AppCompatTextView getStartedThreeSubTitle;

  @NonNull
  public final AppCompatTextView getStartedThreeTitle;

  @NonNull
  public final AppCompatTextView getStartedTwoSubTitle;

  @NonNull
  public final AppCompatTextView getStartedTwoTitle;

  private MergeGetStartedContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView getStartedOneSubTitle,
      @NonNull AppCompatTextView getStartedOneTitle,
      @NonNull AppCompatTextView getStartedThreeSubTitle,
      @NonNull AppCompatTextView getStartedThreeTitle,
      @NonNull AppCompatTextView getStartedTwoSubTitle,
      @NonNull AppCompatTextView getStartedTwoTitle) {
    this.rootView = rootView;
    this.getStartedOneSubTitle = getStartedOneSubTitle;
    this.getStartedOneTitle = getStartedOneTitle;
    this.getStartedThreeSubTitle = getStartedThreeSubTitle;
    this.getStartedThreeTitle = getStartedThreeTitle;
    this.getStartedTwoSubTitle = getStartedTwoSubTitle;
    this.getStartedTwoTitle = getStartedTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeGetStartedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeGetStartedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.merge_get_started_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeGetStartedContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups go subtitle then title for pair one, then three, then two, matching field order. If
    // only the three title is absent, the message names the three title and the two pair is never
    // searched.
    missingId: {
      id = R.id.get_started_one_sub_title;
      AppCompatTextView getStartedOneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedOneSubTitle == null) {
        break missingId;
      }

      id = R.id.get_started_one_title;
      AppCompatTextView getStartedOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedOneTitle == null) {
        break missingId;
      }

      id = R.id.get_started_three_sub_title;
      AppCompatTextView getStartedThreeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedThreeSubTitle == null) {
        break missingId;
      }

      id = R.id.get_started_three_title;
      AppCompatTextView getStartedThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedThreeTitle == null) {
        break missingId;
      }

      id = R.id.get_started_two_sub_title;
      AppCompatTextView getStartedTwoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedTwoSubTitle == null) {
        break missingId;
      }

      id = R.id.get_started_two_title;
      AppCompatTextView getStartedTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (getStartedTwoTitle == null) {
        break missingId;
      }

      // The six text views share one type, so the argument order here is the only thing that ties
      // each view to its field. The root must be a LinearLayout, otherwise the cast throws.
      return new MergeGetStartedContentBinding((LinearLayout) rootView, getStartedOneSubTitle,
          getStartedOneTitle, getStartedThreeSubTitle, getStartedThreeTitle, getStartedTwoSubTitle,
          getStartedTwoTitle);
    }
    // Builds the package-qualified name of the first absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
