/*
 * Gives the products fragment typed access to its two button layouts, progress bar, result list
 * and search field. inflate creates the layout and passes its root to bind, and bind can also wrap
 * a root inflated elsewhere. The lookup happens once, so the fields stay valid for as long as that
 * view tree exists.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

/**
 * Binds R.layout.fragment_productos: btnLupa, btnScanner, progressBar3, recyclerView, searchView under a LinearLayout root. Every view is required.
 */
public final class FragmentProductosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLupa;

  @NonNull
  public final LinearLayout btnScanner;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. The layout must use the same
   * class, or bind throws ClassCastException when it assigns the view.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentProductosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLupa, @NonNull LinearLayout btnScanner, @NonNull ProgressBar progressBar3, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnLupa = btnLupa;
    this.btnScanner = btnScanner;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_productos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The five lookups stop at the first view not found and leave id on that view. The code after
    // the block turns id into a resource name, such as package:id/searchView, for the message. A
    // root with every view present returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnLupa;
      LinearLayout btnLupa = ViewBindings.findChildViewById(rootView, id);
      if (btnLupa == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      LinearLayout btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentProductosBinding((LinearLayout) rootView, btnLupa, btnScanner, progressBar3, recyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
