/*
 * Carries three selection indices through Android view state saving and restoring. writeToParcel
 * appends them after the superclass state, and the Parcel constructor reads them back after
 * super(in) in the same order, so the two must change together.
 */
package taxi.tap30.survey.pagerindicator.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {
    /**
     * The framework uses this to rebuild the state from a Parcel, going through the Parcel
     * constructor.
     */
    public static final Creator<PositionSavedState> CREATOR = new Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel source) {
            return new PositionSavedState(source);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };

    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;

    /**
     * Wraps the parent's state on save; the three indices stay 0 until the setters or direct field
     * writes fill them.
     */
    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public PositionSavedState(Parcel in) {
        super(in);
        selectedPosition = in.readInt();
        selectingPosition = in.readInt();
        lastSelectedPosition = in.readInt();
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The parent's state must be written first, since the Parcel constructor lets super(in)
        // consume it before reading selected, selecting and last selected.
        super.writeToParcel(destination, flags);

        destination.writeInt(selectedPosition);
        destination.writeInt(selectingPosition);
        destination.writeInt(lastSelectedPosition);
    }
}
