/*
 * Gives typed access to the title bar layout's views. inflate inflates the layout and hands the
 * root to bind, which finds the back button, the title and the rule button by id and wraps them
 * together with the root. bind throws when any of the three is missing, so a binding's fields
 * never need null checks.
 */
package com.lj250.zhaozhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lj250.zhaozhi.R;

/**
 * Binding for sy_layout_title_group, the title bar that pages include as title_group: a back
 * button, the page title and a rule button.
 */
public final class TitleGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView ruleButton;

  private TitleGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView pageTitle, @NonNull TextView ruleButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.pageTitle = pageTitle;
    this.ruleButton = ruleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so it takes its layout params from parent
    // but is added only below when asked; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.sy_layout_title_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success; a break leaves id holding the first id that wasn't
    // found, and the code after the block names it in the exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TitleGroupBinding((ConstraintLayout) rootView, backBtn, pageTitle, ruleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
