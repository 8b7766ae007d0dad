package app.presenter;

import app.drive.data.LocationSender;
import core.mvp.BasePresenter;
import driver.ui.MapLocationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriverLocationPresenter extends BasePresenter<MapLocationView> {
    public final LocationSender driverLocationRepository;

    public DriverLocationPresenter(LocationSender driverLocationRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(driverLocationRepository, "driverLocationRepository");
        this.driverLocationRepository = driverLocationRepository;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        this.zoomToCachedLocation();
    }

    public final void zoomToCachedLocation() {
        class SetZoomToCachedLocation extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                this.invoke((MapLocationView) view);
                return Unit.INSTANCE;
            }

            public final void invoke(MapLocationView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.setZoomLevelOnMap(driverLocationRepository.getCachedLocation().getTap30Location());
            }

            SetZoomToCachedLocation() {
                super(1);
            }
        }

        this.defer(new SetZoomToCachedLocation());
    }

    public final void goToMyLocation() {
        class ShowMyLocation extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                this.invoke((MapLocationView) view);
                return Unit.INSTANCE;
            }

            public final void invoke(MapLocationView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.showMyLocationPosition(driverLocationRepository.getCachedLocation().getTap30Location());
            }

            ShowMyLocation() {
                super(1);
            }
        }

        this.defer(new ShowMyLocation());
    }
}
