/*
 * A dialog that shows a given view full screen in the ar_video_tip_dialog style, and that neither
 * the Back key nor a touch outside can cancel.
 */
package com.jalvario.sdk.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvario.sdk.R;

public class VideoInterstitialDialog extends Dialog {
    private TextView txtCancel, txtSure;
    private Context activity;
    private DelInterFace delInterFace;
    private View view;

    public interface DelInterFace {

        public void DelCancel();

        public void DelSure();

    }


    public VideoInterstitialDialog(Context context, View view, DelInterFace inter) {
        // The style passed here sets the dialog's look.
        super(context, R.style.ar_video_tip_dialog);
        activity = context;
        delInterFace = inter;
        this.view = view;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is attached when the dialog is first created, so it must not already have a
        // parent.
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Hides the status bar while this dialog's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


}
