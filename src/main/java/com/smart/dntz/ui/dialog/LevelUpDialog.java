/*
 * Shows a tip with a fixed level-up message and "LV" followed by the level, for example LV3 for
 * level 3. show() sets the level before showOnce, and texts() reads it.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.R;
import com.smart.dntz.bean.UserLevelBean;

/**
 * Congratulates on a new level.
 */
public class LevelUpDialog extends TipDialog {
    private UserLevelBean level;

    public static void show(UserLevelBean level, FragmentManager fragmentManager) {
        LevelUpDialog dialog = new LevelUpDialog();
        dialog.level = level;
        dialog.showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{getString(R.string.main_level_up), "LV" + level.getLevel()};
    }
}
