/*
 * Holds typed, final references to the views of the activity_sign_in layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * each child by id in a fixed order and builds the binding through the private constructor. A
 * missing child stops binding with a NullPointerException that names the first absent id.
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
 * Every field is assigned once in the constructor, so the binding always points at the views that
 * existed under the root when bind ran.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The root is stored as a ScrollView; getRoot returns it with that concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView continueLabelTextView;

  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final ImageView googleImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginDescriptionTextView;

  @NonNull
  public final TextView loginTitleTextView;

  /**
   * The field has the app's PhoneNumberEditText type, so bind needs the view under this id to be
   * that class or a subclass of it.
   */
  @NonNull
  public final PhoneNumberEditText phoneNumberEdittextView;

  @NonNull
  public final TextView phoneNumberLabelTextView;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView registerLabelTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout socialMediaView;

  @NonNull
  public final TextView versionTextView;

  /**
   * The constructor is private and does no null checks of its own; bind guarantees that every
   * argument is non-null before calling it.
   */
  private ActivitySignInBinding(@NonNull ScrollView rootView,
      @NonNull TextView continueLabelTextView, @NonNull ImageView facebookImageView,
      @NonNull ImageView googleImageView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView imageView,
      @NonNull TextView loginDescriptionTextView, @NonNull TextView loginTitleTextView,
      @NonNull PhoneNumberEditText phoneNumberEdittextView,
      @NonNull TextView phoneNumberLabelTextView, @NonNull TextView prefixTextView,
      @NonNull LottieAnimationView progressBar, @NonNull TextView registerLabelTextView,
      @NonNull TextView registerTextView, @NonNull LinearLayout registerView,
      @NonNull Button signInButton, @NonNull LinearLayout socialMediaView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.continueLabelTextView = continueLabelTextView;
    this.facebookImageView = facebookImageView;
    this.googleImageView = googleImageView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView = imageView;
    this.loginDescriptionTextView = loginDescriptionTextView;
    this.loginTitleTextView = loginTitleTextView;
    this.phoneNumberEdittextView = phoneNumberEdittextView;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.prefixTextView = prefixTextView;
    this.progressBar = progressBar;
    this.registerLabelTextView = registerLabelTextView;
    this.registerTextView = registerTextView;
    this.registerView = registerView;
    this.signInButton = signInButton;
    this.socialMediaView = socialMediaView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent, so the layout's root gets no layout params built from a
   * parent.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so root is the inflated ScrollView
    // rather than parent, which the cast in bind requires.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching to parent first does not change which views are
    // found.
    return bind(root);
  }

  /**
   * bind can also wrap a view tree that already exists, provided its root is a ScrollView and
   * every listed id appears below it.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block with the id of the first one missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code, with id still holding the failing value.
    missingId: {
      id = R.id.continueLabelTextView;
      // The class of each view comes from its local's declared type; a view with a matching id but
      // an incompatible class throws ClassCastException rather than counting as missing.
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

      id = R.id.loginDescriptionTextView;
      TextView loginDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loginTitleTextView;
      TextView loginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEdittextView;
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
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerLabelTextView;
      TextView registerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerLabelTextView == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.registerView;
      LinearLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.socialMediaView;
      LinearLayout socialMediaView = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      // This is the final lookup; only when it succeeds does control reach the return below.
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found, so a tree with all ids present
      // but a different root type fails here with ClassCastException.
      return new ActivitySignInBinding((ScrollView) rootView, continueLabelTextView, facebookImageView,
          googleImageView, guideline, guideline1, imageView, loginDescriptionTextView,
          loginTitleTextView, phoneNumberEdittextView, phoneNumberLabelTextView, prefixTextView,
          progressBar, registerLabelTextView, registerTextView, registerView, signInButton,
          socialMediaView, versionTextView);
    }
    // Reached only by a break. The numeric id is converted to its full resource name,
    // package:type/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent, only the first one in lookup order is named; for example, with
    // both signInButton and versionTextView missing, the message names signInButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
