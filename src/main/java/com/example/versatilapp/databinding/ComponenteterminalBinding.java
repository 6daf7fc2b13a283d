/*
 * Binds the card from R.layout.componenteterminal with two required children, the conteForm
 * LinearLayout and the tvTerminal TextView. inflate hands the new tree to bind. bind either finds
 * both children and builds the instance, or throws naming the first missing one.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class ComponenteterminalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout conteForm;

  @NonNull
  public final TextView tvTerminal;

  private ComponenteterminalBinding(@NonNull CardView rootView, @NonNull LinearLayout conteForm,
      @NonNull TextView tvTerminal) {
    this.rootView = rootView;
    this.conteForm = conteForm;
    this.tvTerminal = tvTerminal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenteterminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenteterminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding the card to parent happens below
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.componenteterminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenteterminalBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.conteForm;
      // conteForm is checked before tvTerminal, so a layout lacking both reports conteForm.
      LinearLayout conteForm = ViewBindings.findChildViewById(rootView, id);
      if (conteForm == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; otherwise a ClassCastException is thrown after
      // both lookups pass.
      return new ComponenteterminalBinding((CardView) rootView, conteForm, tvTerminal);
    }
    // getResourceName turns the id into its package:type/entry name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
