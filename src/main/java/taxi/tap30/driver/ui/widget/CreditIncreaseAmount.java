package taxi.tap30.driver.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import common.NpsDialogViewModel;

/**
 * Row of three equal-width preset credit buttons, where at most one is shown selected at a time.
 */
public class CreditIncreaseAmount extends LinearLayout implements NpsDialogViewModel {

	public Listener listener;
	public CreditButton[] creditButtons;

	public CreditIncreaseAmount(Context context) {
		super(context);
		init(context);
	}
	public CreditIncreaseAmount(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CreditIncreaseAmount(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	/**
	 * Each button gets width 0 and weight 1, so the three share the row equally, and the row's
	 * height. Only the middle one gets side margins, which leaves an 8dp gap on each side of it.
	 */
	private void init(Context context) {
		creditButtons = new CreditButton[3];
		for (int i = 0; i < 3; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			creditButtons[i] = new CreditButton(context);
			creditButtons[i].setOnClickListener(new OnCreditClicked(i));
			params.weight = 1;
			params.width = 0;
			if (i == 1) {
				params.setMargins(dpToPx(8), 0, dpToPx(8), 0);
			}
			creditButtons[i].setLayoutParams(params);
			addView(creditButtons[i]);
		}
		creditButtons[0].setCreditAmount(20000);
		creditButtons[1].setCreditAmount(50000);
		creditButtons[2].setCreditAmount(100000);
	}
	private int dpToPx(int dps) {
		// Scales by densityDpi over the 160 baseline. For example, 8dp at a densityDpi of 320 gives 16px.
		return Math.round(dps * (getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
	}

	@Override
	public void dispose() {
		listener = null;
	}

	public class OnCreditClicked implements OnClickListener {
		/**
		 * Index into creditButtons, from 0 to 2.
		 */
		public int id;

		public OnCreditClicked(int id) {
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// The amount is reported before the selection changes.
				listener.onCreditClicked(creditButtons[id].getAmount());
			}
			// Every button is cleared first, so only the clicked one ends up selected.
			for (CreditButton button : creditButtons) {
				button.disableMode();
			}
			creditButtons[id].enableMode();
		}
	}

	public interface Listener {
		void onCreditClicked(int amount);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Adds a listener to {@code editText} for interacting with
	 * {@link CreditButton} amounts. In other words this functionality keeps
	 * {@link CreditButton} and user input amount interacting together. So user
	 * could select amounts from {@link CreditButton}s or enter it manually
	 * and see the selected the button too.
	 *
	 * @param editText to watch user inputs.
	 */
	public void enableButtonDetectorListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() { //TODO what happens when user deletes text here?
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Grouping commas are stripped, so "50,000" matches the 50000 button. Empty text,
				// or a value outside the int range, fails the check and leaves the selection
				// unchanged.
				String eidtTextChar = s.toString().replace(",", "");
				if (isInteger(eidtTextChar.toString())) {
					int editTextValue = Integer.parseInt(eidtTextChar.toString());
					for (CreditButton creditButton : creditButtons) {
						// Text that matches no preset deselects all the buttons.
						if (creditButton.getAmount() == editTextValue) {
							creditButton.enableMode();
						} else {
							creditButton.disableMode();
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
