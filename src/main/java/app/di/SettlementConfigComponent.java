/*
 * Injection component for SettlementConfigScreen, parent to the component for editing the IBAN.
 */
package app.di;

import app.subcomponent.EditIbanComponent;

import taxi.tap30.driver.ui.controller.SettlementConfigScreen;

public interface SettlementConfigComponent {

    EditIbanComponent.Builder editIbanComponent();

    void injectInto(SettlementConfigScreen target);

    interface Builder {

        SettlementConfigComponent build();
    }
}
