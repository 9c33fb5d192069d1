/*
 * Holds typed references to the views of the sy_cell_live_audience_rank layout, whose root is a
 * CardView. An instance comes either from inflate, which builds the view tree, or from bind, which
 * wraps a tree that already exists. Both paths end in bind, which looks up each child by id and
 * passes them all to the private constructor. Every field is final, so a binding stays tied to the
 * one tree it was made from.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class CellLiveAudienceRankBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to CardView,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AvatarView avatar;

  /**
   * Filled from the view with id coinIV, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinValueTv;

  /**
   * Filled from the view with id coronaGrp.
   */
  @NonNull
  public final LinearLayout coronaGroup;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView liveRewardTv;

  /**
   * Filled from the view with id rewardGrp.
   */
  @NonNull
  public final LinearLayout rewardGroup;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private CellLiveAudienceRankBinding(@NonNull CardView rootView, @NonNull TextView ageTv,
      @NonNull AvatarView avatar, @NonNull ImageView coinIcon, @NonNull TextView coinValueTv,
      @NonNull LinearLayout coronaGroup, @NonNull TextView indexTv, @NonNull TextView liveRewardTv,
      @NonNull LinearLayout rewardGroup, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.avatar = avatar;
    this.coinIcon = coinIcon;
    this.coinValueTv = coinValueTv;
    this.coronaGroup = coronaGroup;
    this.indexTv = indexTv;
    this.liveRewardTv = liveRewardTv;
    this.rewardGroup = rewardGroup;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CellLiveAudienceRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLiveAudienceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs; a given parent still supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sy_cell_live_audience_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order: ageTv, avatar, coinIV, coinValueTv, coronaGrp,
   * indexTv, liveRewardTv, rewardGrp, userNameTv. It stops at the first one that is absent, and
   * the labeled block lets every failure jump to one shared throw.
   */
  @NonNull
  public static CellLiveAudienceRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coinIV;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.coronaGrp;
      LinearLayout coronaGroup = ViewBindings.findChildViewById(rootView, id);
      if (coronaGroup == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.liveRewardTv;
      TextView liveRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (liveRewardTv == null) {
        break missingId;
      }

      id = R.id.rewardGrp;
      LinearLayout rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast last, after every child is
      // confirmed.
      return new CellLiveAudienceRankBinding((CardView) rootView, ageTv, avatar, coinIcon,
          coinValueTv, coronaGroup, indexTv, liveRewardTv, rewardGroup, userNameTv);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // its full resource name for the message; for example, if ageTv is found but avatar is not,
    // the message names the avatar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
