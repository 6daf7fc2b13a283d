/*
 * Wraps the bottom_sheet_layout tree, a LinearLayout root with fifteen required children, in an
 * immutable holder whose public fields give direct access to each child. inflate builds the tree
 * and delegates to bind. bind resolves the children one by one in declaration order, and a single
 * missing id aborts the whole binding with a NullPointerException naming that id. Unlike the
 * layout25 sheet, the root has no separate public field here, so it is reachable only through
 * getRoot.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articuloCantidad;

  @NonNull
  public final TextView articuloScan;

  @NonNull
  public final LinearLayout bntRestar;

  @NonNull
  public final LinearLayout btnCancelar;

  @NonNull
  public final LinearLayout btnSumar;

  @NonNull
  public final LinearLayout btnSustituir;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final EditText editTextCantidad;

  @NonNull
  public final ImageView mas;

  @NonNull
  public final ImageView menos;

  @NonNull
  public final TextView textMas;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView textbtnCancelar;

  @NonNull
  public final TextView textsustituir;

  @NonNull
  public final TextView tvCantidad;

  /**
   * Only bind calls this, after each of the fifteen lookups has returned a view.
   */
  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articuloCantidad, @NonNull TextView articuloScan,
      @NonNull LinearLayout bntRestar, @NonNull LinearLayout btnCancelar,
      @NonNull LinearLayout btnSumar, @NonNull LinearLayout btnSustituir,
      @NonNull LinearLayout btns, @NonNull EditText editTextCantidad, @NonNull ImageView mas,
      @NonNull ImageView menos, @NonNull TextView textMas, @NonNull TextView textMenos,
      @NonNull TextView textbtnCancelar, @NonNull TextView textsustituir,
      @NonNull TextView tvCantidad) {
    this.rootView = rootView;
    this.articuloCantidad = articuloCantidad;
    this.articuloScan = articuloScan;
    this.bntRestar = bntRestar;
    this.btnCancelar = btnCancelar;
    this.btnSumar = btnSumar;
    this.btnSustituir = btnSustituir;
    this.btns = btns;
    this.editTextCantidad = editTextCantidad;
    this.mas = mas;
    this.menos = menos;
    this.textMas = textMas;
    this.textMenos = textMenos;
    this.textbtnCancelar = textbtnCancelar;
    this.textsustituir = textsustituir;
    this.tvCantidad = tvCantidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself; with true it
    // would return the parent, and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    // Attaching by hand after inflation needs a non-null parent; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.articulo_cantidad;
      TextView articuloCantidad = ViewBindings.findChildViewById(rootView, id);
      if (articuloCantidad == null) {
        break missingId;
      }

      id = R.id.articulo_scan;
      TextView articuloScan = ViewBindings.findChildViewById(rootView, id);
      if (articuloScan == null) {
        break missingId;
      }

      id = R.id.bntRestar;
      LinearLayout bntRestar = ViewBindings.findChildViewById(rootView, id);
      if (bntRestar == null) {
        break missingId;
      }

      // Order matters only for the message: if btnCancelar and tvCantidad are both absent, the
      // block breaks here and tvCantidad is never checked.
      id = R.id.btnCancelar;
      LinearLayout btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnSumar;
      LinearLayout btnSumar = ViewBindings.findChildViewById(rootView, id);
      if (btnSumar == null) {
        break missingId;
      }

      id = R.id.btnSustituir;
      LinearLayout btnSustituir = ViewBindings.findChildViewById(rootView, id);
      if (btnSustituir == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.editTextCantidad;
      // The generic lookup casts to the declared type, so a view under this id that is not an
      // EditText throws ClassCastException instead of the missing-view error.
      EditText editTextCantidad = ViewBindings.findChildViewById(rootView, id);
      if (editTextCantidad == null) {
        break missingId;
      }

      id = R.id.mas;
      ImageView mas = ViewBindings.findChildViewById(rootView, id);
      if (mas == null) {
        break missingId;
      }

      id = R.id.menos;
      ImageView menos = ViewBindings.findChildViewById(rootView, id);
      if (menos == null) {
        break missingId;
      }

      id = R.id.textMas;
      TextView textMas = ViewBindings.findChildViewById(rootView, id);
      if (textMas == null) {
        break missingId;
      }

      id = R.id.textMenos;
      TextView textMenos = ViewBindings.findChildViewById(rootView, id);
      if (textMenos == null) {
        break missingId;
      }

      id = R.id.textbtnCancelar;
      TextView textbtnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (textbtnCancelar == null) {
        break missingId;
      }

      id = R.id.textsustituir;
      TextView textsustituir = ViewBindings.findChildViewById(rootView, id);
      if (textsustituir == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the holder never contains a null field.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, articuloCantidad, articuloScan,
          bntRestar, btnCancelar, btnSumar, btnSustituir, btns, editTextCantidad, mas, menos,
          textMas, textMenos, textbtnCancelar, textsustituir, tvCantidad);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName renders it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
