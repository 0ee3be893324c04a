/*
 * Gives typed access to eight required children of the empty main layout, among them an AndroidX
 * Toolbar, a nested ConstraintLayout named content, an activation button and a progress animation.
 * Either inflate overload inflates the layout root and passes it to bind. bind looks up ids
 * alphabetically and either returns a binding with every field set or throws NullPointerException
 * naming the first absent id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_empty_main.
 */
public final class ActivityEmptyMainBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout passed to bind; it is a different view from the content field, even
   * though both have the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateDescriptionTextView;

  @NonNull
  public final Button activateNowButton;

  @NonNull
  public final TextView activateTitleTextView;

  /**
   * Found by its own id beneath the root, so getRoot and content return two distinct views.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView helloTextView;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * This is the AndroidX appcompat Toolbar, so the view at R.id.toolbar must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Called from bind only after all eight lookups have succeeded; it just stores the references.
   */
  private ActivityEmptyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateDescriptionTextView, @NonNull Button activateNowButton,
      @NonNull TextView activateTitleTextView, @NonNull ConstraintLayout content,
      @NonNull TextView helloTextView, @NonNull LottieAnimationView progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.activateDescriptionTextView = activateDescriptionTextView;
    this.activateNowButton = activateNowButton;
    this.activateTitleTextView = activateTitleTextView;
    this.content = content;
    this.helloTextView = helloTextView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root without parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent; bind must
    // receive the inflated root.
    View root = inflater.inflate(R.layout.activity_empty_main, parent, false);
    // A null parent together with attachToParent true makes addView throw before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name and exit at the first null; for example, if
    // both toolbar and usernameTextView were absent, id would hold R.id.toolbar and only that view
    // would be reported.
    missingId: {
      id = R.id.activateDescriptionTextView;
      TextView activateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activateNowButton;
      Button activateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (activateNowButton == null) {
        break missingId;
      }

      id = R.id.activateTitleTextView;
      TextView activateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateTitleTextView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.helloTextView;
      TextView helloTextView = ViewBindings.findChildViewById(rootView, id);
      if (helloTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ActivityEmptyMainBinding((ConstraintLayout) rootView, activateDescriptionTextView,
          activateNowButton, activateTitleTextView, content, helloTextView, progressBar, toolbar,
          usernameTextView);
    }
    // id is the last id attempted, and getResourceName turns it into the qualified name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
