/*
 * Binds the verify_code_indicator_custom_view layout to a TextView and a plain View under a
 * ConstraintLayout root. The inflate overloads build the tree and funnel into bind. bind resolves
 * both children by id before constructing, so a returned binding never holds a null child. A
 * missing child raises NullPointerException naming its id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class VerifyCodeIndicatorCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTextView;

  /**
   * Declared only as View, so callers get no widget-specific API for it without casting.
   */
  @NonNull
  public final View statusView;

  private VerifyCodeIndicatorCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTextView, @NonNull View statusView) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeIndicatorCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeIndicatorCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs; the optional
    // attach is done separately.
    View root = inflater.inflate(R.layout.verify_code_indicator_custom_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeIndicatorCustomViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new VerifyCodeIndicatorCustomViewBinding((ConstraintLayout) rootView, codeTextView,
          statusView);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
