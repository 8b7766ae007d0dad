/*
 * A `Scope` enum for levels that holds only `SELF`.
 */
package app.route;

import app.scope2.Scope;

public enum LevelRoute implements Scope {
    SELF,
    ;

}
