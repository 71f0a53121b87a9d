/*
 * Shows device images in a three-column grid and turns a camera or gallery photo into a square
 * crop. Results flow through onActivityResult: a camera (1888) or gallery (1889) result starts a
 * crop into a new cache file, and a finished crop either shows the loaded interstitial or opens
 * StickerActivity with the cropped URI. LoadMediaTask runs loadImages off the main thread to fill
 * mediaItems, which GalleryAdapter reads by position. The storage permission is requested once the
 * views and adapter exist.
 */
package com.zentarix.overlay.stickers;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentarix.overlay.stickers.mygallary.GridImageView;
import com.zentarix.overlay.stickers.mygallary.MediaItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GallaryActivity extends android.support.v7.app.AppCompatActivity {


    /**
     * Backing list of the grid, indexed by adapter position; loadImages refills it and
     * toggleSortOrder reorders it in place.
     */
    ArrayList<MediaItem> mediaItems;
    private GalleryAdapter adapter;
    Uri sourceUri;
    Uri croppedUri;
    /**
     * Parity picks the next toggleSortOrder step: even sorts by name, odd reverses.
     */
    int sortCount = 0;
    int position = 0;
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    AdView adView;
    private ImageButton cameraButton;
    private ImageButton galleryButton;
    private ImageButton settingsButton;
    TextView permissionText;
    PermissionHelper permissionHelper;
    InterstitialAd interstitialAd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The crop reads from sourceUri, so it must already point at the camera's output when this
        // result arrives.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // Each crop gets a new cache file named with the current millisecond time, so earlier
            // crops are not overwritten; croppedUri holds the latest one for the REQUEST_CROP
            // branch.
            croppedUri = Uri.fromFile(new File(this.getCacheDir(), "cropped" + System.currentTimeMillis()));
            Crop.of(sourceUri, croppedUri).asSquare().start(this);
        } else if (requestCode == 1888 && sourceUri != null) {
            // The camera was cancelled: drop the empty row made for its photo.
            getContentResolver().delete(sourceUri, null, null);
        } else if (requestCode == 1889 && resultCode == RESULT_OK) {
            if (data != null) {
                croppedUri = Uri.fromFile(new File(this.getCacheDir(), "cropped" + System.currentTimeMillis()));
                Crop.of(data.getData(), croppedUri).asSquare().start(this);
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // StickerActivity is only started from here when no interstitial is ready; it gets the
            // cropped URI as a string extra named IMAGE.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Intent intent = new Intent(this, StickerActivity.class);
                intent.putExtra("IMAGE", croppedUri + "");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);


        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new GallaryAdListener(this));

        // mkdir makes only the last level, so this relies on the shared Pictures folder already
        // existing.
        File filepath = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + getString(R.string.app_name));

        if (!filepath.exists()) {
            filepath.mkdir();
        }
        setupViews();
    }

    private void setupViews() {
        // Loading starts during setup so the ad can be ready, with isLoaded true, by the time a
        // crop finishes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new GallaryAdCloseListener(this));
        permissionHelper = new PermissionHelper(this);
        cameraButton = (ImageButton) findViewById(R.id.imgCamera);
        galleryButton = (ImageButton) findViewById(R.id.imgGallary);
        settingsButton = (ImageButton) findViewById(R.id.imgSettings);
        permissionText = (TextView) findViewById(R.id.tvPermission);

        permissionText.setOnClickListener(new GallaryPermissionClickListener(GallaryActivity.this));

        cameraButton.setOnClickListener(new CameraHost(GallaryActivity.this));
        galleryButton.setOnClickListener(new StoragePermissionClickListener(GallaryActivity.this));
        settingsButton.setOnClickListener(new SettingsClickListener(GallaryActivity.this));



        // The list and adapter exist before the permission request, so the permission callback can
        // fill and refresh the grid.
        mediaItems = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(GallaryActivity.this, 3));
        adapter = new GalleryAdapter();
        recyclerView.setAdapter(adapter);


        // The system's answer returns through onRequestPermissionsResult, which passes it to
        // permissionHelper along with request code 101.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101, new GalleryPermissionCallback(GallaryActivity.this));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionHelper is set only in setupViews; a result arriving before that is dropped.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sorts by name, ignoring case, on even counts and reverses the current order on odd ones, so
     * calls alternate between ascending and descending. With names b, A, c: count 0 sorts to A, b,
     * c; count 1 reverses to c, b, A.
     */
    private void toggleSortOrder() {
        position = 0;
        if (sortCount % 2 == 0) {
            Collections.sort(mediaItems, new NameComparator());
        } else {
            Collections.reverse(mediaItems);
        }
        sortCount++;
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner follows the activity's lifecycle; each hook checks for null in case adView
        // was never assigned.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Rebuilds mediaItems from the external images table ordered by title. Each item's id is its
     * row index as a string, so ids follow query order, while the MediaStore _ID goes to mediaId.
     */
    private void loadImages() {
        mediaItems.clear();
        String[] projection = {
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN};


        String sortOrder = MediaStore.Images.Media.TITLE;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                // Each row is read in its own try, so a row that throws, for example from
                // getColumnIndexOrThrow, is logged and skipped and the rest still load.
                try {
                    cursor.moveToPosition(i);
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.setId(i + "");
                    mediaItem.setMediaId(cursor.getInt(cursor
                            .getColumnIndex(MediaStore.Images.Media._ID)));
                    mediaItem.setName(cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.TITLE)));
                    mediaItem.setData(cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    mediaItem.setMimeType(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                    mediaItem.setPath(cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    mediaItem.setDateTaken(cursor.getLong(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)));

                    mediaItem.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE)));
                    mediaItem.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE)));


                    File file = new File(mediaItem.getPath());
                    // Only rows whose file still exists are kept, and the Aoverlay_preview.jpeg
                    // file that ShowImageActivity deletes on close is left out.
                    if (file.exists()) {

                        Log.w("log_tag", "File Path : " + file.getAbsolutePath());
                        if (!file.getAbsolutePath().contains("Aoverlay_preview.jpeg")) {
                            mediaItems.add(mediaItem);
                        }

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
            cursor.close();

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, so it does not stay on the back
        // stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public class NameComparator implements Comparator<MediaItem> {
        public int compare(MediaItem m1, MediaItem m2) {

            // Concatenating with an empty string turns a null name into the text null instead of
            // throwing; case is ignored, so Apple and apple compare equal.
            return ("" + m1.getName()).compareToIgnoreCase("" + m2.getName());
        }
    }


    /**
     * Binds mediaItems to grid cells: each shows the image file and a selected marker, and a tap
     * goes to CropClickListener with that cell's position.
     */
    public class GalleryAdapter extends RecyclerView.Adapter {
        final GallaryActivity activity = GallaryActivity.this;

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GalleryViewHolder) holder, position);
        }

        public GalleryViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, null);
            return new GalleryViewHolder(view);
        }

        public void bindItem(GalleryViewHolder holder, int position) {
            Glide.with(GallaryActivity.this)
                    .load(new File(mediaItems.get(position).getPath()))
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.grid_placeholder)
                    .into(holder.photo);


            // Both branches set visibility because recycled holders would otherwise keep the
            // marker from an earlier item.
            if (mediaItems.get(position).isSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }


            // The position is fixed when bound; after toggleSortOrder, notifyDataSetChanged
            // rebinds cells with new listeners.
            holder.photo.setOnClickListener(new CropClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return mediaItems.size();
        }

        public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private GridImageView photo;
            private ImageView selectedIcon;

            public GalleryViewHolder(View itemView) {
                super(itemView);
                photo = (GridImageView) itemView.findViewById(R.id.photo);
                selectedIcon = (ImageView) itemView.findViewById(R.id.ivSelected);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }


    /**
     * Queries images on a background thread, then on the main thread sorts, hides the progress bar
     * and shows the grid.
     */
    public class LoadMediaTask extends AsyncTask {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {


            loadImages();
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Sorts by name, then reverses that order
            toggleSortOrder();
            toggleSortOrder();
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }
    }


}
