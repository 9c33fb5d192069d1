/*
 * Binds a layout whose root is itself a RoomCountDownView, so no child lookup happens. The getRoot
 * result and countDownView are the same object. Both inflate overloads build the view and hand it
 * to bind.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.RoomCountDownView;

public final class CountDownViewBinding implements ViewBinding {
  @NonNull
  private final RoomCountDownView rootView;

  @NonNull
  public final RoomCountDownView countDownView;

  private CountDownViewBinding(@NonNull RoomCountDownView rootView,
      @NonNull RoomCountDownView countDownView) {
    this.rootView = rootView;
    this.countDownView = countDownView;
  }

  @Override
  @NonNull
  public RoomCountDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sy_layout_countdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    RoomCountDownView countDownView = (RoomCountDownView) rootView;

    return new CountDownViewBinding((RoomCountDownView) rootView, countDownView);
  }
}
