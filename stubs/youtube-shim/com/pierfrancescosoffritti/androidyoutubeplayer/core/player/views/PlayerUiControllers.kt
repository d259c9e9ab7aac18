// Stands in for YouTubePlayerView.getPlayerUiController() of older YouTube player cores; the served 11.1.0 has none.
@file:JvmName("PlayerUiControllers")

package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

/**
 * The view's native player controls. They are the served DefaultPlayerUiController, which needs the
 * player, so the settings given here are applied, and the controls put in the view, once it is ready.
 */
val YouTubePlayerView.playerUiController: PendingPlayerUiController
    get() = PendingPlayerUiController(this)

class PendingPlayerUiController(private val view: YouTubePlayerView) {
    private var fullscreenButton = true

    init {
        view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                val controller = DefaultPlayerUiController(view, youTubePlayer)
                controller.showFullscreenButton(fullscreenButton)
                view.setCustomPlayerUi(controller.rootView)
            }
        })
    }

    fun showFullscreenButton(show: Boolean): PendingPlayerUiController {
        fullscreenButton = show
        return this
    }
}
