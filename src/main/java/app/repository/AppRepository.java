/*
 * Serves app-wide state: it forwards version, feature, Play services and package-name requests to
 * AppApi and maps each response into a domain entity. It keeps the map style and SOS data in
 * preferences, and rebroadcasts lifecycle states and application events through conflated
 * broadcast channels. The map style has two stored sources. A mock key string, when set, wins over
 * the server style that is saved on each enabled-features fetch. The preference delegates are
 * addressed through the static properties array, whose indexes 0 to 2 pair with the mock style,
 * server style and SOS data accessors.
 */
package app.repository;

import app.drive.data.AppStateRepository;
import app.locale.DtoMapper;
import app.locale.FaqMapper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;

import core.prefs.AppPreferences;
import core.prefs.GsonPreference;
import core.prefs.StringPref;

import taxi.tap30.api.AppApi;
import taxi.tap30.driver.core.api.UpdateDeviceInfoApiDto;
import taxi.tap30.driver.core.entity.AppLifecyleState;
import taxi.tap30.driver.core.entity.AppVersionInfo;
import taxi.tap30.driver.core.entity.ApplicationEvent;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.EnabledFeatures;
import taxi.tap30.driver.core.entity.GmsVersionInfo;
import taxi.tap30.driver.core.entity.MapStyle;
import taxi.tap30.driver.core.entity.MapStyleStored;
import taxi.tap30.driver.core.entity.PackageNameIssueHelper;
import taxi.tap30.driver.core.entity.SosData;

public final class AppRepository implements AppStateRepository {
    /**
     * Conflated: it holds only the newest lifecycle state, and each subscription opened by
     * getAppLifecycleState first receives that latest value, if any.
     */
    public final ConflatedBroadcastChannel<AppLifecyleState> appLifecycleStateSubject;
    public final AppApi api;
    public final Context context;
    /**
     * Holds the mock style key, "MAPBOX" or "GOOGLE", or null when no mock is set; it is read and
     * written through properties[0].
     */
    public final StringPref mockMapStylePref = AppPreferences.stringPref("mockMapStyle", null);
    public final Gson gson;
    /**
     * Server-provided style, stored as JSON through Gson under "MAP_STYLE"; it falls back to a
     * "GOOGLE" style with a null second field until an enabled-features fetch saves one.
     */
    public final GsonPreference<MapStyleStored> mapStylePref;
    /**
     * Defaults to null, so getSosData fails until setSosData has stored something.
     */
    public final GsonPreference<SosData> sosDataPref;
    /**
     * Conflated like the lifecycle channel, so only the newest application event is kept for
     * subscribers.
     */
    public final ConflatedBroadcastChannel<ApplicationEvent> applicationEventSubject;

    public AppRepository(AppApi appApi, Context context, Gson gson) {
        this.api = appApi;
        this.context = context;
        this.gson = gson;
        this.appLifecycleStateSubject = new ConflatedBroadcastChannel<>();
        // Must be assigned before the stored-style read below, which goes through this field.
        mapStylePref = new GsonPreference<>(gson, "MAP_STYLE", new MapStyleStored("GOOGLE", null), MapStyleStored.class);
        // Reads the stored map style once when the repository is created.
        getServerMapStyle().toMapStyle();
        sosDataPref = new GsonPreference<>(gson, "sos_data", null, SosData.class);
        applicationEventSubject = new ConflatedBroadcastChannel<>();
        AppPreferences.booleanPref("MIGRATE_TO_TICKETING_V2", true);
    }

    @Override
    public ReceiveChannel<ApplicationEvent> applicationEvents() {
        // Each call opens a fresh subscription that starts with the most recent event, if any, and
        // then receives later ones.
        return applicationEventSubject.openSubscription();
    }

    @Override
    public ReceiveChannel<AppLifecyleState> getAppLifecycleState() {
        return appLifecycleStateSubject.openSubscription();
    }

    @Override
    public Single<List<AppVersionInfo>> getAppVersionInfo() {
        // Asks for the update requirements of the "ANDROID" platform; AppVersionInfoMapper turns
        // the version DTOs into entities in the same order.
        return api.getUpdateRequirement("ANDROID").map(AppVersionInfoMapper.INSTANCE);
    }

    @Override
    public Single<EnabledFeatures> getEnabledFeatures() {
        // The mapping runs on each successful response, so every successful subscription also
        // overwrites the stored server map style before EnabledFeatures is built; getMapStyle then
        // returns the new style unless a mock is set.
        return api.getEnabledFeatures().map(apiResponse -> {

            setServerMapStyle(FaqMapper.toMapStyle(apiResponse.getData().getMap()).toMapStyleStored());

            // The settlement, line opt-out and user conduct configs are converted by DtoMapper;
            // loyalty, application report, traversed distance and tip configs are passed on as
            // received.
            return new EnabledFeatures(
                    apiResponse.getData().getLoyalty(),
                    apiResponse.getData().getApplicationReport(),
                    DtoMapper.toFeatureConfig(apiResponse.getData().getSettlementConfig()),
                    apiResponse.getData().getTraversedDistanceConfig(),
                    DtoMapper.toFeatureConfig(apiResponse.getData().getLineOptOutConfig()),
                    apiResponse.getData().getTipConfig(),
                    DtoMapper.toFeatureConfig(apiResponse.getData().getUserConduct())
            );
        });

    }

