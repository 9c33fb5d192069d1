package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.synearby.fragement.NearbyUserHomeFragment;

/**
 * Data binding base for the sy_actvity_nearby_user_home_1 layout. The generated concrete subclass
 * supplies setUserInfo and the expression updates. This class only holds the view references and
 * the bound model.
 */
public abstract class NearbyUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BGABanner bannerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final ComposeView composeView;

  /**
   * Written by the subclass's setUserInfo. It is null until a model is set, or after null is set.
   */
  @Bindable
  protected NearbyUserHomeFragment.UserHomeViewModel mUserInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must match the count the generated
   * subclass was built with.
   */
  protected NearbyUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, ImageView backIv, BGABanner bannerView, RelativeLayout toolbarLayout,
      Button actionBtn, LinearLayout contentLayout, ScrollView contentScroll, TextView subtitleTv,
      ImageView avatarIv, StatusBarView statusBar, TextView nameTv, ImageView coverIv,
      TextView descTv, TextView levelTv, Button joinBtn, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.backIv = backIv;
    this.bannerView = bannerView;
    this.toolbarLayout = toolbarLayout;
    this.actionBtn = actionBtn;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.subtitleTv = subtitleTv;
    this.avatarIv = avatarIv;
    this.statusBar = statusBar;
    this.nameTv = nameTv;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.levelTv = levelTv;
    this.joinBtn = joinBtn;
    this.composeView = composeView;
  }

  /**
   * Passing null is allowed and clears the model the layout expressions read from.
   */
  public abstract void setUserInfo(@Nullable NearbyUserHomeFragment.UserHomeViewModel userInfo);

  /**
   * Returns the last model passed to setUserInfo, or null if none was set.
   */
  @Nullable
  public NearbyUserHomeFragment.UserHomeViewModel getUserInfo() {
    return mUserInfo;
  }

  /**
   * Uses the app-wide default binding component, so these overloads behave like the deprecated
   * ones with that component filled in.
   */
  @NonNull
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation and binding both go through ViewDataBinding.inflateInternal with this class's layout
   * id. attachToParent is handled there, not here.
   */
  @NonNull
  @Deprecated
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NearbyUserHomeBinding>inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home_1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NearbyUserHomeBinding>inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home_1, null, false, component);
  }

  public static NearbyUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the generic bind producing a binding for the
    // sy_actvity_nearby_user_home_1 layout, which this call requests by layout id.
    return (NearbyUserHomeBinding)bind(component, view, R.layout.sy_actvity_nearby_user_home_1);
  }
}
