/*
 * Binds the sy_fragment_team_live_income_detail layout, a RelativeLayout root, to a nested title
 * binding and four views: three LinearLayout groups and a total income TextView. bind checks
 * head_group, rich_group, table_group, total_group and tvTotalIncome in order. The view under
 * head_group goes through TitleGroupBinding.bind, so headGroup is a binding rather than a view.
 * Any missing id ends binding with a NullPointerException naming that id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class TeamLiveIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found under head_group, not a view itself.
   */
  @NonNull
  public final TitleGroupBinding headGroup;

  @NonNull
  public final LinearLayout richGroup;

  @NonNull
  public final LinearLayout tableGroup;

  @NonNull
  public final LinearLayout totalGroup;

  @NonNull
  public final TextView totalIncome;

  private TeamLiveIncomeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleGroupBinding headGroup, @NonNull LinearLayout richGroup,
      @NonNull LinearLayout tableGroup, @NonNull LinearLayout totalGroup,
      @NonNull TextView totalIncome) {
    this.rootView = rootView;
    this.headGroup = headGroup;
    this.richGroup = richGroup;
    this.tableGroup = tableGroup;
    this.totalGroup = totalGroup;
    this.totalIncome = totalIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamLiveIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLiveIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_fragment_team_live_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLiveIncomeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_group;
      View headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged, ahead of the rich_group
      // check. A missing view inside the included title layout is therefore reported before one at
      // this level.
      TitleGroupBinding binding_headGroup = TitleGroupBinding.bind(headGroup);

      id = R.id.rich_group;
      LinearLayout richGroup = ViewBindings.findChildViewById(rootView, id);
      if (richGroup == null) {
        break missingId;
      }

      id = R.id.table_group;
      LinearLayout tableGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableGroup == null) {
        break missingId;
      }

      id = R.id.total_group;
      LinearLayout totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      // The field totalIncome comes from the id tvTotalIncome; renaming the id in the layout must
      // be matched here.
      id = R.id.tvTotalIncome;
      TextView totalIncome = ViewBindings.findChildViewById(rootView, id);
      if (totalIncome == null) {
        break missingId;
      }

      return new TeamLiveIncomeDetailBinding((RelativeLayout) rootView, binding_headGroup,
          richGroup, tableGroup, totalGroup, totalIncome);
    }
    // Example: a layout missing both table_group and total_group reports only table_group, since
    // id held R.id.table_group when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
