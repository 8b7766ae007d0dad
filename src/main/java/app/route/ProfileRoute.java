/*
 * Profile route keys as nested section and edit enums. Each implements `Scope`, and all except the
 * top one hold only `SELF`.
 */
package app.route;

import app.scope2.Scope;

public enum ProfileRoute implements Scope {
    SELF,
    ;
    public enum ProfileSectionRoute implements Scope {
        SELF;

        public enum ProfileSectionItemRoute implements Scope {
            SELF;
        }

        public enum ProfileSectionDetailRoute implements Scope {
            SELF;
        }

        public enum ProfileSectionEditRoute implements Scope {
            SELF;
        }

    }

    public enum ProfileEditRoute implements Scope {
        SELF;

        public enum ProfileEditItemRoute implements Scope {
            SELF;
        }
    }

}
