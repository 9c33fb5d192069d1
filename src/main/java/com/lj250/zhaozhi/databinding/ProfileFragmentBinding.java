/*
 * Binds the profile screen layout: a FrameLayout root and eighteen required children. They include
 * the avatar and its edit group, level image and text views, name, id and age/gender text views,
 * two RecyclerViews, a SyGalleryView, four CardView groups and an add-photo LinearLayout. Either
 * inflate path builds the tree and passes it to bind. bind resolves the children by id one at a
 * time, in field order, and returns the binding only when all eighteen are found; otherwise it
 * throws with the first missing id's name. The binding holds no other state, and getRoot returns
 * the root that was bound.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.syhome.syview.SyGalleryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addPhotoBtn;

  @NonNull
  public final ImageView anchorLevelIv;

  @NonNull
  public final TextView anchorLevelTv;

  @NonNull
  public final FrameLayout avatarEditGroup;

  @NonNull
  public final AvatarView avatarView;

  /**
   * One of the two RecyclerViews, found by common_func_list; moreFuncList below is found by
   * more_func_list. Both are required.
   */
  @NonNull
  public final RecyclerView commonFuncList;

  /**
   * decoItemGroup, functionGroup, galleryCard and moreFuncGroup are all CardViews, told apart only
   * by their ids.
   */
  @NonNull
  public final CardView decoItemGroup;

  @NonNull
  public final CardView functionGroup;

  @NonNull
  public final CardView galleryCard;

  /**
   * The gallery field is typed as SyGalleryView, so the view with id gallery_list must be that
   * class or a subclass of it.
   */
  @NonNull
  public final SyGalleryView galleryList;

  @NonNull
  public final CardView moreFuncGroup;

  @NonNull
  public final RecyclerView moreFuncList;

  @NonNull
  public final LinearLayout textGroup;

  @NonNull
  public final TextView userAgeGenderTv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final TextView userLevelUpTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Arguments follow field order. Because several share a type (four CardViews, two RecyclerViews
   * and many TextViews), swapping two of the same type would still compile but bind the wrong
   * views.
   */
  private ProfileFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addPhotoBtn,
      @NonNull ImageView anchorLevelIv, @NonNull TextView anchorLevelTv,
      @NonNull FrameLayout avatarEditGroup, @NonNull AvatarView avatarView,
      @NonNull RecyclerView commonFuncList, @NonNull CardView decoItemGroup,
      @NonNull CardView functionGroup, @NonNull CardView galleryCard,
      @NonNull SyGalleryView galleryList, @NonNull CardView moreFuncGroup,
      @NonNull RecyclerView moreFuncList, @NonNull LinearLayout textGroup,
      @NonNull TextView userAgeGenderTv, @NonNull TextView userIdTv, @NonNull ImageView userLevelIv,
      @NonNull TextView userLevelUpTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.addPhotoBtn = addPhotoBtn;
    this.anchorLevelIv = anchorLevelIv;
    this.anchorLevelTv = anchorLevelTv;
    this.avatarEditGroup = avatarEditGroup;
    this.avatarView = avatarView;
    this.commonFuncList = commonFuncList;
    this.decoItemGroup = decoItemGroup;
    this.functionGroup = functionGroup;
    this.galleryCard = galleryCard;
    this.galleryList = galleryList;
    this.moreFuncGroup = moreFuncGroup;
    this.moreFuncList = moreFuncList;
    this.textGroup = textGroup;
    this.userAgeGenderTv = userAgeGenderTv;
    this.userIdTv = userIdTv;
    this.userLevelIv = userLevelIv;
    this.userLevelUpTv = userLevelUpTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done below by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_frg_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order below, mixing snake_case names such as add_photo_btn with
    // camelCase ones such as anchorLevelIv. The first null breaks out with id still holding that
    // view's id. For example, if text_group and userNameTv are both missing, only text_group is
    // reported.
    missingId: {
      id = R.id.add_photo_btn;
      LinearLayout addPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      id = R.id.anchorLevelIv;
      ImageView anchorLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelIv == null) {
        break missingId;
      }

      id = R.id.anchorLevelTv;
      TextView anchorLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelTv == null) {
        break missingId;
      }

      id = R.id.avatar_edit_group;
      FrameLayout avatarEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditGroup == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.common_func_list;
      // findChildViewById is generic, and the assignment casts its result. A view with this id
      // that is not a RecyclerView throws ClassCastException here.
      RecyclerView commonFuncList = ViewBindings.findChildViewById(rootView, id);
      if (commonFuncList == null) {
        break missingId;
      }

      id = R.id.deco_item_group;
      CardView decoItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (decoItemGroup == null) {
        break missingId;
      }

      id = R.id.function_group;
      CardView functionGroup = ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }

      id = R.id.gallery_card;
      CardView galleryCard = ViewBindings.findChildViewById(rootView, id);
      if (galleryCard == null) {
        break missingId;
      }

      id = R.id.gallery_list;
      SyGalleryView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.more_func_group;
      CardView moreFuncGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncGroup == null) {
        break missingId;
      }

      id = R.id.more_func_list;
      RecyclerView moreFuncList = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncList == null) {
        break missingId;
      }

      id = R.id.text_group;
      LinearLayout textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.userAgeGenderTv;
      TextView userAgeGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeGenderTv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.userLevelUpTv;
      TextView userLevelUpTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelUpTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded. The root's own type is checked only by this cast,
      // which throws ClassCastException if the root is not a FrameLayout.
      return new ProfileFragmentBinding((FrameLayout) rootView, addPhotoBtn, anchorLevelIv,
          anchorLevelTv, avatarEditGroup, avatarView, commonFuncList, decoItemGroup, functionGroup,
          galleryCard, galleryList, moreFuncGroup, moreFuncList, textGroup, userAgeGenderTv,
          userIdTv, userLevelIv, userLevelUpTv, userNameTv);
    }
    // The message uses the full "package:id/name" resource name of the id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
