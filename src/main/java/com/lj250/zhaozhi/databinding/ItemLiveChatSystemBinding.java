/*
 * Wraps a layout whose root is itself a TextView, so there are no child views to look up and bind
 * only checks and casts the root.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lj250.zhaozhi.R;

/**
 * {@link ViewBinding} for {@code sy_item_live_chat_system.xml}
 */
public final class ItemLiveChatSystemBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   private ItemLiveChatSystemBinding(@NonNull TextView rootView) {
     this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
     return rootView;
  }

  @NonNull
  public static ItemLiveChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.sy_item_live_chat_system, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static ItemLiveChatSystemBinding bind(@NonNull View rootView) {
     // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
     // NullPointerException named after the parameter.
     if (rootView == null) {
        throw new NullPointerException("rootView");
     }

     // Any root that is not a TextView fails this cast with ClassCastException.
     return new ItemLiveChatSystemBinding((TextView) rootView);
  }
}
