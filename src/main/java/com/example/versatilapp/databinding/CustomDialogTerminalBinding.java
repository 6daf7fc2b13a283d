/*
 * Inflates the custom_dialog_terminal layout and resolves its six required child views into public
 * fields, with a CardView as the root. Both inflate overloads end in bind. bind looks up each view
 * ID in a fixed order and throws on the first one that is absent, so a constructed binding always
 * holds non-null references. Callers show the view from getRoot and reach its buttons and text
 * views through the fields.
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

public final class CustomDialogTerminalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root as a CardView without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bntRestar;

  @NonNull
  public final LinearLayout buttonClose;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private CustomDialogTerminalBinding(@NonNull CardView rootView, @NonNull LinearLayout bntRestar,
      @NonNull LinearLayout buttonClose, @NonNull TextView buttonPositive,
      @NonNull TextView textMenos, @NonNull TextView textViewTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bntRestar = bntRestar;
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
  public static CustomDialogTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout parameters for the root and its
    // root-level layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and the
    // inflater returns the layout's own root rather than the parent. Attaching is then done by
    // hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTerminalBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block, so after any break it still holds the ID that was
    // just searched for, and the exception names that view.
    missingId: {
      id = R.id.bntRestar;
      LinearLayout bntRestar = ViewBindings.findChildViewById(rootView, id);
      if (bntRestar == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      LinearLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      TextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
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

      return new CustomDialogTerminalBinding((CardView) rootView, bntRestar, buttonClose,
          buttonPositive, textMenos, textViewTitle, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
