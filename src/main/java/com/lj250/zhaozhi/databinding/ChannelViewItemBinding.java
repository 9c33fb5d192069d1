/*
 * Binds a layout rooted in a SquareLayout to its RoundedImageView and TextView, found once by id
 * and kept as final fields. The inflate overloads inflate the layout and hand the root to bind,
 * which checks both ids and either builds the instance or throws naming the id it could not find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.gridview.SquareLayout;
import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChannelViewItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootLayout;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView textView;

  private ChannelViewItemBinding(@NonNull SquareLayout rootLayout,
      @NonNull RoundedImageView imageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChannelViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false takes its layout params without attaching; addView
    // below attaches only on request, so true needs a real parent.
    View root = inflater.inflate(R.layout.bt_channel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelViewItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // image_view is checked first, so when both views are absent the message names image_view, not
    // text_view.
    missingId: {
      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a SquareLayout; any other type throws
      // ClassCastException.
      return new ChannelViewItemBinding((SquareLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
