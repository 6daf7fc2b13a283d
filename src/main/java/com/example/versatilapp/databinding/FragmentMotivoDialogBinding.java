/*
 * Inflates fragment_motivo_dialog, a CardView root with nine required children: four LinearLayout
 * controls, three TextViews, a Material TextInputEditText and a Spinner. The inflate overloads
 * create the tree and call bind. bind looks each ID up in declaration order and stops at the first
 * absent one with a NullPointerException naming it. Once built, the fields always point into the
 * tree the binding was made from; inflating again yields a new binding with new references.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMotivoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnEnviar;

  @NonNull
  public final LinearLayout btnSeleccionarFecha;

  @NonNull
  public final LinearLayout buttonClose;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final LinearLayout contenedorSucursal;

  /**
   * Typed as TextInputEditText from the Material components library, so the view with ID
   * etObservacion must be that class or a subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final TextInputEditText etObservacion;

  /**
   * Only the Spinner reference is captured here; no adapter or selection is set by the binding.
   */
  @NonNull
  public final Spinner spDescripcion;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView tvFecha;

  private FragmentMotivoDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout btnEnviar,
      @NonNull LinearLayout btnSeleccionarFecha, @NonNull LinearLayout buttonClose,
      @NonNull TextView buttonPositive, @NonNull LinearLayout contenedorSucursal,
      @NonNull TextInputEditText etObservacion, @NonNull Spinner spDescripcion,
      @NonNull TextView textMenos, @NonNull TextView tvFecha) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.btnSeleccionarFecha = btnSeleccionarFecha;
    this.buttonClose = buttonClose;
    this.buttonPositive = buttonPositive;
    this.contenedorSucursal = contenedorSucursal;
    this.etObservacion = etObservacion;
    this.spDescripcion = spDescripcion;
    this.textMenos = textMenos;
    this.tvFecha = tvFecha;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotivoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotivoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_motivo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotivoDialogBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one exit. Any null breaks out of the labeled block with id still set
    // to the ID just searched. For example, a layout lacking spDescripcion but having every view
    // before it fails with that name, and textMenos and tvFecha are never looked up.
    missingId: {
      id = R.id.btnEnviar;
      LinearLayout btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btnSeleccionarFecha;
      LinearLayout btnSeleccionarFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionarFecha == null) {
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

      id = R.id.contenedorSucursal;
      LinearLayout contenedorSucursal = ViewBindings.findChildViewById(rootView, id);
      if (contenedorSucursal == null) {
        break missingId;
      }

      id = R.id.etObservacion;
      TextInputEditText etObservacion = ViewBindings.findChildViewById(rootView, id);
      if (etObservacion == null) {
        break missingId;
      }

      id = R.id.spDescripcion;
      Spinner spDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (spDescripcion == null) {
        break missingId;
      }

      id = R.id.textMenos;
      TextView textMenos = ViewBindings.findChildViewById(rootView, id);
      if (textMenos == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, so swapping textMenos and tvFecha, for example, would compile but
      // bind the wrong views.
      return new FragmentMotivoDialogBinding((CardView) rootView, btnEnviar, btnSeleccionarFecha,
          buttonClose, buttonPositive, contenedorSucursal, etObservacion, spDescripcion, textMenos,
          tvFecha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
