/*
 * Binds the decoration item layout: a ConstraintLayout root holding a content container, three
 * text views and an icon. Both inflate overloads end in bind. bind resolves the five children in a
 * fixed order and builds the object only when all five are present, so every public field on an
 * instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

/**
 * {@link ViewBinding} for {@code sy_layout_my_deco.xml}
 */
public final class LayoutMyDecoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout content;

   @NonNull
   public final TextView decoNameTv;

   @NonNull
   public final TextView endTv;

   @NonNull
   public final TextView fromTv;

   @NonNull
   public final ImageView iconIv;

   private LayoutMyDecoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView decoNameTv, @NonNull TextView endTv, @NonNull TextView fromTv,
      @NonNull ImageView iconIv) {
     this.rootView = rootView;
     this.content = content;
     this.decoNameTv = decoNameTv;
     this.endTv = endTv;
     this.fromTv = fromTv;
     this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static LayoutMyDecoBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is given only for layout params and the view is attached below, which needs a
     // non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.sy_layout_my_deco, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static LayoutMyDecoBinding bind(@NonNull View rootView) {
     int id;
     // Lookups run in the order content, decoNameTv, endTv, fromTv, iconIv. If endTv is absent,
     // for example, id holds R.id.endTv at the break, and fromTv and iconIv are never searched.
     missingId: {
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
           break missingId;
        }

        id = R.id.decoNameTv;
        TextView decoNameTv = ViewBindings.findChildViewById(rootView, id);
        if (decoNameTv == null) {
           break missingId;
        }

        id = R.id.endTv;
        TextView endTv = ViewBindings.findChildViewById(rootView, id);
        if (endTv == null) {
           break missingId;
        }

        id = R.id.fromTv;
        TextView fromTv = ViewBindings.findChildViewById(rootView, id);
        if (fromTv == null) {
           break missingId;
        }

        id = R.id.iconIv;
        ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
        if (iconIv == null) {
           break missingId;
        }

        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new LayoutMyDecoBinding((ConstraintLayout) rootView, content, decoNameTv, endTv,
            fromTv, iconIv);
     }
     // Reached only through a break; the resource name of the first missing id is appended to the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
