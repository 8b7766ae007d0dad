/*
 * Lists three registration stages: not registered, ongoing, and registered.
 */
package app.event;

public enum RegistrationState {
   NOT_REGISTER,
   ON_GOING,
   REGISTERED;
}
