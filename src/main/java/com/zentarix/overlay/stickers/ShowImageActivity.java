/*
 * Shows a finished image from the path in the IMAGE extra, offers saving and sharing, and tidies
 * the preview file on exit. Setup requests a media scan of the source, sizes the preview square to
 * the screen and wires save, share and back listeners. saveImage moves the source into
 * Pictures/AOverlay under a timestamped name, after which getActiveFile returns that saved copy.
 * On destroy, a background task deletes Aoverlay_preview.jpeg from the same folder and rescans its
 * path.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ShowImageActivity extends android.support.v7.app.AppCompatActivity {
    AdView adView;
    InterstitialAd interstitialAd;



    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        setupViews();

    }

    /**
     * Fixed once in setupViews, so every saveImage call during this activity targets the same
     * name.
     */
    String fileName = "";
    String imagePath = null;
    File sourceFile;
    File savedFile;
    private ImageView savedImageView = null;
    private TextView saveText;

    private ImageView facebookButton;
    private ImageView shareButton;
    private ImageView instagramButton;
    private ImageView whatsappButton;

    private void setupViews() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        adView.setAdListener(new ShowImageAdListener(ShowImageActivity.this));


        loadInterstitial();

        fileName = "Aoverlay_" + System.currentTimeMillis() + ".jpeg";
        // The extra is used as a plain file path; a null extra would make the File constructor
        // throw.
        imagePath = getIntent().getStringExtra("IMAGE");

        sourceFile = new File(imagePath);
        // Broadcasting a scan makes the media store index the source file so other apps can see
        // it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri contentUri = Uri.fromFile(sourceFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);


        saveText = (TextView) findViewById(R.id.tvSave);
        whatsappButton = (ImageView) findViewById(R.id.imgWhatsapp);
        instagramButton = (ImageView) findViewById(R.id.imgInsta);
        shareButton = (ImageView) findViewById(R.id.imgShare);
        facebookButton = (ImageView) findViewById(R.id.imgFacebook);

        saveText.setOnClickListener(new ShowImageSaveListener(ShowImageActivity.this));
        facebookButton.setOnClickListener(new FacebookShareListener(ShowImageActivity.this));
        whatsappButton.setOnClickListener(new WhatsAppShareListener(ShowImageActivity.this));
        instagramButton.setOnClickListener(new InstagramShareListener(ShowImageActivity.this));
        shareButton.setOnClickListener(new ShowImageShareListener(ShowImageActivity.this));

        Log.e("TAG", "IMAGE: " + imagePath);

        savedImageView = (ImageView) findViewById(R.id.imageSaved);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // The preview is a square 10 pixels smaller than the screen width; on a 1080-pixel-wide
        // screen it becomes 1070 by 1070.
        ViewGroup.LayoutParams params = savedImageView.getLayoutParams();
        params.height = screenWidth - 10;
        params.width = screenWidth - 10;
        savedImageView.setLayoutParams(params);
        File file = new File(imagePath);

        // Using the last-modified time as signature makes Glide reload when the file at this path
        // changes, while RESULT caches only the transformed bitmap.
        Glide.with(this)
                .load(file)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .signature(new StringSignature(String.valueOf(file.lastModified())))
                .placeholder(R.drawable.grid_placeholder)
                .into(savedImageView);

        ImageView backArrow = (ImageView) findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new ShowImageBackListener(ShowImageActivity.this));

    }

    /**
     * When renameTo succeeds the source is moved, so sourceFile then names a missing file; the
     * scan broadcast indexes the new path, and a NotificationTask and a toast report where it
     * went.
     */
    final void saveImage() {
        savedFile = buildSaveFile();
        sourceFile.renameTo(savedFile);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(savedFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        new NotificationTask(ShowImageActivity.this, "Image Saved Sucessfully", savedFile.getAbsolutePath()).execute(savedFile);
        Toast.makeText(ShowImageActivity.this, "Image saved at " + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    final void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ShowImageAdCloseListener(ShowImageActivity.this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }



    /**
     * Returns the saved copy once it exists, else the source: before saving, or if the move did
     * not happen, sharing uses sourceFile, and after a successful save it uses savedFile.
     */
    final File getActiveFile() {
        return savedFile != null && savedFile.exists() ? savedFile : sourceFile;
    }

    /**
     * Builds the save path under the shared Pictures directory, creating AOverlay and any missing
     * parents with mkdirs.
     */
    private File buildSaveFile() {
        final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
        final String folder = storagePath + "/AOverlay";
        File folderFile = new File(folder);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        return new File(folderFile, fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // Cleanup runs on a background thread after the banner is destroyed.
        new PreviewCleanupTask().execute();
    }

    /**
     * Deletes the preview file if present and broadcasts a scan of its path so the media store
     * drops the entry; GallaryActivity filters the same name out of its grid.
     */
    class PreviewCleanupTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
            final String folder = storagePath + "/AOverlay";
            File folderFile = new File(folder);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
            File previewFile = new File(folderFile, "Aoverlay_preview.jpeg");
            if (previewFile.exists()) {
                previewFile.delete();
            }

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(previewFile);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            return null;
        }
    }

}
