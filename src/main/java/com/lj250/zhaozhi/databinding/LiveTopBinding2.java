/*
 * Binds the LinearLayout root of sy_view_live_top_7 to an ImageView, a TextView, a RecyclerView
 * and an included layout. The included layout is kept as a LiveButtonsBinding rather than as a
 * plain view. Both inflate overloads pass the new tree to bind. bind looks up closeLiveBtn,
 * live_aud_count, liveBtnGrp and rankList in that order and builds the object only when all four
 * are present.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveTopBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeLiveBtn;

  @NonNull
  public final TextView liveAudCount;

  /**
   * Binding of the included button layout, through which its own children are reached.
   */
  @NonNull
  public final LiveButtonsBinding liveBtnGrp;

  @NonNull
  public final RecyclerView rankList;

  private LiveTopBinding2(@NonNull LinearLayout rootView, @NonNull ImageView closeLiveBtn,
      @NonNull TextView liveAudCount, @NonNull LiveButtonsBinding liveBtnGrp,
      @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.closeLiveBtn = closeLiveBtn;
    this.liveAudCount = liveAudCount;
    this.liveBtnGrp = liveBtnGrp;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The class name does not follow this layout's name; the parent only provides layout
    // parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_view_live_top_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below, skipping the return, with id still set to the
    // id that failed.
    missingId: {
      id = R.id.closeLiveBtn;
      ImageView closeLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeLiveBtn == null) {
        break missingId;
      }

      id = R.id.live_aud_count;
      TextView liveAudCount = ViewBindings.findChildViewById(rootView, id);
      if (liveAudCount == null) {
        break missingId;
      }

      id = R.id.liveBtnGrp;
      // Only the included layout's root is fetched here; the next step wraps it in its own
      // binding.
      View liveBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnGrp == null) {
        break missingId;
      }
      LiveButtonsBinding binding_liveBtnGrp = LiveButtonsBinding.bind(liveBtnGrp);

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
      return new LiveTopBinding2((LinearLayout) rootView, closeLiveBtn, liveAudCount,
          binding_liveBtnGrp, rankList);
    }
    // Example: if the first three views exist but rankList is missing, id is R.id.rankList and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
