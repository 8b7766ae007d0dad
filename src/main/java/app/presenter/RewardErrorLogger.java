/*
 * Logs a failed referral reward fetch at debug level with the error message; fetchReferredUsers
 * still runs afterwards via doFinally.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import com.orhanobut.logger.Logger;

class RewardErrorLogger implements Consumer<Throwable> {
    static final RewardErrorLogger INSTANCE = new RewardErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Logger.d("Unable to get referral reward...." + error.getMessage());
    }
}
