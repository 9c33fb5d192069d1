/*
 * Holds typed references to the views of the sy_cell_live_control layout: a CardView root with
 * text fields, an AvatarView, three LinearLayout groups and several TextView buttons. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated view straight to bind. bind looks up all thirteen child views by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first id it could not find. All fields are final, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lj250.bt.syview.AvatarView;
import com.lj250.zhaozhi.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLiveControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot. bind casts whatever view it is given to
   * CardView, so a layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final LinearLayout applyGroup;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView closeMicButton;

  @NonNull
  public final TextView controlButton;

  @NonNull
  public final TextView controlCamButton;

  @NonNull
  public final LinearLayout controlGroup;

  @NonNull
  public final LinearLayout coronaGroup;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final TextView setNickNameButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private CellLiveControlBinding(@NonNull CardView rootView, @NonNull TextView ageText,
      @NonNull TextView agreeButton, @NonNull LinearLayout applyGroup,
      @NonNull AvatarView avatar, @NonNull TextView closeMicButton,
      @NonNull TextView controlButton, @NonNull TextView controlCamButton,
      @NonNull LinearLayout controlGroup, @NonNull LinearLayout coronaGroup,
      @NonNull TextView indexText, @NonNull TextView rejectButton,
      @NonNull TextView setNickNameButton, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.agreeButton = agreeButton;
    this.applyGroup = applyGroup;
    this.avatar = avatar;
    this.closeMicButton = closeMicButton;
    this.controlButton = controlButton;
    this.controlCamButton = controlCamButton;
    this.controlGroup = controlGroup;
    this.coronaGroup = coronaGroup;
    this.indexText = indexText;
    this.rejectButton = rejectButton;
    this.setNickNameButton = setNickNameButton;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static CellLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to that
   * container. Attaching is done separately with addView, and bind runs in both cases. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CellLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sy_cell_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView. id
   * is reassigned before each lookup, so if a lookup returns null the break leaves id holding that
   * view's id. For example, if ageTv and agreeBtn are found but applyGrp is not, id equals
   * R.id.applyGrp when the block exits, the exception names that resource, and the later ids are
   * never looked up.
   */
  @NonNull
  public static CellLiveControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ageTv;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.agreeBtn;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.applyGrp;
      LinearLayout applyGroup = ViewBindings.findChildViewById(rootView, id);
      if (applyGroup == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeMicBtn;
      TextView closeMicButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMicButton == null) {
        break missingId;
      }

      id = R.id.controlBtn;
      TextView controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.controlCamBtn;
      TextView controlCamButton = ViewBindings.findChildViewById(rootView, id);
      if (controlCamButton == null) {
        break missingId;
      }

      id = R.id.controlGrp;
      LinearLayout controlGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.coronaGrp;
      LinearLayout coronaGroup = ViewBindings.findChildViewById(rootView, id);
      if (coronaGroup == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.setNickNameBtn;
      TextView setNickNameButton = ViewBindings.findChildViewById(rootView, id);
      if (setNickNameButton == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, which is why none of the
      // constructor arguments can be null.
      return new CellLiveControlBinding((CardView) rootView, ageText, agreeButton, applyGroup,
          avatar, closeMicButton, controlButton, controlCamButton, controlGroup, coronaGroup,
          indexText, rejectButton, setNickNameButton, userNameText);
    }
    // Turns the numeric id left by the break into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
