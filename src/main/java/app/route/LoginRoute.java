/*
 * Login and support route keys as enums nested up to five levels deep, down to
 * `SupportEmptyDetailRoute`. Every enum here implements `Scope` and has a `SELF` constant.
 */
package app.route;

import app.scope2.Scope;

public enum LoginRoute implements Scope {
    SELF;

    /**
     * Constants keep declaration order, so `ordinal()` gives `PHONE_NUMBER_BASED_LOGIN` 1,
     * `CODE_VERIFICATION` 2 and `SIGN_UP` 3.
     */
    public enum LoginStepRoute implements Scope {
        SELF,
        PHONE_NUMBER_BASED_LOGIN,
        CODE_VERIFICATION,
        SIGN_UP;
    }

    public enum SupportRoute implements Scope {
        SELF,
        DEVELOPER_SETTINGS,
        SPLASH,
        SOS;

        /**
         * Support action keys, with nested message, empty-state and navigation route enums.
         */
        public enum SupportActionRoute implements Scope {
            SELF,
            STATUS_TOGGLE,
            RIDE_ACCEPTANCE_FAILURE,
            NAVIGATION,
            LOYALTY_REGISTER;

            public enum SupportMessageRoute implements Scope {
                SELF,
                DETAILED_MESSAGE;
            }

            public enum SupportEmptyRoute implements Scope {
                SELF;

                public enum SupportEmptyDetailRoute implements Scope {
                    SELF;
                }
            }

            public enum SupportNavigationRoute implements Scope {
                SELF;
            }
        }

        public enum SupportExitRoute implements Scope {
            SELF;
        }

        /**
         * Ticket keys run from history and detailed info to questions, answer and new ticket.
         */
        public enum SupportTicketRoute implements Scope {
            SELF,
            TICKET_HISTORY,
            TICKET_DETAILED_INFO,
            DETAILED_QUESTIONS,
            ANSWER,
            NEW_TICKET;
        }

    }


}
