/*
 * Binds the home_fragment layout. bind resolves ten required children by ID in a fixed order and
 * stores them as public final fields next to the RelativeLayout root. Both inflate overloads end
 * in bind, so every instance has all ten views non-null. If any one is missing, no object is made
 * and the first absent ID in lookup order is reported. Several fields are named differently from
 * their IDs, so check the ID in bind before renaming either side.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.syhome.views.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AvatarView fAvatarView;

  @NonNull
  public final RelativeLayout followGroup;

  @NonNull
  public final TextView liveNumText;

  @NonNull
  public final LinearLayout liveSearchGroup;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final ImageView startLiveButton;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final SafeViewPager contentPager;

  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearch,
      @NonNull LinearLayout contentLayout, @NonNull AvatarView fAvatarView,
      @NonNull RelativeLayout followGroup, @NonNull TextView liveNumText,
      @NonNull LinearLayout liveSearchGroup, @NonNull RelativeLayout nav,
      @NonNull ImageView startLiveButton, @NonNull MagicIndicator tabLayout,
      @NonNull SafeViewPager contentPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.contentLayout = contentLayout;
    this.fAvatarView = fAvatarView;
    this.followGroup = followGroup;
    this.liveNumText = liveNumText;
    this.liveSearchGroup = liveSearchGroup;
    this.nav = nav;
    this.startLiveButton = startLiveButton;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, so the root's own layout_ attributes
    // are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the inflated root rather than the
    // parent. Attaching, when asked for, happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its ID set.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id pointing at exactly the
    // missing view. For example, if nav is absent, the first six lookups succeed and the message
    // names nav, never a later ID.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fAvatarView;
      AvatarView fAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (fAvatarView == null) {
        break missingId;
      }

      // The field is followGroup but the ID is followGrp. Likewise liveNumText, liveSearchGroup,
      // startLiveButton, tabLayout and contentPager map to live_num_tv, liveSearchGrp,
      // start_live_btn, tab_layout and vp_content.
      id = R.id.followGrp;
      RelativeLayout followGroup = ViewBindings.findChildViewById(rootView, id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.live_num_tv;
      TextView liveNumText = ViewBindings.findChildViewById(rootView, id);
      if (liveNumText == null) {
        break missingId;
      }

      id = R.id.liveSearchGrp;
      LinearLayout liveSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveSearchGroup == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.start_live_btn;
      ImageView startLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (startLiveButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The lookup is generic, so a view with this ID that is not a SafeViewPager fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      SafeViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast fails for any other root type.
      return new HomeFragmentBinding((RelativeLayout) rootView, btnSearch, contentLayout,
          fAvatarView, followGroup, liveNumText, liveSearchGroup, nav, startLiveButton, tabLayout,
          contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
