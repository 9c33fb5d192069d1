/*
 * Wraps one inflated audience-cell layout whose root is a CardView and exposes its seven child
 * views as final fields. Callers can inflate the layout through either inflate overload or hand an
 * already inflated view to bind. Both routes end in bind, which resolves every child by id and is
 * the only place instances are built. A missing child aborts with an exception, so no field is
 * ever left null.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

public final class LiveAudienceCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addCoronaBtn;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView coinValueTv;

  @NonNull
  public final LinearLayout coronaGrp;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private so that bind is the only caller, which guarantees every child was found before the
   * object exists.
   */
  private LiveAudienceCellBinding(@NonNull CardView rootView, @NonNull TextView addCoronaBtn,
      @NonNull TextView ageTv, @NonNull AvatarView avatar, @NonNull TextView coinValueTv,
      @NonNull LinearLayout coronaGrp, @NonNull TextView indexTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.addCoronaBtn = addCoronaBtn;
    this.ageTv = ageTv;
    this.avatar = avatar;
    this.coinValueTv = coinValueTv;
    this.coronaGrp = coronaGrp;
    this.indexTv = indexTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudienceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is inflated standalone, so LayoutInflater has
    // no parent to build layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudienceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so bind
    // receives the cell root itself; inflating with attach set to true would return the parent
    // instead. Passing true for attachToParent with a null parent fails here with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_cell_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudienceCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still set
    // to the missing view. For example, if ageTv is absent, id is R.id.ageTv and the message names
    // it.
    missingId: {
      id = R.id.addCoronaBtn;
      TextView addCoronaBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCoronaBtn == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.coronaGrp;
      LinearLayout coronaGrp = ViewBindings.findChildViewById(rootView, id);
      if (coronaGrp == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type fails with
      // ClassCastException.
      return new LiveAudienceCellBinding((CardView) rootView, addCoronaBtn, ageTv, avatar,
          coinValueTv, coronaGrp, indexTv, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
