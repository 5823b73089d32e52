/*
 * Serializable holder for one track's metadata, filled through setters and read by
 * SongListAdapter. Duration is kept as text, which the adapter parses with Integer.parseInt, and
 * the first character of sortKey decides the song's index section. Every field except sortKey is
 * package-private, so same-package code can reach album and dateAdded, which have no getters here.
 */
package com.lw.revolutionarylauncher2.model;

import java.io.Serializable;

public class Song implements Serializable {
    String title, album, artist, path, duration;
    long id;
    long dateAdded;
    private String sortKey;

    public long getId() {
        return id;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getArtist() {
        return artist;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
