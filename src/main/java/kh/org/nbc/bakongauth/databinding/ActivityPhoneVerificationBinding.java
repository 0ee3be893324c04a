/*
 * Holds typed references to the views of the phone-verification screen layout, with one final
 * public field per view id. inflate inflates the layout, may attach it to a parent, and then
 * passes the root to bind. bind can also be called directly on an already inflated root. bind
 * looks up each child by id in a fixed order. It either builds the object through the private
 * constructor or throws naming the first id it could not find, so a binding never holds a null
 * view.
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

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.PhoneVerificationIndicatorHolderView;

/**
 * A view binding class for the layout resource layout/activity_phone_verification.xml.
 *
 * <p>This class cannot be instantiated. Use the {@link ActivityPhoneVerificationBinding#inflate} and
 * {@link ActivityPhoneVerificationBinding#bind} methods to construct a binding object.
 */
public final class ActivityPhoneVerificationBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Most binding class instances will just return their root
   * view from ViewBinding#getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view id: {@code R.id.descriptionView}
   */
  @NonNull
  public final LinearLayout descriptionView;

  /**
   * The view id: {@code R.id.expiredMessageTextView}
   */
  @NonNull
  public final TextView expiredMessageTextView;

  /**
   * The view id: {@code R.id.otpDescriptionTextView}
   */
  @NonNull
  public final TextView otpDescriptionTextView;

  /**
   * The view id: {@code R.id.otpTitleTextView}
   */
  @NonNull
  public final TextView otpTitleTextView;

  /**
   * The view id: {@code R.id.progressBar}
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * The view id: {@code R.id.resendTextView}
   */
  @NonNull
  public final TextView resendTextView;

  /**
   * The view id: {@code R.id.verifyCodeView}
   */
  @NonNull
  public final PhoneVerificationIndicatorHolderView verifyCodeView;

  /**
   * The view id: {@code R.id.wrongNumberTextView}
   */
  @NonNull
  public final TextView wrongNumberTextView;

  private ActivityPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionView, @NonNull TextView expiredMessageTextView,
      @NonNull TextView otpDescriptionTextView, @NonNull TextView otpTitleTextView,
      @NonNull LottieAnimationView progressBar, @NonNull TextView resendTextView,
      @NonNull PhoneVerificationIndicatorHolderView verifyCodeView,
      @NonNull TextView wrongNumberTextView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.expiredMessageTextView = expiredMessageTextView;
    this.otpDescriptionTextView = otpDescriptionTextView;
    this.otpTitleTextView = otpTitleTextView;
    this.progressBar = progressBar;
    this.resendTextView = resendTextView;
    this.verifyCodeView = verifyCodeView;
    this.wrongNumberTextView = wrongNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, typed as the ConstraintLayout it was cast to
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout root gets no layout params from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent, while still returning the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so when attachToParent is true the parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, but the root itself must be a ConstraintLayout
   * or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.descriptionView;
      // findChildViewById searches only under rootView; a view found under the id but of another
      // class fails the typed assignment with ClassCastException instead of reaching the null
      // check.
      LinearLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.expiredMessageTextView;
      TextView expiredMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredMessageTextView == null) {
        break missingId;
      }

      id = R.id.otpDescriptionTextView;
      TextView otpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.otpTitleTextView;
      TextView otpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      PhoneVerificationIndicatorHolderView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.wrongNumberTextView;
      TextView wrongNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityPhoneVerificationBinding((ConstraintLayout) rootView, descriptionView,
          expiredMessageTextView, otpDescriptionTextView, otpTitleTextView, progressBar,
          resendTextView, verifyCodeView, wrongNumberTextView);
    }
    // Builds the message from the id recorded before the break: if otpTitleTextView is absent, the
    // message ends in the resource name for id/otpTitleTextView, and the views after it are never
    // looked up, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
