/*
 * Hosts the wallpaper editor screen. It loads a serialized project from the launching intent into
 * a shared Manager, which the preview panel, bottom tool bar and exporter all work on. Saving
 * starts an export through the export sheet: a permission check on older Android, then an optional
 * interstitial ad, and only then the Exporter. Closing the editor renders a thumbnail from a
 * preview snapshot, writes the project on a background task and then releases resources and
 * finishes. A waiting page covers the screen during loading, export and close.
 */
package com.evvomex.wallpapermaker;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.AppHolder.uAppLayout;
import com.evvomex.ucommonui.TopNav.uTopNav;
import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.EditorPanel.PPanel;
import com.evvomex.wallpapermaker.EditorPanel.PPanelMode;
import com.evvomex.wallpapermaker.EditorTools.Drawables.PatternDrawable;
import com.evvomex.wallpapermaker.EditorTools.NavTools;
import com.evvomex.wallpapermaker.EditorTools.Tools.Base;
import com.evvomex.wallpapermaker.ExportActivits.DoOnBackground;
import com.evvomex.wallpapermaker.ExportActivits.ExportSheet;
import com.evvomex.wallpapermaker.ExportActivits.Exporter;
import com.evvomex.wallpapermaker.ExportActivits.ExporterThumb2;
import com.evvomex.wallpapermaker.ExportActivits.Importer;
import com.evvomex.wallpapermaker.ExportActivits.PhotoAttacher;
import com.evvomex.wallpapermaker.ExportActivits.WaitingPage;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.SecViews.IconView;
import com.evvomex.wallpapermaker.SecViews.OverlayLayout;
import com.evvomex.wallpapermaker.Utils.EditorLauncher;
import com.evvomex.wallpapermaker.Utils.GalleryLauncher;
import com.evvomex.wallpapermaker.Utils.GalleryLauncherListener;

public class EditorActivity extends AppCompatActivity {

    /**
     * Ad unit passed to InterstitialAd.load in loadAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private final GalleryLauncher galleryLauncher = new GalleryLauncher(this);

    /**
     * Holds the open project; the preview panel, NavTools, Exporter and closeEditor all read it
     * from here.
     */
    private final Manager manager = new Manager();
    private PPanel previewPanel;
    private uAppLayout baseLayout;
    private OverlayLayout overlayLayout;
    private uTopNav topNav;
    private ExportSheet exportSheet;
    private WaitingPage waitingPage;
    private InterstitialAd interstitialAd;
    private ExportSheet.ExportJobs pendingJob; // the export that waits for the ad to close
    /**
     * Set by the first closeEditor call so that a second back or close request cannot start
     * another save.
     */
    private boolean isClosing = false;
    /**
     * Thumbnail edge in pixels, converted once from shared._size_thumb_dp and used by closeEditor.
     */
    private int thumbSize;

    /**
     * Builds the views in order: preview panel, tool bar, top bar and overlay inside the app
     * layout, then the gallery listener, export sheet and waiting page, and finally ad setup.
     */
    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP.get(this).setGalleryLauncher(galleryLauncher);
        thumbSize = (int)APP.get(this).css().dp2px(shared._size_thumb_dp);
        previewPanel = new PPanel(this, manager);

        // NavTools reports tool actions back here; each override routes them to the top bar, the
        // preview panel or the file system.
        NavTools nav = new NavTools(this, manager) {
            @Override
            public void fileDeleted(long fileID) {
                // Writes the current project before the photo file with the given id is deleted
                // from storage.
                mWallpaper prj = manager.getProject();
                APP.get(EditorActivity.this).getFileSystem().write(prj);
                APP.get(EditorActivity.this).getFileSystem().deletePhotoFile(fileID);
            }

            @Override
            public void hideTopNav() {
                // Only changes visibility when the bar is not already gone; showTopNav does the
                // same for the visible state.
                if(topNav.getVisibility() != View.GONE)
                topNav.setVisibility(View.GONE);
            }

            @Override
            public void showTopNav() {
                if(topNav.getVisibility() != View.VISIBLE)
                topNav.setVisibility(View.VISIBLE);
            }

            @Override
            public void switchPanelMode(PPanelMode panelMode) {
                previewPanel.switchMode(panelMode);
            }

            @Override
            public void attachToolToPanel(Base tool) {
                previewPanel.attachTool(tool);
            }

            @Override
            public void userRequestCloseTheEditor() {
                closeEditor();
            }
        };

