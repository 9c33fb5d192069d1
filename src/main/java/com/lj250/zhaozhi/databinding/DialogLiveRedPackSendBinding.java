/*
 * Binds the red pack sending dialog layout: a FrameLayout root plus fifteen children. These are
 * two DrawableRadioButton choices, paired groups and coin and count edit fields for the pj and psq
 * variants, a title field, a checkbox, and send and charge text views. inflate builds the tree and
 * passes it to bind. bind looks up every child by id in a fixed order and either returns a binding
 * holding all fifteen or throws, naming the first id that was not found. Every reference is final,
 * so a binding always reflects the tree it was built from.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.DrawableRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLiveRedPackSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields ending in Pj (this button, editCoinPj, editCountPj, groupPj) come from ids ending
   * in _pj, and the Psq fields likewise come from ids ending in _psq.
   */
  @NonNull
  public final DrawableRadioButton btnPj;

  @NonNull
  public final DrawableRadioButton btnPsq;

  @NonNull
  public final TextView btnSend;

  /**
   * chargeBtn and chargeBtn1 are separate views with their own ids, and bind requires both.
   */
  @NonNull
  public final TextView chargeBtn;

  @NonNull
  public final TextView chargeBtn1;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView coinName1;

  @NonNull
  public final TextView coinName2;

  @NonNull
  public final EditText editCoinPj;

  @NonNull
  public final EditText editCoinPsq;

  @NonNull
  public final EditText editCountPj;

  @NonNull
  public final EditText editCountPsq;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LinearLayout groupPj;

  @NonNull
  public final LinearLayout groupPsq;

  /**
   * Only bind calls this constructor, and only after all fifteen lookups succeed, so no field of a
   * returned binding is null. Arguments must keep field order, because several share a type:
   * swapping two EditTexts would compile but bind the wrong fields.
   */
  private DialogLiveRedPackSendBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableRadioButton btnPj, @NonNull DrawableRadioButton btnPsq,
      @NonNull TextView btnSend, @NonNull TextView chargeBtn, @NonNull TextView chargeBtn1,
      @NonNull CheckBox checkbox, @NonNull TextView coinName1, @NonNull TextView coinName2,
      @NonNull EditText editCoinPj, @NonNull EditText editCoinPsq, @NonNull EditText editCountPj,
      @NonNull EditText editCountPsq, @NonNull EditText editTitle, @NonNull LinearLayout groupPj,
      @NonNull LinearLayout groupPsq) {
    this.rootView = rootView;
    this.btnPj = btnPj;
    this.btnPsq = btnPsq;
    this.btnSend = btnSend;
    this.chargeBtn = chargeBtn;
    this.chargeBtn1 = chargeBtn1;
    this.checkbox = checkbox;
    this.coinName1 = coinName1;
    this.coinName2 = coinName2;
    this.editCoinPj = editCoinPj;
    this.editCoinPsq = editCoinPsq;
    this.editCountPj = editCountPj;
    this.editCountPsq = editCountPsq;
    this.editTitle = editTitle;
    this.groupPj = groupPj;
    this.groupPsq = groupPsq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRedPackSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRedPackSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while leaving the root
    // unattached. When attachToParent is true, it is added below, so the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_red_pack_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRedPackSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, and the first null ends the search. For example, if both
    // btn_psq and edit_title are missing, only btn_psq is reported.
    missingId: {
      id = R.id.btn_pj;
      // findChildViewById returns whatever type is assigned to. A view with this id that is not a
      // DrawableRadioButton throws ClassCastException here rather than the missing-view error.
      DrawableRadioButton btnPj = ViewBindings.findChildViewById(rootView, id);
      if (btnPj == null) {
        break missingId;
      }

      id = R.id.btn_psq;
      DrawableRadioButton btnPsq = ViewBindings.findChildViewById(rootView, id);
      if (btnPsq == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chargeBtn;
      TextView chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.chargeBtn1;
      TextView chargeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn1 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coin_name_1;
      TextView coinName1 = ViewBindings.findChildViewById(rootView, id);
      if (coinName1 == null) {
        break missingId;
      }

      id = R.id.coin_name_2;
      TextView coinName2 = ViewBindings.findChildViewById(rootView, id);
      if (coinName2 == null) {
        break missingId;
      }

      id = R.id.edit_coin_pj;
      EditText editCoinPj = ViewBindings.findChildViewById(rootView, id);
      if (editCoinPj == null) {
        break missingId;
      }

      id = R.id.edit_coin_psq;
      EditText editCoinPsq = ViewBindings.findChildViewById(rootView, id);
      if (editCoinPsq == null) {
        break missingId;
      }

      id = R.id.edit_count_pj;
      EditText editCountPj = ViewBindings.findChildViewById(rootView, id);
      if (editCountPj == null) {
        break missingId;
      }

      id = R.id.edit_count_psq;
      EditText editCountPsq = ViewBindings.findChildViewById(rootView, id);
      if (editCountPsq == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.group_pj;
      LinearLayout groupPj = ViewBindings.findChildViewById(rootView, id);
      if (groupPj == null) {
        break missingId;
      }

      id = R.id.group_psq;
      LinearLayout groupPsq = ViewBindings.findChildViewById(rootView, id);
      if (groupPsq == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root that is not a FrameLayout throws
      // ClassCastException after every child was found.
      return new DialogLiveRedPackSendBinding((FrameLayout) rootView, btnPj, btnPsq, btnSend,
          chargeBtn, chargeBtn1, checkbox, coinName1, coinName2, editCoinPj, editCoinPsq,
          editCountPj, editCountPsq, editTitle, groupPj, groupPsq);
    }
    // The message carries the full resource name in "package:id/name" form. A missing title field,
    // for example, gives a message ending in ":id/edit_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
