/*
 * Holds the columns of one media store image row as plain fields filled through setters. Only the
 * name, the path and the selection flag have getters, so those are all other code can read back.
 */
package com.zentarix.overlay.stickers.mygallary;

/**
 * One image row of the media store, as GallaryActivity.loadImages reads it.
 */
public class MediaItem {
    /**
     * The row id is kept as a string here, while mediaId keeps a separate int id.
     */
    private String id;
    private int mediaId;
    private String name;
    private String data;
    private String mimeType;
    private String path;
    private long dateTaken;
    /**
     * Latitude and longitude are stored as the strings read from the row, not as parsed numbers.
     */
    private String latitude;
    private String longitude;
    private boolean selected;

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }
}
