/*
 * Declares the data-binding class for the treasure box dialog layout and exposes its animation
 * views, images, texts and containers as final fields. The class is abstract, so instances come
 * from the data binding library through ViewDataBinding.bind or inflateInternal, keyed by the
 * layout resource. The library builds a concrete subclass and passes the found views to the
 * protected constructor. Each public entry point without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that does the work,
 * so every route resolves the same layout.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.R;
import com.tencent.qgame.animplayer.AnimView;

public abstract class TreasureBoxDialogBinding extends ViewDataBinding {
  @NonNull
  public final AnimView topAnimView;

  @NonNull
  public final AnimView middleAnimView;

  @NonNull
  public final AnimView bottomAnimView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout boxFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout effectFrame;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView gemImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView decorImage1;

  @NonNull
  public final ImageView decorImage2;

  @NonNull
  public final ImageView decorImage3;

  /**
   * Protected so that only a subclass can build the object. The first three arguments go to
   * ViewDataBinding, where _localFieldCount sizes the library's table of observed local fields;
   * the remaining views are stored in declaration order.
   */
  protected TreasureBoxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView topAnimView, AnimView middleAnimView, AnimView bottomAnimView, TextView titleText,
      RelativeLayout headerLayout, LinearLayout contentLayout, ImageView closeImage,
      ImageView boxImage, TextView rewardText, TextView tipText, TextView confirmText,
      TextView cancelText, LinearLayout rewardLayout, LinearLayout buttonLayout,
      FrameLayout boxFrame, LinearLayout infoLayout, FrameLayout effectFrame, ImageView coinImage,
      ImageView gemImage, TextView countText, ImageView iconImage1, ImageView iconImage2,
      LinearLayout footerLayout, ImageView decorImage1, ImageView decorImage2,
      ImageView decorImage3) {
    // The super call must come first in Java, so the view fields are assigned only after
    // ViewDataBinding has set up its root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.topAnimView = topAnimView;
    this.middleAnimView = middleAnimView;
    this.bottomAnimView = bottomAnimView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.boxImage = boxImage;
    this.rewardText = rewardText;
    this.tipText = tipText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.rewardLayout = rewardLayout;
    this.buttonLayout = buttonLayout;
    this.boxFrame = boxFrame;
    this.infoLayout = infoLayout;
    this.effectFrame = effectFrame;
    this.coinImage = coinImage;
    this.gemImage = gemImage;
    this.countText = countText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.footerLayout = footerLayout;
    this.decorImage1 = decorImage1;
    this.decorImage2 = decorImage2;
    this.decorImage3 = decorImage3;
  }

  public static TreasureBoxDialogBinding bind(@NonNull View view) {
    // Delegates with the process-wide default component from DataBindingUtil, so the deprecated
    // overload below performs the actual binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TreasureBoxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is keyed by R.layout.qymb_dialog_treasure_box, so the view passed in must come from
    // that layout.
    return ViewDataBinding.<TreasureBoxDialogBinding>bind(component, view, R.layout.qymb_dialog_treasure_box);
  }

  @NonNull
  public static TreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below rather than the three-argument one, which ends in
    // a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; unlike the view-binding classes, attachment is
    // left to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together in inflateInternal, which receives the same layout id
    // that bind uses.
    return ViewDataBinding.<TreasureBoxDialogBinding>inflateInternal(inflater, R.layout.qymb_dialog_treasure_box, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root of the returned binding is standalone, and its
    // layout_ attributes have no parent to build params from.
    return ViewDataBinding.<TreasureBoxDialogBinding>inflateInternal(inflater, R.layout.qymb_dialog_treasure_box, null, false, component);
  }
}
