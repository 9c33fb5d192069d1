/*
 * Binds the bt_loading_layout layout, whose LinearLayout root holds a TextView and a ProgressBar.
 * bind takes the two children by id and exposes the root twice: through getRoot and as the
 * loadingGroup field. inflate only builds the tree and passes it to bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingMoreBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: it is the root itself, not a child found by id.
   */
  @androidx.annotation.NonNull
  public final LinearLayout loadingGroup;

  @androidx.annotation.NonNull
  public final TextView loadingMore;

  @androidx.annotation.NonNull
  public final ProgressBar loadingProgress;

  private LoadingMoreBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout loadingGroup, @androidx.annotation.NonNull TextView loadingMore,
      @androidx.annotation.NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingGroup = loadingGroup;
    this.loadingMore = loadingMore;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoadingMoreBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-id check. It also means loadingGroup never needs its own lookup or null
      // test.
      LinearLayout loadingGroup = (LinearLayout) rootView;

      id = R.id.loading_more;
      TextView loadingMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new LoadingMoreBinding((LinearLayout) rootView, loadingGroup, loadingMore,
          loadingProgress);
    }
    // Only loading_more or loading_progress can be named here, since they are the only ids looked
    // up. For example, a missing progress bar leaves id at R.id.loading_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static LoadingMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoadingMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bt_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
