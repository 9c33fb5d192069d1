/*
 * Ties the sy_fragment_teen layout to typed fields: its LinearLayout root, a Button, two EditTexts
 * and a RelativeLayout. inflate builds the view tree from the layout and passes it to bind. bind
 * finds each child by id and throws, naming the first one missing, before the constructor runs.
 * The fields hold the views themselves, so any text typed into the EditTexts must be read from
 * them when it is needed.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SyFragmentTeenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Holds the EditText view, not its text. Reading its content later gives whatever the user has
   * typed by then.
   */
  @NonNull
  public final EditText teenConfirm;

  @NonNull
  public final RelativeLayout teenConfirmGrp;

  @NonNull
  public final EditText teenPass;

  private SyFragmentTeenBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText teenConfirm, @NonNull RelativeLayout teenConfirmGrp,
      @NonNull EditText teenPass) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.teenConfirm = teenConfirm;
    this.teenConfirmGrp = teenConfirmGrp;
    this.teenPass = teenPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyFragmentTeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyFragmentTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the inflater returns this layout's root; parent still
    // supplies LayoutParams. attachToParent true with a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_fragment_teen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyFragmentTeenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in a fixed order, starting with confirmBtn. When several are missing,
      // only the first one reached is reported.
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.teenConfirm;
      EditText teenConfirm = ViewBindings.findChildViewById(rootView, id);
      if (teenConfirm == null) {
        break missingId;
      }

      id = R.id.teenConfirmGrp;
      RelativeLayout teenConfirmGrp = ViewBindings.findChildViewById(rootView, id);
      if (teenConfirmGrp == null) {
        break missingId;
      }

      id = R.id.teenPass;
      EditText teenPass = ViewBindings.findChildViewById(rootView, id);
      if (teenPass == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new SyFragmentTeenBinding((LinearLayout) rootView, confirmBtn, teenConfirm,
          teenConfirmGrp, teenPass);
    }
    // For example, if teenPass is missing, id was last set to R.id.teenPass, so the message ends
    // with the teenPass entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
