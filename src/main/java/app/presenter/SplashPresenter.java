/*
 * Declares no members; it inherits all behavior from BasePresenter for ReservedCallbacksA views.
 */
package app.presenter;

import core.mvp.BasePresenter;
import driver.ui.ReservedCallbacksA;

public final class SplashPresenter extends BasePresenter<ReservedCallbacksA> {
}
