/*
 * Connects the sy_layout_pk_3v3 layout to six SyLinkMicAddView fields under a LinearLayout root.
 * Every inflate path ends in bind, which looks up the six views in numeric order and constructs
 * the binding only if each is found. The first missing one is reported by resource name in a
 * NullPointerException. The binding keeps no other state, and the six fields are final, so the
 * views it exposes stay the same for the binding's lifetime.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.SyLinkMicAddView;

public final class SyLayoutPk3v3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SyLinkMicAddView pkWaitingView1;

  @NonNull
  public final SyLinkMicAddView pkWaitingView2;

  @NonNull
  public final SyLinkMicAddView pkWaitingView3;

  @NonNull
  public final SyLinkMicAddView pkWaitingView4;

  @NonNull
  public final SyLinkMicAddView pkWaitingView5;

  @NonNull
  public final SyLinkMicAddView pkWaitingView6;

  private SyLayoutPk3v3Binding(@NonNull LinearLayout rootLayout,
      @NonNull SyLinkMicAddView pkWaitingView1, @NonNull SyLinkMicAddView pkWaitingView2,
      @NonNull SyLinkMicAddView pkWaitingView3, @NonNull SyLinkMicAddView pkWaitingView4,
      @NonNull SyLinkMicAddView pkWaitingView5, @NonNull SyLinkMicAddView pkWaitingView6) {
    this.rootLayout = rootLayout;
    this.pkWaitingView1 = pkWaitingView1;
    this.pkWaitingView2 = pkWaitingView2;
    this.pkWaitingView3 = pkWaitingView3;
    this.pkWaitingView4 = pkWaitingView4;
    this.pkWaitingView5 = pkWaitingView5;
    this.pkWaitingView6 = pkWaitingView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SyLayoutPk3v3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyLayoutPk3v3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the result is its own root rather than the parent;
    // attachToParent is honoured afterwards by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.sy_layout_pk_3v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyLayoutPk3v3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before testing the result, so breaking out at any step leaves the
    // failing view's id for the message below. For example, with pkWaitingView4 absent, views 1 to
    // 3 are found and then id equals R.id.pkWaitingView4. Views 5 and 6 are never searched.
    missingId: {
      // findChildViewById searches the root's descendants for the id, and the cast fails with
      // ClassCastException if that view is not a SyLinkMicAddView.
      id = R.id.pkWaitingView1;
      SyLinkMicAddView pkWaitingView1 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView1 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView2;
      SyLinkMicAddView pkWaitingView2 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView2 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView3;
      SyLinkMicAddView pkWaitingView3 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView3 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView4;
      SyLinkMicAddView pkWaitingView4 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView4 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView5;
      SyLinkMicAddView pkWaitingView5 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView5 == null) {
        break missingId;
      }

      id = R.id.pkWaitingView6;
      SyLinkMicAddView pkWaitingView6 = (SyLinkMicAddView) ViewBindings.findChildViewById(rootView, id);
      if (pkWaitingView6 == null) {
        break missingId;
      }

      // Only reached when all six lookups return non-null, which is what the constructor's NonNull
      // parameters rely on; the root must itself be a LinearLayout.
      return new SyLayoutPk3v3Binding((LinearLayout) rootView, pkWaitingView1, pkWaitingView2,
          pkWaitingView3, pkWaitingView4, pkWaitingView5, pkWaitingView6);
    }
    // The resource name, not the raw integer, makes the message identify which of the six views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
