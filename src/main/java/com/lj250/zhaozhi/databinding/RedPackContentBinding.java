/*
 * Binds the message_adapter_content_red_pack layout, whose root is a MaxWidthLinearLayout holding
 * a content text and a status text. Inflating or passing an existing root both lead to bind. bind
 * checks the two text views by id and exposes the root twice, once through getRoot and once as
 * contentGroup.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lj250.zhaozhi.R;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedPackContentBinding implements ViewBinding {
  @NonNull
  private final MaxWidthLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Same object as rootView, since bind assigns both from the one root; changes made through
   * either affect the same view.
   */
  @NonNull
  public final MaxWidthLinearLayout contentGroup;

  @NonNull
  public final TextView statusTv;

  private RedPackContentBinding(@NonNull MaxWidthLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull MaxWidthLinearLayout contentGroup,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentGroup = contentGroup;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public MaxWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is the bubble content itself; attaching, if asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_red_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackContentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      // Only two ids are searched; contentGroup needs no lookup.
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root view itself doubles as the content group.
      MaxWidthLinearLayout contentGroup = (MaxWidthLinearLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast to MaxWidthLinearLayout twice. A root of another type fails at the first
      // cast, above, with ClassCastException before statusTv is searched.
      return new RedPackContentBinding((MaxWidthLinearLayout) rootView, contentTv, contentGroup,
          statusTv);
    }
    // id holds contentTv's or statusTv's id here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
