/*
 * A presenter bound to BlankViewContractE that adds nothing to BasePresenter.
 */
package app.presenter;

import core.mvp.BasePresenter;
import driver.ui.BlankViewContractE;

public final class ReportPresenter extends BasePresenter<BlankViewContractE> {
}
