/*
 * Holds typed references to the views of the cell_live_item layout: a CardView root holding cover,
 * name, avatar, age and type views, plus a ComposeView avatar list. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * routes end in bind, which looks up each required child by id and builds the holder only when all
 * are present. The fields are final, so a binding stays tied to the one view tree it was made
 * from.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import com.lj250.zhaozhi.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveCellBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the passed view to CardView, so the layout's top
   * element must be a CardView or bind throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final LinearLayout ageTvGroup;

  @NonNull
  public final TextView anchorNameTv;

  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ComposeView avatarList;

  @NonNull
  public final ImageView liveCoverIv;

  /**
   * Found by the id live_group among the root's descendants, so it is a nested CardView distinct
   * from rootView.
   */
  @NonNull
  public final CardView liveGroup;

  @NonNull
  public final TextView liveNameTv;

  @NonNull
  public final ImageView liveTypeIv;

  @NonNull
  public final LinearLayout typeGroup;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LiveCellBinding(@NonNull CardView rootView, @NonNull TextView ageTv,
      @NonNull LinearLayout ageTvGroup, @NonNull TextView anchorNameTv,
      @NonNull RoundedImageView avatarIv, @NonNull ComposeView avatarList,
      @NonNull ImageView liveCoverIv, @NonNull CardView liveGroup, @NonNull TextView liveNameTv,
      @NonNull ImageView liveTypeIv, @NonNull LinearLayout typeGroup) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.ageTvGroup = ageTvGroup;
    this.anchorNameTv = anchorNameTv;
    this.avatarIv = avatarIv;
    this.avatarList = avatarList;
    this.liveCoverIv = liveCoverIv;
    this.liveGroup = liveGroup;
    this.liveNameTv = liveNameTv;
    this.liveTypeIv = liveTypeIv;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from a parent are not applied and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach. This way inflate returns the
    // item itself rather than the parent, while the parent still supplies layout params; the
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.cell_live_item, parent, false);
    // Attaching needs a non-null parent. Passing true with a null parent fails on addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCellBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the child view that was not found.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a miss leaves id holding that id. For
      // example, if age_tv is present but age_tv_grp is absent, id equals R.id.age_tv_grp when the
      // message is built.
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.age_tv_grp;
      LinearLayout ageTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageTvGroup == null) {
        break missingId;
      }

      id = R.id.anchor_name_tv;
      TextView anchorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      RoundedImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarList;
      ComposeView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.live_cover_iv;
      ImageView liveCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverIv == null) {
        break missingId;
      }

      id = R.id.live_group;
      CardView liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.live_name_tv;
      TextView liveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (liveNameTv == null) {
        break missingId;
      }

      id = R.id.liveTypeIv;
      ImageView liveTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeIv == null) {
        break missingId;
      }

      id = R.id.type_group;
      LinearLayout typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast of the root to CardView can still
      // throw if the layout's top element is of another type.
      return new LiveCellBinding((CardView) rootView, ageTv, ageTvGroup, anchorNameTv, avatarIv,
          avatarList, liveCoverIv, liveGroup, liveNameTv, liveTypeIv, typeGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
