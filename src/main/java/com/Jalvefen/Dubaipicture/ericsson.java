/*
 * Loads button labels, store link prefixes and key values from the "thrust" preferences, wires the
 * three buttons to onClick, and may then hand control to AdHelper. The limits for that come from
 * cats parsing the maritime11 field of the JSON stored as "strapon". The spheres field links the
 * halves: it takes the rodriguez value only when an ad is requested, and each button press clears
 * it. From the second onResume on, the screen finishes unless spheres still equals rodriguez.
 * rishikesh opens a store link and prefers the package stored under "vajresh".
 */
package com.Jalvefen.Dubaipicture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;

import java.util.List;

/**
 * Exit screen with close, share and rate buttons. Their labels and the store link prefixes come
 * from the "thrust" preferences, and AdHelper may be handed control once per creation.
 */
public class ericsson extends Activity implements View.OnClickListener {

    SharedPreferences encode;
    String foundry;
    /**
     * Value of "demanded", passed as the key argument to each AdHelper count, check and load in
     * onCreate.
     */
    String rumor;
    String rodriguez;
    String tuners;
    String megh;
    Boolean carbs;
    /**
     * Set to rodriguez when an ad is requested and to an empty string by each button, and read by
     * onResume to decide whether to stay open.
     */
    String spheres;
    String zinc;
    String minds;
    String toll;
    String particle;
    String nudists;
    /**
     * Counts onResume calls since creation; the first one follows onCreate, so only later ones are
     * treated as returns to the screen.
     */
    long greeted;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        greeted=0;

        encode=getSharedPreferences("thrust",0);

        this.tuners=encode.getString("photosmart","");
        this.foundry=encode.getString("christians","");
        this.rumor=encode.getString("demanded","");
        this.rodriguez=encode.getString("taraksh","");

        this.toll=encode.getString("sajal","");
        this.minds=encode.getString("digits","");
        this.nudists=encode.getString("director","");
        this.zinc=encode.getString("scientific","");
        this.megh=encode.getString("vajresh","");
        this.particle=encode.getString("commercial","");

        setContentView(R.layout.webshots);

        Button buttonEmpty01 = (Button) findViewById(R.id.manibhushan);
        buttonEmpty01.setText(encode.getString("twink",""));buttonEmpty01.setOnClickListener(this);
        Button buttonEmpty02 = (Button) findViewById(R.id.moderated);
        buttonEmpty02.setText(encode.getString("spacecraft",""));buttonEmpty02.setOnClickListener(this);
        Button buttonEmpty03 = (Button) findViewById(R.id.push);
        buttonEmpty03.setText(encode.getString("proud",""));buttonEmpty03.setOnClickListener(this);

        // Stores the "christians" value as "sabal" at creation; onResume writes it again just
        // before finishing.
        encode.edit().putString("sabal",this.foundry).apply();
        this.carbs=true; //--always
        findViewById(R.id.manibhushan).setOnClickListener(this);

        // The config line for this screen is the maritime11 field of the stored JSON; a null field
        // becomes empty, which cats turns into limits of 0.
        secrets mini4=new Gson().fromJson(encode.getString("strapon", ""),secrets.class);
        if(mini4.maritime11==null){mini4.maritime11="";}
        // AdHelper is initialised before any of its counts or checks are queried below.
        AdHelper.init(this);

        cats cata=new cats(mini4.maritime11);
        // All four must hold: both AdHelper counts under the config limits, "subscriber" below 1
        // (missing reads as 0), and "searches" true (missing reads as false).
        if(AdHelper.getNetworkedCount(this, this.rumor)<cata.route && AdHelper.getDebtCount(this, this.rumor)<cata.flynn && encode.getLong("subscriber", 0)<1 && encode.getBoolean("searches",false) )
        {
            //--------------start----------------
            if(AdHelper.checkFrequency(this, this.rumor,cata.neighbors, cata.beau,cata.mudita))
            {
                // Recording the request lets the onResume that follows it keep the screen open
                // instead of finishing.
                this.spheres=this.rodriguez;

                // The network comes from the lowercased seventh config field and is set before the
                // load that uses the eighth field and the spotlight value.
                AdHelper.setNetwork(cata.tate);
                AdHelper.loadAndShowAd(cata.viewpoints, this,cata.spotlight, this.rumor);
            }
            //------------------end----------
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        encode=getSharedPreferences("thrust",0);

        this.greeted+=1;
        // Example: the first resume after onCreate makes greeted 1 and does nothing; the next
        // makes it 2 and finishes the screen unless spheres still holds the rodriguez value set
        // when an ad was requested.
        if(this.greeted>1 && this.greeted>1 && this.spheres != null && this.spheres.equals(this.rodriguez))
        {
        }
        else if(this.greeted>1)
        {
            encode.edit().putString("sabal",this.foundry).apply();
            finish();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.manibhushan:
                // Clearing spheres here, and in the other two cases, means the next return to this
                // screen finishes it.
                this.spheres="";
                finish();
                break;
            case R.id.moderated:
                this.spheres="";
                Intent intentX = new Intent();
                intentX.setAction(Intent.ACTION_SEND);
                // The shared text is the store details address for this app's own package name.
                intentX.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                intentX.setType("text/plain");
                startActivity(intentX);
                break;
            case R.id.push:
                this.spheres="";
                rishikesh(ericsson.this, getPackageName());
                break;
        }
    }

    public void rishikesh(Context context, String name) {
        boolean marketFound = false;

        // The link is the "sajal" prefix followed by the name; it is launched only through a
        // resolved activity in the package named by "vajresh".
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.toll + name));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(marketIntent,0);
        for (final ResolveInfo app : activities) {
            if (app.activityInfo.applicationInfo.packageName.equals(this.megh)) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // The first matching handler is started explicitly in a new task with clear-top,
                // and the loop stops there.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);

                context.startActivity(marketIntent);
                marketFound = true;
                break;
            }
        }
        // When no resolved activity belongs to that package, including when none resolves at all,
        // the "digits" prefix plus the name opens through a plain VIEW intent.
        if (!marketFound)
        {
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.minds + name));
            context.startActivity(webIntent);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result goes to AdHelper, and super is not called.
        AdHelper.onAdResult(requestCode, resultCode,data);
    }
}
