/*
 * Gives typed access to the views of the sy_actvity_nearby_user_home_1 layout, built on the data
 * binding library's ViewDataBinding. An instance comes from an inflate overload, which builds the
 * view tree from that layout, or from bind, which attaches to a tree that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The view references never change after construction, while user follows
 * each setUser call and is read back by getUser.
 */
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
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment;

/**
 * Data binding base for the sy_actvity_nearby_user_home_1 layout. The generated concrete subclass
 * supplies setUser and the expression updates. This class only holds the view references and
 * the bound model.
 */
public abstract class NearbyUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView signText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView contentGrp;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final StatusBarView safeGrp;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView loveText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button originBtn;

  @NonNull
  public final ComposeView composeView;

  /**
   * Written by the subclass's setUser. It is null until a model is set, or after null is set.
   */
  @Bindable
  protected UserHomeFragment.UserHomeViewModel user;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding
   * before storing the views, since Java requires the superclass constructor to run first.
   */
  protected NearbyUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signText, ImageView backBtn, BGABanner banner, RelativeLayout headerLayout,
      Button followButton, LinearLayout content, ScrollView contentGrp, TextView locationText,
      ImageView genderImage, StatusBarView safeGrp, TextView ageText, ImageView backImage,
      TextView loveText, TextView nameText, Button originBtn, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signText = signText;
    this.backBtn = backBtn;
    this.banner = banner;
    this.headerLayout = headerLayout;
    this.followButton = followButton;
    this.content = content;
    this.contentGrp = contentGrp;
    this.locationText = locationText;
    this.genderImage = genderImage;
    this.safeGrp = safeGrp;
    this.ageText = ageText;
    this.backImage = backImage;
    this.loveText = loveText;
    this.nameText = nameText;
    this.originBtn = originBtn;
    this.composeView = composeView;
  }

  /**
   * Declared abstract, so only a subclass can store the model and refresh the views; callers may
   * pass either a model or null.
   */
  public abstract void setUser(@Nullable UserHomeFragment.UserHomeViewModel user);

  /**
   * Returns the last model passed to setUser, or null if none was set.
   */
  @Nullable
  public UserHomeFragment.UserHomeViewModel getUser() {
    return user;
  }

  @NonNull
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when parent is non-null, the
    // root's layout parameters are resolved against it even if attachToParent is false.
    return ViewDataBinding.<NearbyUserHomeBinding>inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home_1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NearbyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return ViewDataBinding.<NearbyUserHomeBinding>inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home_1, null, false, component);
  }

  public static NearbyUserHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sy_actvity_nearby_user_home_1, so that the
    // binding found for it is of this type.
    return (NearbyUserHomeBinding)bind(component, view, R.layout.sy_actvity_nearby_user_home_1);
  }
}
