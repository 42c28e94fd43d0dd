/*
 * Receives a wizard's outcome: either a picked colour or a chosen template id.
 */
package com.evvomex.wallpapermaker.Wizards;

public interface WizardCallback {
    void onColorSelected(int color);

    void onTemplateSelected(String  id);
}
