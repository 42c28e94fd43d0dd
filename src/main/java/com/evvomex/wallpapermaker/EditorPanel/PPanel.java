/*
 * Editor preview panel that layers an OutView render, a CropView, a RadiiView and a
 * PhotoControlView, and uses PPanelMode to pick which overlay is shown and gets touches. As a
 * ProjectHost, it receives a wallpaper, wraps it in an mProjectHolder sized to the screen, and
 * gives that holder to each child view. OutView is laid out at the project's full pixel size,
 * centered, and scaled down to fit inside the padded panel; updateOfsAndScl recomputes this when
 * the panel or the project changes size. Photo gestures build up in ox, oy and or, and are written
 * to the wallpaper only through the corrected callbacks.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommonui.Meter;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.EditorPanel.Crop.CropView;
import com.evvomex.wallpapermaker.EditorTools.Tools.Base;
import com.evvomex.wallpapermaker.EditorTools.Tools.CropTool;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.IO.ProjectHost;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolder;
import com.evvomex.wallpapermaker.Renderer.Renderer;

public class PPanel extends FrameLayout implements ProjectHost {
    private final CSS css;

    /**
     * This padding is kept on each side when the project is fitted into the panel.
     */
    private final float prevPadding;
    private final Manager manager;
    private Renderer renderer;
    private final RadiiView radiiView;
    private final PhotoControlView photoControlView;
    private final OutView outView;
    private final CropView cropView;

    /**
     * In _none mode, onTouchEvent hands touches to no overlay.
     */
    private PPanelMode mode = PPanelMode._none;

    private mProjectHolder projectHolder;

    private boolean viewNotReady = true;

    public PPanel(@NonNull Context context, Manager manager) {
        super(context);
        this.manager = manager;
        renderer = Renderer.build("Panel renderer");
        css = APP.get(getContext()).css();

        prevPadding = css.dp2px(12);

        outView = new OutView(context, renderer);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The render stays hidden until a project is attached.
        outView.setVisibility(View.INVISIBLE);
        addView(outView, lp);

        cropView = new CropView(context);
        FrameLayout.LayoutParams lpCrop = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCrop.gravity = Gravity.CENTER;
        addView(cropView, lpCrop);

        radiiView = new RadiiView(context);
        radiiView.setVisibility(View.INVISIBLE);
        addView(radiiView);

        postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 600);

        // These callbacks read projectHolder without null checks, so they need a project to be
        // attached while photo gestures arrive.
        photoControlView = new PhotoControlView(context, css) {
            @Override
            public void onStart() {
                // Snapshots the wallpaper's photo X, Y and rotation into ox, oy and or, so the
                // deltas of a gesture build up from the values at its start.
                mWallpaper wl = projectHolder.getProject();
                ox = wl.getPhotoX();
                oy = wl.getPhotoY();
                or = wl.getPhotoR();
            }

            @Override
            public void onOffsetChanged(float x, float y) {
                if (projectHolder.getProject().hasPhoto()) {
                    // Converts a screen-pixel delta into a fraction of the project's size, undoing
                    // the preview scale. For example, with scale 0.5 and width 1080, a 54 px drag
                    // adds 54 / 1080 / 0.5 = 0.1.
                    ox += x / projectHolder.getWidth() / PPanel.this.scale;
                    oy += y / projectHolder.getHeight() / PPanel.this.scale;

                    // Only the control is moved here; the wallpaper is changed in
                    // onOffsetChangedCorrected.
                    photoControlView.setPhotoXY(
                            ox,
                            oy);
                }
            }

            @Override
            public void onOffsetChangedCorrected(float x, float y) {
                projectHolder.getProject().setPhotoXY(x, y);
            }

            @Override
            public void onScaleChanged(float factor) {
                mWallpaper wl = projectHolder.getProject();
                if (wl.hasPhoto()) {
                    // Clamps the photo scale to [0.15, 4]. For example, a scale of 3 with factor
                    // 1.5 gives 4.5, which is clamped to 4.
                    float v = (float) Math.max(0.15, Math.min(wl.getPhotoScale() * factor, 4f));
                    wl.setPhotoS(v, false);
                }
            }

            @Override
            public void onRotationChanged(float delta) {
                if (projectHolder.getProject().hasPhoto()) {
                    // Rotation builds up the same way as the offset; the wallpaper is set in
                    // onRotationChangedCorrected.
                    or += delta;

                    photoControlView.setPhotoR(or);
                }
            }

            @Override
            public void onRotationChangedCorrected(float rotation) {
                projectHolder.getProject().setPhotoR(rotation);
            }
        };
        photoControlView.setVisibility(INVISIBLE);
        addView(photoControlView);
    }

    public mProjectHolder getPh() {
        return projectHolder;
    }

    /**
     * These fields are package-private, and the photo control reads scale through
     * PPanel.this.scale.
     */
    float offsetX, offsetY;
    /**
     * This is the default scale until updateOfsAndScl has both a project and a panel size.
     */
    float scale = .5f;
    float centerX, centerY;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewNotReady = false;
        updateOfsAndScl();
    }

    private void updateOfsAndScl() {
        if (projectHolder != null) {
            float pw = projectHolder.getWidth();
            float ph = projectHolder.getHeight();

            float vw = getWidth();
            float vh = getHeight();

            // The fit scale is the smaller of the two axis ratios, capped at 1 so small projects
            // are never enlarged. For example, with a 1000×2000 panel, padding 30 and a 1080×2340
            // project, min(940/1080 = 0.870, 1940/2340 = 0.829) gives 0.829.
            scale = Math.min((vw - prevPadding * 2f) / pw, (vh - prevPadding * 2f) / ph);
            if (scale > 1) scale = 1;

            centerX = vw * 0.5f;
            centerY = vh * 0.5f;

            offsetX = (vw - pw) * .5f;
            offsetY = (vh - ph) * .5f;
            radiiView.setCenter(centerX, centerY);

            ViewGroup.LayoutParams lp = outView.getLayoutParams();
            // Layout params and scale are reset only when something changed, which avoids a
            // relayout on every call. Scaling uses the view's default center pivot, so OutView
            // stays centered under Gravity.CENTER.
            if (lp.width != (int) pw || lp.height != (int) ph || outView.getScaleX() != scale) {
                lp.width = (int) pw;
                lp.height = (int) ph;
                outView.setLayoutParams(lp);
                outView.setScaleX(scale);
                outView.setScaleY(scale);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (mode) {
            case _crop:
                cropView.setTouch(event.getX(), event.getY(), event.getAction());
                break;
            case _gradient:
                radiiView.setTouch(event);
                break;
            case _photo:
                photoControlView._onTouchEvent(event);
                break;
            default:
                break;
        }
        // Every touch is consumed, even in _none mode, so this panel keeps receiving the later
        // events of each gesture.
        return true;
    }


    public void switchMode(PPanelMode newMode) {
        // Choosing the current mode again does nothing, so show calls such as cropView.show() are
        // not repeated.
        if (mode == newMode) return;
        // hideOldMode reads mode, so it must run before mode is reassigned.
        hideOldMode();
        mode = newMode;
        showCurrentMode();
    }

    private void hideOldMode() {
        switch (mode) {
            case _gradient:
                radiiView.setVisibility(INVISIBLE);
                break;
            case _crop:
                cropView.setVisibility(INVISIBLE);
                break;
            case _photo:
                photoControlView.setVisibility(INVISIBLE);
                break;
        }
    }

    private void showCurrentMode() {
        switch (mode) {
            case _gradient:
                outView.setVisibility(View.VISIBLE);
                radiiView.setVisibility(View.VISIBLE);
                break;
            case _crop:
                outView.setVisibility(View.INVISIBLE);
                cropView.show();
                break;
            case _photo:
                outView.setVisibility(View.VISIBLE);
                photoControlView.setVisibility(View.VISIBLE);
                break;
            // _none shows the render together with the photo control.
            default:
                outView.setVisibility(View.VISIBLE);
                photoControlView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The panel is registered with the manager only while it is attached to a window.
        manager.registerPanel(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        manager.unregisterPanel();
    }

    @Override
    public int hostId() {
        return 0;
    }

    @Override
    public void setProject(mWallpaper wl) {
        // Any previous holder is released first, whether or not a new wallpaper follows.
        if (projectHolder != null) {
            projectHolder.release();
            projectHolder = null;
        }

        // A null wallpaper hides the render and detaches every child from the old holder.
        if (wl == null) {
            outView.setVisibility(INVISIBLE);
            outView.release();
            radiiView.release();
            cropView.release();
        } else {

            outView.post(new Runnable() {
                @Override
                public void run() {
                    if (wl != manager.getProject()) return; // replaced or released before this ran
                    // The holder is sized to the screen, so the project renders at screen
                    // resolution and is then scaled down by updateOfsAndScl.
                    projectHolder = new mProjectHolder(
                            wl, css.size(SizeId._screenWidth), css.size(SizeId._screenHeight),
                            APP.get(getContext()).getBitmapPull(),
                            "PPanel setProject");
                    projectHolder.setListener(new mProjectHolder.ProjectHolderListener() {
                        @Override
                        public void sizeUpdated() {
                            updateOfsAndScl();
                        }

                        @Override
                        public void updated() {
                            // In crop mode the render is hidden, so redraws are skipped.
                            if (mode != PPanelMode._crop)
                                outView.postInvalidate();
                        }
                    });
                    // The fit is computed before the children get the holder, so the first draw
                    // already uses the right size and scale.
                    updateOfsAndScl();
                    outView.setProject(projectHolder);
                    radiiView.setProject(projectHolder);
                    cropView.setProject(projectHolder);
                    outView.setVisibility(View.VISIBLE);
                    // The update is broadcast only after every child view and the listener are
                    // wired.
                    wl.broadcastUpdate();
                }
            });
        }
    }

    @Override
    public void releaseProject() {
        // The release is guarded, so a second call, or a call after setProject(null), does
        // nothing.
        if (projectHolder != null) {
            projectHolder.release();
            projectHolder = null;
            radiiView.release();
            outView.release();
            cropView.release();
        }
    }

    public void attachTool(Base tool) {
        // Only crop tools are linked; any other tool is ignored.
        if (tool instanceof CropTool) cropView.linkTool((CropTool) tool);
    }

    /**
     * Draws OutView straight into a bitmap taken from the pool, at OutView's measured size. That
     * size is the project's pixel size, because View.draw does not apply the view's own scale
     * transform.
     */
    public mBitmap getSnapshot(BitmapPull bp) {
        com.evvomex.ucommonui.Meter measureIt = Meter.build("snapshot");
        mBitmap bitmap = bp.reserve("demo");
        measureIt.measure(1);
        bitmap.create(outView.getMeasuredWidth(), outView.getMeasuredHeight());
        measureIt.measure(2);
        outView.draw(bitmap.getCanvas());
        measureIt.measure(3);
        return bitmap;
    }
}
