/*
 * Gives typed access to the eighteen id-bearing views of the registration layout, whose root is a
 * ScrollView; these include two Guidelines, the custom PhoneNumberEditText and a Lottie progress
 * view. The one-argument inflate delegates to the three-argument form, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind resolves every id in
 * declaration order into local variables and only then calls the private constructor, so an
 * instance exists only when all views were found. Otherwise bind throws with the resource name of
 * the first missing id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.PhoneNumberEditText;

/**
 * A view binding class for the layout resource layout/activity_registration.xml.
 *
 * <p>This class cannot be instantiated. Use the {@link ActivityRegistrationBinding#inflate} and
 * {@link ActivityRegistrationBinding#bind} methods to construct a binding object.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Most binding class instances will just return their root
   * view from ViewBinding#getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The view id: {@code R.id.continueLabelTextView}
   */
  @NonNull
  public final TextView continueLabelTextView;

  /**
   * The view id: {@code R.id.facebookImageView}
   */
  @NonNull
  public final ImageView facebookImageView;

  /**
   * The view id: {@code R.id.googleImageView}
   */
  @NonNull
  public final ImageView googleImageView;

  /**
   * The view id: {@code R.id.guideline}
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The view id: {@code R.id.guideline1}
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * The view id: {@code R.id.imageView}
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The view id: {@code R.id.phoneNumberEdittextView}
   */
  @NonNull
  public final PhoneNumberEditText phoneNumberEdittextView;

  /**
   * The view id: {@code R.id.phoneNumberLabelTextView}
   */
  @NonNull
  public final TextView phoneNumberLabelTextView;

  /**
   * The view id: {@code R.id.prefixTextView}
   */
  @NonNull
  public final TextView prefixTextView;

  /**
   * The view id: {@code R.id.progressBar}
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * The view id: {@code R.id.registerButton}
   */
  @NonNull
  public final Button registerButton;

  /**
   * The view id: {@code R.id.registerDescriptionTextView}
   */
  @NonNull
  public final TextView registerDescriptionTextView;

  /**
   * The view id: {@code R.id.registerLabelTextView}
   */
  @NonNull
  public final TextView registerLabelTextView;

  /**
   * The view id: {@code R.id.registerTitleTextView}
   */
  @NonNull
  public final TextView registerTitleTextView;

  /**
   * The view id: {@code R.id.registerView}
   */
  @NonNull
  public final LinearLayout registerView;

  /**
   * The view id: {@code R.id.signInTextView}
   */
  @NonNull
  public final TextView signInTextView;

  /**
   * The view id: {@code R.id.socialMediaView}
   */
  @NonNull
  public final LinearLayout socialMediaView;

  /**
   * The view id: {@code R.id.versionTextView}
   */
  @NonNull
  public final TextView versionTextView;

  /**
   * Argument order must match the call at the end of bind, where views are passed by position.
   * Several neighbouring parameters share a type (TextView, ImageView, Guideline, LinearLayout),
   * so a swap would still compile and bind the wrong view to a field.
   */
  private ActivityRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull TextView continueLabelTextView, @NonNull ImageView facebookImageView,
      @NonNull ImageView googleImageView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView imageView,
      @NonNull PhoneNumberEditText phoneNumberEdittextView,
      @NonNull TextView phoneNumberLabelTextView, @NonNull TextView prefixTextView,
      @NonNull LottieAnimationView progressBar, @NonNull Button registerButton,
      @NonNull TextView registerDescriptionTextView, @NonNull TextView registerLabelTextView,
      @NonNull TextView registerTitleTextView, @NonNull LinearLayout registerView,
      @NonNull TextView signInTextView, @NonNull LinearLayout socialMediaView,
      @NonNull TextView versionTextView) {
    // Each field is final and assigned once here, so a binding keeps pointing at the views found
    // by its bind call even if the hierarchy later changes.
    this.rootView = rootView;
    this.continueLabelTextView = continueLabelTextView;
    this.facebookImageView = facebookImageView;
    this.googleImageView = googleImageView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView = imageView;
    this.phoneNumberEdittextView = phoneNumberEdittextView;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.prefixTextView = prefixTextView;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.registerDescriptionTextView = registerDescriptionTextView;
    this.registerLabelTextView = registerLabelTextView;
    this.registerTitleTextView = registerTitleTextView;
    this.registerView = registerView;
    this.signInTextView = signInTextView;
    this.socialMediaView = socialMediaView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the result is a detached view tree that
    // the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the ScrollView root
    // from it; attach stays false so the call returns the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // When attaching, the parent must be non-null; the root is added after inflation so that
      // bind still receives the layout root.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the exception is thrown while the view
    // is already in the parent.
    return bind(root);
  }

  /**
   * The argument must be a ScrollView carrying these ids in its subtree, since it is cast to
   * ScrollView once every lookup succeeds.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor; the block's last statement returns, so control leaves the block normally
    // only through a break.
    missingId: {
      id = R.id.continueLabelTextView;
      TextView continueLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueLabelTextView == null) {
        break missingId;
      }

      id = R.id.facebookImageView;
      ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = R.id.googleImageView;
      ImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so the layout must give ids to both
      // guideline and guideline1 or binding fails.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEdittextView;
      // The lookup's result type is inferred from the declared variable, so the view with this id
      // must be a PhoneNumberEditText or a subclass; otherwise a ClassCastException is thrown here
      // instead of the NullPointerException below.
      PhoneNumberEditText phoneNumberEdittextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdittextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabelTextView;
      TextView phoneNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.prefixTextView;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The same id name appears in other bindings, but the lookup searches only under this
      // rootView, so only this layout's progress view can match.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerDescriptionTextView;
      TextView registerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.registerLabelTextView;
      TextView registerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerLabelTextView == null) {
        break missingId;
      }

      id = R.id.registerTitleTextView;
      TextView registerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleTextView == null) {
        break missingId;
      }

      id = R.id.registerView;
      LinearLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.socialMediaView;
      LinearLayout socialMediaView = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaView == null) {
        break missingId;
      }

      // Last of the eighteen checks; if it passes, every local is non-null for the constructor
      // call.
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityRegistrationBinding((ScrollView) rootView, continueLabelTextView,
          facebookImageView, googleImageView, guideline, guideline1, imageView,
          phoneNumberEdittextView, phoneNumberLabelTextView, prefixTextView, progressBar,
          registerButton, registerDescriptionTextView, registerLabelTextView, registerTitleTextView,
          registerView, signInTextView, socialMediaView, versionTextView);
    }
    // id still holds the value set just before the failing check. For example, if registerButton
    // is absent and the ten views before it were found, id is R.id.registerButton and
    // getResourceName yields a name ending in id/registerButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract; views after the missing
    // one are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
