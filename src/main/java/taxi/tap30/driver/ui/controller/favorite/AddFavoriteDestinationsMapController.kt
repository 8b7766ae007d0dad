/*
 * Chooses a favourite destination's location on a map fragment found elsewhere in the activity.
 * The accept action reads that map's camera target and pushes the details screen with the target
 * and the category from the arguments. The my-location action moves the same map to the last
 * cached location. When no map fragment is found, both actions do nothing.
 */
package taxi.tap30.driver.ui.controller.favorite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.drive.data.LocationSender
import app.navigation3.BaseController
import app.scope2.ScopedComponent
import app.scope3.AddFavoriteDestinationMapScreenFactory
import app.subcomponent.AddFavoriteDestinationMapComponent
import cartography.CameraUpdate2
import cartography.LatLng2
import com.zalrerex.cartographer.MapFragment
import org.koin.core.KoinComponent
import org.koin.core.inject
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Category
import taxi.tap30.driver.core.entity.Location

/**
 * Picks a favourite destination's place with the pin at the centre of the home map; accepting it
 * goes on to the destination's name.
 */
class AddFavoriteDestinationsMapController(bundle: Bundle) : BaseController<AddFavoriteDestinationMapComponent>(bundle),
    KoinComponent {

    lateinit var acceptLocationButton: Button
    lateinit var pickLocationImageView: ImageView
    lateinit var mapCenterView: View

    private val locationSender: LocationSender by inject()

    override fun getLayoutId() = R.layout.controller_add_favorite_destinations_map

    override fun getComponentBuilder(): ScopedComponent<AddFavoriteDestinationMapComponent, *> =
        AddFavoriteDestinationMapScreenFactory(applicationContext!!)

    override fun injectDependencies(component: AddFavoriteDestinationMapComponent) {
        component.injectTo(this)
    }

    private fun homeMap(): MapFragment? {
        // Searches depth-first: each fragment is checked itself before its child fragments, and
        // the first match in list order wins. The result is null when no fragment matches or the
        // activity is not a FragmentActivity.
        fun find(fragments: List<Fragment>): MapFragment? =
            fragments.firstNotNullOfOrNull { it as? MapFragment ?: find(it.childFragmentManager.fragments) }
        return (activity as? FragmentActivity)?.let { find(it.supportFragmentManager.fragments) }
    }

    fun onAcceptDestinationClicked() {
        // The camera target is read only once the map reports ready, so the saved location is the
        // map's centre at that moment, not the device's position.
        homeMap()?.onReady { map ->
            val target = map.cameraPosition.target
            pushController(
                AddFavoriteDestinationsDetailsController.create(
                    args.getSerializable(KEY_CATEGORY) as Category,
                    Location(target.latitude, target.longitude)
                )
            )
        }
    }

    fun onMyLocationClicked() {
        // The cached location is read at tap time, before the map is ready, and the camera then
        // animates to it.
        val location = locationSender.getCachedLocation().tap30Location
        homeMap()?.onReady { map ->
            map.camera.animate(CameraUpdate2.newLatLng(LatLng2(location.latitude, location.longitude)))
        }
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        fun create(category: Category) =
            AddFavoriteDestinationsMapController(Bundle().apply { putSerializable(KEY_CATEGORY, category) })
    }
}
