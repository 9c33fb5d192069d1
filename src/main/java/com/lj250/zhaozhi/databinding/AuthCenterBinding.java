/*
 * Gives typed access to the sy_activity_auth_center layout: a title, a LinearLayout group and four
 * included cells. Each included cell is wrapped in its own CheckSysCellBinding. inflate builds the
 * tree and hands it to bind. bind checks each id in turn, wraps the cell views as it finds them,
 * and throws a NullPointerException that names the first id it cannot find.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class AuthCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four CheckSysCellBinding fields are nested bindings whose roots are views inside this
   * layout, so they live only as long as this tree does.
   */
  @NonNull
  public final CheckSysCellBinding aliAuth;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final CheckSysCellBinding idCard;

  @NonNull
  public final CheckSysCellBinding phoneAuth;

  @NonNull
  public final LinearLayout sysErrorGroup;

  @NonNull
  public final CheckSysCellBinding wechatAuth;

  private AuthCenterBinding(@NonNull LinearLayout rootView, @NonNull CheckSysCellBinding aliAuth,
      @NonNull TextView authTitle, @NonNull CheckSysCellBinding idCard,
      @NonNull CheckSysCellBinding phoneAuth, @NonNull LinearLayout sysErrorGroup,
      @NonNull CheckSysCellBinding wechatAuth) {
    this.rootView = rootView;
    this.aliAuth = aliAuth;
    this.authTitle = authTitle;
    this.idCard = idCard;
    this.phoneAuth = phoneAuth;
    this.sysErrorGroup = sysErrorGroup;
    this.wechatAuth = wechatAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is always this
    // layout's top view. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.sy_activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands on the throw below with id set to the lookup that failed. For example, if
    // idCard is absent, aliAuth and authTitle have already been found and aliAuth already wrapped,
    // but the message names idCard.
    missingId: {
      id = R.id.aliAuth;
      // The lookup is typed as plain View because the included cell is only handed on to
      // CheckSysCellBinding.bind. That bind runs before the next id is checked.
      View aliAuth = ViewBindings.findChildViewById(rootView, id);
      if (aliAuth == null) {
        break missingId;
      }
      CheckSysCellBinding binding_aliAuth = CheckSysCellBinding.bind(aliAuth);

      id = R.id.authTitle;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.idCard;
      View idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }
      CheckSysCellBinding binding_idCard = CheckSysCellBinding.bind(idCard);

      id = R.id.phoneAuth;
      View phoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuth == null) {
        break missingId;
      }
      CheckSysCellBinding binding_phoneAuth = CheckSysCellBinding.bind(phoneAuth);

      id = R.id.sysErrorGrp;
      LinearLayout sysErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (sysErrorGroup == null) {
        break missingId;
      }

      id = R.id.wechatAuth;
      View wechatAuth = ViewBindings.findChildViewById(rootView, id);
      if (wechatAuth == null) {
        break missingId;
      }
      CheckSysCellBinding binding_wechatAuth = CheckSysCellBinding.bind(wechatAuth);

      // The cast requires the given root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new AuthCenterBinding((LinearLayout) rootView, binding_aliAuth, authTitle,
          binding_idCard, binding_phoneAuth, sysErrorGroup, binding_wechatAuth);
    }
    // getResourceName gives the readable package:id/name form of the int id kept from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
