/*
 * Builds a sign-up form from the view_signup layout and hands the typed values to a Listener when
 * the submit button is pressed. The form has first name, last name and email fields, a hidden
 * invitation code box and an optional terms section. The SmartButton stays disabled until its
 * watched inputs are filled, and enableTac adds the terms checkbox to that set. setListeners must
 * be called with the hosting Activity to install the listener and the keyboard handling. dispose
 * detaches the keyboard helpers and the button's text watchers.
 */
package taxi.tap30.driver.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import taxi.driver.app.resources.R;

public class SignUpView extends RelativeLayout {

    public ViewGroup               rootLayout;
    public NestedScrollView        scrollView;
    public EditText                fNameEditText;
    public EditText                lNameEditText;
    public EditText                mailEditText;
    public EditText                invitationCodeEditText;
    public CheckBox               tacCheckBox;
    public TextView               tacLinkTextView;
    public View                   tacDividerView;
    public ConstraintLayout       tacConstraintLayout;
    public SmartButton        smartButton;

    public KeyBoardDetector keyBoardDetector;
    public KeyBoardButton   keyBoardButton;

    public Listener listener;

    public SignUpView(Context context) {
        super(context);
        init(context);
    }

    public SignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this view must come first, because every findViewById below reads
        // children of the inflated layout.
        inflate(context, R.layout.view_signup, this);

        keyBoardDetector = new KeyBoardDetector();
        keyBoardButton = new KeyBoardButton();

        rootLayout = findViewById(R.id.layout_signupview_root);
        fNameEditText = findViewById(R.id.editext_signup_firstname);
        lNameEditText = findViewById(R.id.editext_signup_lastname);
        mailEditText = findViewById(R.id.editext_signup_mail);
        invitationCodeEditText = findViewById(R.id.editext_signup_invitioncode);
        tacCheckBox = findViewById(R.id.signUpTacCheckbox);
        tacLinkTextView = findViewById(R.id.signUpTacTitleTextView);
        smartButton = findViewById(R.id.button_signup_login);
        scrollView = findViewById(R.id.scrollview_signupview);
        tacConstraintLayout = findViewById(R.id.signUpTacConstraintLayout);
        tacDividerView = findViewById(R.id.signUpTacDividerView);

        // Only the two name fields gate the button, so the email may stay empty.
        smartButton.enableDetectorListener(fNameEditText, lNameEditText);

        // The click passes the current text of the name and email fields, with null for the
        // invitation code. It does nothing while no listener is set.
        smartButton.setOnClickListener(v -> {

            if (listener == null)
                return;

            listener.onLoggedButtonClicked(fNameEditText.getText().toString(),
                    lNameEditText.getText().toString(),
                    mailEditText.getText().toString(),
                    null);

        });

        /** <----------------------------------------------
         * Hide InvitationCode
         */

        invitationCodeEditText.setVisibility(GONE);
    }

    public void dispose() {
        keyBoardButton.dispose();
        smartButton.dispose();
        keyBoardDetector.dispose();
        invitationCodeEditText.setOnFocusChangeListener(null);
        listener = null;
    }

    /**
     * Shows the terms row and makes a ticked checkbox a further condition for enabling the button.
     * dispose first removes the button's watchers from the name fields so they are not registered
     * twice, and then the checkbox overload re-adds them together with the checkbox. The link
     * click goes to the listener passed here, not to the form's Listener field.
     */
    public void enableTac(final OnTacLinkClickListener listener) {
        tacDividerView.setVisibility(VISIBLE);
        tacConstraintLayout.setVisibility(VISIBLE);
        tacLinkTextView.setOnClickListener(v -> listener.onClicked());
        smartButton.dispose();
        smartButton.enableDetectorListener(tacCheckBox, fNameEditText, lNameEditText);
    }

    public void setListeners(Activity activity, SignUpView.Listener listener) {

        this.listener = listener;

        keyBoardButton.listenToKeyBoard(smartButton, rootLayout, activity);

        // When the keyboard detector reports a change while the invitation code box has focus, the
        // scroll view is moved to its bottom; the shown or hidden flag itself is not used. Posting
        // runs the scroll later on the UI thread's message queue rather than inside the callback.
        keyBoardDetector.listenToKeyBoard(rootLayout, activity, isShow -> {

            if (!invitationCodeEditText.hasFocus())
                return;

            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        });
    }

    public void toggleLoading(Boolean isLoading) {
        // Turning loading off enables the button without re-running the input checks. The next
        // text or checkbox change evaluates them again.
        if (isLoading)
            smartButton.disableMode();
        else
            smartButton.enableMode();
    }

    /**
     * <--------------------------------------------------
     * |         INTERFACE
     * --------------------------------------------------->
     */
    public interface OnTacLinkClickListener {
        void onClicked();
    }

    public interface Listener {
        void onLoggedButtonClicked(String fname, String lname, String mail, @Nullable String invitationCode);
    }
}
