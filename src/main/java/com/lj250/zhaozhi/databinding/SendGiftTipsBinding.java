/*
 * Wraps the sy_send_gift_tips layout and exposes the MarqueeTextView inside it. The layout's
 * LinearLayout root serves both as the binding root and as tipContainer. The inflate overloads end
 * in bind, which casts the root and looks up the one required child, throwing if that child is
 * absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.luck.picture.lib.widget.MarqueeTextView;

public final class SendGiftTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final MarqueeTextView tipText;

  private SendGiftTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tipContainer,
      @NonNull MarqueeTextView tipText) {
    this.rootView = rootView;
    this.tipContainer = tipContainer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sy_send_gift_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftTipsBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the tip container.
    LinearLayout tipContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.global_corona_tip_0;
      MarqueeTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // rootView and tipContainer are the same object, so either field reaches the container.
      return new SendGiftTipsBinding((LinearLayout) rootView, tipContainer, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
