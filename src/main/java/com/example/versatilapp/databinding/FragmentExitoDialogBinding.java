/*
 * Inflates fragment_exito_dialog and exposes its barra, okButton and statusTextView children
 * together with the CardView root. The shape matches FragmentBDExitoDialogBinding and
 * FragmentFalloDialogBinding field for field. Each inflate uses its own layout resource, while
 * bind accepts any CardView tree that contains the three IDs.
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

public final class FragmentExitoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout barra;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final TextView statusTextView;

  private FragmentExitoDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout barra,
      @NonNull LinearLayout okButton, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.barra = barra;
    this.okButton = okButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root, which is what bind
    // needs. An attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_exito_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so on a break id identifies the view
      // that was not found. For example, it names statusTextView when only barra and okButton
      // exist.
      id = R.id.barra;
      LinearLayout barra = ViewBindings.findChildViewById(rootView, id);
      if (barra == null) {
        break missingId;
      }

      id = R.id.okButton;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new FragmentExitoDialogBinding((CardView) rootView, barra, okButton, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
