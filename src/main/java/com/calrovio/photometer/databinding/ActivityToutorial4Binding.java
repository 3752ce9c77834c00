/*
 * Binds a view tree rooted at an AbsoluteLayout and exposes seven of its views: three Buttons, a
 * CardView, an ImageView, a Space and one TextView. inflate creates the tree, adds it to a parent
 * only when asked, then hands it to bind. bind either constructs the binding from views that were
 * all found or throws, so no field of an instance is null.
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

public final class ActivityToutorial4Binding implements ViewBinding {
  private final AbsoluteLayout rootView;

  public final Button button47;

  public final Button button50;

  public final Button button51;

  public final CardView cardView17;

  public final ImageView imageView4;

  public final Space space3;

  public final TextView textView272;

  /**
   * Private; instances come only from bind, with every argument already checked for null.
   */
  private ActivityToutorial4Binding(AbsoluteLayout rootView, Button button47, Button button50,
      Button button51, CardView cardView17, ImageView imageView4, Space space3,
      TextView textView272) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView272 = textView272;
  }

  /**
   * Covariant override: callers receive the AbsoluteLayout root without a cast.
   */
  @Override
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no container layout parameters, and no
   * attaching.
   */
  public static ActivityToutorial4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToutorial4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater uses parent only for layout parameters; the root is added below if
    // requested.
    View root = inflater.inflate(R.layout.activity_toutorial4, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an AbsoluteLayout containing all seven IDs in its subtree; findViewById also
   * matches rootView itself.
   */
  public static ActivityToutorial4Binding bind(View rootView) {
    // Views are looked up in turn; the first missing one is reported.
    int id;
    // Each break exits with id set to the ID that came back null; the success path returns from
    // within the block.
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

      id = R.id.textView272;
      TextView textView272 = (TextView) rootView.findViewById(id);
      if (textView272 == null) {
        break missingId;
      }

      // Reached only after all seven views were found; a root that is not an AbsoluteLayout fails
      // this cast.
      return new ActivityToutorial4Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView272);
    }
    // Resolves the failed ID to a name such as "com.calrovio.photometer:id/textView272" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
