/*
 * Binds a view tree rooted at an AbsoluteLayout and holds nine of its views: three Buttons, a
 * CardView, an ImageView, a Space and three TextViews. Both inflate overloads inflate the layout,
 * attach the root to a parent only on request, and finish in bind. bind checks each view in a
 * fixed order and either constructs the binding or throws, so a live instance has no null field.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calrovio.photometer.R;

public final class ActivityToutorial5Binding implements ViewBinding {
  /**
   * Assigned from the root handed to bind, after the cast that fixes its type as AbsoluteLayout.
   */
  private final AbsoluteLayout rootView;

  public final Button button47;

  public final Button button50;

  public final Button button51;

  public final CardView cardView17;

  public final ImageView imageView4;

  public final Space space3;

  public final TextView textView267;

  public final TextView textView268;

  public final TextView textView269;

  /**
   * Only bind calls this, once all nine lookups have returned non-null; the values are stored
   * without further checks.
   */
  private ActivityToutorial5Binding(AbsoluteLayout rootView, Button button47, Button button50,
      Button button51, CardView cardView17, ImageView imageView4, Space space3, TextView textView267,
      TextView textView268, TextView textView269) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView267 = textView267;
    this.textView268 = textView268;
    this.textView269 = textView269;
  }

  /**
   * Returns the root passed to bind, typed as AbsoluteLayout instead of View.
   */
  @Override
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no container layout parameters and is not
   * attached.
   */
  public static ActivityToutorial5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToutorial5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only provides layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_toutorial5, parent, false);
    // With this flag true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is an AbsoluteLayout and its subtree, searched by findViewById together
   * with rootView itself, contains all nine IDs with views of the cast types.
   */
  public static ActivityToutorial5Binding bind(View rootView) {
    // Views are looked up in turn; the first missing one is reported.
    int id;
    // Leaving through a break keeps id at the ID that was not found; completing every lookup
    // returns from inside the block instead.
    missingId: {
      id = R.id.button47;
      // A view found under this ID but of another class makes this cast throw a
      // ClassCastException, not the missing-view error.
      Button button47 = (Button) rootView.findViewById(id);
      if (button47 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = (Button) rootView.findViewById(id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button51;
      Button button51 = (Button) rootView.findViewById(id);
      if (button51 == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = (CardView) rootView.findViewById(id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = (Space) rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.textView267;
      TextView textView267 = (TextView) rootView.findViewById(id);
      if (textView267 == null) {
        break missingId;
      }

      id = R.id.textView268;
      TextView textView268 = (TextView) rootView.findViewById(id);
      if (textView268 == null) {
        break missingId;
      }

      id = R.id.textView269;
      TextView textView269 = (TextView) rootView.findViewById(id);
      if (textView269 == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a missing child is reported
      // before a wrongly typed root.
      return new ActivityToutorial5Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView267, textView268, textView269);
    }
    // Turns the failed ID into "package:id/entry" form, e.g.
    // "com.calrovio.photometer:id/textView268".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception naming the resource, so a null check on the result cannot detect
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
