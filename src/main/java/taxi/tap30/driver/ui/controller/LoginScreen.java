/*
 * A fragment that collects a phone number and passes it to a PhoneSignInPresenter, for which it
 * serves as the view. Dependencies arrive through a LoginComponent built by LoginBuilder, and
 * onCreateView returns the inflated view as rewritten by ChangeServerViewModifier. onViewCreated
 * routes the sign-in button click and the keyboard done action to submitPhoneNumber. mvpDelegate
 * is initialized in onActivityCreated, given this view in onResume and detached in onPause.
 * Between those calls the presenter drives loading, error and navigation through the View
 * callbacks. dispose removes the listeners set in onViewCreated and dismisses any error snackbar.
 */
package taxi.tap30.driver.ui.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import app.driver.res.main.R;

import app.navigation3.BaseFragment;

import butterknife.BindView;

import di.auth.LoginComponent;

import javax.inject.Provider;

import app.scope3.LoginBuilder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.injection2.LoginLoaderBinder;
import app.injection2.NavigationActionsAlt;

import app.presenter.PhoneSignInPresenter;

import ui.ChangeServerViewModifier;

import taxi.tap30.driver.core.entity.PhoneNumber;
import taxi.tap30.driver.ui.widget.KeyBoardButton;
import taxi.tap30.driver.ui.widget.SmartButton;
import taxi.tap30.ui.snackbar.TopSnackBar;
import taxi.tap30.ui.snackbar.TopSnackBarBuilder;

public final class LoginScreen extends BaseFragment<LoginComponent> implements PhoneSignInPresenter.View {
    /**
     * Started in onViewCreated with the sign-in button, root layout and activity, and released in
     * dispose.
     */
    public final KeyBoardButton keyBoardButton = new KeyBoardButton();

    @BindView(R.id.smartbutton_signinphonenumber)
    public SmartButton signInPhoneNumberSmartButton;

    @BindView(R.id.edittext_signinphonenumber_number)
    public EditText phoneNumberEditText;

    @BindView(R.id.framelayout_signinphonenumber_progress)
    public FrameLayout progressLayout;

    @BindView(R.id.layout_login_root)
    public FrameLayout rootLayout;

    public ChangeServerViewModifier changeServerViewModifier;

    /**
     * Lazily created by _$_findCachedViewById and cleared in onDestroyView, so views from a
     * destroyed hierarchy are not handed out for a new one.
     */
    public HashMap cache;

    /**
     * Holds the snackbar most recently built by showError; it is null until the first error, and
     * hideError and dispose act only on this instance.
     */
    public TopSnackBar errorSnackBar;

    public LoginLoaderBinder mvpDelegate = new LoginLoaderBinder();

    /**
     * Starts null and is passed unchanged to mvpDelegate.initialize in onActivityCreated, so it
     * has to be assigned before that call for the delegate to receive a non-null factory.
     */
    public Provider<PhoneSignInPresenter> presenterFactory = null;

    /**
     * Read by submitPhoneNumber; getPresenter throws instead of returning null while it is unset.
     */
    public PhoneSignInPresenter presenter;

    public LoginScreen() {
        super(R.layout.controller_login);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (cache == null) {
            cache = new HashMap();
        }
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            cache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public LoginBuilder getComponentBuilder() {
        Context context = getContext();
        // getContext() is null before the fragment is attached, so building the component that
        // early throws NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        return new LoginBuilder(context);
    }

    @Override
    public void injectDependencies(LoginComponent loginComponent) {
        // Fails fast on a null component; injectTo fills this fragment's injected members.
        Intrinsics.checkParameterIsNotNull(loginComponent, "component");
        loginComponent.injectTo(this);
    }

    public final ChangeServerViewModifier getChangeServerViewModifier() {
        // Same pattern as every non-null getter below: an unset field throws
        // UninitializedPropertyAccessException instead of leaking a null.
        ChangeServerViewModifier changeServerViewModifier2 = this.changeServerViewModifier;
        if (changeServerViewModifier2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeServerViewModifier");
        }
        return changeServerViewModifier2;
    }

    public final void setChangeServerViewModifier(ChangeServerViewModifier changeServerViewModifier) {
        Intrinsics.checkParameterIsNotNull(changeServerViewModifier, "<set-?>");
        this.changeServerViewModifier = changeServerViewModifier;
    }

    /**
     * Unlike the other getters, this one returns null as is, since no snackbar exists until
     * showError runs.
     */
    public final TopSnackBar getErrorSnackBar$tap30_driver_2_19_1_102019001_productionFinalRelease() {
        return this.errorSnackBar;
    }

    public final void setErrorSnackBar$tap30_driver_2_19_1_102019001_productionFinalRelease(TopSnackBar topSnackBar) {
        this.errorSnackBar = topSnackBar;
    }

    public final EditText getPhoneNumberEditText() {
        EditText editText = this.phoneNumberEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }
        return editText;
    }

