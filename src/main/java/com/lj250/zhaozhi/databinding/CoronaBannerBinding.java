/*
 * Binds the sy_add_corona_banner layout, whose root LinearLayout is also exposed as content, plus
 * one MarqueeTextView child. The inflate overloads build the tree and delegate to bind, which
 * looks up the tip view and throws if it is absent.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.R;
import com.luck.picture.lib.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoronaBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as the root; bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MarqueeTextView tipText;

  private CoronaBannerBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull MarqueeTextView tipText) {
    this.root = root;
    this.content = content;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoronaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoronaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false even when a parent is given. The view is added to
    // the parent only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.sy_add_corona_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoronaBannerBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // content is the root itself, so it is taken by cast rather than looked up;
      // ViewBindings.findChildViewById searches only below rootView.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.global_corona_tip_0;
      MarqueeTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new CoronaBannerBinding((LinearLayout) rootView, content, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
