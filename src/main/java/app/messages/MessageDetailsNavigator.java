/*
 * Callback contract for navigating from a CondensedMessage to its details.
 */
package app.messages;

public interface MessageDetailsNavigator {
    
    public abstract void goToMessageDetails(@org.jetbrains.annotations.NotNull
    taxi.tap30.driver.core.entity.CondensedMessage message);
}
