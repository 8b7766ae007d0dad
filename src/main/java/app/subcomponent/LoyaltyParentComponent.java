package app.subcomponent;

import taxi.tap30.driver.ui.controller.LoyaltyController;

/**
 * Injects LoyaltyController and exposes the incentives, mission dialog and loyalty level builders.
 */
public interface LoyaltyParentComponent {

    void injectTo(LoyaltyController controller);

    IncentivesComponent.Builder incentivesComponent();

    MissionDialogComponent.Builder missionDialogComponent();

    LoyaltyLevelComponent.Builder loyaltyLevelComponent();

    interface Builder {

        LoyaltyParentComponent build();
    }
}
