/*
 * Inflates activity_detalle_inventario and resolves its four children into final fields beside the
 * LinearLayout root. The inflate overloads only produce the view. bind does every lookup in
 * declaration order, so the first missing view stops the search and is the one reported.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

/**
 * Binds R.layout.activity_detalle_inventario: btnRegresa, recyclerView, toolbar, tvInventario under a LinearLayout root. Every view is required.
 */
public final class ActivityDetalleInventarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRegresa;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInventario;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityDetalleInventarioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnRegresa, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvInventario) {
    this.rootView = rootView;
    this.btnRegresa = btnRegresa;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvInventario = tvInventario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below is the only attachment. A true flag with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_detalle_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleInventarioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run btnRegresa, recyclerView, toolbar, tvInventario. If toolbar and tvInventario
      // are both missing, only toolbar is named.
      id = R.id.btnRegresa;
      LinearLayout btnRegresa = ViewBindings.findChildViewById(rootView, id);
      if (btnRegresa == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInventario;
      TextView tvInventario = ViewBindings.findChildViewById(rootView, id);
      if (tvInventario == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDetalleInventarioBinding((LinearLayout) rootView, btnRegresa, recyclerView, toolbar, tvInventario);
    }
    // If R.id.tvInventario is missing, the message ends in its full name,
    // com.example.versatilapp:id/tvInventario.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
