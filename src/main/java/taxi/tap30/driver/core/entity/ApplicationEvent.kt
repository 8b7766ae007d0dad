package taxi.tap30.driver.core.entity

/**
 * An event the app broadcasts to whatever listens to application events.
 */
interface ApplicationEvent
