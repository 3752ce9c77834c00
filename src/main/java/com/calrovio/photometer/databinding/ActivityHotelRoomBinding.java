/*
 * Holds a typed reference to every view in the R.layout.activity_hotel_room tree, so callers reach
 * them without looking each one up. inflate builds the tree from that layout and passes its root
 * to bind. bind looks up each id in a fixed order. At the first id that is absent it throws a
 * NullPointerException naming it; otherwise it hands all the found views to the private
 * constructor. The constructor stores them in final fields, makes gauge, unitLabel and resetButton
 * share objects with halfGauge, mainInfo4 and button47, and wraps the displayPanel view in a
 * nested LayoutRecordingControlsBinding. getRoot returns the ConstraintLayout under which every
 * bound view was found.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.calrovio.photometer.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so a binding keeps the same view objects for its whole life; if the layout is inflated
 * again, a new binding must be made with bind.
 */
public final class ActivityHotelRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id bind checks. Each field below follows the same rule: its id must resolve to a view
   * under rootView, or bind fails as a whole and no binding is returned.
   */
  @NonNull
  public final Button actionButton;

  /**
   * button18 to button23 are typed Chip, while button24, button27, button29 and button47 are plain
   * Buttons. Each lookup result is cast to its local's declared type on assignment, so changing a
   * widget's class in the layout surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final Chip button18;

  @NonNull
  public final Chip button19;

  @NonNull
  public final Chip button20;

  @NonNull
  public final Chip button21;

  @NonNull
  public final Chip button22;

  @NonNull
  public final Chip button23;

  @NonNull
  public final Button button24;

  @NonNull
  public final Button button27;

  @NonNull
  public final Button button29;

  @NonNull
  public final Button button47;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView36;

  /**
   * Typed MaterialCardView, whereas cardView1, cardView12, cardView36 and cardViewRightBoard are
   * bound as CardView. Its layout id is card_view_board, so the field name is the id rewritten in
   * camelCase.
   */
  @NonNull
  public final MaterialCardView cardViewBoard;

  @NonNull
  public final CardView cardViewRightBoard;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final Button csvButton;

  @NonNull
  public final EditText editText4;

  /**
   * Same object as gauge, so a value set through either name changes one view.
   */
  @NonNull
  public final HalfGauge halfGauge;

  /**
   * A LineChart from the MPAndroidChart library, bound by the id luxChart.
   */
  @NonNull
  public final LineChart luxChart;

  /**
   * Same object as unitLabel; text set through either name shows in one TextView.
   */
  @NonNull
  public final TextView mainInfo4;

  /**
   * The three pickers are the com.shawnlin numberpicker widget, not android.widget.NumberPicker.
   * Their methods are that library's.
   */
  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button storeButton;

  /**
   * Bound as android.widget.Switch, as are switch4 and switchTime. A layout that uses another
   * switch class for these ids fails the cast in bind.
   */
  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final Switch switchTime;

  /**
   * The TextView fields run in the text order of their id names, not in numeric order. For
   * example, textView10 comes before textView114, and textView193 before textView20. bind checks
   * them and the constructor receives them in this same order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView textView182;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;
  // The same views under the names the tool's screen uses, and its recording panel.
  @NonNull
  public final HalfGauge gauge;
  /**
   * Assigned from mainInfo4 in the constructor. It has no lookup or parameter of its own.
   */
  @NonNull
  public final TextView unitLabel;
  /**
   * Assigned from button47. A click listener set on either name is set on the same button.
   */
  @NonNull
  public final Button resetButton;
  /**
   * Holds a nested binding rather than a View, so the panel's views are reached through that
   * binding's own fields. It is built from the view with id displayPanel.
   */
  @NonNull
  public final LayoutRecordingControlsBinding displayPanel;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so two swapped TextViews would still compile but would bind each field to the
   * other's view.
   */
  private ActivityHotelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull Chip button18, @NonNull Chip button19, @NonNull Chip button20,
      @NonNull Chip button21, @NonNull Chip button22, @NonNull Chip button23,
      @NonNull Button button24, @NonNull Button button27, @NonNull Button button29,
      @NonNull Button button47, @NonNull CardView cardView1, @NonNull CardView cardView12,
      @NonNull CardView cardView36, @NonNull MaterialCardView cardViewBoard,
      @NonNull CardView cardViewRightBoard, @NonNull ChipGroup chipGroup2, @NonNull Button csvButton,
      @NonNull EditText editText4, @NonNull HalfGauge halfGauge, @NonNull LineChart luxChart,
      @NonNull TextView mainInfo4, @NonNull NumberPicker numberPickerHours,
      @NonNull NumberPicker numberPickerMinutes, @NonNull NumberPicker numberPickerSeconds,
      @NonNull ProgressBar progressBar, @NonNull Button storeButton, @NonNull Switch switch2,
      @NonNull Switch switch4, @NonNull Switch switchTime, @NonNull TextView textView10,
      @NonNull TextView textView114, @NonNull TextView textView117, @NonNull TextView textView118,
      @NonNull TextView textView121, @NonNull TextView textView16, @NonNull TextView textView160,
      @NonNull TextView textView164, @NonNull TextView textView165, @NonNull TextView textView166,
      @NonNull TextView textView167, @NonNull TextView textView168, @NonNull TextView textView169,
      @NonNull TextView textView170, @NonNull TextView textView171, @NonNull TextView textView173,
      @NonNull TextView textView182, @NonNull TextView textView193, @NonNull TextView textView20,
      @NonNull TextView textView3, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView39, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button27 = button27;
    this.button29 = button29;
    this.button47 = button47;
    this.cardView1 = cardView1;
    this.cardView12 = cardView12;
    this.cardView36 = cardView36;
    this.cardViewBoard = cardViewBoard;
    this.cardViewRightBoard = cardViewRightBoard;
    this.chipGroup2 = chipGroup2;
    this.csvButton = csvButton;
    this.editText4 = editText4;
    this.halfGauge = halfGauge;
    this.luxChart = luxChart;
    this.mainInfo4 = mainInfo4;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutes = numberPickerMinutes;
    this.numberPickerSeconds = numberPickerSeconds;
    this.progressBar = progressBar;
    this.storeButton = storeButton;
    this.switch2 = switch2;
    this.switch4 = switch4;
    this.switchTime = switchTime;
    this.textView10 = textView10;
    this.textView114 = textView114;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView121 = textView121;
    this.textView16 = textView16;
    this.textView160 = textView160;
    this.textView164 = textView164;
    this.textView165 = textView165;
    this.textView166 = textView166;
    this.textView167 = textView167;
    this.textView168 = textView168;
    this.textView169 = textView169;
    this.textView170 = textView170;
    this.textView171 = textView171;
    this.textView173 = textView173;
    this.textView182 = textView182;
    this.textView193 = textView193;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    // These three aliases take no parameters. They reuse halfGauge, mainInfo4 and button47, so
    // each pair of names refers to one object.
    this.gauge = halfGauge;
    this.unitLabel = mainInfo4;
    this.resetButton = button47;
    // Looks displayPanel up again under rootView instead of receiving it as a parameter. bind has
    // already confirmed that a view with this id exists under the same root, so this lookup finds
    // it before the view is handed to LayoutRecordingControlsBinding.bind.
    this.displayPanel = LayoutRecordingControlsBinding.bind(ViewBindings.findChildViewById(rootView, R.id.displayPanel));
  }

  /**
   * Returns the same object that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the root element's layout
   * parameters are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityHotelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActivityHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. bind needs that root; when attachment is requested, adding it by hand on the
    // next lines gives the same result.
    View root = inflater.inflate(R.layout.activity_hotel_room, parent, false);
    if (attachToParent) {
      // Uses the plain addView, so the child receives the parent's default layout parameters
      // rather than ones built from the XML.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids, whether it was inflated by inflate or
   * elsewhere. It returns only when every lookup succeeds. The order of lookups matches the
   * constructor's parameter order.
   */
  @NonNull
  public static ActivityHotelRoomBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still in "id".
    int id;
    // Each failed check breaks out of this labeled block to the single throw after it, so the
    // error path is written once.
    missingId: {
      // Each step stores the id in id before the lookup, so after a break, id names the view that
      // was absent. For example, if actionButton is found but button18 is not, id holds
      // R.id.button18 when control reaches the throw.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button18;
      Chip button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = R.id.button19;
      Chip button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button20;
      Chip button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.button21;
      Chip button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      Chip button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      Chip button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button24;
      Button button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      id = R.id.button27;
      Button button27 = ViewBindings.findChildViewById(rootView, id);
      if (button27 == null) {
        break missingId;
      }

      id = R.id.button29;
      Button button29 = ViewBindings.findChildViewById(rootView, id);
      if (button29 == null) {
        break missingId;
      }

      id = R.id.button47;
      Button button47 = ViewBindings.findChildViewById(rootView, id);
      if (button47 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView cardView12 = ViewBindings.findChildViewById(rootView, id);
      if (cardView12 == null) {
        break missingId;
      }

      id = R.id.cardView36;
      CardView cardView36 = ViewBindings.findChildViewById(rootView, id);
      if (cardView36 == null) {
        break missingId;
      }

      // Snake_case ids such as card_view_board map to camelCase locals and fields, here
      // cardViewBoard. The same applies to csv_button, main_info4, store_button and switch_time.
      id = R.id.card_view_board;
      MaterialCardView cardViewBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBoard == null) {
        break missingId;
      }

      id = R.id.card_view_right_board;
      CardView cardViewRightBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRightBoard == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.csv_button;
      Button csvButton = ViewBindings.findChildViewById(rootView, id);
      if (csvButton == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.halfGauge;
      // Only halfGauge is looked up; gauge receives this same object in the constructor.
      HalfGauge halfGauge = ViewBindings.findChildViewById(rootView, id);
      if (halfGauge == null) {
        break missingId;
      }

      id = R.id.luxChart;
      LineChart luxChart = ViewBindings.findChildViewById(rootView, id);
      if (luxChart == null) {
        break missingId;
      }

      id = R.id.main_info4;
      TextView mainInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo4 == null) {
        break missingId;
      }

      // The three pickers are checked hours, minutes, seconds, in that order. If two are missing,
      // the error names the first of them.
      id = R.id.number_picker_hours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.number_picker_minutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      id = R.id.number_picker_seconds;
      NumberPicker numberPickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerSeconds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.store_button;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch4;
      Switch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch_time;
      Switch switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView165;
      TextView textView165 = ViewBindings.findChildViewById(rootView, id);
      if (textView165 == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.textView182;
      TextView textView182 = ViewBindings.findChildViewById(rootView, id);
      if (textView182 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = ViewBindings.findChildViewById(rootView, id);
      if (textView193 == null) {
        break missingId;
      }

      // textView20 is checked after textView193, and textView3 after textView20, because the order
      // follows the id names compared as text.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Typed View because the constructor does not receive it. This check only ensures that the
      // constructor's own lookup of the same id under the same root will find it.
      id = R.id.displayPanel;
      View displayPanel = ViewBindings.findChildViewById(rootView, id);
      if (displayPanel == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast to ConstraintLayout runs here, after all the
      // lookups, so a wrong root class shows up only when every view was found.
      return new ActivityHotelRoomBinding((ConstraintLayout) rootView, actionButton, button18,
          button19, button20, button21, button22, button23, button24, button27, button29, button47,
          cardView1, cardView12, cardView36, cardViewBoard, cardViewRightBoard, chipGroup2,
          csvButton, editText4, halfGauge, luxChart, mainInfo4, numberPickerHours,
          numberPickerMinutes, numberPickerSeconds, progressBar, storeButton, switch2, switch4,
          switchTime, textView10, textView114, textView117, textView118, textView121, textView16,
          textView160, textView164, textView165, textView166, textView167, textView168, textView169,
          textView170, textView171, textView173, textView182, textView193, textView20, textView3,
          textView36, textView37, textView39, textView4, textView5, textView6, textView7, textView8,
          textView9);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message. If the
    // id has no name in the current resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so every returned binding has all its
    // @NonNull fields set and callers need no null checks on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