    @Override
    public Single<GmsVersionInfo> getGmsVersionInfo() {
        final String abi;
        final int sdk;
        sdk = android.os.Build.VERSION.SDK_INT;
        // Below API 21 only the single Build.CPU_ABI is available; from 21 on, the first entry of
        // SUPPORTED_ABIS is the device's most preferred ABI, for example arm64-v8a on many 64-bit
        // phones.
        if (sdk < Build.VERSION_CODES.LOLLIPOP) {
            abi = Build.CPU_ABI;
        } else {
            abi = Build.SUPPORTED_ABIS[0];
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi is the screen density in dots per inch, for example 480 on an xxhdpi screen;
        // it is sent with the ABI and SDK level in the Play services URL request.
        int density = metrics.densityDpi;
        return api.getGooglePlayServicesUrl(abi, sdk, density).map(GmsVersionInfoMapper.INSTANCE);
    }

    @Override
    public MapStyle getMapStyle() {
        // A mock style set through setMapStyleMocking takes precedence; the server style is used
        // only while the mock key is null.
        MapStyle mockMapStyle = getMockMapStyle();
        if (mockMapStyle != null) {
            return mockMapStyle;
        }
        return getServerMapStyle().toMapStyle();
    }

    @Override
    public SosData getSosData() {
        SosData sosData = getSavedSosData();
        // When nothing has been saved, Intrinsics.throwNpe throws a null-pointer exception instead
        // of returning null, so callers must store data with setSosData first.
        if (sosData == null) {
            Intrinsics.throwNpe();
        }
        return sosData;
    }

    @Override
    public Single<PackageNameIssueHelper> reportPackageNameIssue() {
        return api.reportPackageNameIssue().map(PackageNameIssueMapper.INSTANCE);
    }

    @Override
    public void sendApplicationEvent(ApplicationEvent applicationEvent) {
        // offer on a conflated broadcast channel replaces any unread value instead of suspending,
        // so rapid events can collapse to the last one for a slow subscriber.
        this.applicationEventSubject.offer(applicationEvent);
    }

    // Setting the map style has no effect; it comes from the mock or the server.
    public void setMapStyle(MapStyle mapStyle) {
    }

    @Override
    public void setMapStyleMocking(MapStyle mapStyle) {
        // Round trip with getMockMapStyle: MapBox is saved as "MAPBOX", any other style as
        // "GOOGLE", and null clears the mock so getMapStyle falls back to the server style.
        if (mapStyle != null) {
            String key;
            if (mapStyle instanceof MapStyle.MapBox) {
                key = "MAPBOX";
            } else {
                key = "GOOGLE";
            }
            setMockMapStyleInternal(key);
        } else {
            setMockMapStyleInternal(null);
        }
    }

    @Override
    public void setSosData(SosData sosData) {
        setSavedSosData(sosData);
    }

    @Override
    public void updateAppLifecycleState(AppLifecyleState state) {
        // Same conflated behaviour as application events: a state not yet read is replaced by the
        // newer one.
        this.appLifecycleStateSubject.offer(state);
    }

    @Override
    public Object updateDeviceInfo(DeviceInfo deviceInfo, Continuation<? super Unit> continuation) {
        // Java form of a suspend call: the continuation is passed through. If the API call
        // suspends, it returns the COROUTINE_SUSPENDED marker, which must be handed back so the
        // caller is resumed later; any other result means the call finished, and Unit is returned.
        Object result = api.updateDeviceInfo(new UpdateDeviceInfoApiDto(FaqMapper.toDeviceInfoDto(deviceInfo)),
                (Continuation) continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final MapStyle getMockMapStyle() {
        String mockMapStyleInternal = getMockMapStyleInternal();
        if (mockMapStyleInternal != null) {
            // Any stored string other than "MAPBOX" yields the Google style; the MapBox case
            // always uses the same fixed style URL.
            if (mockMapStyleInternal.equals("MAPBOX")) {
                return new MapStyle.MapBox("http://maps.example/styles/basic/style.json");
            } else {
                return MapStyle.Google.INSTANCE;
            }
        } else {
            return null;
        }
    }

    public final String getMockMapStyleInternal() {
        // properties[0] is the descriptor the preference delegate receives for the mock-style
        // accessor pair.
        return mockMapStylePref.getValue(AppRepository.this, properties[0]);
    }

    public final void setMockMapStyleInternal(String mockMapStyle) {
        mockMapStylePref.setValue(AppRepository.this, properties[0], mockMapStyle);
    }

    public final MapStyleStored getServerMapStyle() {
        return mapStylePref.getValue(AppRepository.this, properties[1]);
    }

    public final void setServerMapStyle(MapStyleStored mapStyle) {
        // Called from getEnabledFeatures with the server style converted by FaqMapper, replacing
        // the previously stored value.
        mapStylePref.setValue(AppRepository.this, properties[1], mapStyle);
    }

    public final void setSavedSosData(SosData sosData) {
        sosDataPref.setValue(AppRepository.this, properties[2], sosData);
    }

    public final SosData getSavedSosData() {
        return sosDataPref.getValue(AppRepository.this, properties[2]);
    }

    /**
     * Property descriptors handed to the preference delegates; the accessors index them as 0 for
     * the mock style, 1 for the server style and 2 for SOS data.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppRepository.class), "mockMapStyleInternal", "getMockMapStyleInternal()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppRepository.class), "serverMapStyle", "getServerMapStyle()Ltaxi/tap30/driver/core/entity/MapStyleStored;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppRepository.class), "savedSosData", "getSavedSosData()Ltaxi/tap30/driver/core/entity/SosData;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppRepository.class), "shouldSMigrateToTicketingV2", "getShouldSMigrateToTicketingV2()Z")),
    };
}
