/*
 * Binds the sy_fragment_vip_center layout: a RelativeLayout root holding user info, membership
 * views, fee and payment views, a purchase widget and an included title bar. The inflate overloads
 * end in bind. bind looks up sixteen children in a fixed order and wraps the title bar view in its
 * own TitleLayoutBinding. It then either returns an instance with every field set or throws,
 * naming the first missing id. The fields are final and only the private constructor assigns them,
 * so the instance keeps the nested titleGroup binding for its whole lifetime.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.brivodor.adaptor.VipPurchaseView;

public final class VipCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final NestedScrollView describe;

  @NonNull
  public final TextView feeInLength;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView payBtnOne;

  @NonNull
  public final CardView payInfo;

  @NonNull
  public final RecyclerView payMethodList;

  /**
   * This field holds the binding for the included title bar, not a view. Its views are reached
   * through that binding's own fields, and its getRoot returns the included view.
   */
  @NonNull
  public final TitleLayoutBinding titleGroup;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final FrameLayout vipBg;

  @NonNull
  public final TextView vipEndTime;

  @NonNull
  public final LinearLayout vipGroup;

  @NonNull
  public final VipPurchaseView vipPurchase;

  @NonNull
  public final GridLayout vipRightGroup;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private VipCenterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatar, @NonNull NestedScrollView describe, @NonNull TextView feeInLength,
      @NonNull ImageView memberIcon, @NonNull TextView nickname, @NonNull TextView payBtnOne,
      @NonNull CardView payInfo, @NonNull RecyclerView payMethodList, @NonNull TitleLayoutBinding titleGroup,
      @NonNull TextView totalFee, @NonNull LinearLayout userInfo, @NonNull FrameLayout vipBg,
      @NonNull TextView vipEndTime, @NonNull LinearLayout vipGroup, @NonNull VipPurchaseView vipPurchase,
      @NonNull GridLayout vipRightGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.describe = describe;
    this.feeInLength = feeInLength;
    this.memberIcon = memberIcon;
    this.nickname = nickname;
    this.payBtnOne = payBtnOne;
    this.payInfo = payInfo;
    this.payMethodList = payMethodList;
    this.titleGroup = titleGroup;
    this.totalFee = totalFee;
    this.userInfo = userInfo;
    this.vipBg = vipBg;
    this.vipEndTime = vipEndTime;
    this.vipGroup = vipGroup;
    this.vipPurchase = vipPurchase;
    this.vipRightGroup = vipRightGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching instead of the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.sy_fragment_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches below the root only, so an id placed on the root itself would
      // not be found here.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.describe;
      NestedScrollView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.fee_in_length;
      TextView feeInLength = ViewBindings.findChildViewById(rootView, id);
      if (feeInLength == null) {
        break missingId;
      }

      id = R.id.member_icon;
      ImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay_btn_one;
      TextView payBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (payBtnOne == null) {
        break missingId;
      }

      id = R.id.pay_info;
      CardView payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.payMethodList;
      RecyclerView payMethodList = ViewBindings.findChildViewById(rootView, id);
      if (payMethodList == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Looked up as a plain View because the included title bar's root type is set by its own
      // layout, not by this one.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // The nested bind performs its own five lookups. If one of them fails, it throws with that
      // child's id, for example sy_ic_more rather than title_grp, and the remaining lookups here
      // are skipped.
      TitleLayoutBinding titleGroup = TitleLayoutBinding.bind(titleGrp);

      id = R.id.total_fee;
      TextView totalFee = ViewBindings.findChildViewById(rootView, id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vipBg;
      FrameLayout vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.vip_group;
      LinearLayout vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vip_purchase;
      // Assigning the found view to VipPurchaseView throws ClassCastException if the layout
      // declares another class under vip_purchase.
      VipPurchaseView vipPurchase = ViewBindings.findChildViewById(rootView, id);
      if (vipPurchase == null) {
        break missingId;
      }

      id = R.id.vip_right_group;
      GridLayout vipRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipRightGroup == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups and the nested bind succeed. The cast requires a
      // RelativeLayout root.
      return new VipCenterFragmentBinding((RelativeLayout) rootView, avatar, describe, feeInLength,
          memberIcon, nickname, payBtnOne, payInfo, payMethodList, titleGroup, totalFee, userInfo,
          vipBg, vipEndTime, vipGroup, vipPurchase, vipRightGroup);
    }
    // Only a lookup in this method reaches this line; a failure inside TitleLayoutBinding.bind
    // throws from there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
