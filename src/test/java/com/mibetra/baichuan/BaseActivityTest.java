/*
 * Opens the confirm dialog of a Robolectric-built BaseActivity twice. The first time it checks
 * that cancel dismisses the dialog without calling the given listener, and the second time that
 * confirm calls it once.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Counts calls of the confirm action. It is a field so that the anonymous listener can
     * increment it.
     */
    int confirmed;

    @Test
    public void confirmDialogRunsTheActionOnlyOnConfirm() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed++;
            }
        };
        activity.showConfirmDialog(activity, "删除?", action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must both close the dialog and leave the count at zero.
        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed);

        // A second dialog is opened for the confirm step because the first one is already
        // dismissed. getLatestDialog then returns the new one.
        activity.showConfirmDialog(activity, "删除?", action);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(1, confirmed);
    }
}
