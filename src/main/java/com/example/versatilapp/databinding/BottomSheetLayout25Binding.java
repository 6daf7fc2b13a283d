/*
 * Collects references to eighteen public views of the bottom_sheet_layout25 layout: TextViews, the
 * quantity EditText, the ImageViews mas and menos, a ProgressBar and several LinearLayout
 * containers. Both inflate overloads produce the tree and pass its root to bind. bind looks up
 * seventeen children by id in a fixed order, stops at the first missing one and throws
 * NullPointerException naming it. The remaining field, linearLayoutPrincipal, is not looked up at
 * all; it is the root itself, so it and getRoot return the same object.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class BottomSheetLayout25Binding implements ViewBinding {
  /**
   * Same object as linearLayoutPrincipal; bind passes the root, cast to LinearLayout, into both
   * slots.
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
  public final LinearLayout btnSumar;

  @NonNull
  public final LinearLayout btnSustituir;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final LinearLayout buttonClose;

  @NonNull
  public final EditText editTextCantidad;

  /**
   * Not a child view: bind assigns the root here, so changes made through this field apply to the
   * whole sheet's top-level layout.
   */
  @NonNull
  public final LinearLayout linearLayoutPrincipal;

  @NonNull
  public final ImageView mas;

  @NonNull
  public final ImageView menos;

  @NonNull
  public final ProgressBar progressBar33;

  @NonNull
  public final TextView textMas;

  @NonNull
  public final TextView textMenos;

  @NonNull
  public final TextView textsustituir;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvUI;

  @NonNull
  public final TextView tvUltimoInv;

  /**
   * Private so every instance comes from bind, which supplies a non-null view for every parameter.
   */
  private BottomSheetLayout25Binding(@NonNull LinearLayout rootView,
      @NonNull TextView articuloCantidad, @NonNull TextView articuloScan,
      @NonNull LinearLayout bntRestar, @NonNull LinearLayout btnSumar,
      @NonNull LinearLayout btnSustituir, @NonNull LinearLayout btns,
      @NonNull LinearLayout buttonClose, @NonNull EditText editTextCantidad,
      @NonNull LinearLayout linearLayoutPrincipal, @NonNull ImageView mas, @NonNull ImageView menos,
      @NonNull ProgressBar progressBar33, @NonNull TextView textMas, @NonNull TextView textMenos,
      @NonNull TextView textsustituir, @NonNull TextView tvCantidad, @NonNull TextView tvUI,
      @NonNull TextView tvUltimoInv) {
    this.rootView = rootView;
    this.articuloCantidad = articuloCantidad;
    this.articuloScan = articuloScan;
    this.bntRestar = bntRestar;
    this.btnSumar = btnSumar;
    this.btnSustituir = btnSustituir;
    this.btns = btns;
    this.buttonClose = buttonClose;
    this.editTextCantidad = editTextCantidad;
    this.linearLayoutPrincipal = linearLayoutPrincipal;
    this.mas = mas;
    this.menos = menos;
    this.progressBar33 = progressBar33;
    this.textMas = textMas;
    this.textMenos = textMenos;
    this.textsustituir = textsustituir;
    this.tvCantidad = tvCantidad;
    this.tvUI = tvUI;
    this.tvUltimoInv = tvUltimoInv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayout25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayout25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attach flag is always false so bind receives the layout root rather than the
    // parent; the parent, if any, only contributes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_layout25, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayout25Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first lookup; if the layout lacks articulo_cantidad, nothing else is searched.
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

      id = R.id.buttonClose;
      LinearLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Typed as EditText, so the view found under this id must be an EditText or a subclass,
      // otherwise the assignment fails with ClassCastException.
      id = R.id.editTextCantidad;
      EditText editTextCantidad = ViewBindings.findChildViewById(rootView, id);
      if (editTextCantidad == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check; the cast throws
      // ClassCastException if the root is not a LinearLayout, before any later lookup runs.
      LinearLayout linearLayoutPrincipal = (LinearLayout) rootView;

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

      // Lookups continue in field order: with progressBar33 and tvUI both absent, the error names
      // progressBar33 because it is tried first.
      id = R.id.progressBar33;
      ProgressBar progressBar33 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar33 == null) {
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

      // Reached only after all seventeen lookups succeed, so no field of the returned holder is
      // null.
      return new BottomSheetLayout25Binding((LinearLayout) rootView, articuloCantidad, articuloScan,
          bntRestar, btnSumar, btnSustituir, btns, buttonClose, editTextCantidad,
          linearLayoutPrincipal, mas, menos, progressBar33, textMas, textMenos, textsustituir,
          tvCantidad, tvUI, tvUltimoInv);
    }
    // id is the last value assigned before the break, which is the id whose lookup failed;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
