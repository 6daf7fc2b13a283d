/*
 * Inflates activity_home and collects six children into final fields next to the LinearLayout
 * root: four LinearLayout buttons, the toolbar and the tvAlm label. The inflate overloads differ
 * only in the parent they receive, and both end in bind. bind looks every id up below the root and
 * constructs the binding once all six are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

/**
 * Binds R.layout.activity_home: btnCarro, btnHistorial, btnMenuUser, btnProductos, toolbar, tvAlm under a LinearLayout root. Every view is required.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields are LinearLayout containers, not Button widgets, so callers reach them
   * through View methods such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout btnCarro;

  @NonNull
  public final LinearLayout btnHistorial;

  @NonNull
  public final LinearLayout btnMenuUser;

  @NonNull
  public final LinearLayout btnProductos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlm;

  /**
   * Private, so the only views passed in are ones bind has already checked.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCarro, @NonNull LinearLayout btnHistorial, @NonNull LinearLayout btnMenuUser, @NonNull LinearLayout btnProductos, @NonNull Toolbar toolbar, @NonNull TextView tvAlm) {
    this.rootView = rootView;
    this.btnCarro = btnCarro;
    this.btnHistorial = btnHistorial;
    this.btnMenuUser = btnMenuUser;
    this.btnProductos = btnProductos;
    this.toolbar = toolbar;
    this.tvAlm = tvAlm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added to parent by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go btnCarro, btnHistorial, btnMenuUser, btnProductos, toolbar, tvAlm. id always
      // holds the one being searched, so after the break it names the view that failed.
      id = R.id.btnCarro;
      LinearLayout btnCarro = ViewBindings.findChildViewById(rootView, id);
      if (btnCarro == null) {
        break missingId;
      }

      id = R.id.btnHistorial;
      LinearLayout btnHistorial = ViewBindings.findChildViewById(rootView, id);
      if (btnHistorial == null) {
        break missingId;
      }

      id = R.id.btnMenuUser;
      LinearLayout btnMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuUser == null) {
        break missingId;
      }

      id = R.id.btnProductos;
      LinearLayout btnProductos = ViewBindings.findChildViewById(rootView, id);
      if (btnProductos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlm;
      TextView tvAlm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlm == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivityHomeBinding((LinearLayout) rootView, btnCarro, btnHistorial, btnMenuUser, btnProductos, toolbar, tvAlm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
