/*
 * Chains the tile reveal animation: when one tile's animation ends, the handler reveals the next
 * tile, and once every tile is shown it enables the tiles and buttons.
 */
package com.qualator.itboy.crazyguess;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final PlayHandler handler;

    AnimationEndListener(PlayHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (handler.activity.tileIndex < handler.activity.letterViews.size()) {
            handler.showNextTile();
        } else {
            handler.enableTiles();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
