/*
 * Binds the views of the PK time selection dialog layout, six TextViews and one FlexboxLayout,
 * into a single object. inflate creates the view tree, and bind resolves each child by id. bind
 * builds the object only when all seven are found and otherwise throws with the first missing id's
 * name.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

public final class SyDialogSelectPkTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView optTime10;

  @NonNull
  public final TextView optTime3;

  @NonNull
  public final TextView optTime5;

  @NonNull
  public final FlexboxLayout selectPkTimeGrp;

  @NonNull
  public final TextView selectPkTimeTitle;

  /**
   * Private; bind is the only caller and passes all seven views already checked for null.
   */
  private SyDialogSelectPkTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView optTime10,
      @NonNull TextView optTime3, @NonNull TextView optTime5, @NonNull FlexboxLayout selectPkTimeGrp,
      @NonNull TextView selectPkTimeTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.optTime10 = optTime10;
    this.optTime3 = optTime3;
    this.optTime5 = optTime5;
    this.selectPkTimeGrp = selectPkTimeGrp;
    this.selectPkTimeTitle = selectPkTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyDialogSelectPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyDialogSelectPkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned rather than parent; parent, if
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.sy_dialog_select_pk_time, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child and ClassCastException for a root of another
   * type; on success every field is non-null.
   */
  @NonNull
  public static SyDialogSelectPkTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order written. If both optTime3 and optTime5 are missing, the break
    // happens at optTime3, and that is the id reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.optTime10;
      TextView optTime10 = ViewBindings.findChildViewById(rootView, id);
      if (optTime10 == null) {
        break missingId;
      }

      id = R.id.optTime3;
      TextView optTime3 = ViewBindings.findChildViewById(rootView, id);
      if (optTime3 == null) {
        break missingId;
      }

      id = R.id.optTime5;
      TextView optTime5 = ViewBindings.findChildViewById(rootView, id);
      if (optTime5 == null) {
        break missingId;
      }

      id = R.id.selectPkTimeGrp;
      FlexboxLayout selectPkTimeGrp = ViewBindings.findChildViewById(rootView, id);
      if (selectPkTimeGrp == null) {
        break missingId;
      }

      id = R.id.selectPkTimeTitle;
      TextView selectPkTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPkTimeTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the dialog layout's root is not a
      // ConstraintLayout.
      return new SyDialogSelectPkTimeBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          optTime10, optTime3, optTime5, selectPkTimeGrp, selectPkTimeTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
