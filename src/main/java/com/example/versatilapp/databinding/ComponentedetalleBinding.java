/*
 * Holds typed references to the CardView built from R.layout.componentedetalle: one LinearLayout,
 * conteForm, and seven TextViews. Callers either call inflate, which creates the tree and forwards
 * it to bind, or call bind directly on an existing tree. bind checks every required child in turn
 * and constructs the binding only when all eight are present. So every public field is non-null in
 * any instance that exists.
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

public final class ComponentedetalleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers a CardView
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout conteForm;

  @NonNull
  public final TextView pivote;

  @NonNull
  public final TextView tvAjuste;

  @NonNull
  public final TextView tvBarras;

  @NonNull
  public final TextView tvExistenciaAnterior;

  @NonNull
  public final TextView tvIdAlterno;

  @NonNull
  public final TextView tvNuevaExistencia;

  @NonNull
  public final TextView tvProducto;

  /**
   * Private, so inside this class bind is the only place that creates an instance, and only after
   * its checks pass.
   */
  private ComponentedetalleBinding(@NonNull CardView rootView, @NonNull LinearLayout conteForm,
      @NonNull TextView pivote, @NonNull TextView tvAjuste, @NonNull TextView tvBarras,
      @NonNull TextView tvExistenciaAnterior, @NonNull TextView tvIdAlterno,
      @NonNull TextView tvNuevaExistencia, @NonNull TextView tvProducto) {
    this.rootView = rootView;
    this.conteForm = conteForm;
    this.pivote = pivote;
    this.tvAjuste = tvAjuste;
    this.tvBarras = tvBarras;
    this.tvExistenciaAnterior = tvExistenciaAnterior;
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
  public static ComponentedetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to derive layout params from and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentedetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so this call returns the card rather than parent.
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.componentedetalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentedetalleBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.conteForm;
      // findChildViewById returns the view cast to the assigned type. If a different widget type
      // sits under this id, the failure is a ClassCastException rather than the missing-view
      // error.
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

      id = R.id.tvExistenciaAnterior;
      TextView tvExistenciaAnterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenciaAnterior == null) {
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

      // Reached only after all eight lookups succeed; the root cast requires the layout's top
      // element to be a CardView.
      return new ComponentedetalleBinding((CardView) rootView, conteForm, pivote, tvAjuste, tvBarras,
          tvExistenciaAnterior, tvIdAlterno, tvNuevaExistencia, tvProducto);
    }
    // For example, if conteForm through tvBarras are found but tvExistenciaAnterior is not, id was
    // last set to R.id.tvExistenciaAnterior and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
