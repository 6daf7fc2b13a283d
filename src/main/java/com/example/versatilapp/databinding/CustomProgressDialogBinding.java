/*
 * Inflates the custom_progress_dialog layout, whose FrameLayout root must contain customImageView,
 * and wraps both in a binding object. The inflate overloads pass the new view to bind, which
 * checks for the image view and otherwise throws with the missing resource name.
 */
package com.example.versatilapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.versatilapp.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customImageView;

  private CustomProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView customImageView) {
    this.rootView = rootView;
    this.customImageView = customImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here; the view is added to it in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customImageView;
      ImageView customImageView = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks past the constructor while id still holds R.id.customImageView, so
      // the message names that view.
      if (customImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new CustomProgressDialogBinding((FrameLayout) rootView, customImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
