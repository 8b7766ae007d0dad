package app.presenter;

import core.mvp.BasePresenter;
import driver.ui.BlankViewContractB;

public final class SecondaryPresenter extends BasePresenter<BlankViewContractB> {
}
