/*
 * Gives typed access to a LinearLayout row with title, description and time texts. inflate
 * inflates the layout, attaches it to the parent when asked, and passes the root to bind. bind
 * finds the three texts by ID in a fixed order. It returns the binding when all three exist, and
 * throws a NullPointerException naming the first missing one otherwise.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.view_last_activities.
 */
public final class ViewLastActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null because bind throws instead of constructing when this view is absent.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewLastActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload suits a row that the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens next and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_last_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run description, time, title. A row with only a title reports descriptionTextView as
    // missing.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Another top-level type fails here with a
      // ClassCastException.
      return new ViewLastActivitiesBinding((LinearLayout) rootView, descriptionTextView,
          timeTextView, titleTextView);
    }
    // Turns the failing int ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
