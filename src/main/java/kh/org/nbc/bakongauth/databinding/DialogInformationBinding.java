/*
 * Gives a dialog card typed access to its description text, image, okay button and title. inflate
 * inflates the dialog layout and hands the root to bind. bind looks up the four children by ID in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws with the
 * name of the first view that is absent. The top element of the layout must be a MaterialCardView,
 * since bind casts the root to it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.dialog_information.
 */
public final class DialogInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as the card, through a covariant override of the ViewBinding method,
   * so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button okayButton;

  @NonNull
  public final TextView titleTextView;

  private DialogInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull Button okayButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.okayButton = okayButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Nothing is attached until the attachToParent
    // check below.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. For example, if descriptionTextView is found but imageView is
    // not, id is left at R.id.imageView. The message then names imageView, even if okayButton is
    // missing too.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okayButton;
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails at this cast with a ClassCastException, not
      // with the NullPointerException below.
      return new DialogInformationBinding((MaterialCardView) rootView, descriptionTextView,
          imageView, okayButton, titleTextView);
    }
    // Reached only through a break, so id holds exactly the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
