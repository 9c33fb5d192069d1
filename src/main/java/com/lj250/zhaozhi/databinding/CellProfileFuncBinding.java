/*
 * Wraps one profile function cell, a LinearLayout root with an icon and a name label, and gives
 * typed access to both after checking they exist. Callers either inflate the cell, optionally
 * adding it to a parent, or bind a view that is already inflated.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class CellProfileFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView funcIconImage;

  @NonNull
  public final TextView funcNameText;

  private CellProfileFuncBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView funcIconImage, @NonNull TextView funcNameText) {
    this.rootView = rootView;
    this.funcIconImage = funcIconImage;
    this.funcNameText = funcNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the cell root itself; when requested, that root is
    // then added to the parent separately.
    View root = inflater.inflate(R.layout.sy_cell_profile_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileFuncBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, then the name. The first one missing breaks out with id still
    // holding its value for the exception.
    missingId: {
      id = R.id.func_icon_iv;
      ImageView funcIconImage = ViewBindings.findChildViewById(rootView, id);
      if (funcIconImage == null) {
        break missingId;
      }

      id = R.id.func_name_tv;
      TextView funcNameText = ViewBindings.findChildViewById(rootView, id);
      if (funcNameText == null) {
        break missingId;
      }

      // rootView must be the cell's LinearLayout root, or this cast fails.
      return new CellProfileFuncBinding((LinearLayout) rootView, funcIconImage, funcNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
