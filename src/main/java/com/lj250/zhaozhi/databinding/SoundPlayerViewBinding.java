/*
 * Binds the sy_live_sound_player_view layout, a LinearLayout root with eighteen required child
 * views, to typed final fields. bind looks every child up in a fixed order and builds the binding
 * only if all eighteen exist; the first missing one ends the search, and its id goes into the
 * exception. Both inflate overloads build the tree and end in bind, so the same checks apply
 * however the binding is made. Callers then work with the fields rather than searching the tree
 * themselves.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.RippleView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SoundPlayerViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AvatarView avatar;

  @androidx.annotation.NonNull
  public final FrameLayout avatarGroup;

  @androidx.annotation.NonNull
  public final LinearLayout coinGroup;

  @androidx.annotation.NonNull
  public final ImageView ctrMicBtn;

  @androidx.annotation.NonNull
  public final TextView diamondCount;

  /**
   * bind requires emptyAvatarGroup, emptyGroup, avatarGroup and occupiedGroup all to exist in the
   * layout at once. None of them can be removed from the XML without also removing its field, its
   * constructor parameter and its lookup.
   */
  @androidx.annotation.NonNull
  public final FrameLayout emptyAvatarGroup;

  @androidx.annotation.NonNull
  public final LinearLayout emptyGroup;

  @androidx.annotation.NonNull
  public final ImageView emptySoundMicImg;

  @androidx.annotation.NonNull
  public final TextView nickname;

  @androidx.annotation.NonNull
  public final LinearLayout occupiedGroup;

  @androidx.annotation.NonNull
  public final TextureView player;

  @androidx.annotation.NonNull
  public final RippleView rippleView;

  @androidx.annotation.NonNull
  public final RoundedImageView soundMicBg;

  @androidx.annotation.NonNull
  public final TextView soundPkCoinTv;

  @androidx.annotation.NonNull
  public final LinearLayout soundPkDiffGroup;

  @androidx.annotation.NonNull
  public final TextView soundPkDiffTv;

  @androidx.annotation.NonNull
  public final ImageView soundPkShowIv;

  @androidx.annotation.NonNull
  public final TextView soundPkShowTv;

  /**
   * The eighteen positional parameters repeat types: five TextViews, four LinearLayouts, three
   * ImageViews and two FrameLayouts. A misordered argument therefore compiles, so the call at the
   * end of bind must list views in exactly this order.
   */
  private SoundPlayerViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AvatarView avatar, @androidx.annotation.NonNull FrameLayout avatarGroup,
      @androidx.annotation.NonNull LinearLayout coinGroup, @androidx.annotation.NonNull ImageView ctrMicBtn,
      @androidx.annotation.NonNull TextView diamondCount,
      @androidx.annotation.NonNull FrameLayout emptyAvatarGroup,
      @androidx.annotation.NonNull LinearLayout emptyGroup,
      @androidx.annotation.NonNull ImageView emptySoundMicImg, @androidx.annotation.NonNull TextView nickname,
      @androidx.annotation.NonNull LinearLayout occupiedGroup, @androidx.annotation.NonNull TextureView player,
      @androidx.annotation.NonNull RippleView rippleView,
      @androidx.annotation.NonNull RoundedImageView soundMicBg, @androidx.annotation.NonNull TextView soundPkCoinTv,
      @androidx.annotation.NonNull LinearLayout soundPkDiffGroup,
      @androidx.annotation.NonNull TextView soundPkDiffTv, @androidx.annotation.NonNull ImageView soundPkShowIv,
      @androidx.annotation.NonNull TextView soundPkShowTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.coinGroup = coinGroup;
    this.ctrMicBtn = ctrMicBtn;
    this.diamondCount = diamondCount;
    this.emptyAvatarGroup = emptyAvatarGroup;
    this.emptyGroup = emptyGroup;
    this.emptySoundMicImg = emptySoundMicImg;
    this.nickname = nickname;
    this.occupiedGroup = occupiedGroup;
    this.player = player;
    this.rippleView = rippleView;
    this.soundMicBg = soundMicBg;
    this.soundPkCoinTv = soundPkCoinTv;
    this.soundPkDiffGroup = soundPkDiffGroup;
    this.soundPkDiffTv = soundPkDiffTv;
    this.soundPkShowIv = soundPkShowIv;
    this.soundPkShowTv = soundPkShowTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, narrowing ViewBinding's View return, so callers get
    // LinearLayout methods without a cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SoundPlayerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup's result type is set by the variable it is assigned to. A view of another
      // class under the same id throws ClassCastException at that assignment instead of taking the
      // missing-id path.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_group;
      FrameLayout avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.coin_group;
      LinearLayout coinGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinGroup == null) {
        break missingId;
      }

      id = R.id.ctrMicBtn;
      ImageView ctrMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctrMicBtn == null) {
        break missingId;
      }

      id = R.id.diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      // Field names and ids differ in places: emptyAvatarGroup is found by emptyAvatarGrp, and
      // soundPkDiffGroup by soundPkDiffGrp.
      id = R.id.emptyAvatarGrp;
      FrameLayout emptyAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvatarGroup == null) {
        break missingId;
      }

      id = R.id.empty_group;
      LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_sound_mic_img;
      ImageView emptySoundMicImg = ViewBindings.findChildViewById(rootView, id);
      if (emptySoundMicImg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.occupied_group;
      LinearLayout occupiedGroup = ViewBindings.findChildViewById(rootView, id);
      if (occupiedGroup == null) {
        break missingId;
      }

      id = R.id.player;
      TextureView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.sound_mic_bg;
      RoundedImageView soundMicBg = ViewBindings.findChildViewById(rootView, id);
      if (soundMicBg == null) {
        break missingId;
      }

      id = R.id.soundPkCoinTv;
      TextView soundPkCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (soundPkCoinTv == null) {
        break missingId;
      }

      id = R.id.soundPkDiffGrp;
      LinearLayout soundPkDiffGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundPkDiffGroup == null) {
        break missingId;
      }

      id = R.id.soundPkDiffTv;
      TextView soundPkDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (soundPkDiffTv == null) {
        break missingId;
      }

      id = R.id.soundPkShowIv;
      ImageView soundPkShowIv = ViewBindings.findChildViewById(rootView, id);
      if (soundPkShowIv == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all eighteen references are non-null, which is
      // what lets every field carry the NonNull annotation.
      id = R.id.soundPkShowTv;
      TextView soundPkShowTv = ViewBindings.findChildViewById(rootView, id);
      if (soundPkShowTv == null) {
        break missingId;
      }

      return new SoundPlayerViewBinding((LinearLayout) rootView, avatar, avatarGroup, coinGroup,
          ctrMicBtn, diamondCount, emptyAvatarGroup, emptyGroup, emptySoundMicImg, nickname,
          occupiedGroup, player, rippleView, soundMicBg, soundPkCoinTv, soundPkDiffGroup,
          soundPkDiffTv, soundPkShowIv, soundPkShowTv);
    }
    // Example: with every view present except soundPkDiffTv, fifteen lookups pass and the
    // sixteenth fails. The last two are never tried, and the message names soundPkDiffTv. A layout
    // missing several views is reported only for the earliest one in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static SoundPlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SoundPlayerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the inflater uses parent only for layout params. When
    // attachToParent is true, addView attaches the view, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_live_sound_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
