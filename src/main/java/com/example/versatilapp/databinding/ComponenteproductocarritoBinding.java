/*
 * Binds the card from R.layout.componenteproductocarrito, exposing a CheckBox, the conteForm
 * LinearLayout and eight TextViews as final fields. inflate builds the view tree and hands it to
 * bind. bind resolves the ten ids one after another and passes them, with the root cast to
 * CardView, to the private constructor. Fields are assigned once and never reassigned, so a
 * binding always refers to the views of the tree it was bound to, even if their contents change.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class ComponenteproductocarritoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * checkbox is the one field typed as a CheckBox, so its checked state can be read or set without
   * a cast.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout conteForm;

  @NonNull
  public final TextView pivote;

  @NonNull
  public final TextView tvAjuste;

  @NonNull
  public final TextView tvBarras;

  @NonNull
  public final TextView tvExistenciaActual;

  @NonNull
  public final TextView tvIdAlterno;

  @NonNull
  public final TextView tvNuevaExistencia;

  @NonNull
  public final TextView tvProducto;

  /**
   * Parameter order matches the order in which bind finds the views, and each one is stored
   * unchanged.
   */
  private ComponenteproductocarritoBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout conteForm, @NonNull TextView pivote, @NonNull TextView tvAjuste,
      @NonNull TextView tvBarras, @NonNull TextView tvExistenciaActual,
      @NonNull TextView tvIdAlterno, @NonNull TextView tvNuevaExistencia,
      @NonNull TextView tvProducto) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.conteForm = conteForm;
    this.pivote = pivote;
    this.tvAjuste = tvAjuste;
    this.tvBarras = tvBarras;
    this.tvExistenciaActual = tvExistenciaActual;
    this.tvIdAlterno = tvIdAlterno;
    this.tvNuevaExistencia = tvNuevaExistencia;
    this.tvProducto = tvProducto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenteproductocarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenteproductocarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately makes this method return the card in both
    // cases. attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.componenteproductocarrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenteproductocarritoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The checkbox is tried first, so a layout missing it is reported as checkbox regardless of
      // which other ids are also absent.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.conteForm;
      LinearLayout conteForm = ViewBindings.findChildViewById(rootView, id);
      if (conteForm == null) {
        break missingId;
      }

      id = R.id.pivote;
      TextView pivote = ViewBindings.findChildViewById(rootView, id);
      if (pivote == null) {
        break missingId;
      }

      id = R.id.tvAjuste;
      TextView tvAjuste = ViewBindings.findChildViewById(rootView, id);
      if (tvAjuste == null) {
        break missingId;
      }

      id = R.id.tvBarras;
      TextView tvBarras = ViewBindings.findChildViewById(rootView, id);
      if (tvBarras == null) {
        break missingId;
      }

      id = R.id.tvExistenciaActual;
      TextView tvExistenciaActual = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenciaActual == null) {
        break missingId;
      }

      id = R.id.tvIdAlterno;
      TextView tvIdAlterno = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAlterno == null) {
        break missingId;
      }

      id = R.id.tvNuevaExistencia;
      TextView tvNuevaExistencia = ViewBindings.findChildViewById(rootView, id);
      if (tvNuevaExistencia == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      // Reached only when all ten children exist. A root that is not a CardView throws a
      // ClassCastException here instead of the missing-view error.
      return new ComponenteproductocarritoBinding((CardView) rootView, checkbox, conteForm, pivote,
          tvAjuste, tvBarras, tvExistenciaActual, tvIdAlterno, tvNuevaExistencia, tvProducto);
    }
    // Example: with checkbox, conteForm and pivote present and tvAjuste absent, the block is left
    // with id equal to R.id.tvAjuste. The message is then the fixed prefix followed by that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
