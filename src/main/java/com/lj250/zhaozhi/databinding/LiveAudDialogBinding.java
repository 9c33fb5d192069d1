/*
 * Binds the sy_live_dialog_aud layout, whose ConstraintLayout root holds text views, four
 * LinearLayout groups, a FragmentContainerView and a RecyclerView. The inflate overloads build the
 * tree and always finish in bind. bind looks up eight ids in a fixed order and returns only when
 * all are found, so every public field is non-null on return. A failed lookup leaves its id behind
 * for the error message.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class LiveAudDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorName;

  /**
   * A FragmentContainerView found here is only the container view; the fragment inside it is not
   * reachable from this binding.
   */
  @NonNull
  public final FragmentContainerView audienceFragment;

  @NonNull
  public final LinearLayout audGroup;

  @NonNull
  public final LinearLayout checkCoronaGroup;

  @NonNull
  public final LinearLayout checkDiamondGroup;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final RecyclerView coronaList;

  @NonNull
  public final LinearLayout titleGroup;

  private LiveAudDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchorName,
      @NonNull FragmentContainerView audienceFragment, @NonNull LinearLayout audGroup,
      @NonNull LinearLayout checkCoronaGroup, @NonNull LinearLayout checkDiamondGroup,
      @NonNull TextView coinText, @NonNull RecyclerView coronaList,
      @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.anchorName = anchorName;
    this.audienceFragment = audienceFragment;
    this.audGroup = audGroup;
    this.checkCoronaGroup = checkCoronaGroup;
    this.checkDiamondGroup = checkDiamondGroup;
    this.coinText = coinText;
    this.coronaList = coronaList;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand afterwards, so
    // bind always receives this layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sy_live_dialog_aud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump straight to the throw below. Checks run from
    // anchorNameTv to title_grp. For example, with coinTv and coronaList both absent, id holds the
    // coinTv id at the break, so only coinTv is reported.
    missingId: {
      id = R.id.anchorNameTv;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.audFrg;
      // Found and typed like any other child view. A view of another type under this id would fail
      // the assignment's generic cast at runtime.
      FragmentContainerView audienceFragment = ViewBindings.findChildViewById(rootView, id);
      if (audienceFragment == null) {
        break missingId;
      }

      id = R.id.aud_grp;
      LinearLayout audGroup = ViewBindings.findChildViewById(rootView, id);
      if (audGroup == null) {
        break missingId;
      }

      id = R.id.check_corona_grp;
      LinearLayout checkCoronaGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkCoronaGroup == null) {
        break missingId;
      }

      id = R.id.check_diamond_grp;
      LinearLayout checkDiamondGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkDiamondGroup == null) {
        break missingId;
      }

      id = R.id.coinTv;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.coronaList;
      RecyclerView coronaList = ViewBindings.findChildViewById(rootView, id);
      if (coronaList == null) {
        break missingId;
      }

      id = R.id.title_grp;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LiveAudDialogBinding((ConstraintLayout) rootView, anchorName, audienceFragment,
          audGroup, checkCoronaGroup, checkDiamondGroup, coinText, coronaList, titleGroup);
    }
    // The int id is turned into its package:id/name form, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
