/*
 * Declares no members; every behavior is inherited from BasePresenter for BlankViewContractA
 * views.
 */
package app.presenter;

import core.mvp.BasePresenter;
import driver.ui.BlankViewContractA;

public final class MainPresenter extends BasePresenter<BlankViewContractA> {
}
