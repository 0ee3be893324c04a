/*
 * Binds a list-style item whose LinearLayout root holds a welcome label, a username, a scan label
 * and a ConstraintLayout scan area. inflate creates the item view, optionally attaches it to a
 * parent, and passes it to bind. bind resolves the four children by ID and returns a binding only
 * when all are present. Otherwise it throws naming the first missing ID. Callers then work through
 * the public fields and getRoot.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.item_scan.
 */
public final class ItemScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanLabelTextView;

  /**
   * findChildViewById returns a generic type that is cast to ConstraintLayout here. A view of
   * another type under this ID fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final ConstraintLayout scanQrCodeView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final TextView welcomeLabelTextView;

  private ItemScanBinding(@NonNull LinearLayout rootView, @NonNull TextView scanLabelTextView,
      @NonNull ConstraintLayout scanQrCodeView, @NonNull TextView usernameTextView,
      @NonNull TextView welcomeLabelTextView) {
    this.rootView = rootView;
    this.scanLabelTextView = scanLabelTextView;
    this.scanQrCodeView = scanQrCodeView;
    this.usernameTextView = usernameTextView;
    this.welcomeLabelTextView = welcomeLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView, so a null parent is fine unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is scanLabelTextView, scanQrCodeView, usernameTextView,
    // welcomeLabelTextView. The first null breaks out with id set to that view's ID.
    missingId: {
      id = R.id.scanLabelTextView;
      TextView scanLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanQrCodeView;
      ConstraintLayout scanQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.welcomeLabelTextView;
      TextView welcomeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabelTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns.
      return new ItemScanBinding((LinearLayout) rootView, scanLabelTextView, scanQrCodeView,
          usernameTextView, welcomeLabelTextView);
    }
    // Only a break reaches this line. The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
