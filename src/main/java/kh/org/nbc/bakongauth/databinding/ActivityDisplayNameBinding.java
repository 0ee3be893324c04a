/*
 * Gives typed access to the five required children of the display name layout, centred on a plain
 * EditText and a next button. Both inflate overloads end in bind. bind checks each id in turn,
 * stops at the first one it cannot find and reports it by resource name, so a returned binding has
 * every field set.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_display_name.
 */
public final class ActivityDisplayNameBinding implements ViewBinding {
  /**
   * The view bind searched under, kept after the cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText; this binding attaches no listeners, filters or formatting, so whatever reads
   * the entered name gets the raw text.
   */
  @NonNull
  public final EditText displayNameEdittextView;

  @NonNull
  public final TextView displayNameTitleTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button nextButton;

  /**
   * Invoked only from bind after all five lookups have produced non-null views; it stores
   * references and touches no view state.
   */
  private ActivityDisplayNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText displayNameEdittextView, @NonNull TextView displayNameTitleTextView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.displayNameEdittextView = displayNameEdittextView;
    this.displayNameTitleTextView = displayNameTitleTextView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.activity_display_name, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view; for
    // example, with guideline1 missing, id equals R.id.guideline1 when control reaches the message
    // below.
    missingId: {
      id = R.id.displayNameEdittextView;
      EditText displayNameEdittextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEdittextView == null) {
        break missingId;
      }

      id = R.id.displayNameTitleTextView;
      TextView displayNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Only reached after every check has passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityDisplayNameBinding((ConstraintLayout) rootView, displayNameEdittextView,
          displayNameTitleTextView, guideline, guideline1, nextButton);
    }
    // Resolves the stored id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
