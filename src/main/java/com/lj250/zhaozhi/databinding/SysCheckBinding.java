/*
 * Binds the sy_activity_check_sys tree, whose root must be a LinearLayout, to six required
 * children: four TextViews, a RecyclerView list and a LinearLayout sysErrorGrp. The inflate
 * overloads create the root and hand it to bind. bind finds every child before constructing the
 * instance, so no field of a built binding refers to a missing view. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SysCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView issueHint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView optimizeHint;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout sysErrorGrp;

  private SysCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView issueHint, @NonNull RecyclerView list, @NonNull TextView optimizeHint,
      @NonNull TextView score, @NonNull LinearLayout sysErrorGrp) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.issueHint = issueHint;
    this.list = list;
    this.optimizeHint = optimizeHint;
    this.score = score;
    this.sysErrorGrp = sysErrorGrp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; when asked, addView then attaches the layout root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_check_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup so that break exits with the failing id. For example, if
    // list is absent, id is R.id.list, optimize_hint and the later ids are never searched, and the
    // message ends with …:id/list.
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.issue_hint;
      TextView issueHint = ViewBindings.findChildViewById(rootView, id);
      if (issueHint == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.optimize_hint;
      TextView optimizeHint = ViewBindings.findChildViewById(rootView, id);
      if (optimizeHint == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sysErrorGrp;
      LinearLayout sysErrorGrp = ViewBindings.findChildViewById(rootView, id);
      if (sysErrorGrp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SysCheckBinding((LinearLayout) rootView, deviceName, issueHint, list, optimizeHint,
          score, sysErrorGrp);
    }
    // The message carries the full resource name, so the failing id can be found in the layout
    // without decoding its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
