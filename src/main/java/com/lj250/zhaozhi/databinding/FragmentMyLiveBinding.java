/*
 * Binds a layout with a single required RecyclerView under a FrameLayout root; inflate delegates
 * to bind, which throws when the list view cannot be found.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

/**
 * {@link ViewBinding} for {@code sy_fragment_my_live.xml}
 */
public final class FragmentMyLiveBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final RecyclerView list;

   private FragmentMyLiveBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
     this.rootView = rootView;
     this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static FragmentMyLiveBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params here; attachToParent true with a null parent fails
     // at addView.
     View root = inflater.inflate(R.layout.sy_fragment_my_live, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static FragmentMyLiveBinding bind(@NonNull View rootView) {
     int id;
     // With one required view, this block either returns a binding or falls through to the
     // exception with id still set to R.id.list.
     missingId: {
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
           break missingId;
        }

        // Throws ClassCastException when rootView is not a FrameLayout.
        return new FragmentMyLiveBinding((FrameLayout) rootView, list);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
