/*
 * Gives typed access to the card inflated from R.layout.componenteproducto: the conteForm
 * LinearLayout and eight TextViews, from pivote to tvUltimoInv. Creation flows from inflate to
 * bind to the private constructor. bind is the single gate: it walks the nine ids in order and
 * either returns a fully populated binding or throws. The binding keeps no other state, so each
 * call to inflate yields a separate view tree and a separate binding.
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

public final class ComponenteproductoBinding implements ViewBinding {
  /**
   * getRoot returns this card; it is the view to place on screen when inflate was called with
   * attachToParent false.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout conteForm;

  @NonNull
  public final TextView pivote;

  @NonNull
  public final TextView tvBarras;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvIdAlterno;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvProducto;

  @NonNull
  public final TextView tvUI;

  @NonNull
  public final TextView tvUltimoInv;

  private ComponenteproductoBinding(@NonNull CardView rootView, @NonNull LinearLayout conteForm,
      @NonNull TextView pivote, @NonNull TextView tvBarras, @NonNull TextView tvCantidad,
      @NonNull TextView tvIdAlterno, @NonNull TextView tvPrecio, @NonNull TextView tvProducto,
      @NonNull TextView tvUI, @NonNull TextView tvUltimoInv) {
    this.rootView = rootView;
    this.conteForm = conteForm;
    this.pivote = pivote;
    this.tvBarras = tvBarras;
    this.tvCantidad = tvCantidad;
    this.tvIdAlterno = tvIdAlterno;
    this.tvPrecio = tvPrecio;
    this.tvProducto = tvProducto;
    this.tvUI = tvUI;
    this.tvUltimoInv = tvUltimoInv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenteproductoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the returned card to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenteproductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, and a non-null parent only
    // supplies layout params. The addView below then attaches the card when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.componenteproducto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenteproductoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.conteForm;
      // Nine lookups follow in the same order as the fields. Reordering them changes which id is
      // reported when more than one is missing, but not the result when all exist.
      LinearLayout conteForm = ViewBindings.findChildViewById(rootView, id);
      if (conteForm == null) {
        break missingId;
      }

      id = R.id.pivote;
      TextView pivote = ViewBindings.findChildViewById(rootView, id);
      if (pivote == null) {
        break missingId;
      }

      id = R.id.tvBarras;
      TextView tvBarras = ViewBindings.findChildViewById(rootView, id);
      if (tvBarras == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvIdAlterno;
      TextView tvIdAlterno = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAlterno == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      id = R.id.tvUI;
      TextView tvUI = ViewBindings.findChildViewById(rootView, id);
      if (tvUI == null) {
        break missingId;
      }

      id = R.id.tvUltimoInv;
      TextView tvUltimoInv = ViewBindings.findChildViewById(rootView, id);
      if (tvUltimoInv == null) {
        break missingId;
      }

      // All nine children were found, so the cast to CardView is the one remaining way for bind to
      // fail.
      return new ComponenteproductoBinding((CardView) rootView, conteForm, pivote, tvBarras,
          tvCantidad, tvIdAlterno, tvPrecio, tvProducto, tvUI, tvUltimoInv);
    }
    // As a worked case, a layout lacking both tvPrecio and tvUI stops at tvPrecio, since it is
    // checked first, and only tvPrecio's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
