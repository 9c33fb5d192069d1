/*
 * Wraps the sy_bottom_sheet_base layout, a LinearLayout root holding one FragmentContainerView, so
 * callers reach that container through a typed field instead of repeated id lookups. Both inflate
 * overloads end in bind, which looks the container up under the root and either returns a binding
 * or throws with the name of the missing id.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.lj250.zhaozhi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBaseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FragmentContainerView chatContent;

  private BottomSheetBaseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FragmentContainerView chatContent) {
    this.rootView = rootView;
    this.chatContent = chatContent;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BottomSheetBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BottomSheetBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout params that suit
    // the parent without adding the view to it. The add then happens only in the branch below, and
    // a true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.sy_bottom_sheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BottomSheetBaseBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_content;
      FragmentContainerView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      return new BottomSheetBaseBinding((LinearLayout) rootView, chatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
