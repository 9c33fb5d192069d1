/*
 * Holds typed references to the views of the sy_dialog_bonus_time_result layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up twelve child views in a fixed order and builds the holder through the private
 * constructor. Calling bind directly on a tree that is already inflated works the same way. Every
 * reference is final and set once, so a binding reflects one view tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class BonusTimeResultBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView bonusAmountText;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final TextView bonusNameText;

  @NonNull
  public final TextView bonusTitleText;

  /**
   * A Guideline is a view in the tree too, so it must be present like the visible children or bind
   * fails.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FrameLayout getBonusButton;

  @NonNull
  public final ImageView outRingImage;

  @NonNull
  public final LinearLayout resultGroup;

  @NonNull
  public final LinearLayout richGroup;

  @NonNull
  public final LinearLayout textGroup;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private BonusTimeResultBinding(@NonNull ConstraintLayout root, @NonNull TextView bonusAmountText,
      @NonNull ImageView bonusIcon, @NonNull TextView bonusNameText,
      @NonNull TextView bonusTitleText, @NonNull Guideline centerGuideline,
      @NonNull ImageView closeButton, @NonNull TextView descText,
      @NonNull FrameLayout getBonusButton, @NonNull ImageView outRingImage,
      @NonNull LinearLayout resultGroup, @NonNull LinearLayout richGroup,
      @NonNull LinearLayout textGroup) {
    this.root = root;
    this.bonusAmountText = bonusAmountText;
    this.bonusIcon = bonusIcon;
    this.bonusNameText = bonusNameText;
    this.bonusTitleText = bonusTitleText;
    this.centerGuideline = centerGuideline;
    this.closeButton = closeButton;
    this.descText = descText;
    this.getBonusButton = getBonusButton;
    this.outRingImage = outRingImage;
    this.resultGroup = resultGroup;
    this.richGroup = richGroup;
    this.textGroup = textGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BonusTimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_*
    // attributes against and ignores them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent supply layout params
    // without attaching the view; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.sy_dialog_bonus_time_result, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusTimeResultBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first, then leaves this block on the first null, so only the
    // earliest missing view in this order is reported. For example, if bonus_amount is found but
    // bonus_icon is not, id holds R.id.bonus_icon when the block exits.
    missingId: {
      id = R.id.bonus_amount;
      TextView bonusAmountText = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountText == null) {
        break missingId;
      }

      id = R.id.bonus_icon;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.bonus_name;
      TextView bonusNameText = ViewBindings.findChildViewById(rootView, id);
      if (bonusNameText == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleText == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.get_bonus_btn;
      FrameLayout getBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (getBonusButton == null) {
        break missingId;
      }

      id = R.id.out_ring;
      ImageView outRingImage = ViewBindings.findChildViewById(rootView, id);
      if (outRingImage == null) {
        break missingId;
      }

      id = R.id.result_group;
      LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.rich_group;
      LinearLayout richGroup = ViewBindings.findChildViewById(rootView, id);
      if (richGroup == null) {
        break missingId;
      }

      id = R.id.text_group;
      LinearLayout textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all twelve lookups have succeeded.
      return new BonusTimeResultBinding((ConstraintLayout) rootView, bonusAmountText, bonusIcon,
          bonusNameText, bonusTitleText, centerGuideline, closeButton, descText, getBonusButton,
          outRingImage, resultGroup, richGroup, textGroup);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
