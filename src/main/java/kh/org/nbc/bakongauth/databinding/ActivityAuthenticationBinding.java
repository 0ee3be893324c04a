/*
 * Gives typed, non-null access to the root and two child views of the authentication layout. Both
 * inflate overloads end in bind. bind looks up each required child by id and either builds the
 * binding or throws, so a returned instance has every field set.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_authentication.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final LottieAnimationView progressBar;

  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButton facebookButton, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, and bind
    // receives that root; attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: each lookup stores its id before searching, so
    // when a view is absent, id still identifies it after the break.
    missingId: {
      id = R.id.facebookButton;
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, facebookButton,
          progressBar);
    }
    // Converts the numeric id to its resource name; for example, if facebookButton is found but
    // progressBar is not, the message ends with the name of R.id.progressBar rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
