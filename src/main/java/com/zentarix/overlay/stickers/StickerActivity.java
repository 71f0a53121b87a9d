/*
 * Lets the user place stickers over the image passed in the "IMAGE" extra, recolour and fade a
 * chosen sticker, and save the result as a preview JPEG that opens in ShowImageActivity. A
 * category strip fills a sticker strip, and picking a sticker adds it to the StickerView.
 * Double-tapping a sticker opens the colour panel, whose Cancel and Done buttons revert or commit
 * its tint and alpha. The activity holds the state its listener classes share, and keeps one
 * interstitial loading that sticker picks, Cancel, Done and Save may show.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;

public class StickerActivity extends AppCompatActivity {

    /**
     * The path or URI text from the launching intent, which Glide loads into mainImage.
     */
    private String imagePath = null;
    private ImageView refreshButton,saveButton;
    private ImageView mainImage = null;
    private FrameLayout frameLayout = null;
    /**
     * Package-private so CategorySelectListener can swap in a new adapter for each category.
     */
    RecyclerView probsRecycler;
    private RecyclerView categoriesRecycler;
    private LineColorPicker colorPicker;
    private ImageView cancelButton,doneButton;
    TextView alphaLabel;
    LinearLayout colorLayout;
    /**
     * Passed by reference to CategoryAdapter, which flips the selected flags on these same
     * objects.
     */
    ArrayList<StickerCategory> stickerCategories = new ArrayList<>();
    ImageAdapter stickerAdapter = null;
    /**
     * The target of colour and alpha edits. It is set whenever a sticker is added or
     * double-tapped.
     */
    com.xiaopo.flying.sticker.Sticker selectedSticker = null;
    private SeekBar alphaSeekBar;
    /**
     * selectedColor and alpha hold the live picker and seek bar values. appliedColor and
     * appliedAlpha hold what Done last committed, and Refresh resets them to white and 255.
     */
    int selectedColor = Color.WHITE;
    int alpha = 255;
    int appliedColor = Color.WHITE;
    int appliedAlpha = 255;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    StickerView stickerView = null;
    /**
     * Only ever incremented, so the third-action rule counts across the whole life of the
     * activity.
     */
    private int clickCount;
    /**
     * StickerSaveListener sets this so that StickerAdListener saves after the ad closes.
     * showAdEveryThirdAction clears it before showing an ad, so closing that ad does not save.
     */
    boolean pendingSave;
    private ArrayList<View> previewViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker);
        imagePath = getIntent().getStringExtra("IMAGE");
        Log.e("TAG", "imageUrl: " + imagePath);
        setupViews();
        previewViews = new ArrayList<>();
    }

    private void setupViews() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        interstitialAd.setAdListener(new StickerAdListener(this));
        // The first ad request starts here so an ad may be ready by the first third action or
        // Save.
        requestInterstitialAd();
        // Clears any preview file left over from an earlier session, off the main thread.
        new PreviewFileTask().execute();
        refreshButton = (ImageView) findViewById(R.id.imageViewRefresh);
        saveButton = (ImageView) findViewById(R.id.imageViewSave);

        refreshButton.setOnClickListener(new StickerRefreshListener(this));
        saveButton.setOnClickListener(new StickerSaveListener(this));
        stickerCategories.add(new StickerCategory("birthday", 9));
        stickerCategories.add(new StickerCategory("border", 19));
        stickerCategories.add(new StickerCategory("calm", 6));
        stickerCategories.add(new StickerCategory("christmas", 13));
        stickerCategories.add(new StickerCategory("emoticon", 24));
        stickerCategories.add(new StickerCategory("fitness", 14));
        stickerCategories.add(new StickerCategory("food", 8));
        stickerCategories.add(new StickerCategory("frame", 34));
        stickerCategories.add(new StickerCategory("halloween", 31));
        stickerCategories.add(new StickerCategory("love", 25));
        stickerCategories.add(new StickerCategory("mask", 20));
        stickerCategories.add(new StickerCategory("motivation", 30));
        stickerCategories.add(new StickerCategory("pattern", 17));
        stickerCategories.add(new StickerCategory("phrase", 26));
        stickerCategories.add(new StickerCategory("shape", 15));
        stickerCategories.add(new StickerCategory("summer", 22));
        stickerCategories.add(new StickerCategory("travel", 20));
        stickerCategories.add(new StickerCategory("winter", 5));
        colorPicker = (LineColorPicker) findViewById(R.id.picker);
        int[] listOfColors = {
                Color.parseColor("#FFFFFF"),Color.parseColor("#000000"),
                Color.parseColor("#b8c847"),Color.parseColor("#67bb43"),
                Color.parseColor("#41b691"),Color.parseColor("#4182b6"),
                Color.parseColor("#4149b6"),Color.parseColor("#7641b6"),
                Color.parseColor("#b741a7"),Color.parseColor("#c54657"),
                Color.parseColor("#d1694a"),Color.parseColor("#d1904a"),
                Color.parseColor("#d1c54a") };

        colorPicker.setColors(listOfColors);
        // The initial selection is set before the listener is attached, so this starting value
        // never reaches StickerColorListener.
        colorPicker.setSelectedColor(Color.WHITE);
        colorPicker.setOnColorChangedListener(new StickerColorListener(this));
        cancelButton = (ImageView)findViewById(R.id.imageViewCancel);
        doneButton = (ImageView)findViewById(R.id.imageViewDone);
        alphaSeekBar = (SeekBar)findViewById(R.id.seekBar);
        alphaLabel = (TextView)findViewById(R.id.txtAlpha);
        cancelButton.setOnClickListener(new StickerCancelListener(this));
        doneButton.setOnClickListener(new StickerDoneListener(this));
        // The progress is set before the listener is attached, so StickerAlphaListener is not
        // called while selectedSticker may still be null.
        alphaSeekBar.setProgress(255);
        alphaSeekBar.setOnSeekBarChangeListener(new StickerAlphaListener(this));
        stickerView = (StickerView)findViewById(R.id.sticker_view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams params = stickerView.getLayoutParams();
        // Makes the sticker canvas square and 20 px narrower than the screen. A display 1080 px
        // wide gives a 1060 x 1060 canvas.
        params.height = width - 20;
        params.width = width - 20;
        stickerView.setLayoutParams(params);
        probsRecycler = (RecyclerView) findViewById(R.id.recycleProbs);
        categoriesRecycler = (RecyclerView) findViewById(R.id.recycleCategories);
        colorLayout = (LinearLayout)findViewById(R.id.colorLayout);
        // The colour panel stays hidden until StickerOperationListener.onStickerDoubleTapped() shows it.
        colorLayout.setVisibility(View.GONE);
        // Each strip gets its own layout manager because a RecyclerView layout manager can serve
        // only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager categoriesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        probsRecycler.setLayoutManager(layoutManager);
        categoriesRecycler.setLayoutManager(categoriesLayoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, stickerCategories, new CategorySelectListener(this));
        categoriesRecycler.setAdapter(categoryAdapter);
        mainImage = (ImageView)findViewById(R.id.mainImage);
        Glide.with(this).load(imagePath).centerCrop().into(mainImage);
    }

    /**
     * Re-issued after each ad close and whenever isLoaded() is false, so a new request is always pending.
     */
    final void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Counts sticker picks and Cancel/Done taps. On every third one (3, 6, 9...) it calls show()
     * if isLoaded() is true, or else requests a new ad. The caller's action runs either way.
     */
    final void showAdEveryThirdAction() {
        clickCount++;
        if (clickCount % 3 == 0) {
            if (interstitialAd.isLoaded()) {
                // Cleared so StickerAdListener.onAdClosed does not save after an ad that a sticker
                // pick or panel button brought up.
                pendingSave = false;
                interstitialAd.show();
            } else {
                requestInterstitialAd();
            }
        }
    }

    final void saveAndPreview() {
        // The preview path is external storage, then the Pictures folder, then AOverlay, then
        // Aoverlay_preview.jpeg. PreviewFileTask clears this same path.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
        dir = dir + "/AOverlay";
        File directory = new File(dir);
        if (!directory.exists())
            directory.mkdirs();

        File previewFile = new File(directory, "Aoverlay_preview.jpeg");

        // An old preview is deleted and a media scan is broadcast for its path, so the media index
        // can update before the new file is written.
        if (previewFile.exists()) {
            previewFile.delete();
            previewFile = new File(directory, "Aoverlay_preview.jpeg");
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(previewFile);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        }
        // Writes the StickerView's content to the preview file, then passes the file's absolute
        // path to ShowImageActivity in the "IMAGE" extra.
        stickerView.save(previewFile);
        Intent intent = new Intent(StickerActivity.this, ShowImageActivity.class);
        intent.putExtra("IMAGE", previewFile.getAbsolutePath());
        startActivity(intent);
    }


    void loadSticker (String stickerName) {
        // The sticker name must match a drawable resource name. It arrives from ImageAdapter
        // through StickerNameListener.
        Drawable  drawable =
                ContextCompat.getDrawable(getApplicationContext(), getResources().getIdentifier(stickerName, "drawable", getPackageName()));

        // The operation listener is attached before addSticker so its onStickerAdded can record
        // the new sticker as selectedSticker.
        stickerView.setOnStickerOperationListener(new StickerOperationListener(this));
        stickerView.addSticker(new com.xiaopo.flying.sticker.DrawableSticker(drawable));
    }

    /**
     * Runs once from setupViews. It deletes a leftover preview but, unlike saveAndPreview, sends
     * no media scan.
     */
    class PreviewFileTask extends  AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
            dir = dir+"/AOverlay";
            File directory = new File(dir);
            if(!directory.exists())
                directory.mkdirs();
            File previewFile = new File(directory, "Aoverlay_preview.jpeg");
            if(previewFile.exists()) {
                previewFile.delete();
            }
            return null;
        }
    }
}
