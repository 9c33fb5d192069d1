/*
 * Binds the sy_activity_safety_center layout, a LinearLayout root containing one RecyclerView.
 * inflate builds the tree and passes it to bind. bind returns an instance if the list is found and
 * throws a NullPointerException naming its id if not.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class SafetyCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView safeList;

  private SafetyCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView safeList) {
    this.rootView = rootView;
    this.safeList = safeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView keeps the returned root as the LinearLayout
    // itself, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sy_activity_safety_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break here always reports safe_list.
    missingId: {
      id = R.id.safe_list;
      RecyclerView safeList = ViewBindings.findChildViewById(rootView, id);
      if (safeList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new SafetyCenterBinding((LinearLayout) rootView, safeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