    public final void setPhoneNumberEditText(EditText phoneNumberEditText) {
        Intrinsics.checkParameterIsNotNull(phoneNumberEditText, "<set-?>");
        this.phoneNumberEditText = phoneNumberEditText;
    }

    public final PhoneSignInPresenter getPresenter() {
        PhoneSignInPresenter phoneSignInPresenter = this.presenter;
        if (phoneSignInPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return phoneSignInPresenter;
    }

    public final void setPresenter(PhoneSignInPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final FrameLayout getProgressLayout() {
        FrameLayout frameLayout = this.progressLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
        }
        return frameLayout;
    }

    public final void setProgressLayout(FrameLayout progressLayout) {
        Intrinsics.checkParameterIsNotNull(progressLayout, "<set-?>");
        this.progressLayout = progressLayout;
    }

    public final FrameLayout getRootLayout() {
        FrameLayout frameLayout = this.rootLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        return frameLayout;
    }

    public final void setRootLayout(FrameLayout rootLayout) {
        Intrinsics.checkParameterIsNotNull(rootLayout, "<set-?>");
        this.rootLayout = rootLayout;
    }

    public final SmartButton getSignInPhoneNumberSmartButton() {
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        return smartButton;
    }

    public final void setSignInPhoneNumberSmartButton(SmartButton signInPhoneNumberSmartButton) {
        Intrinsics.checkParameterIsNotNull(signInPhoneNumberSmartButton, "<set-?>");
        this.signInPhoneNumberSmartButton = signInPhoneNumberSmartButton;
    }

    /**
     * Shows the progress overlay (0 is View.VISIBLE), switches the sign-in button to its disabled
     * mode and hides the keyboard. hideLoading undoes the first two steps but does not reopen the
     * keyboard.
     */
    @Override
    public void showLoading() {
        FrameLayout frameLayout = this.progressLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
        }
        frameLayout.setVisibility(0);
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        smartButton.disableMode();
        hideKeyboard();
    }

