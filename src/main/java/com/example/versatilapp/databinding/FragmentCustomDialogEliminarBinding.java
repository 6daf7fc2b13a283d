/*
 * Binds the fragment_custom_dialog_eliminar layout: a CardView holding two LinearLayout controls,
 * buttonClose and buttonPositive, and three TextViews. A caller inflates or binds once and then
 * works through the public final fields, which cannot be reassigned after construction. bind is
 * the single place that checks the tree, so both inflate overloads share its failure behavior: a
 * NullPointerException naming the first missing ID.
 */
package com.example.versatilapp.databinding;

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

import com.example.versatilapp.R;

public final class FragmentCustomDialogEliminarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonClose;

  /**
   * Here buttonPositive is a LinearLayout. In CustomDialogTerminalBinding and
   * FragmentMotivoDialogBinding the same field name is a TextView, so code shared across those
   * bindings cannot treat it as one type.
   */
  @NonNull
  public final LinearLayout buttonPositive;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvMessage;

  private FragmentCustomDialogEliminarBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonClose, @NonNull LinearLayout buttonPositive,
      @NonNull TextView textMenos, @NonNull TextView textViewTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPositive = buttonPositive;
    this.textMenos = textMenos;
    this.textViewTitle = textViewTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialogEliminarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and its root has no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogEliminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_dialog_eliminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogEliminarBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into a resource name afterwards.
    missingId: {
      id = R.id.buttonClose;
      LinearLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      LinearLayout buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.textMenos;
      TextView textMenos = ViewBindings.findChildViewById(rootView, id);
      if (textMenos == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentCustomDialogEliminarBinding((CardView) rootView, buttonClose,
          buttonPositive, textMenos, textViewTitle, tvMessage);
    }
    // Runs only after a break. getResourceName turns the int ID back into its name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
