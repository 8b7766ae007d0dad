/*
 * Logs just the message of a referral dialog result stream failure at debug level, without a stack
 * trace.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import com.orhanobut.logger.Logger;

class ReferralErrorLogger implements Consumer<Throwable> {
    static final ReferralErrorLogger INSTANCE = new ReferralErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Logger.d(error.getMessage());
    }
}
