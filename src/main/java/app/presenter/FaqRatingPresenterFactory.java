package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import faq.GetFaqRatingUseCase;
import faq.RateFaqAnswerUseCase;
import javax.inject.Provider;

/**
 * Creates a new FaqRatingPresenter on each get, then injects its members.
 */
public final class FaqRatingPresenterFactory implements Factory<FaqRatingPresenter> {
    public final MembersInjector<FaqRatingPresenter> membersInjector;
    public final Provider<ThrowableParser> errorParserProvider;
    public final Provider<GetFaqRatingUseCase> firstProvider;
    public final Provider<RateFaqAnswerUseCase> secondProvider;

    public FaqRatingPresenterFactory(MembersInjector<FaqRatingPresenter> membersInjector, Provider<GetFaqRatingUseCase> firstProvider, Provider<RateFaqAnswerUseCase> secondProvider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public FaqRatingPresenter get() {
        // Arguments go in this order: rating lookup, rating submission, then error parser. The
        // names firstProvider and secondProvider carry only that order.
        return MembersInjectors.injectMembers(this.membersInjector, new FaqRatingPresenter(this.firstProvider.get(), this.secondProvider.get(), this.errorParserProvider.get()));
    }

    public static Factory<FaqRatingPresenter> create(MembersInjector<FaqRatingPresenter> membersInjector, Provider<GetFaqRatingUseCase> firstProvider, Provider<RateFaqAnswerUseCase> secondProvider, Provider<ThrowableParser> errorParserProvider) {
        return new FaqRatingPresenterFactory(membersInjector, firstProvider, secondProvider, errorParserProvider);
    }
}
