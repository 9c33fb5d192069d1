/*
 * Binds the root RelativeLayout of R.layout.sy_activity_settings to a LinearLayout, a RecyclerView
 * and a nested TitleLayoutBinding for an included layout. bind looks these up in order and throws
 * with the resource name of the first missing one. The title root is found as a plain View and
 * then wrapped in its own binding.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exitGrp;

  @NonNull
  public final RecyclerView safeList;

  /**
   * The children of the included layout are reached through this nested binding, not through
   * fields on this class.
   */
  @NonNull
  public final TitleLayoutBinding title;

  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout exitGrp,
      @NonNull RecyclerView safeList, @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.exitGrp = exitGrp;
    this.safeList = safeList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards, and only on
    // request, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.exitGrp;
      LinearLayout exitGrp = ViewBindings.findChildViewById(rootView, id);
      if (exitGrp == null) {
        break missingId;
      }

      id = R.id.safe_list;
      RecyclerView safeList = ViewBindings.findChildViewById(rootView, id);
      if (safeList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Lookups inside the included tree are done by TitleLayoutBinding.bind. Any exception it
      // raises propagates unchanged and does not go through the missingId path.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new SettingsBinding((RelativeLayout) rootView, exitGrp, safeList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
