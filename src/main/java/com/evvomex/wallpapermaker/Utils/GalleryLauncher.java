/*
 * Lets the user pick an image with the system content picker and hands it on as a decoded bitmap.
 * The result callback is registered in the constructor; open() launches the picker, and a returned
 * uri is loaded by Glide. The listener then hears start, bitmap and finish on success, or start
 * and finish on failure. A cancelled pick gives a null uri, and the listener hears nothing.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvomex.ulog.uLog;

/** Lets the user pick an image from the gallery and hands it on as a bitmap */
public class GalleryLauncher {
    private final ActivityResultLauncher<String> launcher;
    private GalleryLauncherListener listener;

    public GalleryLauncher(AppCompatActivity activity) {
        // The Activity Result API requires this registration before the activity is started, so
        // the object must be built early in the activity's life.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            // The listener is read only when a result arrives, so setListener must have run by
            // then.
            listener.onStartLoading();
            // Glide.with(activity) ties the load to the activity's lifecycle. A no-argument
            // CustomTarget asks for the original size.
            Glide.with(activity)
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            listener.onBitmapReady(resource);
                            // Finish comes after the bitmap, so the listener has the image before
                            // its loading state ends.
                            listener.onFinishLoading();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            uLog.error("glnch1", "onLoadFailed");
                            // On failure only finish is called, which ends the loading state
                            // without any bitmap.
                            listener.onFinishLoading();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        });
    }

    public void setListener(GalleryLauncherListener listener) {
        this.listener = listener;
    }

    public void open() {
        // The MIME filter lets the picker offer any image type.
        launcher.launch("image/*");
    }
}