    @Override
    public void hideLoading() {
        FrameLayout frameLayout = this.progressLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
        }
        // 8 is View.GONE, so the overlay also stops taking layout space rather than only becoming
        // invisible.
        frameLayout.setVisibility(8);
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        smartButton.enableMode();
    }

    @Override
    public void showError(String str) {
        Intrinsics.checkParameterIsNotNull(str, "error");
        FrameLayout frameLayout = this.rootLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        // The snackbar is anchored to rootLayout, so showError throws if rootLayout has not been
        // bound.
        TopSnackBarBuilder topSnackBarBuilder = new TopSnackBarBuilder(frameLayout, str);
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // Each call builds a new snackbar and overwrites the field, so hideError and dispose can
        // reach only the most recent one.
        this.errorSnackBar = topSnackBarBuilder.setBackGroundResource(ContextCompat.getColor(context, taxi.tap30.api.R.color.red)).build();
        TopSnackBar topSnackBar = this.errorSnackBar;
        if (topSnackBar != null) {
            topSnackBar.show();
        }
    }

    @Override
    public void hideError() {
        TopSnackBar topSnackBar = this.errorSnackBar;
        if (topSnackBar != null) {
            topSnackBar.dismiss();
        }
    }

    @Override
    public void openVerificationPage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "phoneNumber");
        // The phone number string travels as the navigation action's argument to the verification
        // destination.
        FragmentKt.findNavController(this).navigate(NavigationActionsAlt.actionVerifyCode(str));
    }

    public final void focusPhoneNumber() {
        EditText editText = this.phoneNumberEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }
        editText.requestFocus();
    }

    /**
     * Sends nothing unless the button reports its required inputs as satisfied; the button was
     * given phoneNumberEditText in onViewCreated. The text is passed to signInPhoneNumber_j4mElXg
     * exactly as typed, with no trimming or formatting here. Both the click listener and the done
     * action lead here, so the check applies to both paths.
     */
    public final void submitPhoneNumber() {
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        if (smartButton.checkNecessaryInputs()) {
            PhoneSignInPresenter phoneSignInPresenter = this.presenter;
            if (phoneSignInPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            EditText editText = this.phoneNumberEditText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
            }
            phoneSignInPresenter.signInPhoneNumber_j4mElXg(editText.getText().toString());
        }
    }

    /**
     * Detaches both listeners so no later event can reach submitPhoneNumber, releases the keyboard
     * listener and dismisses the last snackbar before super.dispose. Every view field is read
     * through a null check that throws, so this must run while the bound views are still assigned.
     */
    @Override
    public void dispose() {
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        smartButton.dispose();
        SmartButton smartButton2 = this.signInPhoneNumberSmartButton;
        if (smartButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        smartButton2.setOnClickListener(null);
        EditText editText = this.phoneNumberEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }

        editText.setOnEditorActionListener(null);
        this.keyBoardButton.dispose();
        TopSnackBar topSnackBar = this.errorSnackBar;
        if (topSnackBar != null) {
            topSnackBar.dismiss();
        }
        super.dispose();
    }

    @Override
    public void restartApp() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // mvpDelegate is initialized only after super.onActivityCreated has run.
        super.onActivityCreated(bundle);
        this.mvpDelegate.initialize(this, this.presenterFactory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach runs after super.onResume, and onPause detaches before super.onPause, so the two
        // calls are in mirror order.
        this.mvpDelegate.attachView(this);
    }

    @Override
    public void onPause() {
        this.mvpDelegate.detachView();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // A null view throws NullPointerException. The fragment's view becomes whatever modify
        // returns, not necessarily the inflated view itself.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        ChangeServerViewModifier changeServerViewModifier2 = this.changeServerViewModifier;
        if (changeServerViewModifier2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeServerViewModifier");
        }
        if (view == null) {
            Intrinsics.throwNpe();
        }
        return changeServerViewModifier2.modify(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps cached views from the old hierarchy out of
        // lookups made against the next one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        SmartButton smartButton = this.signInPhoneNumberSmartButton;
        if (smartButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        // The one-element array lists the fields the button watches to decide whether its inputs
        // are complete.
        EditText[] editTextArr = new EditText[1];
        EditText editText = this.phoneNumberEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }
        editTextArr[0] = editText;
        smartButton.enableDetectorListener(editTextArr);
        SmartButton smartButton2 = this.signInPhoneNumberSmartButton;
        if (smartButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        smartButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LoginScreen.this.submitPhoneNumber();
            }
        });
        EditText editText2 = this.phoneNumberEditText;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }
        // Focus is requested here and again by focusPhoneNumber at the end of this method.
        editText2.requestFocus();
        KeyBoardButton keyBoardButton2 = this.keyBoardButton;
        SmartButton smartButton3 = this.signInPhoneNumberSmartButton;
        if (smartButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
        }
        FrameLayout frameLayout = this.rootLayout;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // getActivity() is null when the fragment is detached, which makes this throw
        // NullPointerException.
        keyBoardButton2.listenToKeyBoard(smartButton3, frameLayout, activity);
        EditText editText3 = this.phoneNumberEditText;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
        }
        editText3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 6 is the "done" IME action
                if (actionId != 6) {
                    // Returning false lets other IME actions fall through to default handling;
                    // returning true on done consumes the event after submitting.
                    return false;
                }
                LoginScreen.this.submitPhoneNumber();
                return true;
            }
        });
        focusPhoneNumber();
    }
}
