/*
 * Binds the sy_layout_lucky_gift layout, whose ConstraintLayout root holds one ImageView and four
 * TextViews, giving callers final references to each. Either inflate method inflates the layout
 * and hands the root to bind. bind can also be called on an existing root, and is where every view
 * is located and checked before the private constructor stores it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LuckyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView luckyGiftBottomContentTv;

  @NonNull
  public final TextView luckyGiftBottomTitleTv;

  @NonNull
  public final ImageView luckyGiftIv;

  @NonNull
  public final TextView luckyGiftTopTitleTv;

  @NonNull
  public final TextView timesTv;

  private LuckyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView luckyGiftBottomContentTv, @NonNull TextView luckyGiftBottomTitleTv,
      @NonNull ImageView luckyGiftIv, @NonNull TextView luckyGiftTopTitleTv,
      @NonNull TextView timesTv) {
    this.rootView = rootView;
    this.luckyGiftBottomContentTv = luckyGiftBottomContentTv;
    this.luckyGiftBottomTitleTv = luckyGiftBottomTitleTv;
    this.luckyGiftIv = luckyGiftIv;
    this.luckyGiftTopTitleTv = luckyGiftTopTitleTv;
    this.timesTv = timesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the ConstraintLayout itself;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sy_layout_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs end in TV while the fields end in Tv; the field names do not change which
      // ID is looked up.
      id = R.id.luckyGiftBottomContentTV;
      TextView luckyGiftBottomContentTv = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftBottomContentTv == null) {
        break missingId;
      }

      id = R.id.luckyGiftBottomTitleTV;
      TextView luckyGiftBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftBottomTitleTv == null) {
        break missingId;
      }

      id = R.id.luckyGiftIv;
      ImageView luckyGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftIv == null) {
        break missingId;
      }

      id = R.id.luckyGiftTopTitleTv;
      TextView luckyGiftTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftTopTitleTv == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new LuckyGiftBinding((ConstraintLayout) rootView, luckyGiftBottomContentTv,
          luckyGiftBottomTitleTv, luckyGiftIv, luckyGiftTopTitleTv, timesTv);
    }
    // The error reports only the first ID in lookup order that was missing, even if later views
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
