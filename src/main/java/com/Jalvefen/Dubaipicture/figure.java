/*
 * Fills a gallery layout with eight captioned image entries and sets a bitmap background. The
 * headings, captions and per-entry store keys are read from the "thrust" preferences. An options
 * menu offers a share action, and onCreate ends with the same AdHelper gate as ericsson. Every
 * image tap calls rishikesh, which tries the "sajal" link in the package stored as "vajresh" and
 * falls back to the "digits" prefix. The "lima" value is passed to each AdHelper call here, and
 * "spiritual" is written to "sabal" at creation.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gallery screen with eight entries built from the "thrust" preferences. Each image opens a store
 * link for its own key, and the button closes the screen. The AdHelper check at the end matches
 * ericsson but uses "lima" and maritime41.
 */
public class figure extends Activity {
    SharedPreferences encode;
    String toll;
    String minds;
    String nudists;
    String zinc;
    String megh;
    String particle;
    /**
     * Value of "lima", used as the key argument for every AdHelper count, check and load in
     * onCreate.
     */
    String criterion;
    /**
     * Value of "spiritual", copied into "sabal" during onCreate.
     */
    String gadgets;
    SharedPreferences.Editor nakshatra;
    String timeline;
    /**
     * Empty default for the getString calls in onCreate, assigned before the first read so none of
     * them receives null as a default.
     */
    String ethernet;

    /**
     * Closes the screen; the public method with a single View parameter has the shape an XML
     * onClick handler needs.
     */
    public void exits(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.rizvan);

        encode = getSharedPreferences("thrust", 0);
        this.ethernet = "";
        this.gadgets=encode.getString("spiritual", this.ethernet);
        this.criterion=encode.getString("lima", this.ethernet);

        this.toll=encode.getString("sajal", this.ethernet);
        this.minds=encode.getString("digits", this.ethernet);
        this.nudists=encode.getString("director", this.ethernet);
        this.zinc=encode.getString("scientific", this.ethernet);
        this.megh=encode.getString("vajresh", this.ethernet);
        this.particle=encode.getString("commercial", this.ethernet);
        this.timeline=encode.getString("regain", this.ethernet);

        // gbobo opens the same "thrust" file as encode, so this write goes to the same store the
        // rest of the screen reads.
        SharedPreferences gbobo = getSharedPreferences("thrust", 0);

        gbobo.edit().putString("sabal", this.gadgets).apply();


        ((Button) findViewById(R.id.rabbit)).setOnClickListener(new cider(this));

        ((TextView) findViewById(R.id.acme)).setText(encode.getString("loser", this.ethernet));
        ((TextView) findViewById(R.id.fread)).setText(encode.getString("quartz", this.ethernet));

