/*
 * Gives typed access to layout sy_activity_set_beauty, whose RelativeLayout root holds a bottom
 * LinearLayout, a FaceUnityView, a save Button, a TXCloudVideoView, a Switch and an included title
 * block. bind resolves each child in order. The title block is found as a plain View and wrapped
 * in its own TitleLayoutBinding, so its inner views are reached through titleGrp. A missing id
 * stops binding with an exception that names it.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityView;
import com.lj250.zhaozhi.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SetBeautyBinding implements ViewBinding {
  /**
   * Named rootLayout here, but it plays the same role as rootView: the value returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FaceUnityView fuView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TXCloudVideoView textureView;

  /**
   * A nested binding rather than a view; its own fields expose the title block's children.
   */
  @NonNull
  public final TitleLayoutBinding titleGrp;

  @NonNull
  public final Switch unlockSwitch;

  private SetBeautyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomLayout, @NonNull FaceUnityView fuView, @NonNull Button saveBtn,
      @NonNull TXCloudVideoView textureView, @NonNull TitleLayoutBinding titleGrp,
      @NonNull Switch unlockSwitch) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.fuView = fuView;
    this.saveBtn = saveBtn;
    this.textureView = textureView;
    this.titleGrp = titleGrp;
    this.unlockSwitch = unlockSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SetBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root; attaching happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_set_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBeautyBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id names the missing view.
    int id;
    missingId: {
      // The XML id is bottom while the field is bottomLayout, so renaming one side alone breaks
      // the lookup.
      id = R.id.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Resource ids use the underscore form fu_view and title_grp, unlike the camel-case field
      // names.
      id = R.id.fu_view;
      FaceUnityView fuView = ViewBindings.findChildViewById(rootView, id);
      if (fuView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textureView;
      TXCloudVideoView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title_grp;
      // Looked up as a plain View because the included block is handed whole to TitleLayoutBinding
      // instead of being kept as a typed view.
      View titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      // Runs before unlockSwitch is checked, so the title binding is built even when binding later
      // fails on the switch.
      TitleLayoutBinding binding_titleGrp = TitleLayoutBinding.bind(titleGrp);

      id = R.id.unlockSwitch;
      Switch unlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unlockSwitch == null) {
        break missingId;
      }

      // Passes the wrapped title binding, not the raw view, to the constructor; the root cast
      // needs a RelativeLayout root.
      return new SetBeautyBinding((RelativeLayout) rootView, bottomLayout, fuView, saveBtn,
          textureView, binding_titleGrp, unlockSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
