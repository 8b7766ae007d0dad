/*
 * Names the two sort directions, up and down, as plain constants.
 */
package app.event;

public enum SortOrder {
   UP,
   DOWN;
}
