/*
 * Exposes the views of the sy_live_dialog_control layout, which has a ConstraintLayout root, as
 * four final fields. The inflate overloads inflate the layout without attaching, add it to a
 * parent only on request, and pass the root to bind. bind finds each id in order and throws a
 * NullPointerException naming the first one missing, so a partially filled binding is never
 * returned.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveDialogControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkCoronaGrp;

  @NonNull
  public final RecyclerView controlList;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout titleGrp;

  private LiveDialogControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkCoronaGrp, @NonNull RecyclerView controlList,
      @NonNull TextView dialogTitle, @NonNull LinearLayout titleGrp) {
    this.rootView = rootView;
    this.checkCoronaGrp = checkCoronaGrp;
    this.controlList = controlList;
    this.dialogTitle = dialogTitle;
    this.titleGrp = titleGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the root joins parent only through the addView call below. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.sy_live_dialog_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogControlBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break skips the constructor call and reaches the error path, where id still identifies the
    // view that was not found.
    missingId: {
      id = R.id.check_corona_grp;
      LinearLayout checkCoronaGrp = ViewBindings.findChildViewById(rootView, id);
      if (checkCoronaGrp == null) {
        break missingId;
      }

      // controlList must be a RecyclerView, and this binding never sets its adapter or layout
      // manager.
      id = R.id.controlList;
      RecyclerView controlList = ViewBindings.findChildViewById(rootView, id);
      if (controlList == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.title_grp;
      LinearLayout titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LiveDialogControlBinding((ConstraintLayout) rootView, checkCoronaGrp, controlList,
          dialogTitle, titleGrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