        // Each of the eight blocks pairs an image with a caption and has a heading with its own
        // key; a tap reads its store key when clicked, so a value changed after creation is still
        // used.
        ImageView img1 = (ImageView) findViewById(R.id.skiing);
        TextView id1 = (TextView) findViewById(R.id.ramana);
        // All eight captions use the same "sniper" value, so the entries differ only in their
        // headings and store keys.
        id1.setText(encode.getString("sniper", ""));
        img1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first entry opens the link for the "weave" key, and the later entries use
                // "suhrid", "laabh", "blowing", "removing", "outback", "livestock" and "brady" in
                // turn.
                rishikesh(figure.this, encode.getString("weave", ""));
            }
        });

        ///-----------------1-------------------------------
        ((TextView) findViewById(R.id.nash)).setText(encode.getString("remarkable", ""));

        ImageView img2 = (ImageView) findViewById(R.id.utensils);
        TextView id2 = (TextView) findViewById(R.id.enrolled);
        id2.setText(encode.getString("sniper", ""));
        img2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("suhrid", ""));
            }
        });

        //-----------------2----------------------------------------
        ((TextView) findViewById(R.id.magical)).setText(encode.getString("percent", ""));

        ImageView img3 = (ImageView) findViewById(R.id.classrooms);
        TextView id3 = (TextView) findViewById(R.id.musicals);
        id3.setText(encode.getString("sniper", ""));
        img3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("laabh", ""));
            }
        });

        //=========================3--------------------------------------------
        ((TextView) findViewById(R.id.journalist)).setText(encode.getString("minors", ""));

        ImageView img4 = (ImageView) findViewById(R.id.herpes);
        TextView id4 = (TextView) findViewById(R.id.succession);
        id4.setText(encode.getString("sniper", ""));
        img4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("blowing", ""));
            }
        });
        //-----------------4----------------------------------------------
        ((TextView) findViewById(R.id.highlights)).setText(encode.getString("cracking", ""));

        ImageView img5 = (ImageView) findViewById(R.id.biol);
        TextView id5 = (TextView) findViewById(R.id.carcinoma);
        id5.setText(encode.getString("sniper", ""));
        img5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("removing", ""));
            }
        });
        //-----------------5----------------------------------------------
        ((TextView) findViewById(R.id.format)).setText(encode.getString("broader", ""));

        ImageView img6 = (ImageView) findViewById(R.id.firewall);
        TextView id6 = (TextView) findViewById(R.id.ilanthirayan);
        id6.setText(encode.getString("sniper", ""));
        img6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("outback", ""));
            }
        });
        //---------------6------------------------------------------------
        ((TextView) findViewById(R.id.ekatan)).setText(encode.getString("amusement", ""));

        ImageView img7 = (ImageView) findViewById(R.id.moderately);
        TextView id7 = (TextView) findViewById(R.id.washing);
        id7.setText(encode.getString("sniper", ""));
        img7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("livestock", ""));
            }
        });
        //---------------7----------------------------------
        ((TextView) findViewById(R.id.landscape)).setText(encode.getString("vibhishan", ""));

        ImageView img8 = (ImageView) findViewById(R.id.malware);
        TextView id8 = (TextView) findViewById(R.id.differ);
        id8.setText(encode.getString("sniper", ""));
        img8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rishikesh(figure.this, encode.getString("brady", ""));
            }
        });
        //--------------8---------------------------------

        //=======================buttons--------------------END--------

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLL);
        // This solid colour lasts only until setBackgroundDrawable below replaces it with the
        // bitmap.
        layout.setBackgroundColor(Color.rgb(0, 0, 0));
        // The bitmap is decoded from the drawable resource on the main thread during onCreate,
        // before the layout is first drawn.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.proton);
        @SuppressWarnings("deprecation")
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        layout.setBackgroundDrawable(bitmapDrawable);

        // This is the same gate as in ericsson, but it reads the maritime41 field and uses the
        // lima key; a null field becomes empty, so cats gives limits of 0.
        secrets mini6 = new Gson().fromJson(encode.getString("strapon", ""), secrets.class);
        if (mini6.maritime41 == null) {mini6.maritime41 = "";}
        // init runs before the count and frequency queries that follow.
        AdHelper.init(this);
        cats cata = new cats(mini6.maritime41);
        // All four must hold: both AdHelper counts under the config limits, "subscriber" below 1
        // (missing reads as 0), and "searches" true (missing reads as false).
        if (AdHelper.getNetworkedCount(this, this.criterion) < cata.route && AdHelper.getDebtCount(this, this.criterion) < cata.flynn && encode.getLong("subscriber", 0) < 1 && encode.getBoolean("searches", false)) {
            //--------------start----------------
            if (AdHelper.checkFrequency(this, this.criterion, cata.neighbors, cata.beau, cata.mudita)) {
                // The network is set from the lowercased seventh config field before the load that
                // uses the eighth field and the spotlight value.
                AdHelper.setNetwork(cata.tate);
                AdHelper.loadAndShowAd(cata.viewpoints, this, cata.spotlight, this.criterion);
            }
            //------------------end----------
        }
    }

    /**
     * Listener for the rabbit button that finishes the activity it was given, doing the same as
     * exits.
     */
    class cider implements View.OnClickListener
    {
        /**
         * The activity to close, fixed when the listener is built.
         */
        final figure utah;

        cider(figure activity)
        {
            utah = activity;
        }
        public void onClick(View v)
        {
            utah.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // The inflated menu provides the action_share item handled below, and returning super's
        // result lets the menu show.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Shares the "digits" prefix plus this package name, with the MIME type taken from the
            // "commercial" preference rather than a fixed string.
            case R.id.action_share:
            {
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, this.minds+getPackageName());
                intent.setType(this.particle);
                startActivity(intent);
                return true;
            }
            // Other items go to super, which returns false for items it does not handle.
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void rishikesh(Context context, String name) {
        boolean marketFound = false;

        // The link is the "sajal" prefix plus the given key value, so an entry with no stored key
        // opens just the prefix.
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.toll + name));

        PackageManager pm = context.getPackageManager();
        // Flag 0 applies no default-category filter, so every activity able to view the link is
        // listed.
        List< ResolveInfo > activities = pm.queryIntentActivities(marketIntent , 0);
        for (final ResolveInfo app : activities) {
            // Example: if two store handlers resolve, only the one whose package equals the
            // "vajresh" value is started, and the loop stops at it.
            if (app.activityInfo.applicationInfo.packageName.equals(this.megh)) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;
            }
        }
        // When no resolved handler is in that package, the "digits" prefix plus the same key opens
        // through a plain VIEW intent.
        if (!marketFound)
        {
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.minds+ name));
            context.startActivity(webIntent);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result goes to AdHelper, and super is not called.
        AdHelper.onAdResult(requestCode, resultCode,data);
    }
 // End of Class
}
