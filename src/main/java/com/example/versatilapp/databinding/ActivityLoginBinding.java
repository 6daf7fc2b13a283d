/*
 * Holds typed references to the login screen's views, so callers need no findViewById. Either
 * inflate overload builds the layout and passes its root to bind, or bind wraps a root that is
 * already inflated; bind looks each view up once, and the fields never change afterwards.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

/**
 * Binds R.layout.activity_login: autoCompleteTextView, btnLogin, btnSetting, etPass, tvTerminal, tvVersion, tvVigencia under a LinearLayout root. Every view is required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the layout's root to LinearLayout, so a
   * root of any other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  /**
   * The field is typed LinearLayout to match the layout. If the layout declared another view class
   * under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final TextView tvTerminal;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVigencia;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull LinearLayout btnLogin, @NonNull LinearLayout btnSetting, @NonNull EditText etPass, @NonNull TextView tvTerminal, @NonNull TextView tvVersion, @NonNull TextView tvVigencia) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.etPass = etPass;
    this.tvTerminal = tvTerminal;
    this.tvVersion = tvVersion;
    this.tvVigencia = tvVigencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against, so the root
   * has no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent. parent is still used to build matching LayoutParams, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are looked up in a fixed order, and the first one not found stops the search while id
    // still holds its value. Example: if etPass is absent, the first three lookups succeed, id is
    // R.id.etPass, and the message ends in a name of the form package:id/etPass.
    missingId: {
      id = R.id.autoCompleteTextView;
      // findChildViewById searches the root's descendants, not the root itself.
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVigencia;
      TextView tvVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvVigencia == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, autoCompleteTextView, btnLogin, btnSetting, etPass, tvTerminal, tvVersion, tvVigencia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
