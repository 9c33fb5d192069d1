/*
 * Binds the dialog_live_effect_control layout, a constraint layout holding a back button, a title
 * text inside a title row, and a Compose host view. Inflation and binding run in the same order as
 * the other bindings: inflate builds the tree, then bind resolves every required child or throws.
 * The fields are final and are set once, so a binding always refers to the tree it was built from.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveEffectControlDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView effectTitle;

  @NonNull
  public final RelativeLayout titleGrp;

  @NonNull
  public final ComposeView vpContent;

  private LiveEffectControlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView effectTitle,
      @NonNull RelativeLayout titleGrp, @NonNull ComposeView vpContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.effectTitle = effectTitle;
    this.titleGrp = titleGrp;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEffectControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params come only from its own
    // attributes, and the caller adds the view where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEffectControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the return value the
    // inflated root, not the parent. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_live_effect_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEffectControlDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backBtn, effect_title, titleGrp, vp_content. When several views are missing,
    // only the first in this order is reported, because the break skips the remaining checks.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.effect_title;
      TextView effectTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectTitle == null) {
        break missingId;
      }

      id = R.id.titleGrp;
      RelativeLayout titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ComposeView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with a ClassCastException after
      // all four children were found.
      return new LiveEffectControlDialogBinding((ConstraintLayout) rootView, backBtn, effectTitle,
          titleGrp, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
