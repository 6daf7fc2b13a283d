/*
 * Wraps the card inflated from R.layout.componente_inventario and holds direct references to its
 * five TextViews, so callers need no findViewById. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves each child by id in declaration
 * order and hands them to the private constructor. Once built, the fields never change, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class ComponenteInventarioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvFechaCaptura;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvObservacion;

  @NonNull
  public final TextView tvuserdata;

  private ComponenteInventarioBinding(@NonNull CardView rootView, @NonNull TextView tvFecha,
      @NonNull TextView tvFechaCaptura, @NonNull TextView tvId, @NonNull TextView tvObservacion,
      @NonNull TextView tvuserdata) {
    this.rootView = rootView;
    this.tvFecha = tvFecha;
    this.tvFechaCaptura = tvFechaCaptura;
    this.tvId = tvId;
    this.tvObservacion = tvObservacion;
    this.tvuserdata = tvuserdata;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenteInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenteInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it. Attachment is done by hand
    // below, so the returned view is the card itself, not the parent. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.componente_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenteInventarioBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvFecha;
      // Lookup runs in a fixed order, so if several ids are missing only the first is reported,
      // with tvFecha checked before tvFechaCaptura and so on.
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvFechaCaptura;
      TextView tvFechaCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaCaptura == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvObservacion;
      TextView tvObservacion = ViewBindings.findChildViewById(rootView, id);
      if (tvObservacion == null) {
        break missingId;
      }

      id = R.id.tvuserdata;
      TextView tvuserdata = ViewBindings.findChildViewById(rootView, id);
      if (tvuserdata == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type fails here
      // with a ClassCastException, after all five children were found.
      return new ComponenteInventarioBinding((CardView) rootView, tvFecha, tvFechaCaptura, tvId,
          tvObservacion, tvuserdata);
    }
    // id still holds the last id tried. For example, if tvFecha and tvFechaCaptura are found but
    // tvId is not, the message names tvId's resource in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
