/*
 * Ties the sy_dialog_live_contribute layout to typed fields: its ConstraintLayout root, a
 * MagicIndicator, a ViewPager, a LinearLayout and a TextView. inflate builds the tree and passes
 * it to bind, which finds the four children by id and throws, naming the first one missing. The
 * binding only exposes the indicator and the pager as separate fields; nothing here connects them,
 * so any pairing is left to the caller.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SyDialogLiveContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout sumGrp;

  @NonNull
  public final TextView totalValue;

  /**
   * The field is named vpContent while its id is vp_content. bind maps one to the other.
   */
  @NonNull
  public final ViewPager vpContent;

  private SyDialogLiveContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout sumGrp,
      @NonNull TextView totalValue, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.sumGrp = sumGrp;
    this.totalValue = totalValue;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyDialogLiveContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and the root has no container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyDialogLiveContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than parent, because the attach flag passed to the
    // inflater is false. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.sy_dialog_live_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyDialogLiveContributeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The four lookups run in the order indicator, sumGrp, totalValue, vp_content. The first
      // null one ends the block, and later ones are skipped.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sumGrp;
      LinearLayout sumGrp = ViewBindings.findChildViewById(rootView, id);
      if (sumGrp == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Another root type throws ClassCastException
      // even though all children were found.
      return new SyDialogLiveContributeBinding((ConstraintLayout) rootView, indicator, sumGrp,
          totalValue, vpContent);
    }
    // For example, if only the pager is absent, id holds R.id.vp_content, and the message names
    // vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
