package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.brivodor.activity.EditProfileViewModel;

/**
 * Base for the data-binding class of R.layout.sy_activity_edit_profile. Subclasses supply
 * setViewModel, and every view field is final, fixed once by the constructor.
 */
public abstract class EditProfileBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stays null until a subclass stores a value through setViewModel; getViewModel returns it
   * unchanged.
   */
  @androidx.databinding.Bindable
  protected EditProfileViewModel viewModel;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final ImageView imageView1;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final CardView cardView1;

  @androidx.annotation.NonNull
  public final TextView textView3;

  @androidx.annotation.NonNull
  public final EditText editText1;

  @androidx.annotation.NonNull
  public final EditText editText2;

  @androidx.annotation.NonNull
  public final TextView textView4;

  @androidx.annotation.NonNull
  public final TextView textView5;

  @androidx.annotation.NonNull
  public final TextView textView6;

  @androidx.annotation.NonNull
  public final EditText editText3;

  @androidx.annotation.NonNull
  public final Button button1;

  @androidx.annotation.NonNull
  public final TextView textView7;

  @androidx.annotation.NonNull
  public final TextView textView8;

  @androidx.annotation.NonNull
  public final TextView textView9;

  @androidx.annotation.NonNull
  public final TextView textView10;

  @androidx.annotation.NonNull
  public final TextView textView11;

  @androidx.annotation.NonNull
  public final TextView textView12;

  /**
   * This holds the binding of an included layout, not a View; its views are reached through that
   * binding's own fields.
   */
  @androidx.annotation.NonNull
  public final TitleLayoutBinding titleBar;

  @androidx.annotation.NonNull
  public final EditText editText4;

  /**
   * Arguments fill fields by position only. Swapping two of the same type, such as two of the four
   * EditTexts or the twelve TextViews, still compiles but wires the wrong views.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ImageView imageView1, LinearLayout linearLayout1, TextView textView2,
      CardView cardView1, TextView textView3, EditText editText1, EditText editText2,
      TextView textView4, TextView textView5, TextView textView6, EditText editText3, Button button1,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10,
      TextView textView11, TextView textView12, TitleLayoutBinding titleBar, EditText editText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.textView2 = textView2;
    this.cardView1 = cardView1;
    this.textView3 = textView3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.editText3 = editText3;
    this.button1 = button1;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.titleBar = titleBar;
    this.editText4 = editText4;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable EditProfileViewModel viewModel);

  @androidx.annotation.Nullable
  public EditProfileViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Behaves like passing no root and no attach, using the default binding component.
   */
  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_activity_edit_profile, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_activity_edit_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated sy_activity_edit_profile layout, because the result
   * is cast to this type.
   */
  public static EditProfileBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (EditProfileBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.sy_activity_edit_profile);
  }
}
