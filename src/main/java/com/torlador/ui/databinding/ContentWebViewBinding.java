/*
 * Builds a typed holder for the content_web_view layout, whose root must be a RelativeLayout. Both
 * inflate overloads create the tree and pass its root to bind, which looks up the loading spinner,
 * the video and non-video layouts, the web view and the progress bar by id. The root itself is
 * exposed both through getRoot() and as webViewOuterContainer. If any lookup fails, bind throws
 * naming the first absent id, so a returned holder always has all six fields set.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;
import com.torlador.web.VideoEnabledWebView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ContentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar loadingView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  @NonNull
  public final RelativeLayout webViewOuterContainer;

  @NonNull
  public final SmoothProgressBar webViewProgress;

  /**
   * Three parameters are RelativeLayout, so passing them out of order would compile but wire the
   * wrong views. The call at the end of bind must follow this order.
   */
  private ContentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar loadingView, @NonNull RelativeLayout nonVideoLayout,
      @NonNull RelativeLayout videoLayout, @NonNull VideoEnabledWebView webView,
      @NonNull RelativeLayout webViewOuterContainer,
      @NonNull SmoothProgressBar webViewProgress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
    this.webViewOuterContainer = webViewOuterContainer;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. Attaching is done by hand
    // below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every step writes id before searching, so a break reaches the throw below with id naming the
    // absent view. The ids mix camelCase and snake_case, and each must match the layout exactly.
    missingId: {
      id = R.id.loadingView;
      CircularProgressBar loadingView = (CircularProgressBar) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = (RelativeLayout) rootView.findViewById(id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = (RelativeLayout) rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The cast requires the view with id web_view to be a VideoEnabledWebView or a subclass of
      // it; otherwise ClassCastException is thrown.
      VideoEnabledWebView webView = (VideoEnabledWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Not looked up: the outer container is the root. A root that is not a RelativeLayout throws
      // ClassCastException here, before the progress bar lookup.
      RelativeLayout webViewOuterContainer = (RelativeLayout) rootView;

      id = R.id.web_view_progress;
      SmoothProgressBar webViewProgress = (SmoothProgressBar) rootView.findViewById(id);
      if (webViewProgress == null) {
        break missingId;
      }

      return new ContentWebViewBinding((RelativeLayout) rootView, loadingView, nonVideoLayout,
          videoLayout, webView, webViewOuterContainer, webViewProgress);
    }
    // getResourceName gives package:type/entry; for example, a missing spinner gives a message
    // ending in id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
