/*
 * Holds direct references to the seventeen identified views of the sy_item_live_chat layout, a
 * FrameLayout root holding badges, images, text and grouping layouts for one chat entry. Callers
 * get an instance either by inflating the layout through one of the two inflate methods or by
 * passing an already-inflated root to bind. Both inflate paths end in bind, which looks up every
 * view and builds the object through the private constructor. A view becomes reachable here only
 * if bind looks it up and the constructor stores it in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.CPBadge;
import com.lj250.zhaozhi.sylive.view.GenderBadge;

public final class LiveChatItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout because
   * bind casts the given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CPBadge brotherBadge;

  @NonNull
  public final ImageView bubbleImg;

  @NonNull
  public final LinearLayout chatContent;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CPBadge cpBadge;

  @NonNull
  public final FlexboxLayout cpGroup;

  @NonNull
  public final GenderBadge genderBadge;

  @NonNull
  public final CPBadge guardianBadge;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView liangAdvanceIv;

  @NonNull
  public final LinearLayout liangGroup;

  @NonNull
  public final ImageView liangImg;

  @NonNull
  public final CPBadge sisterBadge;

  @NonNull
  public final ImageView sysIcon;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vipImg;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; the constructor itself performs no checks.
   */
  private LiveChatItemBinding(@NonNull FrameLayout rootView, @NonNull CPBadge brotherBadge,
      @NonNull ImageView bubbleImg, @NonNull LinearLayout chatContent,
      @NonNull TextView contentTv, @NonNull CPBadge cpBadge, @NonNull FlexboxLayout cpGroup,
      @NonNull GenderBadge genderBadge, @NonNull CPBadge guardianBadge,
      @NonNull ImageView levelImg, @NonNull ImageView liangAdvanceIv,
      @NonNull LinearLayout liangGroup, @NonNull ImageView liangImg,
      @NonNull CPBadge sisterBadge, @NonNull ImageView sysIcon, @NonNull AvatarView userAvatar,
      @NonNull TextView userName, @NonNull ImageView vipImg) {
    this.rootView = rootView;
    this.brotherBadge = brotherBadge;
    this.bubbleImg = bubbleImg;
    this.chatContent = chatContent;
    this.contentTv = contentTv;
    this.cpBadge = cpBadge;
    this.cpGroup = cpGroup;
    this.genderBadge = genderBadge;
    this.guardianBadge = guardianBadge;
    this.levelImg = levelImg;
    this.liangAdvanceIv = liangAdvanceIv;
    this.liangGroup = liangGroup;
    this.liangImg = liangImg;
    this.sisterBadge = sisterBadge;
    this.sysIcon = sysIcon;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from any container and
   * is returned without being attached anywhere.
   */
  @NonNull
  public static LiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while leaving
    // attachment to the next step, so the returned view is always the layout's own FrameLayout
    // rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.sy_item_live_chat, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one error path below; id is assigned
    // before each lookup so that, after a break, it still holds the ID that was not found.
    missingId: {
      id = R.id.brotherBadge;
      // findChildViewById searches the views under rootView and returns null when no view carries
      // the ID.
      CPBadge brotherBadge = ViewBindings.findChildViewById(rootView, id);
      if (brotherBadge == null) {
        break missingId;
      }

      // Checks run in field order, so only the first missing view is reported: if brotherBadge is
      // found but bubbleImg is not, id holds R.id.bubbleImg when the break jumps to the error
      // path, and the found brotherBadge is dropped.
      id = R.id.bubbleImg;
      ImageView bubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImg == null) {
        break missingId;
      }

      id = R.id.chatContent;
      LinearLayout chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cpBadge;
      CPBadge cpBadge = ViewBindings.findChildViewById(rootView, id);
      if (cpBadge == null) {
        break missingId;
      }

      id = R.id.cp_group;
      FlexboxLayout cpGroup = ViewBindings.findChildViewById(rootView, id);
      if (cpGroup == null) {
        break missingId;
      }

      id = R.id.genderBadge;
      GenderBadge genderBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderBadge == null) {
        break missingId;
      }

      id = R.id.guardianBadge;
      CPBadge guardianBadge = ViewBindings.findChildViewById(rootView, id);
      if (guardianBadge == null) {
        break missingId;
      }

      id = R.id.levelImg;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.liang_advance_iv;
      ImageView liangAdvanceIv = ViewBindings.findChildViewById(rootView, id);
      if (liangAdvanceIv == null) {
        break missingId;
      }

      id = R.id.liang_group;
      LinearLayout liangGroup = ViewBindings.findChildViewById(rootView, id);
      if (liangGroup == null) {
        break missingId;
      }

      id = R.id.liang_img;
      ImageView liangImg = ViewBindings.findChildViewById(rootView, id);
      if (liangImg == null) {
        break missingId;
      }

      id = R.id.sisterBadge;
      CPBadge sisterBadge = ViewBindings.findChildViewById(rootView, id);
      if (sisterBadge == null) {
        break missingId;
      }

      id = R.id.sys_icon;
      ImageView sysIcon = ViewBindings.findChildViewById(rootView, id);
      if (sysIcon == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipImg;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new LiveChatItemBinding((FrameLayout) rootView, brotherBadge, bubbleImg, chatContent,
          contentTv, cpBadge, cpGroup, genderBadge, guardianBadge, levelImg, liangAdvanceIv,
          liangGroup, liangImg, sisterBadge, sysIcon, userAvatar, userName, vipImg);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
