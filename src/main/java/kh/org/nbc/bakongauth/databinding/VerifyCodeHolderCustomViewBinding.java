/*
 * Binds the verify_code_holder_custom_view layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent and passes the root to bind. bind looks up the two required
 * children by id and wraps them with the root. If a child is absent, bind throws
 * NullPointerException naming the id it could not find.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class VerifyCodeHolderCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fakeEditText;

  @NonNull
  public final LinearLayout viewHolder;

  private VerifyCodeHolderCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fakeEditText, @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.fakeEditText = fakeEditText;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeHolderCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeHolderCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the returned View is the
    // layout's own root rather than the parent; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.verify_code_holder_custom_view, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but passing true with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeHolderCustomViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.fakeEditText;
      EditText fakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fakeEditText == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      LinearLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new VerifyCodeHolderCustomViewBinding((ConstraintLayout) rootView, fakeEditText,
          viewHolder);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
