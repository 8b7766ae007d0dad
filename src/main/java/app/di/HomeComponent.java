/*
 * Injection component for HomeScreen that also acts as parent for the components of the screens
 * and widgets reached from home, such as messages, credit, revenue, referral and status toggle.
 * Each child is obtained through the Builder returned by the matching method.
 */
package app.di;

import app.subcomponent.RevenueComponent;
import app.subcomponent.StatusToggleComponent;
import app.subcomponent.MessageParentComponent;

import taxi.tap30.driver.ui.controller.HomeScreen;

public interface HomeComponent {

    void injectTo(HomeScreen target);

    MessageParentComponent.Builder messageTabComponent();

    /**
     * homeComponent yields the MainComponent builder, which must be given a HomeModule before
     * build.
     */
    MainComponent.Builder homeComponent();

    LoyaltyRegisterComponent.Builder loyaltyRegisterComponent();

    ReferralComponent.Builder referralComponent();

    MessagesComponent.Builder messagesComponent();

    CreditComponent.Builder creditComponent();

    RevenueComponent.Builder revenueComponent();

    NpsComponent.Builder npsComponent();

    StatusToggleComponent.Builder statusToggleComponent();

    interface Builder {

        HomeComponent build();
    }
}
