/*
 * Holds typed references to the views of the sy_date_picker layout: a confirm button, a title row,
 * and year, month and day wheel views under a RelativeLayout root. Both inflate overloads end in
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. Callers read the public final fields directly, and getRoot
 * returns the RelativeLayout that bind cast from the view it was given.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lj250.zhaozhi.R;
import com.zyyoona7.picker.ex.WheelDayView;
import com.zyyoona7.picker.ex.WheelMonthView;
import com.zyyoona7.picker.ex.WheelYearView;

public final class DatePickerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final Button confirmButton;

  @androidx.annotation.NonNull
  public final WheelDayView dayView;

  @androidx.annotation.NonNull
  public final WheelMonthView monthView;

  @androidx.annotation.NonNull
  public final LinearLayout timeGroup;

  @androidx.annotation.NonNull
  public final LinearLayout titleGroup;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final WheelYearView yearView;

  /**
   * Private, so an instance only exists once bind has found every child.
   */
  private DatePickerBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull Button confirmButton, @androidx.annotation.NonNull WheelDayView dayView,
      @androidx.annotation.NonNull WheelMonthView monthView, @androidx.annotation.NonNull LinearLayout timeGroup,
      @androidx.annotation.NonNull LinearLayout titleGroup, @androidx.annotation.NonNull TextView titleView,
      @androidx.annotation.NonNull WheelYearView yearView) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.dayView = dayView;
    this.monthView = monthView;
    this.timeGroup = timeGroup;
    this.titleGroup = titleGroup;
    this.titleView = titleView;
    this.yearView = yearView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DatePickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DatePickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below, so the view handed to
    // bind is the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sy_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DatePickerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The order of the checks decides which id is reported when several are missing. For example,
    // if both confirmBtn and yearView are absent, only confirmBtn appears in the message.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dayView;
      WheelDayView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.monthView;
      WheelMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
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
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yearView;
      WheelYearView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new DatePickerBinding((RelativeLayout) rootView, confirmBtn, dayView, monthView,
          timeGroup, titleGroup, titleTv, yearView);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
