/*
 * Declares the data-binding type for the share dialog layout, with three LinearLayout group
 * fields. It is abstract and extends ViewDataBinding, so instances come from the data binding
 * library rather than from a constructor call here. Each shorter inflate and bind overload
 * supplies DataBindingUtil's default component and forwards to the overload that takes a
 * component.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.R;

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final LinearLayout secondGroup;

  @NonNull
  public final LinearLayout thirdGroup;

  /**
   * Only subclasses can call this. It hands the binding component, root and local field count to
   * ViewDataBinding, then stores the three groups.
   */
  protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstGroup, LinearLayout secondGroup, LinearLayout thirdGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.share_dialog under the given root and returns the binding
    // the library creates for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params are used and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind binds an already inflated view against R.layout.share_dialog with the
    // given component, rather than inflating a new tree.
    return ViewDataBinding.bind(component, view, R.layout.share_dialog);
  }
}
