/*
 * Renders the attached project with the Renderer it was built with. Each draw first records the
 * canvas size as the project's editor dimension and then renders; with no holder, nothing is
 * drawn. setProject requests a redraw, and release only drops the reference.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.evvomex.wallpapermaker.Models.mProjectHolder;
import com.evvomex.wallpapermaker.Renderer.Renderer;

public class OutView extends View {

    private mProjectHolder projectHolder;
    private final Renderer renderer;

    public OutView(Context context, Renderer renderer) {
        super(context);
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (projectHolder != null) {
            // The size is set before rendering so the project knows the current canvas size when
            // it is drawn.
            projectHolder.getProject().setEditorDimension(canvas.getWidth(), canvas.getHeight());
            renderer.draw(canvas, projectHolder);
        }
    }

    public void setProject(mProjectHolder projectHolder) {
        this.projectHolder = projectHolder;
        // postInvalidate is used, so this can be called from any thread.
        postInvalidate();
    }

    public void release() {
        projectHolder = null;
    }
}
