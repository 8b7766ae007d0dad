/*
 * Builds a five-box numeric code input in a horizontal row, with one AppCompatEditText per digit.
 * Each box has a Filter that keeps at most one character and moves focus on when a character
 * arrives, and a KeyListener that steps back on delete. When the last box changes and all five
 * boxes are filled, the joined code goes to the OnCompletedListener. getText and setText treat the
 * boxes as one string, and showError, hideError and setError change how the boxes look.
 */
package taxi.tap30.driver.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import taxi.driver.app.resources.R;

public class VerificationEditText extends LinearLayout {
    //region variables
    public final int SIZE = 5;
    /**
     * Digit boxes in display order. init creates them with SIZE entries, and the Filter and
     * KeyListener index into this array by position.
     */
    public AppCompatEditText[] editText;
    public OnCompletedListener onCompletedListener;
    //endregion

    //region constructor
    public VerificationEditText(Context context) {
        super(context);
        init();
    }

    public VerificationEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    //endregion

    //region private methods
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the display density. For example, density 2.0 gives 40 dp → 80 px.
        return Math.round(dp * displayMetrics.density);
    }

    private void init() {
        editText = new AppCompatEditText[SIZE];
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // One LayoutParams object, 40 by 64 dp, is shared by all boxes, so any later change to it
        // applies to every box.
        layoutParams.width = dpToPx(40);

        layoutParams.height = dpToPx(64);
        for (int i = 0; i < editText.length; i++) {
            editText[i] = new AppCompatEditText(new ContextThemeWrapper(getContext(), R.style.Tap30_Default_VerificationEditText));
            editText[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            editText[i].setPadding(0, 0, 0, 0);
            editText[i].setLayoutParams(layoutParams);
            editText[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Each listener gets its box index and the box count so it can reach its neighbours.
            editText[i].setOnKeyListener(new KeyListener(i, editText.length));
            editText[i].setFilters(new InputFilter[]{new Filter(i, editText.length)});
            // All boxes but the last offer Next on the keyboard; the last offers Done.
            if (i < editText.length - 1) {
                editText[i].setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                editText[i].setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            addView(editText[i]);
        }

        // Only changes to box 4, the last one, trigger the completion check. It fires only when
        // the joined text is 5 characters long, which with one character per box means all boxes
        // are filled.
        editText[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCompletedListener != null) {
                    if (getText().length() == 5) {
                        onCompletedListener.onCompleted(getText());
                    }
                }
            }
        });
    }
    //endregion

    //region getter setter
    public EditText[] getEditTexts() {
        return editText;
    }

    /**
     * Concatenates the boxes in order. Empty boxes add nothing, so three filled boxes give a
     * string of length 3.
     */
    public String getText() {
        StringBuilder value = new StringBuilder();
        for (AppCompatEditText v : editText) {
            value.append(v.getText());
        }
        return value.toString();
    }

    /**
     * A null value is ignored and returns early. A value whose length differs from the box count
     * sets no box, because the check runs before the first write; for example, "1234" leaves all
     * boxes unchanged. The soft keyboard is hidden in both the matching and the mismatching case.
     */
    public void setText(@Nullable String value) {
        if (value == null) return;
        for (int i = 0; i < editText.length; i++) {
            if (value.length() != editText.length) break;
            editText[i].setText(String.valueOf(value.charAt(i)));
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
    //endregion

    //region public methods
    public void openKeyBoard() {
        // After a 100 ms delay, makes box 0 focusable, forces the soft keyboard on and focuses
        // that box.
        postDelayed(() -> {
            editText[0].setFocusable(true);
            editText[0].setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            editText[0].requestFocus();
        }, 100);
    }

    public void showError() {
        for (int i = 0; i < editText.length; i++) {
            // The red SRC_IN filter paints each box's background red within its existing shape.
            // hideError clears the filter and resets the text to black.
            editText[i].getBackground().setColorFilter(getResources().getColor(taxi.tap30.api.R.color.red), PorterDuff.Mode.SRC_IN);
            editText[i].setTextColor(getResources().getColor(taxi.tap30.api.R.color.red));
        }
    }

    public void hideError() {
        for (EditText val : editText) {
            val.getBackground().clearColorFilter();
            val.setTextColor(getResources().getColor(taxi.tap30.api.R.color.black));
        }
    }

    public void setError(String value) {
        // The error message is shown on the first box only.
        editText[0].setError(value);
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    /**
     * Only drops the completion listener; the boxes keep their filters and key listeners.
     */
    public void dispose() {
        onCompletedListener = null;
    }
    //endregion

    //region classes
    public class Filter implements InputFilter {

        public int id, length;

        public Filter(int id, int length) {
            this.id = id;
            this.length = length;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() == 0) {
                return null;
            }
            if (id < length - 1) {
                editText[id].clearFocus();
                editText[id + 1].requestFocus();
                editText[id + 1].setSelection(editText[id + 1].getText().length());
            } else {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
            if (dest.length() > 0) {
                return "";
            }
            // Only the first character of multi-character input is kept.
            if (end - start > 1) {
                return source.subSequence(start, start + 1);
            }
            return null;
        }

    }

    public class KeyListener implements View.OnKeyListener {

        public int id, length;

        public KeyListener(int id, int length) {
            this.id = id;
            this.length = length;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Key down on delete in an empty box after the first moves focus back and clears the
                // previous box. Box 0 only deletes its own text.
                if (event.getAction() == KeyEvent.ACTION_DOWN && id < this.length && id > 0
                        && editText[id].getText().length() == 0) {
                    editText[id - 1].requestFocus();
                    editText[id - 1].setText("");
                    editText[id - 1].setSelection(editText[id - 1].getText().length());
                }
            }
            // Returning false leaves the key event unconsumed, so the box still applies its own
            // delete.
            return false;
        }

    }

    public interface OnCompletedListener {
        /**
         * Receives the five-character code once a change to the last box completes it.
         */
        public void onCompleted(String value);
    }
    //endregion
}
