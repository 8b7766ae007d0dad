package app.drive;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AckSenderFactory implements Factory<DaltaTiaAckSender> {
    public final Provider<Context> contextProvider;

    public AckSenderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<DaltaTiaAckSender> create(Provider<Context> contextProvider) {
        return new AckSenderFactory(contextProvider);
    }

    /**
     * Builds a new DaltaTiaAckSender on every call, with the Context current at that time.
     */
    @Override
    public DaltaTiaAckSender get() {
        return new DaltaTiaAckSender(contextProvider.get());
    }
}
