/*
 * Abstract data-binding holder for the sy_actvity_nearby_user_home layout. It exposes a banner,
 * scroll view, status bar view, name, id, age and slogan text views, buttons and images as public
 * final fields, plus a bindable UserHomeFragment.UserHomeViewModel. Every inflate and bind
 * overload goes through ViewDataBinding with either the supplied component or the default one from
 * DataBindingUtil. The constructor fills the fields once; after that only the view model changes,
 * through the abstract setViewModel that a concrete subclass supplies.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.view.StatusBarView;
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment;

public abstract class NearbyUserHomeBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected UserHomeFragment.UserHomeViewModel viewModel;

  @androidx.annotation.NonNull
  public final TextView ageTv;

  @androidx.annotation.NonNull
  public final ImageView imageView1;

  @androidx.annotation.NonNull
  public final BGABanner bannerView;

  @androidx.annotation.NonNull
  public final RelativeLayout moreLayout;

  @androidx.annotation.NonNull
  public final Button button4;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout1;

  @androidx.annotation.NonNull
  public final ScrollView scrollView1;

  @androidx.annotation.NonNull
  public final TextView loverIdTv;

  @androidx.annotation.NonNull
  public final ImageView imageView2;

  @androidx.annotation.NonNull
  public final StatusBarView statusBarView;

  @androidx.annotation.NonNull
  public final TextView slogan;

  @androidx.annotation.NonNull
  public final ImageView imageView3;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  @androidx.annotation.NonNull
  public final TextView userIdTv;

  @androidx.annotation.NonNull
  public final Button subscribeBtn;

  /**
   * The parameters have generic names and map to fields purely by position: textView1 becomes
   * ageTv, relativeLayout1 moreLayout, button1 button4, textView2 loverIdTv, textView3 slogan,
   * textView4 nameTv, textView5 userIdTv, and button2 subscribeBtn. Reordering arguments of the
   * same type would silently swap those views.
   */
  protected NearbyUserHomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ImageView imageView1, BGABanner bannerView, RelativeLayout relativeLayout1,
      Button button1, LinearLayout linearLayout1, ScrollView scrollView1, TextView textView2,
      ImageView imageView2, StatusBarView statusBarView, TextView textView3, ImageView imageView3,
      TextView textView4, TextView textView5, Button button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = textView1;
    this.imageView1 = imageView1;
    this.bannerView = bannerView;
    this.moreLayout = relativeLayout1;
    this.button4 = button1;
    this.linearLayout1 = linearLayout1;
    this.scrollView1 = scrollView1;
    this.loverIdTv = textView2;
    this.imageView2 = imageView2;
    this.statusBarView = statusBarView;
    this.slogan = textView3;
    this.imageView3 = imageView3;
    this.nameTv = textView4;
    this.userIdTv = textView5;
    this.subscribeBtn = button2;
  }

  /**
   * Abstract; the concrete binding decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable UserHomeFragment.UserHomeViewModel viewModel);

  @androidx.annotation.Nullable
  public UserHomeFragment.UserHomeViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static NearbyUserHomeBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the view is created
    // with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NearbyUserHomeBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NearbyUserHomeBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id here must match the one in bind, because the runtime maps that id to the
    // binding it returns.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NearbyUserHomeBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_actvity_nearby_user_home, null, false, component);
  }

  public static NearbyUserHomeBinding2 bind(@androidx.annotation.NonNull View view) {
    // For a view already inflated from sy_actvity_nearby_user_home, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyUserHomeBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (NearbyUserHomeBinding2) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.sy_actvity_nearby_user_home);
  }
}
