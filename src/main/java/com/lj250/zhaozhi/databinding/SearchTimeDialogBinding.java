/*
 * Binds six descendants of the sy_dialog_search_time layout, under a LinearLayout root, to typed
 * fields. These are a year wheel and a month wheel from the picker library, an EditText, a Button,
 * a TextView and a RelativeLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves every child by id and builds the binding only if all six are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Wheel ranges, text and
 * listeners are left for the caller to set.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.zyyoona7.picker.ex.WheelMonthView;
import com.zyyoona7.picker.ex.WheelYearView;

public final class SearchTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearBtn;

  /**
   * month and year are plain references; the binding sets no selected value or range on either
   * wheel.
   */
  @NonNull
  public final WheelMonthView month;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final RelativeLayout searchInfoGrp;

  @NonNull
  public final EditText searchTv;

  @NonNull
  public final WheelYearView year;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private SearchTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView clearBtn,
      @NonNull WheelMonthView month, @NonNull Button searchButton,
      @NonNull RelativeLayout searchInfoGrp, @NonNull EditText searchTv,
      @NonNull WheelYearView year) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.month = month;
    this.searchButton = searchButton;
    this.searchInfoGrp = searchInfoGrp;
    this.searchTv = searchTv;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.sy_dialog_search_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTimeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run clearBtn, month, search_button, searchInfoGrp, searchTv, year, and the first miss
    // ends the search. If month and year are both absent, month is reported.
    missingId: {
      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.month;
      WheelMonthView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInfoGrp;
      RelativeLayout searchInfoGrp = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoGrp == null) {
        break missingId;
      }

      id = R.id.searchTv;
      EditText searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // year is checked last, so reaching the return means all six ids resolved.
      id = R.id.year;
      WheelYearView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SearchTimeDialogBinding((LinearLayout) rootView, clearBtn, month, searchButton,
          searchInfoGrp, searchTv, year);
    }
    // getResourceName turns the int in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
