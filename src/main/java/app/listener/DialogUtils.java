/*
 * Static helpers for a rating dialog, two toast styles and starting activities. showRateDialog
 * fills the dialog_rate layout with the caller's header and message. Its Rate now button opens the
 * link through startActivityWithLog and then closes the dialog, even when no app can open the
 * link. The two toast helpers pass the same arguments to the same factory call except for the
 * final integer.
 */
package app.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.safedk.android.utils.Logger;

public class DialogUtils {
    public static Context appContext;

    /**
     * link is parsed with Uri.parse and sent as an ACTION_VIEW intent. header and message go into
     * the dialog's text views as given.
     */
    public static void showRateDialog(final Context context, final String link, String header, String message) {
        final Dialog dialogRate = new Dialog(context, R.style.TransparentBackground);
        dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRate.setContentView(R.layout.dialog_rate);
        Button btnYes = dialogRate.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = dialogRate.findViewById(R.id.dialog_conform_btn_no);
        TextView messageTxt = dialogRate.findViewById(R.id.dialog_conform_txt_message);
        TextView headerTxt = dialogRate.findViewById(R.id.dialog_conform_txt_header);
        headerTxt.setText(header);
        messageTxt.setText(message);
        btnYes.setText("Rate now");
        btnNo.setText("Cancel");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivityWithLog(context,new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialogRate.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();
            }
        });
        dialogRate.show();
    }

    public static void showNoticeToast(final Context context, String toastText) {
        // show() is called at once on the returned object; this helper passes 3 as the last
        // argument where showInfoToast passes 1.
        g.j.a.a.a.a(context, toastText, Toast.LENGTH_SHORT, 3).show();
    }

    public static void showInfoToast(final Context context, String toastText) {
        g.j.a.a.a.a(context, toastText, Toast.LENGTH_SHORT, 1).show();
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns here instead of reaching Context.startActivity.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
