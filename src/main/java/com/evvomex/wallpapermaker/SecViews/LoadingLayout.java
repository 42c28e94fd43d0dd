/*
 * A plain View with no drawing or behaviour added beyond the base class.
 */
package com.evvomex.wallpapermaker.SecViews;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class LoadingLayout extends View {
    public LoadingLayout(@NonNull Context context) {
        super(context);
    }
}
