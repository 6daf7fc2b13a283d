/*
 * Binds the fragment_inventario layout, a FrameLayout root containing progressBar3 and
 * recyclerViewInventario. Both inflate overloads create the tree and route it through bind. bind
 * requires both views to be present and reports the first missing one by resource name.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class FragmentInventarioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerViewInventario;

  private FragmentInventarioBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull RecyclerView recyclerViewInventario) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.recyclerViewInventario = recyclerViewInventario;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call; the binding holds no other state besides its
    // final view fields.
    return rootView;
  }

  @NonNull
  public static FragmentInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventario, parent, false);
    // addView is reached only when attachToParent is true, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar3 is checked first, so when both views are absent the exception names
      // progressBar3 rather than recyclerViewInventario.
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewInventario;
      RecyclerView recyclerViewInventario = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInventario == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. Any other root class throws
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentInventarioBinding((FrameLayout) rootView, progressBar3,
          recyclerViewInventario);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
