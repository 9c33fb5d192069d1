/*
 * Holds references to the qymb_item_treasure_result layout, a LinearLayout with an ImageView under
 * img and a TextView under item_name. inflate creates the layout and calls bind. bind finds both
 * children and either returns the binding or throws, naming the missing id. img is checked first,
 * so when both are absent the message names img.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

public final class ItemTreasureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemName;

  private ItemTreasureResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.img = img;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. Attaching happens through addView,
   * which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemTreasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qymb_item_treasure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups are made, and id is set before each, so the exception always names the view
   * that was not found.
   */
  @NonNull
  public static ItemTreasureResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with a different root type fails here
      // rather than in the lookups.
      return new ItemTreasureResultBinding((LinearLayout) rootView, img, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
