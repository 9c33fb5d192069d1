/*
 * Binds the bonus countdown dialog layout by inflating it, or taking a root already inflated, and
 * then finding its three required child views by id. These views are kept as fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, so every instance has passed the same
 * missing-view check.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

/**
 * {@link ViewBinding} for {@code sy_dialog_bonus_countdown.xml}
 */
public final class DialogBonusCountdownBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout animationGroup;

   @NonNull
   public final ImageView countDownImg;

   @NonNull
   public final FrameLayout titleGroup;

   private DialogBonusCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationGroup, @NonNull ImageView countDownImg,
      @NonNull FrameLayout titleGroup) {
     this.rootView = rootView;
     this.animationGroup = animationGroup;
     this.countDownImg = countDownImg;
     this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static DialogBonusCountdownBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed with attachToParent false, so the inflater can take layout params from
     // it without attaching. Attaching is done by hand below, so attachToParent true needs a
     // non-null parent.
     View root = inflater.inflate(R.layout.sy_dialog_bonus_countdown, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static DialogBonusCountdownBinding bind(@NonNull View rootView) {
     int id;
     // Each lookup stores its id before searching. When a view is absent, the break leaves id at
     // the first missing one, and the lookups after it never run.
     missingId: {
        id = R.id.animation_group;
        FrameLayout animationGroup = ViewBindings.findChildViewById(rootView, id);
        if (animationGroup == null) {
           break missingId;
        }

        id = R.id.count_down_img;
        ImageView countDownImg = ViewBindings.findChildViewById(rootView, id);
        if (countDownImg == null) {
           break missingId;
        }

        id = R.id.title_group;
        FrameLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
        if (titleGroup == null) {
           break missingId;
        }

        // The cast throws ClassCastException if the given root is not a ConstraintLayout.
        return new DialogBonusCountdownBinding((ConstraintLayout) rootView, animationGroup,
            countDownImg, titleGroup);
     }
     // Reached only through a break; getResourceName turns the numeric id into its resource name
     // so the message names the missing view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
