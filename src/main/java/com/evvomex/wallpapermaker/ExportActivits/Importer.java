/*
 * Rebuilds a wallpaper from its serialized form and reports it through ImporterCallback. Without a
 * photo, onDone is called at once on the calling thread. With one, Glide loads the photo file
 * found by its ID, and onDone follows only after the bitmap has been attached; a load failure
 * calls onFail with a plain message.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public class Importer {
    public interface ImporterCallback{
        void onDone(mWallpaper wallpaper);
        void onFail(String msg);
    }
    public Importer(Context context,String serial, ImporterCallback callback){
        final mWallpaper wallpaper = new mWallpaper();
        wallpaper.fromSerial(serial);

        if (wallpaper.hasPhoto()){
            Glide.with(context)
                    .asBitmap()
                    .load(APP.get(context).getFileSystem().id2file(wallpaper.getPhotoData().getPhotoID()))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            wallpaper.getPhotoData().attachPhoto(resource.copy(Bitmap.Config.ARGB_8888, true)); // the project owns its photo, Glide keeps its own
                            callback.onDone(wallpaper);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            uLog.error("impt1","onLoadFailed");
                            callback.onFail("Error");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        else
            callback.onDone(wallpaper);
    }
}
