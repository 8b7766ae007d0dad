/*
 * Contract for supplying the map as a Fragment built around an overlay view. It also registers
 * callbacks that receive the typed map handler, one once it is initialized and one once it is
 * ready.
 */
package cartography;

import androidx.fragment.app.Fragment;

import com.zalrerex.cartographer.CartographerOverlayView;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MapFragmentProvider<M extends MapViewHandler> {

    @NotNull
    Fragment getFragment(@NotNull CartographerOverlayView overlayView);

    void onInitialized(@NotNull Function1<? super M, Unit> listener);

    void onReady(@NotNull Function1<? super M, Unit> listener);

}
