/*
 * Binds the sy_activity_live_preview screen, a ConstraintLayout root with fifteen bound parts:
 * buttons, groups, a Flexbox type list, a RecyclerView sub-list, two ComposeViews, an EditText and
 * a nested title bar. inflate produces the root and hands it to bind. bind resolves each child by
 * id in a fixed order and stops at the first one missing. The title bar is not kept as a raw view;
 * bind wraps it in a TitleLayoutBinding and stores that in titleGrp. A finished binding refers to
 * exactly one view tree.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivePreviewBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView backgroundList;

  @NonNull
  public final LinearLayout beautyBtn;

  @NonNull
  public final ConstraintLayout buttonGrp;

  @NonNull
  public final CardView buyOptionGrp;

  @NonNull
  public final ComposeView buyOptionView;

  @NonNull
  public final LinearLayout createRoomBtn;

  @NonNull
  public final FlexboxLayout liveTypeList;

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
   * A nested binding built by TitleLayoutBinding.bind from the view with id title_grp, rather than
   * that view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleGrp;

  @NonNull
  public final ConstraintLayout welcomeGrp;

  @NonNull
  public final EditText welcomeTextEdit;

  /**
   * Takes the title bar already wrapped, so the only way to build one is through bind.
   */
  private LivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView backgroundList, @NonNull LinearLayout beautyBtn,
      @NonNull ConstraintLayout buttonGrp, @NonNull CardView buyOptionGrp,
      @NonNull ComposeView buyOptionView, @NonNull LinearLayout createRoomBtn,
      @NonNull FlexboxLayout liveTypeList, @NonNull RecyclerView liveTypeSubList,
      @NonNull ConstraintLayout micTypeGrp, @NonNull ConstraintLayout roomTypeGrp1,
      @NonNull TextView settingsBtn, @NonNull TextView tips, @NonNull TitleLayoutBinding titleGrp,
      @NonNull ConstraintLayout welcomeGrp, @NonNull EditText welcomeTextEdit) {
    this.rootView = rootView;
    this.backgroundList = backgroundList;
    this.beautyBtn = beautyBtn;
    this.buttonGrp = buttonGrp;
    this.buyOptionGrp = buyOptionGrp;
    this.buyOptionView = buyOptionView;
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
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the screen itself, not the parent. Any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.sy_activity_live_preview, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePreviewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so when several views are
      // missing only the earliest is reported. For example, if both tips and welcomeGrp are
      // missing, the message names tips.
      id = R.id.backgroundList;
      ComposeView backgroundList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.beautyBtn;
      LinearLayout beautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.buttonGrp;
      ConstraintLayout buttonGrp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrp == null) {
        break missingId;
      }

      id = R.id.buyOptionGrp;
      CardView buyOptionGrp = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionGrp == null) {
        break missingId;
      }

      id = R.id.buyOptionView;
      ComposeView buyOptionView = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionView == null) {
        break missingId;
      }

      id = R.id.createRoomBtn;
      LinearLayout createRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRoomBtn == null) {
        break missingId;
      }

      id = R.id.liveTypeList;
      FlexboxLayout liveTypeList = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_grp;
      // Looked up as a plain View because only its presence is checked here; its typed wrapper is
      // made on the next line.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleLayoutBinding.bind receives a non-null view.
      // Any exception it throws propagates out of this bind unchanged rather than being reported
      // through missingId.
      TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

      id = R.id.welcomeGrp;
      ConstraintLayout welcomeGrp = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGrp == null) {
        break missingId;
      }

      id = R.id.welcome_text_edit;
      EditText welcomeTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextEdit == null) {
        break missingId;
      }

      // Passes binding_titleGrp, not the raw titleGrp view, as the title argument.
      return new LivePreviewBinding((ConstraintLayout) rootView, backgroundList, beautyBtn,
          buttonGrp, buyOptionGrp, buyOptionView, createRoomBtn, liveTypeList, liveTypeSubList,
          micTypeGrp, roomTypeGrp1, settingsBtn, tips, binding_titleGrp, welcomeGrp,
          welcomeTextEdit);
    }
    // Builds the message from the id left by the failed lookup, so the text names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
