/*
 * Feeds a list of MemoryData into a RecyclerView, one memory_row card per item. Binding fills the
 * card's text fields, shows the location only when the item's flag is "yes", and attaches delete,
 * share and save listeners that receive this adapter and the item. The save button is swapped for
 * a done icon when savedKeys contains the item's name + "_" + date. context is captured in
 * onCreateViewHolder and read in onBindViewHolder, so binding relies on a holder having been
 * created first.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed directly by adapter position and not copied, so it must contain only MemoryData
     * objects.
     */
    public final List items;
    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's button.
     */
    public FloatingActionButton saveButton;
    /**
     * The set passed to the constructor, used as is; it must not be null, since binding calls
     * toString and contains on it.
     */
    public Set savedKeys;
    /**
     * Like saveButton, it is reassigned on each bind and refers only to the last bound row.
     */
    public TextView locationText;
    public Context context;

    public MemoryListAdapter(List<MemoryData> items, Set<String> savedKeys) {
        FirebaseAuth.getInstance();
        // The new HashSet is replaced two lines down, so the field ends up holding the caller's
        // set.
        this.savedKeys = new HashSet<String>();
        this.items = items;
        this.savedKeys = savedKeys;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder memories = (ViewHolder) holder;
        MemoryData object = (MemoryData) items.get(position);
        CardView cardView = memories.cardView;
        ((TextView) cardView.findViewById(R.id.memory_name)).setText(object.getValueName());
        ((TextView) cardView.findViewById(R.id.memory_high)).setText(object.getValueMax());
        ((TextView) cardView.findViewById(R.id.memory_average)).setText(object.getValueAverage());
        ((TextView) cardView.findViewById(R.id.memory_low)).setText(object.getValueMin());
        ((TextView) cardView.findViewById(R.id.memory_date)).setText(object.getValueDate());
        ((TextView) cardView.findViewById(R.id.memory_median)).setText(object.getValueMedian());
        ((TextView) cardView.findViewById(R.id.memory_sample)).setText(object.getValueSample());
        locationText = cardView.findViewById(R.id.memory_location_text);
        // The match is exact and case-sensitive: only "yes" shows the location, and "Yes", "no" or
        // an empty string hide it. Both branches set the visibility because recycled cards keep
        // the state of their previous row.
        if (object.getValueLocationEnabled().equals("yes")) {
            locationText.setText(object.getValueLocation());
            locationText.setVisibility(View.VISIBLE);
        } else {
            locationText.setVisibility(View.GONE);
        }
        ((FloatingActionButton) cardView.findViewById(R.id.fab_delete)).setOnClickListener(new MemoryActionClickListener(1, this, object));
        saveButton = cardView.findViewById(R.id.fab_save);
        FirebaseAuth.getInstance();
        this.context.getSharedPreferences("DonatePref", Context.MODE_PRIVATE).getBoolean("purchase", false);
        // Resets the visible save button and hidden done icon on every bind; without this, a card
        // reused from a saved row would keep showing the done icon.
        saveButton.setVisibility(cardView.VISIBLE);
        ImageView saveButtonComplete = cardView.findViewById(R.id.done_button);
        saveButtonComplete.setVisibility(cardView.GONE);
        // Example: name "Desk" and date "noon" give the key "Desk_noon", which must match an entry
        // in savedKeys exactly.
        String measurementKey = object.getValueName() + "_" + object.getValueDate();
        Log.i("asd", measurementKey);
        Set<String> savedKeys = this.savedKeys;
        Log.i("asd", savedKeys.toString());
        // Only a key already in the set swaps the save button for the done icon.
        if (savedKeys.contains(measurementKey)) {
            saveButtonComplete.setVisibility(cardView.VISIBLE);
            saveButton.setVisibility(cardView.GONE);
        }
        // The listener receives this row's done icon along with the adapter and the item.
        saveButton.setOnClickListener(new SaveMemoryClickListener(this, object, saveButtonComplete));
        ((FloatingActionButton) cardView.findViewById(R.id.fab_share)).setOnClickListener(new MemoryActionClickListener(0, this, object));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The row is inflated against the parent without being attached; RecyclerView attaches it
        // itself. The layout's root must be a CardView for this cast.
        CardView cardView = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.memory_row, parent, false);
        return new ViewHolder(cardView);
    }

    /**
     * Keeps the row's root CardView; binding finds each child view inside it on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;

        public ViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            this.cardView = cardView;
        }
    }
}
