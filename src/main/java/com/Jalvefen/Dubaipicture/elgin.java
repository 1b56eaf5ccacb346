/*
 * Shows the text from the "drift" extra, centred in white on a full-screen layout with no title
 * bar. When the "occasion" extra is positive, it closes after that many milliseconds with
 * RESULT_OK and an Intent whose extra key is the stored "heavenly" preference. On creation it also
 * copies the "photosmart" preference into "sabal" in the "thrust" preferences.
 */
package com.Jalvefen.Dubaipicture;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class elgin extends Activity
{
    SharedPreferences encode;
    String resultKey;
    String message;
    long delay;
    Bundle extras;
    CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();

        // Without extras the delay stays 0, so no timer starts and the screen stays open until it
        // is closed some other way.
        if (extras == null) {
            this.delay=0;
            this.message="";
        }
        else
        {
            // getLong gives 0 when "occasion" is absent, which also means no timer starts.
            this.delay=extras.getLong("occasion");
            this.message=extras.getString("drift");

        }

        encode=getSharedPreferences("thrust",0);
        this.resultKey= encode.getString("heavenly", "");


        String agni=encode.getString("photosmart","");
        encode.edit().putString("sabal",agni).apply();

        // requestWindowFeature must come before setContentView further down, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout rl=new RelativeLayout(this);
        TextView tv = new TextView(this);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        tv.setText(this.message);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(tv,rp);

        setContentView(rl);

        // close with a result after the given delay
        if (this.delay >0 ) {
            // The interval equals the total, so onTick does nothing useful and only onFinish
            // matters; for example, a delay of 3000 closes the screen after about three seconds.
            timer = new CountDownTimer(this.delay, this.delay) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent passbackIntent = new Intent();
                    // The caller finds the result under the key read from "heavenly" in onCreate,
                    // and the value placed there is always an empty string.
                    passbackIntent.putExtra(resultKey, "");
                    elgin.this.setResult(RESULT_OK, passbackIntent);
                    elgin.this.finish();
                }
            }.start();

        } // end if
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A screen left before the delay ends neither returns a result nor finishes again.
        if (timer != null) timer.cancel();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

}
