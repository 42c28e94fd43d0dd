/*
 * Contract for models that save to and restore from JSON objects.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import org.json.JSONObject;

public interface SerialInterface {

    JSONObject getAsJson();

    boolean loadFromJson(JSONObject jsonObject);
}
