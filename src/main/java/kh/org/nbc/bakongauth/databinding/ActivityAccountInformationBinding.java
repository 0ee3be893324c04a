/*
 * Holds typed references to the views of the account information layout. inflate inflates the
 * layout without attaching it, adds it to the parent if asked, and passes the root to bind. bind
 * looks up each required child id in turn and throws a NullPointerException naming the first one
 * that is missing.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds R.layout.activity_account_information.
 */
public final class ActivityAccountInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deleteUserTextView;

  @NonNull
  public final ImageView imageAccountInfo;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionTextView;

  private ActivityAccountInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView deleteUserTextView,
      @NonNull ImageView imageAccountInfo, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textDescription, @NonNull Toolbar toolbar,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.content = content;
    this.deleteUserTextView = deleteUserTextView;
    this.imageAccountInfo = imageAccountInfo;
    this.progressBar = progressBar;
    this.textDescription = textDescription;
    this.toolbar = toolbar;
    this.versionTextView = versionTextView;
  }

  /**
   * Returns the root passed to bind, whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root itself is returned and is added below only when
    // asked; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInformationBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full set
    // reaches the constructor.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children, not the root itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteUserTextView;
      TextView deleteUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserTextView == null) {
        break missingId;
      }

      id = R.id.imageAccountInfo;
      ImageView imageAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAccountInformationBinding((ConstraintLayout) rootView, content,
          deleteUserTextView, imageAccountInfo, progressBar, textDescription, toolbar,
          versionTextView);
    }
    // getResourceName turns the id into its full name, such as kh.org.nbc.bakongauth:id/toolbar,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
