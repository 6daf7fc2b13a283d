/*
 * Wraps the fragment_carrito layout in a binding whose public fields give direct access to its
 * views. The layout is a FrameLayout root with three LinearLayout controls, a RecyclerView and a
 * TextView. inflate creates the view tree and delegates to bind. bind can also be called directly
 * on a tree inflated elsewhere, as long as the root is a FrameLayout and the tree contains all
 * five IDs.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class FragmentCarritoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnEnviar;

  @NonNull
  public final LinearLayout btnSeleccionar;

  @NonNull
  public final LinearLayout btnVer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textMenos;

  private FragmentCarritoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnEnviar,
      @NonNull LinearLayout btnSeleccionar, @NonNull LinearLayout btnVer,
      @NonNull RecyclerView recyclerView, @NonNull TextView textMenos) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.btnSeleccionar = btnSeleccionar;
    this.btnVer = btnVer;
    this.recyclerView = recyclerView;
    this.textMenos = textMenos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarritoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnEnviar, btnSeleccionar, btnVer, recyclerView, textMenos. The
    // first null breaks out, so only that one ID appears in the exception, even if later ones are
    // also missing.
    missingId: {
      id = R.id.btnEnviar;
      LinearLayout btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btnSeleccionar;
      LinearLayout btnSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionar == null) {
        break missingId;
      }

      id = R.id.btnVer;
      LinearLayout btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textMenos;
      TextView textMenos = ViewBindings.findChildViewById(rootView, id);
      if (textMenos == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root passed to bind to
      // be a FrameLayout.
      return new FragmentCarritoBinding((FrameLayout) rootView, btnEnviar, btnSeleccionar, btnVer,
          recyclerView, textMenos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
