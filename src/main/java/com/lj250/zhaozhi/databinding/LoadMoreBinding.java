/*
 * Binds the list load-more footer layout: a RelativeLayout root with a loading indicator view and
 * two LinearLayout panels, one for loading more and one for no data. Both inflate overloads lead
 * into bind, which looks up the three children in order and either builds the binding or throws
 * naming the first id not found.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final LinearLayout loadingMoreView;

  @NonNull
  public final LinearLayout loadingNodataView;

  private LoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicator, @NonNull LinearLayout loadingMoreView,
      @NonNull LinearLayout loadingNodataView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loadingMoreView = loadingMoreView;
    this.loadingNodataView = loadingNodataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false, and addView below does
    // the attaching. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.list_view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a lookup returns null, the break jumps past the constructor with id left at that
    // lookup. For example, if both loading_more_view and loading_nodata_view are absent, the break
    // comes at loading_more_view, so only that name appears in the message.
    missingId: {
      id = R.id.indicator;
      AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading_more_view;
      LinearLayout loadingMoreView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreView == null) {
        break missingId;
      }

      id = R.id.loading_nodata_view;
      LinearLayout loadingNodataView = ViewBindings.findChildViewById(rootView, id);
      if (loadingNodataView == null) {
        break missingId;
      }

      return new LoadMoreBinding((RelativeLayout) rootView, indicator, loadingMoreView,
          loadingNodataView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
