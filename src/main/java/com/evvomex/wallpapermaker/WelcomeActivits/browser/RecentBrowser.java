/*
 * Builds a three-column recycler grid of recent wallpaper projects and links its cells to a
 * subclass. A tap calls onClickItem with the item's serial form and database id, a long press
 * reveals the cell's delete label, and a tap on that label runs deleteById. Items come only from
 * reload, which fetches them in last-modification order. onBind stores each item on its layout and
 * loads its thumbnail file with Glide.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRHolder;
import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.ucommonui.NPRecycler.OnBindListener;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;

import java.util.List;

public abstract class RecentBrowser {
    private final Context context;
    private NPRecycler recentList;

    public NPRecycler get(){
        return recentList;
    }

    public RecentBrowser(Context context, CSS css) {
        this.context = context;

        DemoStyle ds = new DemoStyle(css);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because the factory builds only ProjectDemoLayout cells and this
                // listener is set on them.
                mWallpaperThumb data = ((ProjectDemoLayout) v).getData();
                onClickItem(data.toSerial(), data.getDbId());
            }
        };

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ProjectDemoLayout) v).goDeleteMode();
                // Returning true consumes the long press, so no click fires with it.
                return true;
            }
        };

        View.OnClickListener clickListenerDelete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWallpaperThumb data = ((ProjectDemoLayout) v).getData();
                deleteById(data.getDbId());
            }
        };

        recentList = NPRecycler.buildGrid(context,3)
                .setViewFactory(new ProjectDemoFactory(context,css,ds,onClickListener,onLongClickListener, clickListenerDelete))
                .setOnBindListener(new OnBindListener() {
                    @Override
                    public void onBind(NPRHolder holder, int position, Object o) {

                        mWallpaperThumb data = (mWallpaperThumb) o;
                        ProjectDemoLayout layout = (ProjectDemoLayout)holder.nprView;
                        layout.setData(o);

                        // Disk and memory caching are off, so every bind reads the thumbnail file
                        // anew.
                        Glide.with(context)
                                .load(data.getThumbFile())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(layout.getCore());

                    }
                })
                .get();


        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,ViewGroup.MarginLayoutParams.MATCH_PARENT);
        // Side margins equal itemPad, matching the width term in DemoStyle's item size.
        margin.leftMargin = ds.itemPad;
        margin.rightMargin = ds.itemPad;
        recentList.setLayoutParams(margin);
    }

    public abstract void onClickItem(String serial, long id);

    public abstract void onLongClickItem(String serial, long id);

    public void reload(){
        List<mWallpaperThumb> list = APP.get(context).getFileSystem().fetchListLastModificationOrder();
        recentList.setSource(list);
    }

    public void deleteById(long id){
        List source = recentList.getSource();
        if(source==null) return;
        // Removes the first item with a matching id from the live source and notifies the adapter
        // of that position, then deletes the item through the file system. An unknown id changes
        // nothing.
        for(int i=0;i<source.size();i++){
            mWallpaperThumb item = (mWallpaperThumb) source.get(i);
            if(item.getDbId()==id){
                source.remove(i);
                recentList.getAdapter().notifyItemRemoved(i);
                APP.get(context).getFileSystem().delete(item);
                break;
            }
        }
    }
}
