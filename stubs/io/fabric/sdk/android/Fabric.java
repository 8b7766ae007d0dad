// Stand-in for Fabric (io.fabric.sdk.android), which no registry here serves. It starts the kits
// it is given with the application context; there is no Fabric server to report to.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;
    final Context context;
    final String appIdentifier;
    final Kit[] kits;

    Fabric(Builder builder) {
        context = builder.context;
        appIdentifier = builder.appIdentifier != null ? builder.appIdentifier : context.getPackageName();
        kits = builder.kits;
    }

    public static synchronized Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
            for (Kit kit : fabric.kits) kit.start(fabric.context);
        }
        return singleton;
    }

    public static class Builder {
        private final Context context;
        private String appIdentifier;
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder appIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Fabric build() {
            return new Fabric(this);
        }
    }
}
