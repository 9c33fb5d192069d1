/*
 * Binds one transaction cell layout, rooted at a CardView, to typed fields for a button, a content
 * RelativeLayout, three TextViews and a FlexboxLayout. Both inflate overloads end in bind. bind
 * resolves the six children by id in field order and builds the object only if every one is found;
 * the first missing id is named in the thrown exception.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lj250.zhaozhi.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Found by the id content_grp, not by a name matching the field.
   */
  @NonNull
  public final RelativeLayout contentGroup;

  @NonNull
  public final TextView transactionNameTv;

  @NonNull
  public final TextView transactionTimeTv;

  @NonNull
  public final TextView transactionValueTv;

  @NonNull
  public final FlexboxLayout valueGroup;

  private TransactionItemBinding(@NonNull CardView rootView, @NonNull Button confirmBtn,
      @NonNull RelativeLayout contentGroup, @NonNull TextView transactionNameTv,
      @NonNull TextView transactionTimeTv, @NonNull TextView transactionValueTv,
      @NonNull FlexboxLayout valueGroup) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contentGroup = contentGroup;
    this.transactionNameTv = transactionNameTv;
    this.transactionTimeTv = transactionTimeTv;
    this.transactionValueTv = transactionValueTv;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent. When attachToParent is true the view is added here, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sy_cell_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_grp;
      RelativeLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.transactionNameTv;
      TextView transactionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTv == null) {
        break missingId;
      }

      id = R.id.transactionTimeTv;
      TextView transactionTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeTv == null) {
        break missingId;
      }

      id = R.id.transactionValueTv;
      TextView transactionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionValueTv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all six children exist.
      id = R.id.valueGroup;
      FlexboxLayout valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CardView.
      return new TransactionItemBinding((CardView) rootView, confirmBtn, contentGroup,
          transactionNameTv, transactionTimeTv, transactionValueTv, valueGroup);
    }
    // For example, if content_grp is absent, id still holds R.id.content_grp when the break lands
    // here. getResourceName then gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
