/*
 * Shows a gallery of bundled images with a large preview, and lets the user set the selected image
 * as wallpaper, save it to the public Downloads folder, or share it. At creation a bundled raw
 * resource is decoded with privately() and searching() into key/value strings in the "thrust"
 * preferences, and most string fields are then read from those keys. A config of type secrets is
 * cached as JSON under "strapon" with its version under "norman". onCreate compares that version
 * with a number stored on a Firebase node and either applies the cache or fetches a fresh copy.
 * applyConfig(), onResume() and the gallery adapter read that config to decide when AdHelper loads
 * or shows ads.
 */
package com.Jalvefen.Dubaipicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class traces extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Number of gallery ads the adapter has shown in this instance; zero selects the doncaster
     * threshold in getView, any larger value selects deeptanshu.
     */
    long aspen;
    /**
     * Thumbnail resource ids from the believers array; its size is the gallery item count.
     */
    private ArrayList<Integer> acct;
    /**
     * The private "thrust" preferences; after each apply() the code fetches them again into this
     * field.
     */
    SharedPreferences encode;
    /**
     * Full-size image resource ids from the dropping array, indexed by gallery position for
     * preview, save, share and wallpaper.
     */
    private ArrayList<Integer> cookies;
    String textbooks;
    long eligible;
    String emacs;
    /**
     * Records which action waits on the storage permission: 1 means save, 2 means share;
     * onRequestPermissionsResult repeats it.
     */
    int donations;
    /**
     * The preview decode currently running, or null; a new selection cancels it before starting
     * another.
     */
    private preview damage;
    boolean dyes;
    String yadav;
    String latest;
    /**
     * Config last parsed from the "strapon" JSON.
     */
    secrets hotel;
    String overflow;
    String quietly;
    /**
     * Node read by fetchConfig(), holding a positives config and its weighs version.
     */
    dialysis nature;
    String mcdonald;
    String rodriguez;
    /**
     * Request code passed to requestPermissions.
     */
    int threat;
    secrets debian;
    String shreyash;
    String ethernet;
    String foundry;
    SharedPreferences.Editor nakshatra;
    String focal;
    /**
     * This launch's random draw, from 1 to sanctions, compared with hotel.fountain.
     */
    long statistic;
    /**
     * Parsed from "antigen"; it is the upper bound of every random draw and is also passed as the
     * PNG quality.
     */
    int sanctions;
    String mack;
    /**
     * Number of getView calls since the adapter last showed a gallery ad.
     */
    int roger = 0;
    /**
     * Version of the locally cached config, or playback when nothing was cached.
     */
    Long replay;
    String remaining;
    /**
     * Version read from the server node; null until the listener answers.
     */
    Long liver;
    String rumor;
    DatabaseReference ounce;
    /**
     * Version number parsed from the "antigen" preference, against which cached and server
     * versions are compared.
     */
    long playback;
    String union;
    /**
     * Holds the cached config and its version as read at startup.
     */
    dialysis reset;
    String logger;
    String drinks;
    String gadgets;
    boolean amritamrik;
    /**
     * Number of onResume calls on this instance; the first one follows onCreate.
     */
    long greeted;
    String faucet;
    dialysis bomb;
    String attempting;
    /**
     * Gallery of thumbnails; its selected position drives preview, save, share and wallpaper.
     */
    private Gallery ukrainian;
    String timeline;
    /**
     * Large preview view that preview.onPostExecute fills.
     */
    private ImageView linen;
    String placebo;
    FirebaseDatabase joshua;
    String scent;
    secrets mLocalConfig;
    String criterion;
    String pradosh;
    String legends;
    String gets;
    String resources;
    String tuners;
    boolean radiation;
    /**
     * Bitmap now shown in the preview; it is recycled when a new one replaces it.
     */
    private Bitmap supervised;
    String chassis;
    /**
     * Resource name of the image last saved, set by saveImage() and reused by afterImageSaved().
     */
    String hitch;
    String magenta;
    String adequately;
    String adapter;
    String bins;
    String arriving;

    @Override

    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        // Both counters start at zero so resume counting and the first gallery-ad threshold begin
        // fresh for this instance.
        greeted = 0;
        aspen = 0;
        encode = getSharedPreferences("thrust", MODE_PRIVATE);
        nakshatra = encode.edit();

        // Runs before the reads below so they see the pairs it has just stored from the bundled
        // resource.
        subhang();

        // The empty string is the default for every read and, further down, the marker for
        // "nothing cached".
        ethernet = "";
        gets = encode.getString("educate", ethernet);
        placebo = encode.getString("services", ethernet);
        foundry = encode.getString("christians", ethernet);
        rumor = encode.getString("demanded", ethernet);
        mack = encode.getString("employees", ethernet);
        quietly = encode.getString("burger", ethernet);
        chassis = encode.getString("oils", ethernet);
        arriving = encode.getString("timeout", ethernet);
        textbooks = encode.getString("sheldon", ethernet);
        emacs = encode.getString("equatorial", ethernet);
        bins = encode.getString("audits", ethernet);
        gadgets = encode.getString("spiritual", ethernet);
        criterion = encode.getString("lima", ethernet);
        overflow = encode.getString("rustom", ethernet);
        pradosh = encode.getString("jaldev", ethernet);
        rodriguez = encode.getString("taraksh", ethernet);
        tuners = encode.getString("photosmart", ethernet);
        scent = encode.getString("blaster", ethernet);
        union = encode.getString("certain", ethernet);
        drinks = encode.getString("crazy", ethernet);
        shreyash = encode.getString("continued", ethernet);
        remaining = encode.getString("mediawiki", ethernet);
        mcdonald = encode.getString("parties", ethernet);
        timeline = encode.getString("regain", ethernet);
        attempting = encode.getString("arnesh", ethernet);
        legends = encode.getString("malone", ethernet);
        resources = encode.getString("peck", ethernet);
        adequately = encode.getString("mont", ethernet);
        focal = encode.getString("sound", ethernet);
        logger = encode.getString("treaty", ethernet);
        magenta = encode.getString("commitment", ethernet);
        placebo = encode.getString("services", ethernet);
        yadav = encode.getString("neelkanta", ethernet);
        latest = encode.getString("braille", ethernet);
        faucet = encode.getString("self", ethernet);
        // Both are parsed as longs with gets as fallback; a missing or non-numeric value throws
        // NumberFormatException and ends onCreate. For example "antigen" = "100" gives playback
        // 100.
        playback = Long.parseLong(encode.getString("antigen", gets));
        eligible = Long.parseLong(encode.getString("maple", gets));

        // sanctions must be positive, because Random.nextInt throws IllegalArgumentException for a
        // bound of zero or less.
        sanctions = Integer.parseInt(encode.getString("antigen", gets));
        sanctions = Integer.parseInt(encode.getString("antigen", gets));

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry is only logged; nothing below uses pInfo.
            e.printStackTrace();
        }

        roger = 0;

        // AdHelper is set up before any path below can call applyConfig() and load ads.
        AdHelper.init(this);

        // Gives a value from 1 to sanctions. For example, sanctions = 100 gives 1..100.
        // applyConfig() compares it with hotel.fountain to decide whether "searches" stays true.
        statistic = new Random().nextInt((int) (sanctions)) + 1;

        nakshatra = encode.edit();
        // Resets the per-launch counters and sets "searches" true. applyConfig() may later clear it
        // for this launch.
        nakshatra.putString("sabal", quietly);
        // "nasty" counts launches: each onCreate adds one to the stored value, which starts from
        // 0.
        nakshatra.putLong("nasty", 1 + encode.getLong("nasty", 0));
        // These per-launch counters restart at zero; afterWallpaperSet() and afterImageSaved()
        // increment electro and exposed.
        nakshatra.putLong("electro", 0);
        nakshatra.putLong("exposed", 0);
        nakshatra.putLong("centered", 0);

        // Each placement key is "approving" followed by a placement string, and each gets its own
        // draw from 1 to sanctions.
        int _approvals1 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + rumor, _approvals1);
        int _approvals2 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + mack, _approvals2);
        int _approvals3 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + chassis, _approvals3);
        int _approvals4 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + arriving, _approvals4);
        int _approvals5 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + emacs, _approvals5);
        int _approvals6 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + bins, _approvals6);
        int _approvals7 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + criterion, _approvals7);
        int _approvals8 = (int) new Random().nextInt((int) (sanctions)) + 1;
        nakshatra.putLong("approving" + overflow, _approvals8);

        nakshatra.putBoolean("searches", true);
        // "murari" starts false each launch; applyConfig() may set it, and only then are error
        // toasts shown.
        nakshatra.putBoolean("murari", false);
        String jsonDrift = encode.getString("allegro", ethernet);
        nakshatra.putString("drift", jsonDrift);
        // apply() updates the in-memory preferences at once and writes to disk later, so reads
        // right after it already see these values.
        nakshatra.apply();
        encode = getSharedPreferences("thrust", MODE_PRIVATE);

        // The layout and gallery must exist before any server callback calls applyConfig() or
        // showGalleryAd().
        showGallery();

        Gson gson = new Gson();
        // An empty string here means no config has been cached yet; only a non-empty value is
        // parsed and paired with its "norman" version.
        String cachedJson = encode.getString("strapon", ethernet);
        reset = new dialysis();
        replay = 0L;
        if (!cachedJson.equals(ethernet)) {
            reset.positives = gson.fromJson(cachedJson, secrets.class);
            replay = encode.getLong("norman", 0);
            reset.weighs = replay;

        }

        // With no cached config, storeDefaultConfig() writes defaults locally, and the local
        // version is taken as playback.
        if (replay.longValue() == 0) {
            storeDefaultConfig();
            replay = playback;

        }

        // Offline, the cached config is used only when its version is not below playback. For
        // example replay 5 and playback 6 apply nothing this launch.
        boolean onLine = isOnline();
        if (onLine) {
            try {
                boolean flag = isPlayServicesAvailable(this);
                if (flag == true) {
                    liver = null;
                    joshua = FirebaseDatabase.getInstance();
                    // The node path is pradosh followed by the "horsepower" value; its "weighs"
                    // child holds the server version.
                    ounce = joshua.getReference(pradosh + encode.getString("horsepower", ethernet)).child("weighs");

                    amritamrik = false;
                    ValueEventListener versionListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            amritamrik = true;

                            // If the server has no version yet, uploadDefaultConfig() uploads the
                            // default config, and the server version is treated as playback.
                            liver = dataSnapshot.getValue(Long.class);
                            if (liver == null) {
                                uploadDefaultConfig();
                                liver = new Long(playback);
                            }
                            // Example: server 7 and cache 7 apply the cache; server 999 uses the
                            // cache when replay is at least playback and fetches otherwise; any
                            // other mismatch, such as server 8 and cache 7, fetches.
                            if (liver.equals(replay)) {
                                applyConfig();
                            } else if (liver == 999) {
                                if (replay >= playback) {
                                    applyConfig();
                                } else {
                                    fetchConfig();
                                }
                            } else {
                                fetchConfig();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            amritamrik = true;
                            // "murari" is set in applyConfig() when hotel.pagina equals scent. It
                            // only controls whether error text is shown as a toast.
                            boolean showErrors = getSharedPreferences("thrust", MODE_PRIVATE).getBoolean("murari", false);
                            if (showErrors == true) {
                                Toast.makeText(traces.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // A failed read falls back the same way as offline: the cache is
                            // applied only when its version is not below playback.
                            if (replay >= playback) {
                                applyConfig();
                            }
                        }

                    };
                    joshua.getReference(pradosh + encode.getString("horsepower", ethernet)).child("weighs").addListenerForSingleValueEvent(versionListener);

                } else {
                    // Without Play services no server check is made; the same version rule decides
                    // whether the cache is applied.
                    boolean showErrors = getSharedPreferences("thrust", MODE_PRIVATE).getBoolean("murari", false);
                    if (showErrors == true) {
                        Toast.makeText(traces.this, "dvds", Toast.LENGTH_LONG).show();
                    }
                    if (replay >= playback) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {

                // Any exception while setting up the read is handled like a failed read.
                boolean showErrors = getSharedPreferences("thrust", MODE_PRIVATE).getBoolean("murari", false);
                if (showErrors == true) {
                    Toast.makeText(traces.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (replay >= playback) {
                    applyConfig();
                }

            }
        } else {
            if (replay >= playback) {
                applyConfig();
            }

        }

    }

    /**
     * Required by OnItemSelectedListener; losing the selection leaves the preview as it was.
     */
    public void onNothingSelected(AdapterView parent) {

    }

    private void shareImage(int pos) {

        // The full-size image is decoded and written as PNG into a folder named remaining under
        // the app cache, then shared through FileProvider.
        InputStream raw = this.getResources().openRawResource(cookies.get(pos));
        Bitmap bm = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File topfolder = new File(getCacheDir(), remaining);
            topfolder.mkdirs();
            FileOutputStream fos = new FileOutputStream(topfolder +
                    legends + shreyash + mcdonald + resources);
            // PNG is lossless, so the quality argument sanctions does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, sanctions, fos);
            fos.close();

        } catch (IOException e) {

            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), remaining);

        File newFile = new File(imagePath, shreyash + mcdonald + resources);

        // The authority must match a FileProvider declared for it, or getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Jalvefen.Dubaipicture", newFile);
        if (contentUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app read access to the content URI for this share.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            // The chooser title is the string in faucet.
            startActivity(Intent.createChooser(shareIntent, faucet));
        }

    }

    /**
     * Creates the parent folders, then opens dst, replacing any existing file. Both streams are
     * closed even when the copy fails.
     */
    public void copy(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream fos = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        try {
            // read() returns -1 at end of stream, which ends the loop; a return of 0 ends it too.
            while ((len = in.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            in.close();
            fos.close();
        }
        // Runs only after a complete copy, since an IOException leaves this method before reaching
        // it.
        addToMediaStore(dst);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the array
        // requestStoragePermission() sends.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // donations was set by onClick just before the request, so the pending action runs
            // once access is granted.
            if (donations == 1) {
                if (saveImage(ukrainian.getSelectedItemPosition())) {
                    afterImageSaved();
                }
            }

            if (donations == 2) {
                shareImage(ukrainian.getSelectedItemPosition());
            }
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted at run time.
     */
    public boolean hasWritePermission() {

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static setters used by the preview task to update this activity's shown bitmap and current
     * task.
     */
    static void setShownBitmap(traces activity, Bitmap bitmap) {
        activity.supervised = bitmap;
    }

    static void setPreviewTask(traces activity, preview task) {
        activity.damage = task;
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // Cancelling the unfinished decode keeps an older, slower decode from replacing the newest
        // selection.
        if (damage != null && damage.getStatus() != AsyncTask.Status.FINISHED) {
            damage.cancelDecode();
        }

        if (!radiation) {
            // The new task decodes the full image at position and hands it to the preview in
            // onPostExecute.
            damage = (preview) new preview(this).execute(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to AdHelper; no other result codes are handled here.
        AdHelper.onAdResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // AdHelper.destroyAd runs before super.onDestroy(). Any unfinished preview is then
        // cancelled and dropped.
        AdHelper.destroyAd(this);
        super.onDestroy();
        if (damage != null && damage.getStatus() != AsyncTask.Status.FINISHED) {

            damage.cancel(true);
            damage = null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        encode = getSharedPreferences("thrust", MODE_PRIVATE);

        // The first resume comes straight after onCreate, so only later resumes, returning from
        // another screen, run the checks below.
        greeted = greeted + 1;
        boolean stay = false;
        boolean reloadAd = false;


        // From the second resume on, reloadAd ends up true, and the maritime22
        // checks run.
        if (greeted > 1) {
            if (greeted == 2) {
                reloadAd = encode.getString("sabal", ethernet).equals(tuners);

                if (reloadAd == true) {
                } else {

                    reloadAd = encode.getString("sabal", ethernet).equals(tuners);
                }
                // Whatever the comparisons above gave, reloadAd ends as true on the second resume.
                reloadAd = true;

            }

            if (greeted > 2) {
                reloadAd = true;
            }

            if (reloadAd == true) {
                stay = true;

                // hotel must already be loaded by applyConfig(); only a null maritime22 is replaced
                // with "".
                if (hotel.maritime22 == null) {
                    hotel.maritime22 = "";
                }

                // The placement settings for arriving are parsed from the maritime22 string;
                // route, flynn, tate and viewpoints come from it.
                cats horse = new cats(hotel.maritime22);
                // Gates are checked in order: both AdHelper counts for arriving below the cats
                // limits, "subscriber" below 1, and "searches" still true.
                if (AdHelper.getNetworkedCount(this, arriving) < horse.route) {
                    if (AdHelper.getDebtCount(this, arriving) < horse.flynn) {
                        if (encode.getLong("subscriber", 0) < 1) {
                            if (encode.getBoolean("searches", false)) {
                                if (AdHelper.isAdReady(this)) {
                                    // If AdHelper.isAdReady() is true and AdHelper.marker already
                                    // equals arriving, nothing is requested again.
                                    if (!AdHelper.marker.equals(arriving)) {
                                        AdHelper.destroyAd(this);
                                        AdHelper.setNetwork(horse.tate);
                                        AdHelper.loadAd(horse.viewpoints, this, arriving);
                                    }
                                } else {
                                    // No ad is ready, so one is requested for the arriving
                                    // placement.
                                    AdHelper.setNetwork(horse.tate);
                                    AdHelper.loadAd(horse.viewpoints, this, arriving);
                                }
                            }
                        }
                    }
                }
            }
            if (stay == false) {
                finish();
            }
        }
    }



    /**
     * Decodes a hex string by XOR-ing each byte with the repeated key.
     */
    private static String searching(String kamadhenu, String awawawSarojBihari) {
        // Reads the input two hex digits at a time; each pair becomes one char after XOR with the
        // key char at the same index. An empty input returns an empty string.
        StringBuilder attack = new StringBuilder();
        char simultaneous;
        int charbone ;
        for (int i = 0; i < kamadhenu.length(); i += 2) {
            String str = kamadhenu.substring(i, i + 2);
            // Input must have even length and only hex digits, or substring or parseInt throws.
            charbone  = Integer.parseInt(str, 16);
            // The key is doubled until it is at least half the input length, so charAt(i / 2)
            // always has a char; after the first pass the condition is already false.
            while (awawawSarojBihari.length() < kamadhenu.length() / 2) {
                awawawSarojBihari += awawawSarojBihari;
            }
            simultaneous = awawawSarojBihari.charAt(i / 2);
            charbone ^= (int) simultaneous;
            attack.append(Character.toString((char) charbone));
        }
        return attack.toString();
    }

    /**
     * Returns true only when Play services reports SUCCESS.
     */
    public boolean isPlayServicesAvailable(Context setGoogle) {
        boolean message = false;
        int teacher = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(setGoogle);
        if (teacher == ConnectionResult.SUCCESS) {
            message = true;
        }
        return message;
    }

    private void fetchConfig() {
        // Fetches the whole node, caches its positives as JSON with its weighs as the version,
        // then applies it through applyConfig().
        joshua.getReference(pradosh + encode.getString("horsepower", ethernet)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot _dataSnapshot) {
                nature = null;
                nature = _dataSnapshot.getValue(dialysis.class);
                // A missing node leaves the cache untouched, and applyConfig() is not called.
                if (nature != null) {
                    nakshatra = encode.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(nature.positives);
                    nakshatra.putString("strapon", json);
                    nakshatra.putLong("norman", nature.weighs);
                    nakshatra.apply();
                    encode = getSharedPreferences("thrust", MODE_PRIVATE);
                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError _databaseError) {
                // On a cancelled read nothing is cached or applied, so this launch runs without ad
                // setup.
                Toast.makeText(traces.this, "sutton", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Expects "strapon" to hold JSON; storeDefaultConfig() or fetchConfig() writes it before any
     * call here.
     */
    private void applyConfig() {
        Gson gson = new Gson();
        String json = encode.getString("strapon", ethernet);
        // The cached JSON becomes hotel, which onResume and showGalleryAd also read.
        hotel = gson.fromJson(json, secrets.class);

        // Keeps "searches" only when the draw does not exceed fountain. With sanctions 100 and
        // fountain 30, a draw of 73 clears it and a draw of 12 keeps it.
        if (statistic > hotel.fountain) {
            nakshatra.putBoolean("searches", false);
            nakshatra.apply();
            encode = getSharedPreferences("thrust", MODE_PRIVATE);
        }

        if (hotel.pagina.equals(scent)) {
            nakshatra.putBoolean("murari", true);
            nakshatra.apply();
            encode = getSharedPreferences("thrust", MODE_PRIVATE);
        }


        // A dining value of 1 opens ericsson and skips every ad step in this method.
        if (hotel.dining == 1) {
            startActivity(new Intent(this, ericsson.class));
        } else {
            if (hotel.maritime21 == null) {
                hotel.maritime21 = "";
            }

            // The cats values for the chassis placement come from the maritime21 string.
            cats cubes = new cats(hotel.maritime21);
            // Each gate must pass in order: both AdHelper counts below the cats limits,
            // "subscriber" below 1, and "searches" still true.
            if (AdHelper.getNetworkedCount(this, chassis) < cubes.route) {
                if (AdHelper.getDebtCount(this, chassis) < cubes.flynn) {
                    if (encode.getLong("subscriber", 0) < 1) {
                        if (encode.getBoolean("searches", false)) {
                            boolean ride1 = AdHelper.checkFrequency(this, chassis, cubes.neighbors, cubes.beau, cubes.mudita);

                            if (ride1 == true) {
                                AdHelper.setNetwork(cubes.tate);
                                // Loads and shows this placement's ad when checkFrequency() allows
                                // it.
                                AdHelper.loadAndShowAd(cubes.viewpoints, this, cubes.spotlight, chassis);

                            }
                        }
                    }
                }
            }

            if (hotel.maritime22 == null) {
                hotel.maritime22 = "";
            }

            // The arriving placement is only loaded here; showGalleryAd() and onResume() later
            // show or reload it.
            cats horse = new cats(hotel.maritime22);
            if (AdHelper.getNetworkedCount(this, arriving) < horse.route) {
                if (AdHelper.getDebtCount(this, arriving) < horse.flynn) {
                    if (encode.getLong("subscriber", 0) < 1) {
                        if (encode.getBoolean("searches", false)) {
                            AdHelper.setNetwork(horse.tate);
                            AdHelper.loadAd(horse.viewpoints, this, arriving);
                        }
                    }
                }
            }

        }

    }

    /**
     * Shows the arriving placement's ad only if one is already loaded; it never requests one.
     */
    private void showGalleryAd() {
        Gson gson = new Gson();
        String json = encode.getString("strapon", ethernet);
        // The config is parsed again from "strapon", so it reflects the last fetched or default
        // copy.
        hotel = gson.fromJson(json, secrets.class);

        if (hotel.maritime22 == null) {
            hotel.maritime22 = "";
        }
        cats scope = new cats(hotel.maritime22);
        if (AdHelper.getNetworkedCount(this, arriving) < scope.route) {
            if (AdHelper.getDebtCount(this, arriving) < scope.flynn) {
                if (encode.getLong("subscriber", 0) < 1) {
                    if (encode.getBoolean("searches", false)) {
                        boolean ride2 = AdHelper.checkFrequency(this, arriving, scope.neighbors, scope.beau, scope.mudita);

                        if (ride2 == true) {
                            if (AdHelper.isAdReady(this)) {
                                AdHelper.startAd(this, scope.spotlight, arriving);
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Each name is looked up as a resource of type latest in this package; names that resolve to 0
     * are skipped, so the lists can be shorter than the arrays.
     */
    private void addImageIds(Resources res, String packageName, int imageNames, int thumbNames) {
        for (String filename : res.getStringArray(imageNames)) {
            int id = res.getIdentifier(filename, latest, packageName);

            if (id != 0) {
                cookies.add(id);
            }
        }
        for (String filename : res.getStringArray(thumbNames)) {
            int id = res.getIdentifier(filename, latest, packageName);

            if (id != 0) {
                acct.add(id);
            }
        }
    }

    /**
     * loadImageIds() must fill cookies and acct before the adapter is attached, because getCount
     * reads acct.
     */
    private void showGallery(){

        // Resets the adapter's view counter before the gallery starts drawing.
        roger = 0;

        setContentView(R.layout.devaj);
        loadImageIds();

        setContentView(R.layout.devaj);

        // Binds the layout views after the final setContentView, so they belong to the layout on
        // screen.
        ukrainian = (Gallery) findViewById(R.id.taraprashad);

        ukrainian.setAdapter(new ImageAdapter(this));
        ukrainian.setOnItemSelectedListener(this);
        // With callbacks during fling off, selection events, and so preview decodes, wait until
        // the fling settles.
        ukrainian.setCallbackDuringFling(false);
        findViewById(R.id.well).setOnClickListener(this);
        findViewById(R.id.raphael).setOnClickListener(this);
        findViewById(R.id.hemachandra).setOnClickListener(this);
        linen = (ImageView) findViewById(R.id.unveils);
    }

    private void loadImageIds() {
        // 24 is only the starting capacity; the lists grow to fit the arrays.
        acct = new ArrayList<Integer>(24);
        cookies = new ArrayList<Integer>(24);
        final Resources res = this.getResources();
        final String packageName = this.getApplication().getPackageName();

        addImageIds(res, packageName, R.array.dropping, R.array.believers);
    }

    public void afterWallpaperSet() {

        // Records the "garland" value under "merck", adds one to electro and ldap, then opens
        // prithviraj.
        nakshatra = encode.edit();
        nakshatra.putString("merck", encode.getString("garland", ethernet));
        nakshatra.putLong("electro", 1 + encode.getLong("electro", 0));
        nakshatra.putLong("ldap", 1 + encode.getLong("ldap", 0));

        nakshatra.apply();
        encode = getSharedPreferences("thrust", MODE_PRIVATE);
        startActivity(new Intent(this, prithviraj.class));
    }

    /**
     * Must follow saveImage(), which sets hitch from the selected position. Otherwise the stored
     * path is built from the previous hitch or null.
     */
    public void afterImageSaved() {

        nakshatra = encode.edit();

        // Built from the same pieces as the saved file name in saveImage(), but starting with the
        // "deals" value instead of the Downloads folder path.
        String savedPath = encode.getString("deals", ethernet) + encode.getString("dakota", ethernet) + timeline + hitch + mcdonald + adequately;
        nakshatra.putString("merck", savedPath);
        // Adds one to the per-launch "exposed" count and to the "priya" count, which onCreate does
        // not reset.
        nakshatra.putLong("exposed", 1 + encode.getLong("exposed", 0));
        nakshatra.putLong("priya", 1 + encode.getLong("priya", 0));

        nakshatra.apply();
        encode = getSharedPreferences("thrust", MODE_PRIVATE);
        startActivity(new Intent(this, prithviraj.class));
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.well:
                setAsWallpaper(ukrainian.getSelectedItemPosition());
                break;

            case R.id.raphael:

                // From API 23 storage access is granted at run time, so each action checks first
                // and otherwise asks, remembering itself in donations.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean allowed = hasWritePermission();

                    if (allowed) {
                        if (saveImage(ukrainian.getSelectedItemPosition())) {
                            afterImageSaved();
                        }
                    } else {
                        int perm = 1;
                        donations = perm;
                        requestStoragePermission();

                    }
                } else {
                    if (saveImage(ukrainian.getSelectedItemPosition())) {
                        afterImageSaved();
                    }
                }
                break;
            // Sharing follows the same permission path, with 2 recorded as the pending action.
            case R.id.hemachandra:
                if (Build.VERSION.SDK_INT >= 23) {

                    boolean allowed = hasWritePermission();

                    if (allowed) {
                        shareImage(ukrainian.getSelectedItemPosition());
                    } else {
                        int perm = 2;
                        donations = perm;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(ukrainian.getSelectedItemPosition());
                }
                break;
        }
    }

    private void requestStoragePermission() {
        // The result is handled by onRequestPermissionsResult with request code threat.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, threat);
    }

    /**
     * The saved file name comes from the dropping array at pos. It is stored in hitch for
     * afterImageSaved() to reuse. Returns false when the copy failed.
     */
    private boolean saveImage(int pos) {

        Bitmap bm = BitmapFactory.decodeStream(this.getResources().openRawResource(cookies.get(pos)));

        // hitch is the dropping entry at pos, which names both the raw resource copied and the
        // saved file.
        hitch = getResources().getStringArray(R.array.dropping)[pos];

        // The target is the public Downloads path followed by legends, the "dakota" value,
        // timeline, hitch, mcdonald and adequately, joined with no separators added.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + legends + encode.getString("dakota", ethernet)) + timeline + hitch + mcdonald + adequately;
        File src = new File(path);
        // Opens the raw resource whose name is hitch; copy() closes this stream.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(hitch, latest, getPackageName()));

        try {
            copy(in, src);
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
        return true;

    }

    private void addToMediaStore(File localFile) {

        ContentValues values = new ContentValues();
        // Column names and the MIME type are built from preference strings; the stored time is in
        // milliseconds.
        values.put(timeline + focal, localFile.getAbsolutePath());
        values.put(magenta, shreyash + "/*");
        values.put(logger, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder exists or could be created, and false only when it is missing
     * and mkdirs fails.
     */
    public static boolean makeDirectory(String _path) {
        boolean grace;
        File faunareadFile = new File(_path);

        if (!faunareadFile.exists() && !faunareadFile.mkdirs()) {

            Log.e("thematic :: ", "lifecycle");

            grace = false;
        } else {
            grace = true;
        }
        return grace;

    }

    /**
     * Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
     */
    private String subhang() {

        BufferedReader reader = null;

        try {
            InputStream stream = getResources().openRawResource(R.raw.arcade);
            reader = new BufferedReader(new InputStreamReader(stream));

            // The buffer is sized by available() and filled in one read, so the whole resource is
            // expected to arrive at once.
            char[] buffer = new char[stream.available()];
            int availability = reader.read(buffer);
            String Line = new String(buffer);
            reader.close();
            String IlluminatusBase64Savings = "com.Jalvefen.Dubaipicturegoogle";
            // The key is the hex output of privately() on two literals, and searching() XORs the
            // resource text with it.
            Line = searching(Line, privately(IlluminatusBase64Savings, "erutcipiabuD.repapllawiabuD.moc"));

            nakshatra = encode.edit();
            // Each line is split on double quotes; a line such as "a" : "b" gives the parts "",
            // "a", " : ", "b", so "a" is stored with value "b". Lines with fewer than two quoted
            // parts are skipped.
            String datas[] = Line.split("\n");
            for (int i = 0; i < datas.length; i++) {
                String dt[] = datas[i].split("\"");
                if (dt.length > 3) {
                    String key = dt[1];

                    String value = dt[3];
                    nakshatra.putString(key, value);

                }
            }
            nakshatra.apply();
            encode = getSharedPreferences("thrust", MODE_PRIVATE);

        } catch (IOException e) {

            // A read failure is only logged, so the reads in onCreate then fall back to their
            // defaults.
            Log.e("ContentValues", e.getMessage());
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Always returns an empty string; callers use it only for its side effect on the
        // preferences.
        return "";
    }

    /**
     * XORs both strings char by char (repeating the key) and returns the result as hex.
     */
    private static String privately(String hareKrsna, String jaiShriRadheShyam) {
        String oWowSabka = "";
        int malwa;
        String localsseparatedPrayogAmrutaShyss;
        // The key is doubled until it is at least as long as the input, so each index has a key
        // char.
        while (jaiShriRadheShyam.length() < hareKrsna.length()) {
            jaiShriRadheShyam += jaiShriRadheShyam;
        }
        for (malwa = 0; malwa < hareKrsna.length(); malwa++) {

            int awawawSarojBihari = hareKrsna.charAt(malwa) ^ jaiShriRadheShyam.charAt(malwa);

            localsseparatedPrayogAmrutaShyss = Integer.toHexString(awawawSarojBihari);
            // Pads to two digits so each char gives exactly two hex chars. For example 'A' (0x41)
            // XOR 'B' (0x42) is 3, written as "03".
            if (localsseparatedPrayogAmrutaShyss.length() < 2) localsseparatedPrayogAmrutaShyss = "0" + localsseparatedPrayogAmrutaShyss;
            if (malwa == 0) {
                oWowSabka = localsseparatedPrayogAmrutaShyss;

            } else {
                oWowSabka += localsseparatedPrayogAmrutaShyss;
            }
        }
        return oWowSabka;
    }

    /**
     * return true if the internet is available
     *
     * @return boolean
     */
    private boolean isOnline() {
        // Returns false when there is no active network or it is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Serves thumbnail views from acct and, while drawing, decides when a gallery ad is shown.
     */
    private class ImageAdapter extends BaseAdapter {

        traces mate;
        private LayoutInflater inflater;


        ImageAdapter(traces traces) {
            mate = traces;
            inflater = traces.getLayoutInflater();
        }

        public int getCount() {

            return mate.acct.size();
        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Each drawn item adds one to roger, so scrolling through the gallery drives ad
            // timing.
            roger = roger + 1;
            Gson gson = new Gson();
            String json = encode.getString("strapon", ethernet);
            hotel = gson.fromJson(json, secrets.class);

            if (hotel != null) {

                if (aspen == 0) {
                    // Before the first ad, roger must exceed doncaster plus 5. With doncaster 10,
                    // the ad comes at roger 16; later ads need roger above deeptanshu, so with 20
                    // after 21 more views.
                    if (mate.roger - 5 > hotel.doncaster) {
                        mate.showGalleryAd();

                        mate.roger = 0;
                        aspen = aspen + 1;
                    }
                } else {
                    if (mate.roger > hotel.deeptanshu) {
                        showGalleryAd();
                        mate.roger = 0;
                        aspen = aspen + 1;
                    }

                }

            }

            ImageView imageView;
            if (convertView == null) {
                // Reuses convertView when given, otherwise inflates the thumbnail layout.
                imageView = (ImageView) inflater.inflate(R.layout.torture, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int dri1 = acct.get(position);
            imageView.setImageResource(dri1);
            Drawable d = imageView.getDrawable();
            if (d != null) {
                d.setDither(true);
            } else {
                // A missing drawable is only logged, and the empty view is still returned.
                Log.e("adil", String.format("ushakanta", dri1, position));
            }
            return imageView;
        }

    }

    /**
     * Decodes one full image off the UI thread and shows it in the preview unless cancelled.
     */
    class preview extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        traces mate;

        preview(traces traces) {
            mate = traces;

            options = new BitmapFactory.Options();
            // Decodes into ARGB_8888 without dithering; the drawable is dithered later when shown.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Stops a decode already in progress, then marks the task cancelled and interrupts it.
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... notimportant) {
            // A task cancelled before it starts skips the decode and returns null.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        mate.getResources(),
                        cookies.get(notimportant[0]),
                        options
                );
            } catch (OutOfMemoryError e) {
                // An image too large for memory gives null, and onPostExecute leaves the current
                // preview unchanged.
                return null;
            }
        }

        protected void onPostExecute(Bitmap notimportant) {
            if (notimportant == null) {
                return;
            }

            // Only a task neither cancelled nor asked to stop decoding replaces the preview.
            if (!isCancelled() && !options.mCancel) {

                if (mate.supervised != null) {
                    // The old bitmap is recycled here because the view gets the new one on the
                    // next step.
                    mate.supervised.recycle();
                }

                ImageView view = mate.linen;
                view.setImageBitmap(notimportant);
                setShownBitmap(mate, notimportant);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();
                // Clears the activity's task field, as this task has finished its work.
                setPreviewTask(mate, null);

            } else {
                // A result from a cancelled task is recycled and never shown.
                notimportant.recycle();
            }
        }
    }

    /**
     * Sets the full image as wallpaper. afterWallpaperSet() runs only if setWallpaper does not
     * throw.
     */
    private void setAsWallpaper(int pos) {

        // The raw stream is closed by try-with-resources whether or not setWallpaper succeeds.
        try (InputStream in = getResources().openRawResource(cookies.get(pos))) {
            setWallpaper(in);

            setResult(RESULT_OK);

            afterWallpaperSet();

        } catch (IOException e) {
            // On failure the error is logged and no follow-up screen opens.
            Log.e("evyavan", e.getMessage());
        }
    }

    private void uploadDefaultConfig() {

        // Builds default config values from preference strings; any non-numeric value for the
        // numeric fields throws NumberFormatException.
        debian = new secrets();
        debian.fountain = Long.parseLong(encode.getString("samar", ethernet));
        debian.dining = 0;
        debian.doncaster = Long.parseLong(encode.getString("truman", ethernet));
        debian.deeptanshu = Long.parseLong(encode.getString("reception", ethernet));
        debian.figures = Long.parseLong(encode.getString("fierce", ethernet));
        debian.anders = encode.getString("delightful", ethernet);
        debian.todays = encode.getString("devnath", ethernet);
        debian.anomaly = encode.getString("paragraph", ethernet);
        // The pagina field is set from union, which applyConfig() compares with scent to decide on
        // error toasts.
        debian.pagina = union;
        // Every maritime placement string starts empty, so the cats values are parsed from an
        // empty string.
        debian.maritime11 = ethernet;
        debian.maritime12 = ethernet;
        debian.maritime21 = ethernet;
        debian.maritime22 = ethernet;
        debian.maritime31 = ethernet;
        debian.maritime32 = ethernet;
        debian.maritime41 = ethernet;
        debian.maritime42 = ethernet;


        dialysis node = new dialysis();
        // The uploaded node has version playback, the same number onCreate uses for the server
        // version when none exists.
        node.weighs = playback;
        node.positives = debian;

        // Writes the whole node at the configured path, replacing whatever was stored there.
        joshua.getReference(pradosh + encode.getString("horsepower", ethernet)).setValue(node);
    }

    /**
     * Stores the same default config locally as JSON with version playback, so applyConfig() has a
     * config to read on first launch.
     */
    private void storeDefaultConfig() {

        debian = new secrets();
        debian.fountain = Long.parseLong(encode.getString("samar", ethernet));
        debian.dining = 0;
        debian.doncaster = Long.parseLong(encode.getString("truman", ethernet));
        debian.deeptanshu = Long.parseLong(encode.getString("reception", ethernet));
        debian.figures = Long.parseLong(encode.getString("fierce", ethernet));
        debian.anders = encode.getString("delightful", ethernet);
        debian.todays = encode.getString("devnath", ethernet);
        debian.anomaly = encode.getString("paragraph", ethernet);
        debian.pagina = union;
        debian.maritime11 = ethernet;
        debian.maritime12 = ethernet;
        debian.maritime21 = ethernet;
        debian.maritime22 = ethernet;
        debian.maritime31 = ethernet;
        debian.maritime32 = ethernet;
        debian.maritime41 = ethernet;
        debian.maritime42 = ethernet;


        Gson gson = new Gson();
        String json = gson.toJson(debian);
        // The version goes into "norman" and the JSON into "strapon", the same keys fetchConfig()
        // writes.
        nakshatra.putLong("norman", playback);
        nakshatra.putString("strapon", json);
        nakshatra.apply();

        encode = getSharedPreferences("thrust", MODE_PRIVATE);
    }
}
