/*
 * Binds the sy_layout_pk_2v2 layout, a LinearLayout root holding four SyLinkMicAddView children
 * with ids pkWaitingView1 to pkWaitingView4, exposed as numbered fields. inflate builds the tree
 * and passes it to bind, which finds all four in order and throws if any is missing. Otherwise
 * bind wraps them in a binding whose fields never change.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.SyLinkMicAddView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PkTwoVsTwoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SyLinkMicAddView pkWaitingView1;

  @androidx.annotation.NonNull
  public final SyLinkMicAddView pkWaitingView2;

  @androidx.annotation.NonNull
  public final SyLinkMicAddView pkWaitingView3;

  @androidx.annotation.NonNull
  public final SyLinkMicAddView pkWaitingView4;

  /**
   * All four parameters share one type, so the numbering holds only through argument order.
   * Swapping two in the call at the end of bind would compile and silently exchange slots.
   */
  private PkTwoVsTwoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SyLinkMicAddView pkWaitingView1,
      @androidx.annotation.NonNull SyLinkMicAddView pkWaitingView2,
      @androidx.annotation.NonNull SyLinkMicAddView pkWaitingView3,
      @androidx.annotation.NonNull SyLinkMicAddView pkWaitingView4) {
    this.rootView = rootView;
    this.pkWaitingView1 = pkWaitingView1;
    this.pkWaitingView2 = pkWaitingView2;
    this.pkWaitingView3 = pkWaitingView3;
    this.pkWaitingView4 = pkWaitingView4;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PkTwoVsTwoBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from 1 to 4 and stop at the first null. If view 3 were absent, views 1 and 2
      // are found and then dropped, id is left at R.id.pkWaitingView3, and the exception names
      // that id.
      id = R.id.pkWaitingView1;
      SyLinkMicAddView pkWaitingView1 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView1 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView2;
      SyLinkMicAddView pkWaitingView2 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView2 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView3;
      SyLinkMicAddView pkWaitingView3 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView3 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView4;
      SyLinkMicAddView pkWaitingView4 = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView4 == null) {
        break missingId;
      }

      return new PkTwoVsTwoBinding((LinearLayout) rootView, pkWaitingView1, pkWaitingView2,
          pkWaitingView3, pkWaitingView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PkTwoVsTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PkTwoVsTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can create fitting layout params. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sy_layout_pk_2v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
