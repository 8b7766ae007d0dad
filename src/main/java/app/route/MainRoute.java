/*
 * Main-area route keys, with `HomeRoute` and its four nested enums. All of them implement `Scope`,
 * and each home enum holds only `SELF`.
 */
package app.route;

import app.scope2.Scope;

public enum MainRoute implements Scope {
    SELF,
    INBOX,
    PERFORMANCE,
    OFFLINE_MESSAGE,
    BACKGROUND_DETAILS,
    ;

    public enum HomeRoute implements Scope {
        SELF,
        ;

        public enum HomeTabRoute implements Scope {
            SELF,
            ;
        }

        public enum HomeSubRoute implements Scope {
            SELF,
            ;
        }

        public enum HomeDialogRoute implements Scope {
            SELF,
            ;
        }

        public enum HomeNestedRoute implements Scope {
            SELF,
            ;
        }

    }


}
