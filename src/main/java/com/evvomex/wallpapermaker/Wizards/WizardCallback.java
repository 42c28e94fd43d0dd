package com.evvomex.wallpapermaker.Wizards;

public interface WizardCallback {
    void onColorSelected(int Color);

    void onTemplateSelected(String  id);
}
