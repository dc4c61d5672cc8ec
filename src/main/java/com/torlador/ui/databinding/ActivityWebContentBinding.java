/*
 * Binds the web-content screen's view tree: a nested toolbar binding, a VideoEnabledWebView, two
 * progress indicators and three RelativeLayout containers. inflate builds the tree from the
 * activity_web_content layout and passes its root to bind, which resolves each child by id in a
 * fixed order and builds the object only when all seven are found. When one is missing, the error
 * names the first id that failed.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torlador.ui.R;
import com.torlador.web.VideoEnabledWebView;

public final class ActivityWebContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeToolbarBinding webContentToolbar;

  /**
   * Typed as VideoEnabledWebView, so if the layout places a different class under this id, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  @NonNull
  public final CircularProgressIndicator webViewLoadingView;

  @NonNull
  public final RelativeLayout webViewNonVideoLayout;

  @NonNull
  public final RelativeLayout webViewOuterContainer;

  @NonNull
  public final LinearProgressIndicator webViewProgress;

  @NonNull
  public final RelativeLayout webViewVideoLayout;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in this
   * parameter order.
   */
  private ActivityWebContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeToolbarBinding webContentToolbar, @NonNull VideoEnabledWebView webView,
      @NonNull CircularProgressIndicator webViewLoadingView,
      @NonNull RelativeLayout webViewNonVideoLayout,
      @NonNull RelativeLayout webViewOuterContainer,
      @NonNull LinearProgressIndicator webViewProgress,
      @NonNull RelativeLayout webViewVideoLayout) {
    this.rootView = rootView;
    this.webContentToolbar = webContentToolbar;
    this.webView = webView;
    this.webViewLoadingView = webViewLoadingView;
    this.webViewNonVideoLayout = webViewNonVideoLayout;
    this.webViewOuterContainer = webViewOuterContainer;
    this.webViewProgress = webViewProgress;
    this.webViewVideoLayout = webViewVideoLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; bind must receive that root.
    // Returning parent instead would break the cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.web_content_toolbar;
      View webContentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webContentToolbar == null) {
        break missingId;
      }
      // The toolbar is resolved and bound before the web view is looked up. A layout missing both
      // views therefore reports the toolbar id.
      MergeToolbarBinding binding_webContentToolbar = MergeToolbarBinding.bind(webContentToolbar);

      id = R.id.web_view;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_loading_view;
      CircularProgressIndicator webViewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingView == null) {
        break missingId;
      }

      id = R.id.web_view_non_video_layout;
      RelativeLayout webViewNonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewNonVideoLayout == null) {
        break missingId;
      }

      id = R.id.web_view_outer_container;
      RelativeLayout webViewOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewOuterContainer == null) {
        break missingId;
      }

      id = R.id.web_view_progress;
      LinearProgressIndicator webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.web_view_video_layout;
      RelativeLayout webViewVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideoLayout == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; any other root type fails this cast after all
      // lookups have succeeded.
      return new ActivityWebContentBinding((CoordinatorLayout) rootView, binding_webContentToolbar,
          webView, webViewLoadingView, webViewNonVideoLayout, webViewOuterContainer,
          webViewProgress, webViewVideoLayout);
    }
    // Only a break reaches here, and the resource name produced from id makes the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
