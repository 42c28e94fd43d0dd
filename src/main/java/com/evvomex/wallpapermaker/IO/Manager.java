/*
 * Holds the current wallpaper project and pushes it to registered tools and one panel, all
 * ProjectHost instances. A broadcast happens only once registration has ended and a panel is
 * registered, and then repeats on each setProject, registerPanel or endRegistration, sending the
 * project, possibly null, to every tool and then the panel.
 */
package com.evvomex.wallpapermaker.IO;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

import java.util.HashMap;
import java.util.Map;

public class Manager {

private final Map<Integer, ProjectHost> tools = new HashMap<>();
private boolean                         isToolsReady;
private mWallpaper                      project;
private ProjectHost                     panel;

    public mWallpaper getProject () { return project; }

    public mWallpaper getProjectClone ()
    {
        // The copy is made by serializing and parsing again, then reattaching the same original
        // photo through addPhotoSilent.
        if (project == null) return null;

        String compText = project.toSerial();
        mWallpaper rest = new mWallpaper();
        rest.fromSerial( compText );

        if (project.hasPhoto())
            rest.getPhotoData().addPhotoSilent( project.getOriginalPhoto() );

        return rest;
    }


    public void registerTool (ProjectHost context)
    {
        // Tools are keyed by hostId, so registering a second host with the same id replaces the
        // first.
        tools.put(context.hostId(), context);
    }

    public void startRegistration ()
    {
        // Broadcasts are held back until endRegistration, which sends the current project at once
        // if a panel is registered.
        isToolsReady = false;
    }

    public void endRegistration ()
    {
        isToolsReady = true;
        check();
    }

    private void check ()
    {
        if (!isToolsReady)
            return; // tools are not ready

        if (panel != null) {
            broadcastProject();
        }
    }

    public void setProject (mWallpaper project)
    {
        this.project = project;
        check();
    }


    private void broadcastProject ()
    {
        for (Integer key : tools.keySet())
        {
            ProjectHost host = tools.get(key);
            host.setProject(project);
        }

        panel.setProject(project);
    }

    public void registerPanel (ProjectHost context) {
        panel = context;
        check();
    }

    public void unregisterPanel () { panel = null; }


    public void releaseAll ()
    {
        // Tools stay registered after release; only the project is cleared.
        for (Integer key : tools.keySet())
            tools.get(key).releaseProject();

        if (panel != null) panel.releaseProject();
        project = null;
    }

}
