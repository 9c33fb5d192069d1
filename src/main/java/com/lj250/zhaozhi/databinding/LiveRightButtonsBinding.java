/*
 * Binds a button column with a RelativeLayout root holding two TextView buttons and a
 * WishListButton. inflate hands the inflated root to bind, which requires all three children and
 * throws, naming the first one it cannot find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sylive.view.WishListButton;

/**
 * {@link ViewBinding} for {@code sy_live_right_buttons.xml}
 */
public final class LiveRightButtonsBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView applyLinkMicBtn;

   @NonNull
   public final TextView chooseSongBtn;

   @NonNull
   public final WishListButton wishlistBtn;

   private LiveRightButtonsBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView applyLinkMicBtn, @NonNull TextView chooseSongBtn,
       @NonNull WishListButton wishlistBtn) {
     this.rootView = rootView;
     this.applyLinkMicBtn = applyLinkMicBtn;
     this.chooseSongBtn = chooseSongBtn;
     this.wishlistBtn = wishlistBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static LiveRightButtonsBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRightButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params; when attachToParent is true the view is added
     // afterwards, which needs a non-null parent.
     View root = inflater.inflate(R.layout.sy_live_right_buttons, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static LiveRightButtonsBinding bind(@NonNull View rootView) {
     int id;
     // Views are resolved in the order applyLinkMicBtn, chooseSongBtn, wishlistBtn. id is updated
     // before each search, so the exception below reports whichever view broke the chain.
     missingId: {
        id = R.id.applyLinkMicBtn;
        TextView applyLinkMicBtn = ViewBindings.findChildViewById(rootView, id);
        if (applyLinkMicBtn == null) {
           break missingId;
        }

        id = R.id.chooseSongBtn;
        TextView chooseSongBtn = ViewBindings.findChildViewById(rootView, id);
        if (chooseSongBtn == null) {
           break missingId;
        }

        id = R.id.wishlistBtn;
        // If the view with this id is of another class, the assignment to a WishListButton
        // variable throws ClassCastException.
        WishListButton wishlistBtn = ViewBindings.findChildViewById(rootView, id);
        if (wishlistBtn == null) {
           break missingId;
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new LiveRightButtonsBinding((RelativeLayout) rootView, applyLinkMicBtn,
            chooseSongBtn, wishlistBtn);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
