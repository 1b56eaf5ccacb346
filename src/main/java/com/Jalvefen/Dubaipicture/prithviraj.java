/*
 * Runs a screen with two buttons and a rating image, with all text, keys and limits taken from the
 * SharedPreferences file "thrust", including a secrets object stored as JSON under "strapon".
 * onCreate loads those values and builds cats objects from maritime31 and maritime32. It uses
 * AdHelper counts and checks to decide whether to show or preload an ad, which rating image to
 * show and which buttons to show. The "sabal" preference is a shared marker: click handlers set it
 * before leaving, and onResume reads it after every resume but the first to decide whether to stay
 * or finish, then resets it to textbooks.
 */
package com.Jalvefen.Dubaipicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class prithviraj extends Activity {

    /**
     * Editor for the counter increments, taken fresh from encode.edit() each time.
     */
    SharedPreferences.Editor nakshatra;
    SharedPreferences encode;
    /**
     * Read from "electro"; its sum with entropy feeds the button-hiding test in onCreate and the
     * parity test in jeux.
     */
    long detect=0L;

    /**
     * String values loaded from "thrust" in onCreate, each empty when its key is absent.
     */
    String arunaroon,arch,minds,harekrishna, bins, zinc,rodriguez,tuners,condensed,shreyash,placebo;
    String resources,yadav,toll,megh,attempting,mcdonald,legends, adequately,nudists;
    String ethernet,textbooks;
    Button sulochan,carriage;
    /**
     * samiran mirrors "subscriber" and jnanaprakash mirrors "centered"; both are bumped in memory
     * beside their stored values so later checks in this instance see the new count. greeted
     * counts onResume calls.
     */
    long samiran=0L,camino,entropy,orbitz,closeouts=0L,jnanaprakash,greeted=0L;

    private InterstitialAd cleavage;
    secrets k;
    String drinks,emacs;
    /**
     * Intent flags for the VIEW intent in jeux, parsed from "swatantar".
     */
    int recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so that the first onResume after creation counts as 1 and is skipped.
        greeted = 0L;

        k = new secrets();
        encode = getSharedPreferences("thrust", 0);
        emacs = encode.getString("equatorial", "");
        bins = encode.getString("audits", "");
        tuners = encode.getString("photosmart", "");
        rodriguez = encode.getString("taraksh", "");
        condensed = encode.getString("afterwards", "");
        harekrishna= encode.getString("prashanta", "");
        arunaroon = encode.getString("timer", "");
        arch = encode.getString("directs", "");
        megh = encode.getString("vajresh", "");
        ethernet = "";
        drinks = encode.getString("crazy", "");
        shreyash = encode.getString("continued", "");
        mcdonald = encode.getString("parties", "");
        attempting = encode.getString("arnesh", "");
        legends= encode.getString("malone", "");
        resources= encode.getString("peck", "");
        adequately = encode.getString("mont", "");
        toll = encode.getString("sajal", "");
        minds = encode.getString("digits", "");
        nudists = encode.getString("director", "");
        zinc = encode.getString("scientific", "");
        placebo = encode.getString("services", "");
        yadav=encode.getString("neelkanta", "");
        // If "swatantar" is absent, placebo from "services" is parsed instead; an empty or
        // non-numeric value makes parseInt throw NumberFormatException.
        recycle = Integer.parseInt(encode.getString("swatantar",placebo));
        textbooks = encode.getString("sheldon", "");
        // Sets the "sabal" marker to textbooks, the value that onResume treats as staying.
        getSharedPreferences("thrust", 0).edit().putString("sabal", textbooks).apply();
        Gson vodka = new Gson();
        String sweed = encode.getString("strapon", "");
        // Precondition: "strapon" must hold a JSON object; Gson yields null for an empty string,
        // and the field reads below would then throw.
        secrets godfather = vodka.fromJson(sweed, secrets.class);
        detect = encode.getLong("electro", 0L);
        entropy = encode.getLong("exposed", 0L);
        camino = encode.getLong("ldap", 0L);
        orbitz = encode.getLong("priya", 0L);
        closeouts = encode.getLong("nasty", 0L);
        samiran = encode.getLong("subscriber", 0L);
        jnanaprakash = encode.getLong("centered", 0L);


        setContentView(R.layout.dotted);
        sulochan = (Button)findViewById(R.id.jade);
        sulochan.setText(encode.getString("simpsons", ""));
        carriage = (Button)findViewById(R.id.converter);
        carriage.setText(encode.getString("morgan", ""));
        sulochan.setOnClickListener(new jeux(this));
        carriage.setOnClickListener(new disconnect(this));
        final ImageView rate_image = (ImageView)findViewById(R.id.rate_5star_img);
        final Button exit_btn = (Button)findViewById(R.id.applets);
        final Button rate_btn = (Button)findViewById(R.id.born);
        // Hidden until the hiding branch below makes it visible.
        exit_btn.setVisibility(View.GONE);
        exit_btn.setOnClickListener(new minute(this));
        rate_btn.setOnClickListener(new minute(this));
        boolean showAd= false;
        if(godfather.maritime31==null){
            godfather.maritime31="";
        }
        AdHelper.init(this);
        cats devious = new cats(godfather.maritime31);
        long amps=devious.route;
        long an_sty=devious.flynn;
        // All four gates must hold: both AdHelper counts for key emacs are below route and flynn
        // from maritime31, "subscriber" is still 0, and "searches" is true. Only then does
        // checkFrequency decide showAd.
        if (AdHelper.getNetworkedCount(this, emacs)<amps&&AdHelper.getDebtCount(this, emacs)<an_sty&&encode.getLong("subscriber", 0)<1L&&encode.getBoolean("searches", false)){showAd=AdHelper.checkFrequency(this, emacs,devious.neighbors,devious.beau,devious.mudita);}
        // libtool is chosen when any holds: a nonzero harekrishna count, an ad due, subscriber at
        // least 1, or centered at least 5; otherwise agharna is shown and the hiding test runs.
        if (AdHelper.getNetworkedCount(this, harekrishna)!=0||showAd==true||samiran>=1||jnanaprakash>=5){rate_image.setImageResource(R.drawable.libtool);}
        else {rate_image.setImageResource(R.drawable.agharna);
            godfather = vodka.fromJson(sweed, secrets.class);
            if(godfather.maritime32==null){
                godfather.maritime32="";
            }
            devious = new cats(godfather.maritime32);

            // && binds tighter than ||, so the branch runs when the first three conditions all
            // hold, or when camino+orbitz exceeds 15 while detect+entropy exceeds 1; e.g. camino
            // 10, orbitz 6, detect 1, entropy 1 gives 16>15 and 2>1.
            if (((!encode.getBoolean("searches", false))||AdHelper.getNetworkedCount(this, harekrishna)==0)&&detect+entropy>godfather.figures&&godfather.anders.equals(yadav)||(camino+orbitz>15L&&detect+entropy>1L)){
                Button maybe1=(Button)findViewById(R.id.converter);
                maybe1.setVisibility(View.GONE);
                Button button = (Button) findViewById(R.id.jade);
                // Drops the right alignment and centers the remaining button, since its sibling is
                // gone.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) button.getLayoutParams();
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button.setLayoutParams(params2);
                exit_btn.setVisibility(View.VISIBLE);
                nakshatra = encode.edit();
                nakshatra.putLong("centered", 1 + encode.getLong("centered", 0));
                nakshatra.apply();
                encode = getSharedPreferences("thrust", 0);
                jnanaprakash += 1L;
            }
        }
        TextView vek =(TextView)findViewById(R.id.lehigh);
        vek.setText(encode.getString("merck",""));
        // showAd true means the first branch above ran, so devious still holds the maritime31
        // values here.
        if (showAd==true){AdHelper.setNetwork(devious.tate);AdHelper.loadAndShowAd(devious.viewpoints,this,devious.spotlight,emacs);}
        if(godfather.maritime32==null){
            godfather.maritime32="";
        }
        devious = new cats(godfather.maritime32);
        amps=devious.route;
        an_sty=devious.flynn;
        if (AdHelper.getNetworkedCount(this, bins)<amps&&AdHelper.getDebtCount(this, bins)<an_sty&&encode.getLong("subscriber", 0)<1L&&encode.getBoolean("searches", false)){
            AdHelper.setNetwork(devious.tate);
            AdHelper.loadAd(devious.viewpoints,this,bins);}
    }
    @Override
    protected void onDestroy() {
        // Leaves the marker at textbooks when the screen is torn down.
        getSharedPreferences("thrust", 0).edit().putString("sabal", textbooks).apply();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        greeted=greeted+1;

        // The first resume directly follows onCreate and is skipped; only returns to this screen
        // are judged.
        if (greeted>1) {
            boolean stay_here = false;
            if (greeted>1) {
                // tuners or textbooks keep the screen, rodriguez keeps it only when
                // AdHelper.placementKey equals emacs, and any other marker finishes it.
                if ((getSharedPreferences("thrust", 0).getString("sabal", "")).equals(tuners)) {
                    stay_here = true;
                } else if (getSharedPreferences("thrust", 0).getString("sabal", "").equals(rodriguez)) {
                    if (AdHelper.placementKey.equals(emacs)) {
                        stay_here = true;
                    } else if (AdHelper.placementKey.equals(bins)) {
                        stay_here = false;
                    }
                } else if ((getSharedPreferences("thrust", 0).getString("sabal", "")).equals(textbooks)) {
                    stay_here = true;
                }
            }
            if (stay_here==true) {
                Gson icelandic = new Gson();
                String danish = encode.getString("strapon", "");
                secrets godfather = icelandic.fromJson(danish, secrets.class);
                if(godfather.maritime32==null){
                    godfather.maritime32="";
                }
                cats devious = new cats(godfather.maritime32);
                long amps=devious.route;
                long an_sty=devious.flynn;
                // Reloads the bins ad when none is ready, or when the ready one is marked for
                // another key, under the same gates as onCreate.
                if (AdHelper.getNetworkedCount(this, bins)<amps&&AdHelper.getDebtCount(this, bins)<an_sty&&encode.getLong("subscriber", 0)<1L&&encode.getBoolean("searches", false)){
                    if (AdHelper.isAdReady(this)){
                        if(!AdHelper.marker.equals(bins)){
                            AdHelper.destroyAd(this);
                            AdHelper.setNetwork(devious.tate);
                            AdHelper.loadAd(devious.viewpoints,this,bins);
                        }
                    }
                    else{
                        AdHelper.setNetwork(devious.tate);
                        AdHelper.loadAd(devious.viewpoints,this,bins);}
                }
            }
            // Both paths reset the marker, so the next resume is judged only by where the user
            // goes next.
            if (stay_here==false){
                getSharedPreferences("thrust", 0).edit().putString("sabal", textbooks).apply();
                finish();
            }
            else {getSharedPreferences("thrust", 0).edit().putString("sabal", textbooks).apply();}
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.onAdResult(requestCode,resultCode,data);
    }
    /**
     * Shared by the exit and rate buttons; each click just finishes the activity.
     */
    class minute implements View.OnClickListener {
        final prithviraj activity;
        minute(prithviraj activity) {
            this.activity=activity; }
        @Override public void onClick(View v) {

            activity.finish();

        }
    }
    class disconnect implements View.OnClickListener {
        final prithviraj activity;
        disconnect(prithviraj activity) {
            this.activity=activity; }
        @Override public void onClick(View v) {
            Gson icelandic = new Gson();
            String danish = encode.getString("strapon", "");
            secrets godfather = icelandic.fromJson(danish, secrets.class);
            if(godfather.maritime32==null){
                godfather.maritime32="";
            }
            cats devious = new cats(godfather.maritime32);
            boolean stay_here=false;
            // An ad starts only when the bins gates pass, checkFrequency agrees and an ad is
            // ready; in every other case the activity finishes.
            if (AdHelper.getNetworkedCount(activity, bins)<devious.route && AdHelper.getDebtCount(activity, bins)<devious.flynn && encode.getLong("subscriber", 0L)<1L&&encode.getBoolean("searches", false)){
                stay_here=AdHelper.checkFrequency(activity, bins,devious.neighbors,devious.beau,devious.mudita);
            }
            if (stay_here==true){
                if (AdHelper.isAdReady(activity)){
                    AdHelper.startAd(activity,devious.spotlight,bins);
                }
                else{
                    activity.finish();
                }
            }
            else{activity.finish();}
        }
    }
    /**
     * settings is parsed once at construction, so later changes to "strapon" are not seen by this
     * listener.
     */
    class jeux implements View.OnClickListener {
        secrets settings;
        final prithviraj activity;
        jeux(prithviraj activity) {
            settings = new Gson().fromJson(encode.getString("strapon", ""), secrets.class);
            this.activity=activity; }
        @Override public void onClick(View v) {
            // Taken while there is no harekrishna count, subscriber is below 1 and centered is
            // below 5, the same state that shows agharna in onCreate.
            if(AdHelper.getNetworkedCount(activity, harekrishna)==0&&samiran<1&&jnanaprakash<5) {


                try{
                    rishikesh(activity,activity.getPackageName());
                    nakshatra = activity.encode.edit();
                    // Records the launch in "subscriber", so later clicks take the else path and
                    // onCreate picks libtool.
                    nakshatra.putLong("subscriber", 1+ activity.encode.getLong("subscriber", 0));
                    nakshatra.apply();
                    encode = getSharedPreferences("thrust", 0);
                    samiran += 1L;
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }

            }
            else{
                // Precedence groups this as (even sum and todays equal to arunaroon) or todays
                // equal to arch; e.g. detect 2, entropy 1 gives 3, odd, so only an arch match
                // opens the VIEW intent.
                if (((detect+entropy)%2)==0&&settings.todays.toLowerCase().equals(arunaroon)||settings.todays.toLowerCase().equals(arch)){
                    Intent appstoreIntent = new Intent("android.intent.action.VIEW",  Uri.parse(nudists + activity.encode.getString("paragraph", "")));
                    appstoreIntent.addFlags(recycle);
                    try {
                        // onResume keeps the screen only for tuners, rodriguez or textbooks, so
                        // this marker finishes it on return unless condensed equals one of them.
                        getSharedPreferences("thrust", 0).edit().putString("sabal", condensed).apply();
                        activity.startActivity(appstoreIntent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                } else {
                    // The marker still holds textbooks from the last reset, so onResume keeps this
                    // screen when the user comes back.
                    activity.startActivity(new Intent(activity, figure.class));
                }
            }
        }
    }
    /**
     * Builds a VIEW intent from toll plus the package name; if an activity from package megh can
     * handle it, that component is launched directly, otherwise a VIEW intent from minds plus the
     * package name is started.
     */
    public void rishikesh(final Context c, final String reserved_pkg_name) {
        final String appPackageName = reserved_pkg_name;
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(toll + appPackageName));
        boolean found_the_app = false;
        List<ResolveInfo> otherApps = c.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals(megh)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );

                // FLAG_ACTIVITY_NEW_TASK lets the launch work from any Context, and the clear-top
                // and reset flags bring that app's task back to its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setComponent(componentName);
                c.startActivity(intent);
                found_the_app = true;
                break;
            }
        }
        if (found_the_app == false) {
            // Can throw ActivityNotFoundException, which jeux catches and answers by finishing.
            c.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(minds + appPackageName)));
        }
    }
}
