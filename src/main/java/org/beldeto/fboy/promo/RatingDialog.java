/*
 * Shows a star rating inside an AlertDialog. OK turns the rating into GOOD or BAD, stores the
 * whole-star count in default shared preferences under "ratst", tells the listener and then
 * dismisses. Cancel only closes the dialog. cancel, called from outside, notifies onDismissed and
 * then closes the dialog if one has been shown.
 */
package org.beldeto.fboy.promo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Dialog which shows our simple rating UI
 */
public class RatingDialog implements Cancellable {

    private Context context;
    private AlertDialog dialog;
    private RatingListener listener;

    public RatingDialog(Context context, RatingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.rating_dialog_layout, null, false);

        final RatingBar ratingBar = ll.findViewById(R.id.ratingBar);

        alertDialogBuilder.setTitle(context.getString(R.string.rate_title));
        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Examples: 4 or 4.5 stars give GOOD, 3.5 gives BAD, and an untouched bar at 0
                // also gives GOOD.
                RatingOutcome outcome = (ratingBar.getRating() >= 4 || ratingBar.getRating() == 0)
                        ? RatingOutcome.GOOD : RatingOutcome.BAD;

                // The cast truncates, so 3.5 stars is stored as 3; apply writes in the background.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt("ratst",(int)ratingBar.getRating())
                        .apply();

                if (listener != null) {
                    listener.onRated(RatingDialog.this, outcome);
                }
                // dialog here is the click's DialogInterface parameter, which hides the field of
                // the same name.
                dialog.dismiss();
            }
        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancels the platform dialog directly, so the listener's onDismissed is
                        // not called on this path.
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setView(ll);
        dialog = alertDialogBuilder.create();
        dialog.show();
    }

    @Override
    public void cancel() {
        // The listener is told before the dialog closes; when show has not run yet, the null check
        // skips the close.
        if (listener != null) {
            listener.onDismissed();
        }

        if (dialog != null) {
            dialog.cancel();
        }
    }

    public enum RatingOutcome {
        GOOD,
        BAD
    }

    public interface RatingListener {
        /**
         * Receives the dialog so the listener can close it, as BaseActivity does after recording
         * the rating.
         */
        void onRated(Cancellable dialog, RatingOutcome outcome);
        void onDismissed();
    }

}
