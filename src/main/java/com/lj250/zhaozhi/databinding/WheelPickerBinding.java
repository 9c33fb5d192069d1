/*
 * Binds a picker dialog layout inside a relative layout root: a title group with its text, a time
 * group, a wheel view and a confirm button. inflate creates the layout and passes it to bind. bind
 * finds the five children one at a time by id and builds the binding only when all are present;
 * otherwise it throws and names the missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.zyyoona7.wheel.WheelView;

public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView wheelView;

  private WheelPickerBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull LinearLayout timeGroup, @NonNull LinearLayout titleGroup, @NonNull TextView titleText,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.timeGroup = timeGroup;
    this.titleGroup = titleGroup;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so the returned view
    // stays this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.sy_dialog_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (confirmBtn, time_group, title_group, titleTv, wheelView) and
    // stop at the first miss. If both titleTv and wheelView were absent, id would hold titleTv
    // when the block is left, so only that one is reported.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.time_group;
      LinearLayout timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new WheelPickerBinding((RelativeLayout) rootView, confirmButton, timeGroup,
          titleGroup, titleText, wheelView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
