/*
 * Holds typed references to the red packet list item's root RelativeLayout and its six required
 * children. These are a rounded avatar image, a RedpackImageView, the btn_rob container, and name,
 * time and type text views. inflate builds the item from its layout and hands it to bind. bind
 * finds each child once and throws if one is missing, so no field is null afterwards.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.redpack.RedpackImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RedPackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout robLayout;

  @NonNull
  public final RedpackImageView redpackImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private RedPackItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout robLayout,
      @NonNull RedpackImageView redpackImage, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.robLayout = robLayout;
    this.redpackImage = redpackImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RedPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view joins the parent below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_red_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, and the first failure wins. A root missing both time and type
    // reports only R.id.time, because the break happens before type is searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.btn_rob;
      LinearLayout robLayout = ViewBindings.findChildViewById(rootView, id);
      if (robLayout == null) {
        break missingId;
      }

      id = R.id.img;
      RedpackImageView redpackImage = ViewBindings.findChildViewById(rootView, id);
      if (redpackImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RedPackItemBinding((RelativeLayout) rootView, avatarImage, robLayout, redpackImage,
          nameText, timeText, typeText);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
