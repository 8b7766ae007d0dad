/*
 * Implements a button that turns itself on only while every registered EditText holds text and, if
 * a CheckBox is registered, that box is ticked. It acts as the TextWatcher and checkbox listener
 * for those inputs, and each change re-runs checkNecessaryInputs. That check switches the colors,
 * background and enabled state through enableMode or disableMode.
 */
package taxi.tap30.driver.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import taxi.tap30.api.R;

/**
 * set enableDetectorListener for enable and disable capability of this button
 * by default, this button is disabled
 */
public class SmartButton extends AppCompatButton implements TextWatcher, CheckBox.OnCheckedChangeListener {

    /**
     * These are the inputs the button currently watches. Both stay null until an
     * enableDetectorListener overload sets them.
     */
    public EditText[] editTexts = null;
    public CheckBox checkBox = null;

    public SmartButton(final Context context) {
        super(context);
        init();
    }

    public SmartButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        disableMode();
    }

    /**
     * Checks the inputs once right away, so the state is correct before any typing. This overload
     * does not touch checkBox, so a checkbox set earlier still counts.
     */
    public void enableDetectorListener(EditText... editTexts) {
        this.editTexts = editTexts;
        if (editTexts != null) {
            checkNecessaryInputs();
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(this);
            }
        }
    }

    public void enableDetectorListener(CheckBox checkBox, EditText... editTexts) {
        this.editTexts = editTexts;
        this.checkBox = checkBox;
        if (editTexts != null) {
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(this);
            }
        }
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this);
        }
        checkNecessaryInputs();
    }

    /**
     * Clickable and enabled are both cleared, so presses are ignored and not only styled as
     * inactive.
     */
    public void disableMode() {
        setTextColor(getResources().getColor(R.color.ui_smart_button_disbale_text_color));
        setBackgroundResource(taxi.driver.app.resources.R.drawable.ui_smart_button_disable_bg);
        setClickable(false);
        setEnabled(false);
    }

    public void enableMode() {
        setTextColor(getResources().getColor(R.color.ui_smart_button_enable_text_color));
        setBackgroundResource(taxi.driver.app.resources.R.drawable.ui_smart_button_enable_bg);
        setClickable(true);
        setEnabled(true);
    }

    /**
     * Removes only the text watchers; the checkbox's listener and the checkBox field stay in
     * place.
     */
    public void dispose() {
        for (EditText editText : editTexts) {
            editText.removeTextChangedListener(this);
        }
        editTexts = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkNecessaryInputs();
    }

    /**
     * Any empty EditText disables the button and returns false before the checkbox is looked at;
     * for example, fields holding "abc" and "" give false. With no registered inputs at all, the
     * result is enabled and true.
     */
    public boolean checkNecessaryInputs() {

        if (editTexts != null) {
            for (EditText editText : editTexts) {
                if (editText.getText().toString().length() == 0) {
                    disableMode();
                    return false;
                }
            }
        }

        if (checkBox != null) {
            if (!checkBox.isChecked()) {
                disableMode();
                return false;
            }
        }

        enableMode();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkNecessaryInputs();
    }
}
