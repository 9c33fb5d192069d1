/*
 * Wraps the sy_item_live_chat_red_pack layout, whose root is itself a TextView with no child views
 * to look up. inflate always ends in bind, which only checks for null and casts.
 */
package com.lj250.zhaozhi.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lj250.zhaozhi.R;

public final class LiveChatRedPackBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final TextView root;

  private LiveChatRedPackBinding(@androidx.annotation.NonNull TextView root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LiveChatRedPackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveChatRedPackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so root is the TextView itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sy_item_live_chat_red_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveChatRedPackBinding bind(@androidx.annotation.NonNull View rootView) {
    // An explicit check despite the NonNull annotation, so a null view fails at once with a
    // message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new LiveChatRedPackBinding((TextView) rootView);
  }
}
