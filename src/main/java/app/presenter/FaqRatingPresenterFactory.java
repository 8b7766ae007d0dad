/*
 * Dagger factory that builds a FaqRatingPresenter from three providers and then applies a members
 * injector to it. The providers are stored by the constructor or by create. get pulls one value
 * from each provider and calls the presenter constructor. It then passes the new presenter through
 * MembersInjectors.injectMembers before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import javax.inject.Provider;
import support.GetFaqRating;
import support.RateFaqAnswer;

public final class FaqRatingPresenterFactory implements Factory<FaqRatingPresenter> {
    /**
     * Applied to every presenter this factory builds, after construction.
     */
    public final MembersInjector<FaqRatingPresenter> membersInjector;
    public final Provider<ThrowableParser> errorParserProvider;
    /**
     * Provider of GetFaqRating, passed second to the presenter constructor.
     */
    public final Provider<GetFaqRating> firstProvider;
    /**
     * Provider of RateFaqAnswer, passed first to the presenter constructor.
     */
    public final Provider<RateFaqAnswer> secondProvider;

    public FaqRatingPresenterFactory(MembersInjector<FaqRatingPresenter> membersInjector, Provider<GetFaqRating> firstProvider, Provider<RateFaqAnswer> secondProvider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public FaqRatingPresenter get() {
        // The presenter takes the rating submission first, then the rating lookup and the error
        // parser.
        return MembersInjectors.injectMembers(this.membersInjector, new FaqRatingPresenter(this.secondProvider.get(), this.firstProvider.get(), this.errorParserProvider.get()));
    }

    /**
     * Static entry point with the same argument order as the constructor; it only wraps the four
     * arguments in a new factory.
     */
    public static Factory<FaqRatingPresenter> create(MembersInjector<FaqRatingPresenter> membersInjector, Provider<GetFaqRating> firstProvider, Provider<RateFaqAnswer> secondProvider, Provider<ThrowableParser> errorParserProvider) {
        return new FaqRatingPresenterFactory(membersInjector, firstProvider, secondProvider, errorParserProvider);
    }
}
