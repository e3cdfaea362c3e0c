/*
 * Shows a CommonAlertDialog built from an AlertDialogFactory under the factory's tag, and keeps it
 * so that progress updates and dismissal reach it.
 */
package com.telleria.library_core.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogGenerator {
    private CommonAlertDialog dialog;

    public void dismissDialog(){
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(AlertDialogFactory builderFactory, boolean isCancelableOutside, int style) {
        FragmentManager fm = builderFactory.getActivity().getSupportFragmentManager();
        DialogFragment prev = (DialogFragment) fm.findFragmentByTag(builderFactory.getTag());
        // If a fragment already showing a dialog sits under that tag, the call stops here, so
        // repeated calls don't stack dialogs and the stored reference stays unchanged.
        if (prev != null && prev.getShowsDialog()) {
            return;
        }
        CommonAlertDialog commonDialog = CommonAlertDialog.newInstance(builderFactory, isCancelableOutside, style);
        this.dialog = commonDialog;
        commonDialog.show(fm, builderFactory.getTag());
    }

    public void updateProgress(int value){
        if(dialog != null) {
            dialog.setProgressBar(value);
        }
    }
}
