/*
 * Holds direct references to the five required views of the activity_root layout, alongside its
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind finds each
 * child by id in a fixed order, throws on the first one absent, and only then builds the holder,
 * so no field is ever null.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRootBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so a layout root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLoginRoot;

  @NonNull
  public final TextInputEditText etPassRoot;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textsustituir;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLoginRoot,
      @NonNull TextInputEditText etPassRoot, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextView textsustituir, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLoginRoot = btnLoginRoot;
    this.etPassRoot = etPassRoot;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textsustituir = textsustituir;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false.
   */
  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false even when attachToParent is true, because with true the inflater
    // would return the parent and bind would search the wrong tree; the parent still lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    // A true attachToParent needs a non-null parent, since addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnLoginRoot;
      LinearLayout btnLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRoot == null) {
        break missingId;
      }

      id = R.id.etPassRoot;
      TextInputEditText etPassRoot = ViewBindings.findChildViewById(rootView, id);
      if (etPassRoot == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textsustituir;
      TextView textsustituir = ViewBindings.findChildViewById(rootView, id);
      if (textsustituir == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with etPassRoot and toolbar both missing, the
      // message names etPassRoot.
      return new ActivityRootBinding((LinearLayout) rootView, btnLoginRoot, etPassRoot,
          textInputLayoutPassword, textsustituir, toolbar);
    }
    // id still holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
