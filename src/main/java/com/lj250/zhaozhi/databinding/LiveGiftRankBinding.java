/*
 * Binds the sy_live_gift_rank layout, pairing a MagicIndicator with a NoScrollViewPager under a
 * RelativeLayout root. bind looks up the indicator first and the pager second, and stops at the
 * first one that is absent. Both inflate overloads go through bind, so an instance always holds
 * both views.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.bt.viewpager.NoScrollViewPager;
import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveGiftRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final NoScrollViewPager pager;

  private LiveGiftRankBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_live_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftRankBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its ID set.
    int id;
    missingId: {
      // The field is indicator but the layout ID is timeIndicator, so renaming one side means
      // updating this lookup.
      id = R.id.timeIndicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The home_fragment binding also uses vp_content. IDs are resolved only under this root, so
      // the two do not clash.
      id = R.id.vp_content;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, which is what makes the @NonNull fields
      // hold.
      return new LiveGiftRankBinding((RelativeLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
