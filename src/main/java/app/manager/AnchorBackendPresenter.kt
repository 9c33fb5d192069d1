package app.manager

import com.lj250.bt.base.BasePresenter
import com.lj250.bt.http.ApiResponseTag

/**
 * The presenter of the tab hosts (HomeFragment, MessageFriendTabFragment) and the anchor backend page: it holds the
 * view and its requests' subscriptions and makes no request of its own.
 */
class AnchorBackendPresenter(view: ApiResponseTag) : BasePresenter<ApiResponseTag>(view)
