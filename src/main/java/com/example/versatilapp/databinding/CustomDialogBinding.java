/*
 * Holds typed references to the card inflated from R.layout.custom_dialog: three LinearLayouts
 * (barra, btnAceptar, buttonCancelar) and three TextViews (buttonPositive, textMenos, tvMessage).
 * Code using it reaches these views through the public fields and the card through getRoot.
 * inflate builds the tree and forwards it to bind. bind checks the six ids in a fixed order and
 * creates the binding only when all of them exist.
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

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout barra;

  /**
   * btnAceptar and buttonCancelar are typed as LinearLayout, not Button, so code using them sees
   * only View and LinearLayout methods.
   */
  @NonNull
  public final LinearLayout btnAceptar;

  @NonNull
  public final LinearLayout buttonCancelar;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView tvMessage;

  private CustomDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout barra,
      @NonNull LinearLayout btnAceptar, @NonNull LinearLayout buttonCancelar,
      @NonNull TextView buttonPositive, @NonNull TextView textMenos, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.barra = barra;
    this.btnAceptar = btnAceptar;
    this.buttonCancelar = buttonCancelar;
    this.buttonPositive = buttonPositive;
    this.textMenos = textMenos;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the card itself. The addView below then attaches it
    // on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barra;
      // The order barra, btnAceptar, buttonCancelar, buttonPositive, textMenos, tvMessage decides
      // which id is reported when several are missing.
      LinearLayout barra = ViewBindings.findChildViewById(rootView, id);
      if (barra == null) {
        break missingId;
      }

      id = R.id.btnAceptar;
      LinearLayout btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.buttonCancelar;
      LinearLayout buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All six children exist at this point; the cast needs a CardView root or throws a
      // ClassCastException.
      return new CustomDialogBinding((CardView) rootView, barra, btnAceptar, buttonCancelar,
          buttonPositive, textMenos, tvMessage);
    }
    // Example: a layout with the three LinearLayouts but no buttonPositive leaves id at
    // R.id.buttonPositive, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
