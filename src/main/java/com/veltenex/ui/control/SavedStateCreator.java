/*
 * Parcelable creator that rebuilds BBCirclePageIndicator saved state from a parcel and allocates
 * typed arrays of that state.
 */
package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BBCirclePageIndicator.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        BBCirclePageIndicator.SavedState[] states = new BBCirclePageIndicator.SavedState[size];
        return states;
    }
}
