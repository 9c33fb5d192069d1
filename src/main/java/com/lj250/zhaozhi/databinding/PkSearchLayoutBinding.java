/*
 * Binds the PK search layout: a LinearLayout root holding a search EditText, two SwipeRecyclerView
 * lists, a no-live-friend hint TextView, a refresh LinearLayout and the FrameLayout group named
 * for it. inflate creates the view tree and passes its root to bind, which must find all six
 * children. The resulting object holds them in final fields, so callers reach them without
 * repeating lookups.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class PkSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView friendList;

  @NonNull
  public final TextView noLiveFriendHint;

  @NonNull
  public final LinearLayout refreshButton;

  @NonNull
  public final FrameLayout refreshFriendGroup;

  @NonNull
  public final SwipeRecyclerView searchList;

  @NonNull
  public final EditText searchInput;

  private PkSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView friendList, @NonNull TextView noLiveFriendHint,
      @NonNull LinearLayout refreshButton, @NonNull FrameLayout refreshFriendGroup,
      @NonNull SwipeRecyclerView searchList, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.friendList = friendList;
    this.noLiveFriendHint = noLiveFriendHint;
    this.refreshButton = refreshButton;
    this.refreshFriendGroup = refreshFriendGroup;
    this.searchList = searchList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only shaping layout params. Attaching is left to addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sy_layout_pk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order frdList, noInLiveFrdHintTv, refreshBtn, refreshFrdGrp, searchList,
    // searchTv, and the first null breaks out with id still set to it. For example, if refreshBtn
    // is missing, the message names refreshBtn, and refreshFrdGrp onward are never searched.
    missingId: {
      id = R.id.frdList;
      SwipeRecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.noInLiveFrdHintTv;
      TextView noLiveFriendHint = ViewBindings.findChildViewById(rootView, id);
      if (noLiveFriendHint == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      LinearLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshFrdGrp;
      FrameLayout refreshFriendGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshFriendGroup == null) {
        break missingId;
      }

      id = R.id.searchList;
      SwipeRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searchTv;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // after all six children were found.
      return new PkSearchLayoutBinding((LinearLayout) rootView, friendList, noLiveFriendHint,
          refreshButton, refreshFriendGroup, searchList, searchInput);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
