/*
 * Incentive route keys as nested enums. Every enum here implements `Scope` and has a `SELF`
 * constant, so each nested type can stand as its own `Scope` key.
 */
package app.route;

import app.scope2.Scope;

public enum IncentiveRoute implements Scope {
    SELF;

    public enum IncentiveGroupRoute implements Scope {
        SELF;

        public enum IncentiveGroupItemRoute implements Scope {
            SELF;
        }

    }

    public enum IncentiveDetailRoute implements Scope {
        SELF
    }

    public enum IncentiveInfoRoute implements Scope {
        SELF;
    }

    public enum IncentiveLevelRoute implements Scope {
        SELF;

        public enum IncentiveLevelItemRoute implements Scope {
            SELF;
        }
    }

    /**
     * The only enum in this file with constants beyond `SELF`. There are four of them, each naming
     * an incentive section.
     */
    public enum IncentiveListRoute implements Scope {
        SELF,
        MISSION,
        INCENTIVES,
        INCENTIVE_DETAILED_INFO,
        LOYALTY_LEVEL;
    }

    public enum IncentiveMissionRoute implements Scope {
        SELF;
    }

}
