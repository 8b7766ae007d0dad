/*
 * Supplies payment, credit, loyalty and initial-state dependencies. Four Retrofit interfaces come
 * from the injected Retrofit, each is wrapped in a repository, and use cases pair the shared
 * executor and main-thread scheduler with those repositories. Two mappers and one relay need no
 * API. The module holds no state, and each provider builds a new object per call.
 */
package app.di2;

import android.content.Context;

import app.bus.EventRelay;
import app.drive.data.AppUpdateChecker;
import app.drive.data.CreditService;
import app.drive.data.DriverRepository;
import app.drive.data.LoyaltyService;
import app.drive.data.MessageRepository;
import app.drive.data.PaymentService;
import app.driver.usecase.GetFavoriteDestinationStatusUseCase;
import app.event.RegistrationState;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import app.mapper.DriveHistoryViewModelMapper;
import app.mapper.RideHistoryListMapper;
import app.message.ObserveMessageEventsUseCase;
import app.repository.AppStatusRepository;
import app.repository.CreditRepository;
import app.repository.LoyaltyRepository;
import app.repository.PaymentRepository;
import credit.usecases.GetUserCreditUseCase;

import taxi.tap30.api.CreditApi;
import taxi.tap30.api.InitialApi;
import taxi.tap30.api.LoyaltyApi;
import taxi.tap30.api.PaymentApi;

import retrofit2.Retrofit;

public class PaymentModule {

    public LoyaltyApi provideLoyaltyApi(Retrofit apiCreator) {
        return apiCreator.create(LoyaltyApi.class);
    }

    public CreditApi provideCreditApi(Retrofit apiCreator) {
        return apiCreator.create(CreditApi.class);
    }

    /**
     * CreditRepository wraps the CreditApi from provideCreditApi; GetUserCreditUseCase in
     * providePaymentStatus reads it as CreditService.
     */
    public CreditService provideCreditSource(CreditApi creditApi) {
        return new CreditRepository(creditApi);
    }

    public InitialApi provideInitialApi(Retrofit apiCreator) {
        return apiCreator.create(InitialApi.class);
    }

    /**
     * AppStatusRepository combines InitialApi with the context and is exposed only as an
     * AppUpdateChecker.
     */
    public AppUpdateChecker provideInitialSource(InitialApi initialApi, Context context) {
        return new AppStatusRepository(initialApi, context);
    }

    public PaymentApi providePaymentApi(Retrofit apiCreator) {
        return apiCreator.create(PaymentApi.class);
    }

    /**
     * Despite the payment name, this builds ObserveMessageEventsUseCase over a MessageRepository,
     * which AppModule2.provideMessageSource supplies.
     */
    public ObserveMessageEventsUseCase providePaymentInteractor(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            MessageRepository messageSource) {
        return new ObserveMessageEventsUseCase(useCaseExecutor, postExecutionThread, messageSource);
    }

    public PaymentService providePaymentSource(PaymentApi paymentApi) {
        return new PaymentRepository(paymentApi);
    }

    public GetUserCreditUseCase providePaymentStatus(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread,
                                                     CreditService creditSource) {
        return new GetUserCreditUseCase(useCaseExecutor, postExecutionThread, creditSource);
    }

    public LoyaltyService provideLoyaltySource(LoyaltyApi loyaltyApi) {
        return new LoyaltyRepository(loyaltyApi);
    }

    /**
     * A plain BehaviorEventRelay without the distinctUntilChanged override that AppModule2 adds to
     * its relays, so two equal RegistrationState values emitted in a row are both delivered.
     */
    public EventRelay<RegistrationState> provideFaqStateStore() {
        return new EventRelay.BehaviorEventRelay<>();
    }

    /**
     * Both mappers take only a Context; this one returns a RideHistoryListMapper and the next a
     * DriveHistoryViewModelMapper.
     */
    public RideHistoryListMapper provideTokenStore(Context context) {
        return new RideHistoryListMapper(context);
    }

    public DriveHistoryViewModelMapper provideWalletStore(Context context) {
        return new DriveHistoryViewModelMapper(context);
    }

    /**
     * The DriverRepository comes from AppModule2.provideDriverSource.
     */
    public GetFavoriteDestinationStatusUseCase provideCreditInteractor(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverSource) {
        return new GetFavoriteDestinationStatusUseCase(useCaseExecutor, postExecutionThread, driverSource);
    }

}
