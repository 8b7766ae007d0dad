/*
 * Dagger factory for HelpPresenter: it holds one provider per constructor dependency and a
 * MembersInjector, and get() resolves the providers, builds the presenter and runs member
 * injection on it before returning. The static create method only forwards its arguments to the
 * constructor.
 */
package app.presenter;

import app.help.usecase.GetActiveTicketsCountUseCase;
import app.help.usecase.GetFaqCategoriesUseCase;
import app.support.GetSupportPhoneNumber;
import core.errors.ThrowableParser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
    /**
     * Runs after construction, so it can rely on the constructor's null checks having passed.
     */
    public final MembersInjector<HelpPresenter> membersInjector;
    public final Provider<GetFaqCategoriesUseCase> faqCategoriesProvider;
    public final Provider<GetActiveTicketsCountUseCase> activeTicketsCountProvider;
    public final Provider<GetSupportPhoneNumber> supportNumberProvider;
    public final Provider<ThrowableParser> errorParserProvider;

    public HelpPresenterFactory(MembersInjector<HelpPresenter> membersInjector,
                                Provider<GetFaqCategoriesUseCase> faqCategoriesProvider,
                                Provider<GetActiveTicketsCountUseCase> activeTicketsCountProvider,
                                Provider<GetSupportPhoneNumber> supportNumberProvider,
                                Provider<ThrowableParser> errorParserProvider) {
        // Nothing is resolved at construction; providers are consulted only in get().
        this.membersInjector = membersInjector;
        this.faqCategoriesProvider = faqCategoriesProvider;
        this.activeTicketsCountProvider = activeTicketsCountProvider;
        this.supportNumberProvider = supportNumberProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public HelpPresenter get() {
        // Provider values are passed in the order the HelpPresenter constructor expects: FAQ
        // categories, tickets count, support number, error parser; a null from any provider makes
        // that constructor throw.
        return (HelpPresenter) MembersInjectors.injectMembers(this.membersInjector,
                new HelpPresenter(this.faqCategoriesProvider.get(),
                        this.activeTicketsCountProvider.get(),
                        this.supportNumberProvider.get(),
                        this.errorParserProvider.get()));
    }

    /**
     * Same as calling the constructor, but returns the factory typed only as Factory of
     * HelpPresenter.
     */
    public static Factory<HelpPresenter> create(MembersInjector<HelpPresenter> membersInjector,
                                                Provider<GetFaqCategoriesUseCase> faqCategoriesProvider,
                                                Provider<GetActiveTicketsCountUseCase> activeTicketsCountProvider,
                                                Provider<GetSupportPhoneNumber> supportNumberProvider,
                                                Provider<ThrowableParser> errorParserProvider) {
        return new HelpPresenterFactory(membersInjector, faqCategoriesProvider, activeTicketsCountProvider, supportNumberProvider, errorParserProvider);
    }
}
