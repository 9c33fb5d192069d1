/*
 * Binds the sy_dialog_lucky_rank layout, a ConstraintLayout holding a MagicIndicator, a title
 * TextView and a ViewPager. inflate builds the tree and hands it to bind. bind looks up the three
 * children by id and throws a NullPointerException naming the first one missing; otherwise it
 * passes them, with the root, to the private constructor.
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

public final class LuckyRankDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView titleTv;

  /**
   * Filled from the id vp_content. TitleDialogBinding binds the same id as a
   * FragmentContainerView, so the type depends on which layout is bound.
   */
  @NonNull
  public final ViewPager viewPager;

  private LuckyRankDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView titleTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyRankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind casts to
    // ConstraintLayout. attachToParent true requires a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.sy_dialog_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyRankDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Checks indicator, then titleTv, then vp_content; the first one absent jumps straight to the
    // throw below.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LuckyRankDialogBinding((ConstraintLayout) rootView, indicator, titleTv,
          viewPager);
    }
    // id is the first view not found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
