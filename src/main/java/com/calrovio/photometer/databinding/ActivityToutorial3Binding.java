/*
 * Binds a view tree rooted at an AbsoluteLayout and keeps nine of its views: three Buttons, a
 * CardView, an ImageView, a Space and three TextViews. The two inflate overloads inflate the
 * layout, attach the root to a parent only on request, then defer to bind. bind resolves every
 * view by ID in a fixed order and either constructs the binding or throws, so each field of a live
 * instance is non-null.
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

public final class ActivityToutorial3Binding implements ViewBinding {
  /**
   * Set only from the root passed to bind, after that root has been cast to AbsoluteLayout.
   */
  private final AbsoluteLayout rootView;

  public final Button button47;

  public final Button button50;

  public final Button button51;

  public final CardView cardView17;

  public final ImageView imageView4;

  public final Space space3;

  public final TextView textView254;

  public final TextView textView255;

  public final TextView textView256;

  /**
   * Reachable only from bind, which calls it after every lookup has returned non-null.
   */
  private ActivityToutorial3Binding(AbsoluteLayout rootView, Button button47, Button button50,
      Button button51, CardView cardView17, ImageView imageView4, Space space3, TextView textView254,
      TextView textView255, TextView textView256) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView254 = textView254;
    this.textView255 = textView255;
    this.textView256 = textView256;
  }

  @Override
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no container layout parameters and is left
   * unattached.
   */
  public static ActivityToutorial3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToutorial3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only supplies layout
    // parameters, and attaching is the explicit step that follows.
    View root = inflater.inflate(R.layout.activity_toutorial3, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an AbsoluteLayout root whose subtree contains all nine IDs with views of the cast
   * types; any gap ends in an exception rather than a partial object.
   */
  public static ActivityToutorial3Binding bind(View rootView) {
    // Views are looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this label keeps id at the first ID that was not found; a full set of
    // lookups instead returns from inside the block.
    missingId: {
      id = R.id.button47;
      // If a view with this ID exists but is not a Button, the cast throws a ClassCastException
      // before the null check.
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

      id = R.id.textView254;
      TextView textView254 = (TextView) rootView.findViewById(id);
      if (textView254 == null) {
        break missingId;
      }

      id = R.id.textView255;
      TextView textView255 = (TextView) rootView.findViewById(id);
      if (textView255 == null) {
        break missingId;
      }

      id = R.id.textView256;
      TextView textView256 = (TextView) rootView.findViewById(id);
      if (textView256 == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported ahead of a root of the wrong
      // type.
      return new ActivityToutorial3Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView254, textView255, textView256);
    }
    // For example, a missing textView256 gives "Missing required view with ID:
    // com.calrovio.photometer:id/textView256".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the resource rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
