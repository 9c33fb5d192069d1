/*
 * Binds the bt_focus_view_cell layout, a CardView root holding one BGABanner. inflate creates the
 * tree and passes it to bind. bind throws a NullPointerException naming focus_banner_accordion
 * when the banner is absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FocusBannerCellBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * The only child reference, and bind guarantees it is non-null.
   */
  @NonNull
  public final BGABanner banner;

  private FocusBannerCellBinding(@NonNull CardView root, @NonNull BGABanner banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FocusBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The view is added to the parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bt_focus_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusBannerCellBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.focus_banner_accordion;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView; any other type raises ClassCastException
      // here.
      return new FocusBannerCellBinding((CardView) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
