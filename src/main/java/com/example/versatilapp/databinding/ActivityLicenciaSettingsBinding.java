/*
 * Inflates activity_licencia_settings and resolves its ten children into final fields beside the
 * LinearLayout root: three LinearLayout buttons, two LinearLayout containers, two
 * TextInputEditText fields, two Spinners and the toolbar. Both inflate overloads end in bind. bind
 * looks each id up beneath the root in declaration order and builds the binding only after every
 * view is found, so a binding never holds a null field.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds R.layout.activity_licencia_settings: btnConnect, btnGuardar, btnTest, contenedorLicencia, contenedorTerminal, etNumCliente, etPass, spLicencias, spTerminal, toolbar under a LinearLayout root. Every view is required.
 */
public final class ActivityLicenciaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final LinearLayout btnGuardar;

  @NonNull
  public final LinearLayout btnTest;

  @NonNull
  public final LinearLayout contenedorLicencia;

  @NonNull
  public final LinearLayout contenedorTerminal;

  /**
   * etNumCliente and etPass are the Material library's TextInputEditText, so their text is read
   * through getText like any EditText.
   */
  @NonNull
  public final TextInputEditText etNumCliente;

  @NonNull
  public final TextInputEditText etPass;

  /**
   * The two Spinner fields are platform spinners; their entries come from whatever adapter the
   * caller sets.
   */
  @NonNull
  public final Spinner spLicencias;

  @NonNull
  public final Spinner spTerminal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: callers get instances only from bind or the inflate overloads.
   */
  private ActivityLicenciaSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnConnect, @NonNull LinearLayout btnGuardar, @NonNull LinearLayout btnTest, @NonNull LinearLayout contenedorLicencia, @NonNull LinearLayout contenedorTerminal, @NonNull TextInputEditText etNumCliente, @NonNull TextInputEditText etPass, @NonNull Spinner spLicencias, @NonNull Spinner spTerminal, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnGuardar = btnGuardar;
    this.btnTest = btnTest;
    this.contenedorLicencia = contenedorLicencia;
    this.contenedorTerminal = contenedorTerminal;
    this.etNumCliente = etNumCliente;
    this.etPass = etPass;
    this.spLicencias = spLicencias;
    this.spTerminal = spTerminal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenciaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenciaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // through parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_licencia_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenciaSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The checks follow the field order, btnConnect first and toolbar last. If etPass and
      // spTerminal are both absent, etPass is the one reported.
      id = R.id.btnConnect;
      LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      LinearLayout btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnTest;
      LinearLayout btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.contenedorLicencia;
      LinearLayout contenedorLicencia = ViewBindings.findChildViewById(rootView, id);
      if (contenedorLicencia == null) {
        break missingId;
      }

      id = R.id.contenedorTerminal;
      LinearLayout contenedorTerminal = ViewBindings.findChildViewById(rootView, id);
      if (contenedorTerminal == null) {
        break missingId;
      }

      id = R.id.etNumCliente;
      TextInputEditText etNumCliente = ViewBindings.findChildViewById(rootView, id);
      if (etNumCliente == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.spLicencias;
      Spinner spLicencias = ViewBindings.findChildViewById(rootView, id);
      if (spLicencias == null) {
        break missingId;
      }

      id = R.id.spTerminal;
      Spinner spTerminal = ViewBindings.findChildViewById(rootView, id);
      if (spTerminal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityLicenciaSettingsBinding((LinearLayout) rootView, btnConnect, btnGuardar, btnTest, contenedorLicencia, contenedorTerminal, etNumCliente, etPass, spLicencias, spTerminal, toolbar);
    }
    // getResourceName gives the full name, such as com.example.versatilapp:id/etPass, and throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
