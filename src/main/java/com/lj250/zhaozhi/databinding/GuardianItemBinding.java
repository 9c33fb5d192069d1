/*
 * Binds the sy_my_guardian_item layout, a ConstraintLayout holding an AvatarView, an image view
 * and three text views. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the five children in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws an exception carrying the resource name of the first missing ID.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class GuardianItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView textView3;

  private GuardianItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView diamondIv, @NonNull TextView diamondTv, @NonNull TextView indexTv,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.diamondIv = diamondIv;
    this.diamondTv = diamondTv;
    this.indexTv = indexTv;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is attached only below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_my_guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run avatarView, diamondIv, diamondTv, indexTv, then textView3, and id is overwritten
    // before each one. A break therefore leaves id on the first view not found, and the later
    // views are never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.diamondIv;
      ImageView diamondIv = ViewBindings.findChildViewById(rootView, id);
      if (diamondIv == null) {
        break missingId;
      }

      id = R.id.diamondTv;
      TextView diamondTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GuardianItemBinding((ConstraintLayout) rootView, avatarView, diamondIv, diamondTv,
          indexTv, textView3);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
