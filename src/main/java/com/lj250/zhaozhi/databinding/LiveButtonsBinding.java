/*
 * Exposes the views of the sy_layout_live_btns layout, whose root is a FlexboxLayout, as eleven
 * final fields. Both inflate overloads end in bind, which looks up each id in a fixed order inside
 * a labelled block. The first id with no matching descendant ends the search and goes into a
 * NullPointerException message. A layout missing several ids therefore reports only the one listed
 * earliest, so fixing it may reveal the next.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveButtonsBinding implements ViewBinding {
  /**
   * The root is held as a FlexboxLayout, and getRoot() returns that type so callers can use its
   * flex methods without casting.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView animeEffectBtn;

  @NonNull
  public final LinearLayout animeEffectCtrBtn;

  @NonNull
  public final ImageView linkMicPkBtn;

  @NonNull
  public final TextView liveRule;

  @NonNull
  public final TextView liveSendGiftRank;

  @NonNull
  public final LinearLayout luckyRankBtn;

  @NonNull
  public final TextView luckyRankTv;

  @NonNull
  public final TextView pkBtn;

  @NonNull
  public final ImageView soundEffectBtn;

  @NonNull
  public final LinearLayout soundEffectCtrBtn;

  @NonNull
  public final TextView viewCoronaRankBtn;

  private LiveButtonsBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView animeEffectBtn,
      @NonNull LinearLayout animeEffectCtrBtn, @NonNull ImageView linkMicPkBtn,
      @NonNull TextView liveRule, @NonNull TextView liveSendGiftRank,
      @NonNull LinearLayout luckyRankBtn, @NonNull TextView luckyRankTv, @NonNull TextView pkBtn,
      @NonNull ImageView soundEffectBtn, @NonNull LinearLayout soundEffectCtrBtn,
      @NonNull TextView viewCoronaRankBtn) {
    this.rootView = rootView;
    this.animeEffectBtn = animeEffectBtn;
    this.animeEffectCtrBtn = animeEffectCtrBtn;
    this.linkMicPkBtn = linkMicPkBtn;
    this.liveRule = liveRule;
    this.liveSendGiftRank = liveSendGiftRank;
    this.luckyRankBtn = luckyRankBtn;
    this.luckyRankTv = luckyRankTv;
    this.pkBtn = pkBtn;
    this.soundEffectBtn = soundEffectBtn;
    this.soundEffectCtrBtn = soundEffectCtrBtn;
    this.viewCoronaRankBtn = viewCoronaRankBtn;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so adding the root to parent happens only in the branch below. If
    // attachToParent is true with a null parent, that branch throws a NullPointerException.
    View root = inflater.inflate(R.layout.sy_layout_live_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveButtonsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break anywhere in this block skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.animeEffectBtn;
      ImageView animeEffectBtn = ViewBindings.findChildViewById(rootView, id);
      if (animeEffectBtn == null) {
        break missingId;
      }

      id = R.id.animeEffectCtrBtn;
      LinearLayout animeEffectCtrBtn = ViewBindings.findChildViewById(rootView, id);
      if (animeEffectCtrBtn == null) {
        break missingId;
      }

      id = R.id.linkMicPkBtn;
      ImageView linkMicPkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkMicPkBtn == null) {
        break missingId;
      }

      // These two fields come from snake_case ids (live_rule, live_send_gift_rank), while the rest
      // use camelCase ids. Keep the ids in this order when renaming.
      id = R.id.live_rule;
      TextView liveRule = ViewBindings.findChildViewById(rootView, id);
      if (liveRule == null) {
        break missingId;
      }

      id = R.id.live_send_gift_rank;
      TextView liveSendGiftRank = ViewBindings.findChildViewById(rootView, id);
      if (liveSendGiftRank == null) {
        break missingId;
      }

      id = R.id.luckyRankBtn;
      LinearLayout luckyRankBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyRankBtn == null) {
        break missingId;
      }

      id = R.id.luckyRankTv;
      TextView luckyRankTv = ViewBindings.findChildViewById(rootView, id);
      if (luckyRankTv == null) {
        break missingId;
      }

      id = R.id.pkBtn;
      TextView pkBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkBtn == null) {
        break missingId;
      }

      id = R.id.soundEffectBtn;
      ImageView soundEffectBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectBtn == null) {
        break missingId;
      }

      id = R.id.soundEffectCtrBtn;
      LinearLayout soundEffectCtrBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectCtrBtn == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every one of the eleven ids resolved.
      id = R.id.viewCoronaRankBtn;
      TextView viewCoronaRankBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCoronaRankBtn == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and it throws ClassCastException if the
      // layout root is not a FlexboxLayout.
      return new LiveButtonsBinding((FlexboxLayout) rootView, animeEffectBtn, animeEffectCtrBtn,
          linkMicPkBtn, liveRule, liveSendGiftRank, luckyRankBtn, luckyRankTv, pkBtn,
          soundEffectBtn, soundEffectCtrBtn, viewCoronaRankBtn);
    }
    // getResourceName converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
