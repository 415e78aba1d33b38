package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * View state plus the indicator's current page.
 */
class BBCirclePageIndicator$SavedState extends View.BaseSavedState {

    int currentPage;


    public static final Parcelable.Creator<BBCirclePageIndicator$SavedState> CREATOR = new SavedStateCreator();

    // Lets the creator reach the private parcel constructor
    BBCirclePageIndicator$SavedState(Parcel in, byte unused) {
        this(in);
    }

    private BBCirclePageIndicator$SavedState(Parcel in) {
        super(in);
        this.currentPage = in.readInt();
    }

    public BBCirclePageIndicator$SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Fields must be written in the same order the parcel constructor reads them: the superclass
     * state first, then currentPage.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currentPage);
    }
}
