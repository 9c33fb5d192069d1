/*
 * Gives typed access to the thirteen views of the sy_fragment_team_income layout under a
 * RelativeLayout root. These include two list views, one a plain RecyclerView and one a
 * SwipeRecyclerView, a refresh layout, and a title area kept as a nested TitleLayoutBinding. The
 * inflate methods build the tree and send the root through bind, which must find every child
 * before it constructs the object, and the first id it cannot find is reported by resource name in
 * a NullPointerException. Because the fields are final and set only by the private constructor, a
 * binding never holds a partial set of views.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class FragmentTeamIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final ImageView iconVisible;

  @NonNull
  public final CardView incomeGroup;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final LinearLayout incomeVisibleGroup;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshPtrFrame;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final TextView searchContent;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View slash;

  @NonNull
  public final LinearLayout teamMissionGrp;

  /**
   * titleGrp is a nested binding built from the view with id title_grp, so its children are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final TitleLayoutBinding titleGrp;

  private FragmentTeamIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentGroup, @NonNull ImageView iconVisible,
      @NonNull CardView incomeGroup, @NonNull TextView incomeValue,
      @NonNull LinearLayout incomeVisibleGroup, @NonNull RecyclerView missionList,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmoothRefreshLayout refreshPtrFrame,
      @NonNull LinearLayout searchBtn, @NonNull TextView searchContent, @NonNull View slash,
      @NonNull LinearLayout teamMissionGrp, @NonNull TitleLayoutBinding titleGrp) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.iconVisible = iconVisible;
    this.incomeGroup = incomeGroup;
    this.incomeValue = incomeValue;
    this.incomeVisibleGroup = incomeVisibleGroup;
    this.missionList = missionList;
    this.recyclerView = recyclerView;
    this.refreshPtrFrame = refreshPtrFrame;
    this.searchBtn = searchBtn;
    this.searchContent = searchContent;
    this.slash = slash;
    this.teamMissionGrp = teamMissionGrp;
    this.titleGrp = titleGrp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_fragment_team_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups run in field order and each one overwrites id before searching. If
    // search_btn is missing, id equals R.id.search_btn at the break, and the lookups for
    // search_content through title_grp never run.
    missingId: {
      id = R.id.content_group;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon_visible;
      ImageView iconVisible = ViewBindings.findChildViewById(rootView, id);
      if (iconVisible == null) {
        break missingId;
      }

      id = R.id.income_group;
      CardView incomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (incomeGroup == null) {
        break missingId;
      }

      id = R.id.income_value;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.income_visible_group;
      LinearLayout incomeVisibleGroup = ViewBindings.findChildViewById(rootView, id);
      if (incomeVisibleGroup == null) {
        break missingId;
      }

      id = R.id.mission_list;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_ptr_frame;
      SmoothRefreshLayout refreshPtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (refreshPtrFrame == null) {
        break missingId;
      }

      id = R.id.search_btn;
      LinearLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_content;
      TextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.slash;
      View slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      // Unlike its snake-case neighbours this id is camel-case, so the layout must use exactly
      // teamMissionGrp.
      id = R.id.teamMissionGrp;
      LinearLayout teamMissionGrp = ViewBindings.findChildViewById(rootView, id);
      if (teamMissionGrp == null) {
        break missingId;
      }

      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // TitleLayoutBinding.bind runs only after all twelve other views were found, and it receives
      // the title view itself rather than the fragment root.
      TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentTeamIncomeBinding((RelativeLayout) rootView, contentGroup, iconVisible,
          incomeGroup, incomeValue, incomeVisibleGroup, missionList, recyclerView, refreshPtrFrame,
          searchBtn, searchContent, slash, teamMissionGrp, binding_titleGrp);
    }
    // This line is reachable only by a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
