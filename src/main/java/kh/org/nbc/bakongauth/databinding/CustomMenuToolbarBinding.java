/*
 * Gives typed, non-null access to the four child views of the custom_menu_toolbar layout, whose
 * root is a LinearLayout rather than a CoordinatorLayout. inflate passes the new tree to bind.
 * bind resolves each id in order and throws on the first missing one, before any binding exists.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class CustomMenuToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final LinearLayout llForgotPincode;

  @NonNull
  public final LinearLayout llSwitchAccount;

  private CustomMenuToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull LinearLayout llForgotPincode,
      @NonNull LinearLayout llSwitchAccount) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.llForgotPincode = llForgotPincode;
    this.llSwitchAccount = llSwitchAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_menu_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuToolbarBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Field names are the camel-case forms of the layout's snake_case ids: item_1 becomes item1
      // and ll_forgot_pincode becomes llForgotPincode.
      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      // If ll_forgot_pincode is missing, both item lookups have already passed. The message then
      // ends in id/ll_forgot_pincode, the resource name rather than the field name.
      id = R.id.ll_forgot_pincode;
      LinearLayout llForgotPincode = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPincode == null) {
        break missingId;
      }

      id = R.id.ll_switch_account;
      LinearLayout llSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomMenuToolbarBinding((LinearLayout) rootView, item1, item2, llForgotPincode,
          llSwitchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
