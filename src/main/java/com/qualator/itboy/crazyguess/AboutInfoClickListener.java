/*
 * Plays the button sound, has the about dialog show its about info, then dismisses that dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class AboutInfoClickListener implements View.OnClickListener {
    final AboutDialog owner;

    AboutInfoClickListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButton();
        owner.showAboutInfo();
        owner.dismiss();
    }
}
