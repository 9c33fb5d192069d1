package registry

import com.lj250.zhaozhi.sylive.adapter.GiftDialogFactoryProvider
import routing.FragmentRouteFactory

/** What the host registers at process start (skin.LegacySkinProvider): the page factory and the gift dialog factory. */
object HostRegistry {
    @JvmStatic
    var fragmentRoutes: FragmentRouteFactory? = null
        private set

    @JvmStatic
    var giftDialogFactory: GiftDialogFactoryProvider? = null
        private set

    @JvmStatic
    fun registerFragmentRoutes(factory: FragmentRouteFactory) {
        fragmentRoutes = factory
    }

    @JvmStatic
    fun registerGiftDialogFactory(provider: GiftDialogFactoryProvider) {
        giftDialogFactory = provider
    }
}
