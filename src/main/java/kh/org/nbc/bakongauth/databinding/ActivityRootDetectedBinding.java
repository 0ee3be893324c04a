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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

/**
 * A view binding class for the layout resource layout/activity_root_detected.xml.
 *
 * <p>This class cannot be instantiated. Use the {@link ActivityRootDetectedBinding#inflate} and
 * {@link ActivityRootDetectedBinding#bind} methods to construct a binding object.
 */
public final class ActivityRootDetectedBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Most binding class instances will just return their root
   * view from ViewBinding#getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view id: {@code R.id.imageView}
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The view id: {@code R.id.okayButton}
   */
  @NonNull
  public final Button okayButton;

  /**
   * The view id: {@code R.id.rootDescriptionTextView}
   */
  @NonNull
  public final TextView rootDescriptionTextView;

  /**
   * The view id: {@code R.id.rootTitleTextView}
   */
  @NonNull
  public final TextView rootTitleTextView;

  /**
   * Only bind() calls this, once all four children are found, so every field is non-null.
   */
  private ActivityRootDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button okayButton,
      @NonNull TextView rootDescriptionTextView, @NonNull TextView rootTitleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.okayButton = okayButton;
    this.rootDescriptionTextView = rootDescriptionTextView;
    this.rootTitleTextView = rootTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated layout while the parent still supplies layout
    // params. The explicit addView below stands in for the inflater's own attach.
    View root = inflater.inflate(R.layout.activity_root_detected, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootDetectedBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set.
    int id;
    // The lookups stop at the first absent id, and that id is the one reported in the exception.
    missingId: {
      id = R.id.imageView;
      // A view found under this id but of another class gives ClassCastException, not the error
      // below.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okayButton;
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.rootDescriptionTextView;
      TextView rootDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.rootTitleTextView;
      TextView rootTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This is checked only here, after the child lookups.
      return new ActivityRootDetectedBinding((ConstraintLayout) rootView, imageView, okayButton,
          rootDescriptionTextView, rootTitleTextView);
    }
    // getResourceName throws Resources.NotFoundException if the id is not defined in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
