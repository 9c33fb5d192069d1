/*
 * Abstract data-binding holder for the sy_activity_edit_profile layout. It exposes the layout's
 * text views, edit fields, avatar views, save button and an included title bar as public final
 * fields, plus a bindable EditProfileViewModel. Every static inflate and bind overload delegates
 * to ViewDataBinding, passing either a supplied component or the default component from
 * DataBindingUtil. The views are wired once in the constructor; after that only the view model
 * changes, through setViewModel.
 */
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

public abstract class EditProfileBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable so that changes to it can be observed. It is set through the abstract setViewModel,
   * read back by getViewModel, and stays null until a model is set.
   */
  @androidx.databinding.Bindable
  protected EditProfileViewModel viewModel;

  @androidx.annotation.NonNull
  public final TextView ageTv;

  @androidx.annotation.NonNull
  public final ImageView avatarIv;

  @androidx.annotation.NonNull
  public final LinearLayout bottom;

  @androidx.annotation.NonNull
  public final TextView degreeTv;

  @androidx.annotation.NonNull
  public final CardView avatarLayout;

  @androidx.annotation.NonNull
  public final TextView genderTv;

  @androidx.annotation.NonNull
  public final EditText hometownEt;

  @androidx.annotation.NonNull
  public final EditText workEt;

  @androidx.annotation.NonNull
  public final TextView locationTv;

  @androidx.annotation.NonNull
  public final TextView marryTv;

  @androidx.annotation.NonNull
  public final TextView incomeTv;

  @androidx.annotation.NonNull
  public final EditText nameEt;

  @androidx.annotation.NonNull
  public final Button saveBtn;

  @androidx.annotation.NonNull
  public final TextView tallTv;

  @androidx.annotation.NonNull
  public final TextView marriageAgeTv;

  @androidx.annotation.NonNull
  public final TextView marriageIncomeTv;

  @androidx.annotation.NonNull
  public final TextView marriageCityTv;

  @androidx.annotation.NonNull
  public final TextView marriageEducationTv;

  @androidx.annotation.NonNull
  public final TextView marriageHeightTv;

  /**
   * Binding of an included layout, so that layout's own views are reached through this field
   * rather than directly.
   */
  @androidx.annotation.NonNull
  public final TitleLayoutBinding titleBar;

  @androidx.annotation.NonNull
  public final EditText sloganEt;

  /**
   * Each argument is stored in the field of the same name. The component, root view and
   * _localFieldCount are passed straight through to ViewDataBinding.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv, ImageView avatarIv, LinearLayout bottom, TextView degreeTv,
      CardView avatarLayout, TextView genderTv, EditText hometownEt, EditText workEt,
      TextView locationTv, TextView marryTv, TextView incomeTv, EditText nameEt, Button saveBtn,
      TextView tallTv, TextView marriageAgeTv, TextView marriageIncomeTv, TextView marriageCityTv,
      TextView marriageEducationTv, TextView marriageHeightTv, TitleLayoutBinding titleBar, EditText sloganEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.avatarIv = avatarIv;
    this.bottom = bottom;
    this.degreeTv = degreeTv;
    this.avatarLayout = avatarLayout;
    this.genderTv = genderTv;
    this.hometownEt = hometownEt;
    this.workEt = workEt;
    this.locationTv = locationTv;
    this.marryTv = marryTv;
    this.incomeTv = incomeTv;
    this.nameEt = nameEt;
    this.saveBtn = saveBtn;
    this.tallTv = tallTv;
    this.marriageAgeTv = marriageAgeTv;
    this.marriageIncomeTv = marriageIncomeTv;
    this.marriageCityTv = marriageCityTv;
    this.marriageEducationTv = marriageEducationTv;
    this.marriageHeightTv = marriageHeightTv;
    this.titleBar = titleBar;
    this.sloganEt = sloganEt;
  }

  /**
   * Left to the subclass to implement. getViewModel returns whatever was last stored in viewModel,
   * so a caller gets null before any model is set.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable EditProfileViewModel viewModel);

  @androidx.annotation.Nullable
  public EditProfileViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the view is inflated
    // with no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component from DataBindingUtil filled
    // in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates R.layout.sy_activity_edit_profile and returns the binding that the
    // data-binding runtime maps to that layout id, typed here as EditProfileBinding.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_activity_edit_profile, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static EditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The parent is null and attach is false, so the returned root gets no layout params from a
    // parent.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.sy_activity_edit_profile, null, false, component);
  }

  public static EditProfileBinding bind(@androidx.annotation.NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the view having been inflated from sy_activity_edit_profile. The layout
    // id argument tells ViewDataBinding which binding to create.
    return (EditProfileBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.sy_activity_edit_profile);
  }
}
