/*
 * Binds the legacy live-preview screen layout, whose ConstraintLayout root holds the room-setup
 * controls, lists and groups that appear here as final fields. The inflate overloads create the
 * view tree and pass it to bind. bind looks up each child in a fixed order, wraps the included
 * title section in its own TitleLayoutBinding, and constructs the object only after all thirteen
 * lookups succeed. A missing child raises an exception that names its resource id, so a layout
 * edit that drops an id shows up the first time this screen is bound.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LivePreviewLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView backgroundList;

  @NonNull
  public final Button beautyBtn;

  @NonNull
  public final ConstraintLayout buttonGrp;

  @NonNull
  public final Button createRoomBtn;

  @NonNull
  public final RecyclerView liveTypeList;

  @NonNull
  public final RecyclerView liveTypeSubList;

  @NonNull
  public final ConstraintLayout micTypeGrp;

  @NonNull
  public final ConstraintLayout roomTypeGrp1;

  @NonNull
  public final TextView settingsBtn;

  @NonNull
  public final TextView tips;

  /**
   * Holds a child binding for the included title section rather than a plain View, so the children
   * of that section are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding titleGrp;

  @NonNull
  public final ConstraintLayout welcomeGrp;

  @NonNull
  public final EditText welcomeTextEdit;

  /**
   * Private so that bind is the only caller; by that point every argument has been found,
   * including the nested title binding.
   */
  private LivePreviewLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView backgroundList, @NonNull Button beautyBtn,
      @NonNull ConstraintLayout buttonGrp, @NonNull Button createRoomBtn,
      @NonNull RecyclerView liveTypeList, @NonNull RecyclerView liveTypeSubList,
      @NonNull ConstraintLayout micTypeGrp, @NonNull ConstraintLayout roomTypeGrp1,
      @NonNull TextView settingsBtn, @NonNull TextView tips, @NonNull TitleLayoutBinding titleGrp,
      @NonNull ConstraintLayout welcomeGrp, @NonNull EditText welcomeTextEdit) {
    this.rootView = rootView;
    this.backgroundList = backgroundList;
    this.beautyBtn = beautyBtn;
    this.buttonGrp = buttonGrp;
    this.createRoomBtn = createRoomBtn;
    this.liveTypeList = liveTypeList;
    this.liveTypeSubList = liveTypeSubList;
    this.micTypeGrp = micTypeGrp;
    this.roomTypeGrp1 = roomTypeGrp1;
    this.settingsBtn = settingsBtn;
    this.tips = tips;
    this.titleGrp = titleGrp;
    this.welcomeGrp = welcomeGrp;
    this.welcomeTextEdit = welcomeTextEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePreviewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePreviewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the screen root
    // and not the parent. Passing true for attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_activity_live_preview_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePreviewLegacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which id is reported when several are absent: the first missing one
    // in this sequence ends the block.
    missingId: {
      id = R.id.backgroundList;
      ComposeView backgroundList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.beautyBtn;
      Button beautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.buttonGrp;
      ConstraintLayout buttonGrp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrp == null) {
        break missingId;
      }

      id = R.id.createRoomBtn;
      Button createRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRoomBtn == null) {
        break missingId;
      }

      id = R.id.liveTypeList;
      RecyclerView liveTypeList = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeList == null) {
        break missingId;
      }

      id = R.id.liveTypeSubList;
      RecyclerView liveTypeSubList = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeSubList == null) {
        break missingId;
      }

      id = R.id.micTypeGrp;
      ConstraintLayout micTypeGrp = ViewBindings.findChildViewById(rootView, id);
      if (micTypeGrp == null) {
        break missingId;
      }

      id = R.id.roomTypeGrp1;
      ConstraintLayout roomTypeGrp1 = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeGrp1 == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The included title section is found as a plain View under title_grp and is wrapped below.
      id = R.id.title_grp;
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // This runs before welcomeGrp and welcome_text_edit are checked, so an exception from
      // TitleLayoutBinding.bind propagates out of this method ahead of any report about those two
      // ids.
      TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

      id = R.id.welcomeGrp;
      ConstraintLayout welcomeGrp = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGrp == null) {
        break missingId;
      }

      // The id is written in snake case, welcome_text_edit, while the field is named
      // welcomeTextEdit.
      id = R.id.welcome_text_edit;
      EditText welcomeTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextEdit == null) {
        break missingId;
      }

      // Passes the wrapped TitleLayoutBinding rather than the raw title view, and assumes the root
      // is a ConstraintLayout; any other root makes the cast throw ClassCastException.
      return new LivePreviewLegacyBinding((ConstraintLayout) rootView, backgroundList, beautyBtn,
          buttonGrp, createRoomBtn, liveTypeList, liveTypeSubList, micTypeGrp, roomTypeGrp1,
          settingsBtn, tips, binding_titleGrp, welcomeGrp, welcomeTextEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
