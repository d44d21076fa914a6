/*
 * Handles a tap that resets to the default key: when the activity's preferences say a user key is
 * enabled, it asks for confirmation in a dialog whose Yes and No buttons share one
 * DefaultKeyDialogListener, otherwise it only shows a toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;

public final class DefaultKeyClickListener implements View.OnClickListener {
    public final ActKeyGuide keyGuide;

    public  DefaultKeyClickListener(ActKeyGuide keyGuide) {
        this.keyGuide = keyGuide;
    }
    @Override
    public final void onClick(View view) {
        try {
            // The flag defaults to false, so a missing preference is treated as the default key
            // already being set.
            if(keyGuide.getPrefs().getBoolean("userKeyEnable",false)) {
                DefaultKeyDialogListener listener = new DefaultKeyDialogListener(keyGuide);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(keyGuide);

                dialogBuilder.setMessage("Are you sure you want to set Default key?");
                dialogBuilder.setTitle("Next time you need to create a new key again to save it.");
                dialogBuilder.setPositiveButton("Yes", listener);
                dialogBuilder.setNegativeButton("No", listener);

                dialogBuilder.show();
            }else{
                Toast.makeText(keyGuide.getApplicationContext(),"Default already set",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            return;
        }
    }
}
