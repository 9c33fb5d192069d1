/*
 * Holds typed references to the two children of the badge layout, a text view and an image view,
 * under a LinearLayout root. A caller either inflates the layout, which hands the new tree to
 * bind, or calls bind on a tree it already has. bind finds each child by id and either builds the
 * binding or throws with the name of the missing id. The references are final, and getRoot returns
 * the same root each time.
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

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CpBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpContentTv;

  @NonNull
  public final ImageView cpIconIv;

  private CpBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView cpContentTv,
      @NonNull ImageView cpIconIv) {
    this.rootView = rootView;
    this.cpContentTv = cpContentTv;
    this.cpIconIv = cpIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_layout_cp_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its search, so after a break it names the view that was not found.
    // Views after the first missing one are not checked.
    missingId: {
      // The field cpContentTv is bound from the id spelled cpContentTV.
      id = R.id.cpContentTV;
      TextView cpContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cpContentTv == null) {
        break missingId;
      }

      id = R.id.cpIconIv;
      ImageView cpIconIv = ViewBindings.findChildViewById(rootView, id);
      if (cpIconIv == null) {
        break missingId;
      }

      // The cast checks the root's type: a root that is not a LinearLayout throws
      // ClassCastException even when both children were found.
      return new CpBadgeBinding((LinearLayout) rootView, cpContentTv, cpIconIv);
    }
    // getResourceName returns the full "package:id/name" form, so a missing icon gives a message
    // ending in ":id/cpIconIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
