/*
 * Binds the views of the activity_toutorial9 layout to typed final fields. The inflate overloads
 * build the tree and pass its root to bind. bind searches for eleven required child views by ID in
 * a fixed order. It builds an instance only when every search succeeds. If a search returns null,
 * it stops there and throws a NullPointerException naming that view's resource.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calrovio.photometer.R;

public final class ActivityToutorial9Binding implements ViewBinding {
  @NonNull
  private final AbsoluteLayout rootView;

  @NonNull
  public final Button button47;

  @NonNull
  public final Button button50;

  @NonNull
  public final Button button51;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView textView262;

  @NonNull
  public final TextView textView263;

  @NonNull
  public final TextView textView264;

  @NonNull
  public final TextView textView265;

  @NonNull
  public final TextView textView266;

  /**
   * Private, so instances come only from bind, which passes each view here only after its null
   * check has passed.
   */
  private ActivityToutorial9Binding(@NonNull AbsoluteLayout rootView, @NonNull Button button47,
      @NonNull Button button50, @NonNull Button button51, @NonNull CardView cardView17,
      @NonNull ImageView imageView4, @NonNull Space space3, @NonNull TextView textView262,
      @NonNull TextView textView263, @NonNull TextView textView264, @NonNull TextView textView265,
      @NonNull TextView textView266) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView262 = textView262;
    this.textView263 = textView263;
    this.textView264 = textView264;
    this.textView265 = textView265;
    this.textView266 = textView266;
  }

  @Override
  @NonNull
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToutorial9Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the
    // result starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToutorial9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below rather than the inflater; when
    // attachToParent is true a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_toutorial9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToutorial9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error path.
    // Because id is reassigned before each search, it always identifies the view whose lookup just
    // failed.
    missingId: {
      id = R.id.button47;
      Button button47 = rootView.findViewById(id);
      if (button47 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = rootView.findViewById(id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button51;
      Button button51 = rootView.findViewById(id);
      if (button51 == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = rootView.findViewById(id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      // The five text views are checked last, so an absent text view is reported only when every
      // earlier view was found.
      id = R.id.textView262;
      TextView textView262 = rootView.findViewById(id);
      if (textView262 == null) {
        break missingId;
      }

      id = R.id.textView263;
      TextView textView263 = rootView.findViewById(id);
      if (textView263 == null) {
        break missingId;
      }

      id = R.id.textView264;
      TextView textView264 = rootView.findViewById(id);
      if (textView264 == null) {
        break missingId;
      }

      id = R.id.textView265;
      TextView textView265 = rootView.findViewById(id);
      if (textView265 == null) {
        break missingId;
      }

      id = R.id.textView266;
      TextView textView266 = rootView.findViewById(id);
      if (textView266 == null) {
        break missingId;
      }

      // If the layout's root is not an AbsoluteLayout, this cast throws ClassCastException even
      // though all lookups succeeded.
      return new ActivityToutorial9Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView262, textView263, textView264, textView265,
          textView266);
    }
    // Example: if only textView264 is absent, the searches for textView262 and textView263
    // succeed, id ends as R.id.textView264, and the message gives that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
