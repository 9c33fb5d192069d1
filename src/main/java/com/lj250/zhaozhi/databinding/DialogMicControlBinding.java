/*
 * Holds references to the sy_dialog_mic_control layout: a ConstraintLayout holding a
 * MagicIndicator, two TextViews and a ViewPager. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the four children in the order indicator, invite_all_btn,
 * invite_title, vpContent, and throws on the first one that is absent, naming it. A returned
 * binding therefore has every field set.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogMicControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView inviteAllButton;

  @NonNull
  public final TextView inviteTitle;

  /**
   * Looked up under R.id.vpContent, an id that does not match the field name, so search by the id
   * when changing the layout.
   */
  @NonNull
  public final ViewPager viewPager;

  private DialogMicControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView inviteAllButton,
      @NonNull TextView inviteTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.inviteAllButton = inviteAllButton;
    this.inviteTitle = inviteTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. The root is attached only
   * through the addView call, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogMicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_dialog_mic_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress. For example, if only vpContent is missing,
   * the first three lookups succeed and id is R.id.vpContent when the block is left.
   */
  @NonNull
  public static DialogMicControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.invite_all_btn;
      TextView inviteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteAllButton == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMicControlBinding((ConstraintLayout) rootView, indicator, inviteAllButton,
          inviteTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
