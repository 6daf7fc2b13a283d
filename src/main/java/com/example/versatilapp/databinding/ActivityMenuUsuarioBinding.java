/*
 * Gives the user menu screen typed access to its logout button, branch container, name label and
 * user-info block. inflate creates the layout and hands its root to bind. bind looks up the four
 * views once, and the binding keeps them for the life of that view tree.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

/**
 * Binds R.layout.activity_menu_usuario: btnLogout, contenedorSucursal, txtNombre, userInfoLayout under a LinearLayout root. Every view is required.
 */
public final class ActivityMenuUsuarioBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, which returns this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout contenedorSucursal;

  @NonNull
  public final TextView txtNombre;

  @NonNull
  public final LinearLayout userInfoLayout;

  private ActivityMenuUsuarioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLogout, @NonNull LinearLayout contenedorSucursal, @NonNull TextView txtNombre, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.contenedorSucursal = contenedorSucursal;
    this.txtNombre = txtNombre;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without LayoutParams and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the LayoutParams match it. The root is added on the next lines,
    // which need a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuUsuarioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run from btnLogout to userInfoLayout, and id always holds the id being searched, so
    // after a break it names the missing view. Example: if only txtNombre is absent, btnLogout and
    // contenedorSucursal resolve and the exception names txtNombre.
    missingId: {
      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.contenedorSucursal;
      LinearLayout contenedorSucursal = ViewBindings.findChildViewById(rootView, id);
      if (contenedorSucursal == null) {
        break missingId;
      }

      id = R.id.txtNombre;
      TextView txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this succeeds only when the layout's root is a
      // LinearLayout.
      return new ActivityMenuUsuarioBinding((LinearLayout) rootView, btnLogout, contenedorSucursal, txtNombre, userInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
