/*
 * An immutable holder: every field is set once in the constructor and read through getters, with
 * no setters. Serializable marks it for Java serialization, which succeeds only if the value in
 * each field can be serialized too. Scores are kept as ints and colours as strings, and nothing is
 * derived or parsed here.
 */
package app.ui2;

import java.io.Serializable;
import java.util.List;

import taxi.tap30.driver.core.entity.Icon;
import taxi.tap30.driver.core.entity.LoyaltyIncentive;
import taxi.tap30.driver.core.entity.LoyaltyLevelStatus;
import taxi.tap30.driver.core.entity.LoyaltyMission;
import taxi.tap30.driver.core.entity.LoyaltyNotification;

/**
 * One loyalty level as a level page shows it: the level itself with the driver's score, mission
 * and notifications.
 */
public final class CourseItem implements Serializable {
    private final LoyaltyLevelStatus status;
    /**
     * Kept as the string the caller gave; no colour format is checked or parsed here.
     */
    private final String iconColor;
    private final String title;
    /**
     * The driver's score and the next level's minimum score are stored side by side; the class
     * does no arithmetic on them.
     */
    private final int currentScore;
    private final String description;
    private final int nextLevelMinScore;
    private final LoyaltyMission mission;
    /**
     * The lists are stored by reference, not copied, so later changes to the caller's list show
     * through the getters.
     */
    private final List<LoyaltyIncentive> incentives;
    private final List<LoyaltyNotification> notifications;
    private final Icon icon;
    private final String backgroundColor;

    /**
     * No argument is checked, so nulls and empty lists are kept as given.
     */
    public CourseItem(LoyaltyLevelStatus status, String iconColor, String title, int currentScore, String description, int minScore,
                      int nextLevelMinScore, LoyaltyMission mission, List<LoyaltyIncentive> incentives,
                      List<LoyaltyNotification> notifications, Icon icon, String backgroundColor) {
        this.status = status;
        this.iconColor = iconColor;
        this.title = title;
        this.currentScore = currentScore;
        this.description = description;
        this.nextLevelMinScore = nextLevelMinScore;
        this.mission = mission;
        this.incentives = incentives;
        this.notifications = notifications;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
    }

    public LoyaltyLevelStatus getStatus() {
        return status;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getTitle() {
        return title;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public String getDescription() {
        return description;
    }

    public int getNextLevelMinScore() {
        return nextLevelMinScore;
    }

    public LoyaltyMission getMission() {
        return mission;
    }

    /**
     * Returns the same list object that was passed to the constructor.
     */
    public List<LoyaltyIncentive> getIncentives() {
        return incentives;
    }

    public List<LoyaltyNotification> getNotifications() {
        return notifications;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
