/*
 * Binds a view tree rooted at an AbsoluteLayout and holds eight of its views: three Buttons, a
 * CardView, an ImageView, a Space and two TextViews. inflate inflates the layout, adds the root to
 * the parent only when asked, then passes it to bind. bind looks each view up and either builds
 * the object or throws, so an instance never holds a null field.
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

public final class ActivityToutorial2Binding implements ViewBinding {
  private final AbsoluteLayout rootView;

  public final Button button47;

  public final Button button50;

  public final Button button51;

  public final CardView cardView17;

  public final ImageView imageView4;

  public final Space space3;

  public final TextView textView252;

  public final TextView textView253;

  private ActivityToutorial2Binding(AbsoluteLayout rootView, Button button47, Button button50,
      Button button51, CardView cardView17, ImageView imageView4, Space space3, TextView textView252,
      TextView textView253) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView252 = textView252;
    this.textView253 = textView253;
  }

  /**
   * Returns the same root that was passed to bind, typed as AbsoluteLayout.
   */
  @Override
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent for layout parameters, and
   * nothing is attached.
   */
  public static ActivityToutorial2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToutorial2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toutorial2, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is itself an AbsoluteLayout and its subtree holds all eight IDs;
   * findViewById checks the view itself and every descendant.
   */
  public static ActivityToutorial2Binding bind(View rootView) {
    // Views are looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block with id naming the view that was not found, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.button47;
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

      id = R.id.textView252;
      TextView textView252 = (TextView) rootView.findViewById(id);
      if (textView252 == null) {
        break missingId;
      }

      id = R.id.textView253;
      TextView textView253 = (TextView) rootView.findViewById(id);
      if (textView253 == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; a root of another type fails this cast with a
      // ClassCastException.
      return new ActivityToutorial2Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView252, textView253);
    }
    // The name has the form "package:id/entry", e.g. "com.calrovio.photometer:id/textView252" when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
