/*
 * Shows the activity's current picture in a dialog; tapping the picture or the area outside it
 * closes the dialog.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

class ImageDialog extends Dialog
{
    private final PlayActivity activity;

    public ImageDialog(PlayActivity activity, Context context, int theme)
    {
        super(context, theme);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_dialog);
        setCanceledOnTouchOutside(true);
        ImageView imageView = (ImageView)findViewById(R.id.image);
        // The bitmap is read once in onCreate, so later changes to currentBitmap do not reach a
        // dialog that is already built.
        imageView.setImageBitmap(this.activity.currentBitmap);
        imageView.setOnClickListener(new DismissClickListener(this));
    }
}
