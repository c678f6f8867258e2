/*
 * Extends a view's saved-state parcel with a string-keyed map of Bundles. Callers fill states
 * before the state is written. writeToParcel writes the parent state first and then flattens the
 * map. The private parcel constructor, reached through CREATOR, reads the parent state and the map
 * back in that same order.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps a map of named Bundles next to the parent state.
 */
public class ExtendableSavedState extends AbsSavedState {
    
    /**
     * Callers fill this map directly before saving; SimpleArrayMap keeps one value per key, so
     * keys written to the parcel are unique.
     */
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;
    
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);
        
        final int N = this.states.size();
        // The entry count goes first so the reader can size its arrays before reading keys and
        // values. An empty map writes 0 followed by two empty arrays.
        out.writeInt(N);
        
        // Prepare a 'flat' arrays.
        final String[] keys = new String[N];
        final Bundle[] values = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        
        // Keys are written, then Bundles, index-aligned, so entry i is rebuilt from keys[i] and
        // values[i]. This order must match the reading constructor exactly.
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }
    
    /**
     * Internal constructor used when reading from parcels.
     *
     * @param in The parcel to read from.
     */
    private ExtendableSavedState(@NonNull Parcel in, ClassLoader loader) {
        // The parent state is read first because writeToParcel writes it before the map.
        super(in, loader);
        
        final int size = in.readInt(); 
        
        // Read the data from the flat arrays.
        final String[] keys = new String[size];
        // readStringArray fills a preallocated array and needs its length to equal the written
        // one, which the size read above ensures.
        in.readStringArray(keys);
        
        final Bundle[] values = new Bundle[size];
        in.readTypedArray(values, Bundle.CREATOR);

        // Build the internal map of states.
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }
    
    /**
     * Required field that makes Parcelables from a Parcel.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
                    // Without a loader, null is passed on to the parent constructor; the overload
                    // below supplies the caller's loader instead.
                    return new ExtendableSavedState(in, null);
                }

                @NonNull
                @Override
                public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @NonNull
                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
