/*
 * Ties the message_adapter_content_prop layout to typed fields: its MaxWidthLinearLayout root and
 * two children, a TextView and an ImageView. inflate builds the tree and hands it to bind. bind
 * checks the two children by id and throws, naming the first one missing, before any binding
 * object exists.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;

public final class MessageAdapterContentPropBinding implements ViewBinding {
  @NonNull
  private final MaxWidthLinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by a child
   * lookup, so no id is checked for it.
   */
  @NonNull
  public final MaxWidthLinearLayout contentLayout;

  @NonNull
  public final TextView propContentTv;

  @NonNull
  public final ImageView propIv;

  private MessageAdapterContentPropBinding(@NonNull MaxWidthLinearLayout rootView,
      @NonNull MaxWidthLinearLayout contentLayout, @NonNull TextView propContentTv,
      @NonNull ImageView propIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.propContentTv = propContentTv;
    this.propIv = propIv;
  }

  @Override
  @NonNull
  public MaxWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Returning the layout's own root lets
    // bind cast it directly.
    View root = inflater.inflate(R.layout.message_adapter_content_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentPropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup. A root of another type therefore throws
      // ClassCastException before a missing child could be reported.
      MaxWidthLinearLayout contentLayout = (MaxWidthLinearLayout) rootView;
      id = R.id.propContentTv;
      TextView propContentTv = ViewBindings.findChildViewById(rootView, id);
      if (propContentTv == null) {
        break missingId;
      }

      id = R.id.propIv;
      ImageView propIv = ViewBindings.findChildViewById(rootView, id);
      if (propIv == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public contentLayout.
      return new MessageAdapterContentPropBinding((MaxWidthLinearLayout) rootView, contentLayout,
          propContentTv, propIv);
    }
    // For example, a layout lacking propIv leaves id at R.id.propIv, so the message ends with
    // package:id/propIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
