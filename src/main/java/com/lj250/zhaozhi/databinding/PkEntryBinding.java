/*
 * Binds the sy_layout_pk_entry layout: a RelativeLayout with start and exit match buttons, a
 * flexbox control row, and four included sections (the 2v2, 3v3 and no-mode layouts plus a user
 * search container). bind walks seven IDs in order. Each included section is found as a plain View
 * and immediately wrapped by its own binding's bind. The result is a tree of bindings whose nested
 * fields reach the included views, and the first missing ID aborts the walk with an exception
 * naming it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

public final class PkEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitPkMatchBtn;

  @NonNull
  public final FlexboxLayout pkControlBtn;

  @NonNull
  public final PkTwoVsTwoBinding pkMode2v2;

  @NonNull
  public final SyLayoutPk3v3Binding pkMode3v3;

  @NonNull
  public final PkNoneLayoutBinding pkModeNone;

  @NonNull
  public final PkSearchLayoutBinding searchUserContainer;

  @NonNull
  public final TextView startPkMatchBtn;

  private PkEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitPkMatchBtn,
      @NonNull FlexboxLayout pkControlBtn, @NonNull PkTwoVsTwoBinding pkMode2v2,
      @NonNull SyLayoutPk3v3Binding pkMode3v3, @NonNull PkNoneLayoutBinding pkModeNone,
      @NonNull PkSearchLayoutBinding searchUserContainer, @NonNull TextView startPkMatchBtn) {
    this.rootView = rootView;
    this.exitPkMatchBtn = exitPkMatchBtn;
    this.pkControlBtn = pkControlBtn;
    this.pkMode2v2 = pkMode2v2;
    this.pkMode3v3 = pkMode3v3;
    this.pkModeNone = pkModeNone;
    this.searchUserContainer = searchUserContainer;
    this.startPkMatchBtn = startPkMatchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; it is attached below only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sy_layout_pk_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nested bind calls run in the middle of this walk. Any exception thrown by one, such as
    // PkTwoVsTwoBinding.bind, ends the walk before pkMode3v3, pkModeNone, searchUserContainer or
    // startPkMatchBtn are checked. That exception is not reported through the id tracked here.
    missingId: {
      id = R.id.exitPkMatchBtn;
      TextView exitPkMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitPkMatchBtn == null) {
        break missingId;
      }

      id = R.id.pkControlBtn;
      FlexboxLayout pkControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkControlBtn == null) {
        break missingId;
      }

      id = R.id.pkMode2v2;
      View pkMode2v2 = ViewBindings.findChildViewById(rootView, id);
      if (pkMode2v2 == null) {
        break missingId;
      }
      PkTwoVsTwoBinding binding_pkMode2v2 = PkTwoVsTwoBinding.bind(pkMode2v2);

      id = R.id.pkMode3v3;
      View pkMode3v3 = ViewBindings.findChildViewById(rootView, id);
      if (pkMode3v3 == null) {
        break missingId;
      }
      SyLayoutPk3v3Binding binding_pkMode3v3 = SyLayoutPk3v3Binding.bind(pkMode3v3);

      id = R.id.pkModeNone;
      View pkModeNone = ViewBindings.findChildViewById(rootView, id);
      if (pkModeNone == null) {
        break missingId;
      }
      PkNoneLayoutBinding binding_pkModeNone = PkNoneLayoutBinding.bind(pkModeNone);

      id = R.id.searchUserContainer;
      View searchUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchUserContainer == null) {
        break missingId;
      }
      PkSearchLayoutBinding binding_searchUserContainer = PkSearchLayoutBinding.bind(searchUserContainer);

      id = R.id.startPkMatchBtn;
      TextView startPkMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPkMatchBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two same-typed ones, such as the two
      // TextView buttons, would still compile but bind the wrong views. The root must be a
      // RelativeLayout for the cast.
      return new PkEntryBinding((RelativeLayout) rootView, exitPkMatchBtn, pkControlBtn,
          binding_pkMode2v2, binding_pkMode3v3, binding_pkModeNone, binding_searchUserContainer,
          startPkMatchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
