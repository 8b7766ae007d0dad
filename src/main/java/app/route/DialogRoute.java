/*
 * Dialog route keys, usable as `Scope` values: `SELF` and `INFO_DIALOG`.
 */
package app.route;

import app.scope2.Scope;

public enum DialogRoute implements Scope {
    SELF,
    INFO_DIALOG
}
