/*
 * Binds the card from R.layout.componentealmacen, whose only required child is the tvNombre
 * TextView. inflate creates the view tree and passes it to bind, which checks for tvNombre and
 * builds the instance; the card itself is available through getRoot.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class ComponentealmacenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNombre;

  private ComponentealmacenBinding(@NonNull CardView rootView, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentealmacenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentealmacenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view. When attachToParent
    // is true, the card is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.componentealmacen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentealmacenBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvNombre;
      // With a single required child, a missing tvNombre is the only way to reach the exception
      // below.
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Casting to CardView requires the root element of the layout to be a CardView, or a
      // ClassCastException is thrown.
      return new ComponentealmacenBinding((CardView) rootView, tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
