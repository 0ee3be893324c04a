/*
 * Gives typed, non-null access to the views of the delete_account_bottomsheet layout: twelve
 * children found by id, plus the CoordinatorLayout root. The root is exposed twice, privately for
 * getRoot and publicly as rootLayoutView. inflate builds the tree and hands it to bind, which
 * checks each child id in a fixed order and throws on the first one missing, so a returned binding
 * never holds a null view. deleteAccountEditText is typed as BakongAuthEditText, so the layout
 * must declare that class under that id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.BakongAuthEditText;

public final class DeleteAccountBottomsheetBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayoutView; bind sets both from the single rootView argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountDeletionTv;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final BakongAuthEditText deleteAccountEditText;

  @NonNull
  public final ConstraintLayout deleteAllConnectionView;

  @NonNull
  public final ConstraintLayout deleteAllConnectionView1;

  @NonNull
  public final TextView deleteConnectionTextView;

  @NonNull
  public final TextView deleteConnectionTextView1;

  @NonNull
  public final TextView enterWordDelete;

  @NonNull
  public final ImageView icDeleteCircle;

  @NonNull
  public final ImageView icDeleteCircle1;

  @NonNull
  public final ImageView imageAccountDelete;

  /**
   * The root itself, named by an id in the layout. It is only cast, never looked up, so it cannot
   * trigger the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutView;

  @NonNull
  public final TextView textView2;

  private DeleteAccountBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountDeletionTv, @NonNull Button confirmButton,
      @NonNull BakongAuthEditText deleteAccountEditText,
      @NonNull ConstraintLayout deleteAllConnectionView,
      @NonNull ConstraintLayout deleteAllConnectionView1,
      @NonNull TextView deleteConnectionTextView, @NonNull TextView deleteConnectionTextView1,
      @NonNull TextView enterWordDelete, @NonNull ImageView icDeleteCircle,
      @NonNull ImageView icDeleteCircle1, @NonNull ImageView imageAccountDelete,
      @NonNull CoordinatorLayout rootLayoutView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.accountDeletionTv = accountDeletionTv;
    this.confirmButton = confirmButton;
    this.deleteAccountEditText = deleteAccountEditText;
    this.deleteAllConnectionView = deleteAllConnectionView;
    this.deleteAllConnectionView1 = deleteAllConnectionView1;
    this.deleteConnectionTextView = deleteConnectionTextView;
    this.deleteConnectionTextView1 = deleteConnectionTextView1;
    this.enterWordDelete = enterWordDelete;
    this.icDeleteCircle = icDeleteCircle;
    this.icDeleteCircle1 = icDeleteCircle1;
    this.imageAccountDelete = imageAccountDelete;
    this.rootLayoutView = rootLayoutView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the layout root; attaching, if asked for, happens
    // below.
    View root = inflater.inflate(R.layout.delete_account_bottomsheet, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase, and field names follow the camel-case form:
      // account_deletion_tv maps to accountDeletionTv, while deleteAccountEditText keeps its name.
      id = R.id.account_deletion_tv;
      TextView accountDeletionTv = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionTv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountEditText;
      // The generic lookup is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException rather than breaking out.
      BakongAuthEditText deleteAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountEditText == null) {
        break missingId;
      }

      id = R.id.deleteAllConnectionView;
      ConstraintLayout deleteAllConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllConnectionView == null) {
        break missingId;
      }

      id = R.id.deleteAllConnectionView1;
      ConstraintLayout deleteAllConnectionView1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllConnectionView1 == null) {
        break missingId;
      }

      id = R.id.deleteConnectionTextView;
      TextView deleteConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteConnectionTextView == null) {
        break missingId;
      }

      id = R.id.deleteConnectionTextView1;
      TextView deleteConnectionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteConnectionTextView1 == null) {
        break missingId;
      }

      id = R.id.enterWordDelete;
      TextView enterWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (enterWordDelete == null) {
        break missingId;
      }

      id = R.id.ic_delete_circle;
      ImageView icDeleteCircle = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteCircle == null) {
        break missingId;
      }

      // Example: with ic_delete_circle present and ic_delete_circle1 absent, the nine lookups
      // above succeed. id becomes R.id.ic_delete_circle1, and the message ends in
      // id/ic_delete_circle1.
      id = R.id.ic_delete_circle1;
      ImageView icDeleteCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteCircle1 == null) {
        break missingId;
      }

      id = R.id.imageAccountDelete;
      ImageView imageAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountDelete == null) {
        break missingId;
      }

      // A child lookup searches descendants only, so it cannot find the root's own id, and the
      // root is taken by cast instead. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout, before textView2 is even checked.
      CoordinatorLayout rootLayoutView = (CoordinatorLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the private root and once as
      // rootLayoutView.
      return new DeleteAccountBottomsheetBinding((CoordinatorLayout) rootView, accountDeletionTv,
          confirmButton, deleteAccountEditText, deleteAllConnectionView, deleteAllConnectionView1,
          deleteConnectionTextView, deleteConnectionTextView1, enterWordDelete, icDeleteCircle,
          icDeleteCircle1, imageAccountDelete, rootLayoutView, textView2);
    }
    // Reached only through a break, so id names the first of the twelve lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