        APP.get(this).setFooterNav(nav);


        overlayLayout = new OverlayLayout(this);

        baseLayout  = uAppLayout.build(APP.get(this).css())
                .hasTopNav(buildNav(this))
                .hasBotNav(nav)
                .hasOverlay(overlayLayout).get();

        baseLayout.getBody().addView(previewPanel);
        baseLayout.setBackground(new PatternDrawable(APP.get(this).css()));
        setContentView(baseLayout);
        // The posted call runs only after onCreate has returned, so waitingPage, which
        // loadProject's callbacks hide, is already assigned by then.
        baseLayout.postDelayed(()->loadProject(),100);

        galleryLauncher.setListener(new GalleryLauncherListener() {
            @Override            public void onStartLoading() {
                overlayLayout.goLoading();
            }

            @Override            public void onBitmapReady(Bitmap bitmap) {
                // Puts the picked bitmap into the current project through the panel's photo
                // holder.
                PhotoAttacher.attach(manager.getProject(), previewPanel.getPh(), bitmap);
            }

            @Override            public void onFinishLoading() {
                overlayLayout.goHide();
            }
        });

        exportSheet = new ExportSheet(baseLayout) {
            @Override public void doJob(ExportJobs job) {
               // On Android 10 and later the export goes ahead with no storage permission request;
               // on older versions it continues only after WRITE_EXTERNAL_STORAGE is granted.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                   preDoJob(job);
               } else{
                   Permissions.check(EditorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                       @Override
                       public void onGranted() {
                          preDoJob(job);
                       }
                   });
               }}};

        waitingPage = new WaitingPage(baseLayout);
        waitingPage.show();


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        loadAd(); }

    /**
     * Stores the job first so the ad callbacks in loadAd can resume it. If an ad is loaded, the
     * export waits until that ad is dismissed or fails to show; otherwise it runs at once.
     */
    private void preDoJob(ExportSheet.ExportJobs job) {
        pendingJob = job;
        if(interstitialAd != null) interstitialAd.show(EditorActivity.this);
        else postDoJob(job);

    }

    /**
     * Swaps the export sheet for the waiting page and runs the Exporter, which hands the rendered
     * bitmap to whichever callback matches the job.
     */
    private void postDoJob(ExportSheet.ExportJobs job) {
        exportSheet.hide();
        waitingPage.show();

        new Exporter(this, manager, job, new Exporter.ExporterCallback() {
            @Override public void onSaveToGallery(Bitmap bm) throws Exception {
                Exporter.saveToGallery(EditorActivity.this, bm); }
            @Override public void onSetAsWallpaper(Bitmap bm) throws Exception {
                WallpaperManager.getInstance(EditorActivity.this).setBitmap(bm); }
            @Override public void onSetAsLockScreen(Bitmap bm) throws Exception {
                // The lock screen and home screen targets need the flag form of setBitmap, which
                // exists only from API 24; below that these two jobs do nothing.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    WallpaperManager.getInstance(EditorActivity.this).setBitmap(bm,null,false, WallpaperManager.FLAG_LOCK); }
            @Override public void onSetAsHomeScreen(Bitmap bm) throws Exception {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    WallpaperManager.getInstance(EditorActivity.this).setBitmap(bm,null,false, WallpaperManager.FLAG_SYSTEM); }
            @Override public void onFail(String message) {
                uLog.error("eact1", message);
            }
            // Hides the waiting page whether the export worked or not; any exception from hide is
            // dropped.
            @Override public void onEnd() {
                try {
                    waitingPage.hide();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Loads a single interstitial ad. Dismissal and failure to show both clear the field and run
     * pendingJob, so a later export without a new load goes straight to postDoJob.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                EditorActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override                    public void onAdDismissedFullScreenContent() {
                        EditorActivity.this.interstitialAd = null;
                        postDoJob(pendingJob);
                    }
                    @Override                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        EditorActivity.this.interstitialAd = null;
                        postDoJob(pendingJob);
                    }
                    @Override                    public void onAdShowedFullScreenContent() {

                    }
                });
            }
            @Override            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                EditorActivity.this.interstitialAd = null;
                // The format string takes the error's domain, numeric code and message.
                uLog.error("eact2", String.format("domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
            }
        });

    }

    /**
     * Builds the top bar and also stores it in topNav, which the NavTools hide and show callbacks
     * rely on. The centre title takes colour 0 of the _tools node; the left icon closes the editor
     * and the right icon opens the export sheet for the current project.
     */
    private uTopNav buildNav(Context context) {
        CSS css = APP.get(this).css();
        NodeCompact nc = css.node(NodeId._tools);

        NPText title = NPText.build(context)
                .setTextSizeDP(14)
                .setTypeface(css.fonts(0))
                .setGravity(Gravity.CENTER)
                .setMinHeight(css.sizeAsPixelInt(SizeId._fieldHeight))
                .setTextColor(nc.getColor(0))
                .setOnClickListener(new View.OnClickListener() {
                    @Override                    public void onClick(View view) {
                    }
                })
                .setText("");

        return topNav = uTopNav.build(css, NodeId._tools, 2)
                .addMid(title.view())
                .addLeft(new IconView(context, css, NodeId._tools).setText(shared._back).setOnClickListener(new View.OnClickListener() {
                    @Override                    public void onClick(View view) {
                        closeEditor();
                    }
                }).setPaddingL(12).view())
                .addRight(new IconView(context, css, NodeId._tools).setOnClickListener(new View.OnClickListener() {
                    @Override                    public void onClick(View v) {
                        exportSheet.show(manager.getProject());
                    }
                }).setText(shared._save).setPaddingR(12).view())
                .get();}

    /**
     * Back is passed to the layout and never to super, so the activity only closes through
     * closeEditor or a failed load.
     */
    @Override public void onBackPressed() {
        baseLayout.backPressed();
    }

    private void loadProject() {
        // The serial comes from the launching intent under EditorLauncher's extra key.
        String serial = getIntent().getStringExtra(EditorLauncher.__extra_DATA_KEY);
        new Importer(this, serial, new Importer.ImporterCallback() {
            @Override
            public void onDone(mWallpaper w) {
                // The project is set on the manager before its flags are reset and an update is
                // broadcast.
                manager.setProject(w);
                w.resetFlags(-1L);
                w.broadcastUpdate();
                waitingPage.hide();
            }

            @Override
            public void onFail(String message) {
                waitingPage.hide();
                // If the import fails, the activity is closed.
                finish();
            }
        });
    }


    /**
     * The preview snapshot is taken on the calling thread before the background task starts. The
     * thumbnail step and the project write then run in the background. On success and on failure
     * alike, the manager is released, the project recycled and the activity finished.
     */
    private void closeEditor() {
        if(isClosing) return;
        waitingPage.show();
        isClosing = true;
        mWallpaper prj = manager.getProject();
        mBitmap snapshot = previewPanel.getSnapshot(APP.get(this).getBitmapPull());
        new DoOnBackground() {
            @Override public void doInBackground() throws Exception {
                new ExporterThumb2(prj, snapshot, thumbSize);
                APP.get(EditorActivity.this).getFileSystem().write(prj);
            }
            @Override public void onDone() {
                try{
                    manager.releaseAll();
                    prj.recycle();
                    finish();
                }catch (Exception ignored){}
            }
            @Override public void onFail(Exception e) {
                uLog.error("eact3", e.toString());
                try {
                    manager.releaseAll();
                    prj.recycle();
                    finish();
                }catch (Exception ee){
                    uLog.error("eact4", ee.toString());
                }
            }
        };
    }
}
