/*
 * Feeds a list of Song objects to an AdapterView, one inflated song_list_item row per song, and
 * exposes a character-based section index. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag and fills in the title, artist and formatted duration. It also stores the
 * song's path, position and id as keyed tags on the row's views for click handlers to read.
 * Sections are character codes: getPositionForSection finds the first song whose upper-cased sort
 * key starts with a given character.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

import java.util.ArrayList;

public class SongListAdapter extends BaseAdapter implements SectionIndexer {
    ArrayList<Song> songs;
    Context context;
    ViewHolder holder;

    public SongListAdapter(ArrayList<Song> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    public int getCount() {
        return songs.size();
    }

    public Object getItem(int i) {
        return songs.get(i);
    }

    /**
     * The id is just the position, so it does not stay with a song if the list changes.
     */
    public long getItemId(int i) {
        return i;
    }

    /**
     * Linear scan: for i = 'B' (66) it returns the index of the first song whose sort key starts
     * with 'b' or 'B', or -1 when none does. Every sort key checked must be non-null and
     * non-empty, or toUpperCase or charAt throws.
     */
    public int getPositionForSection(int i) {
        int j = 0;
        do {
            if (j >= getCount()) {
                j = -1;
                break;
            }
            if (songs.get(j).getSortKey().toUpperCase().charAt(0) == i)
                break;
            j++;
        } while (true);
        return j;
    }

    public int getSectionForPosition(int i) {
        // Returns the first character's code as is, not upper-cased, so a key starting with 'b'
        // gives 98 rather than 66.
        return songs.get(i).getSortKey().charAt(0);
    }

    public Object[] getSections() {
        return new Object[0];
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            // The row is inflated with no parent, so its layout params are not resolved against
            // the list. The theme colour behind the album image is set only here, so recycled rows
            // keep the colour that was current when they were created.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.song_list_item, null);
            holder = new ViewHolder();
            holder.songLayout = (LinearLayout) view.findViewById(R.id.songLL);
            holder.title = (TextView) view.findViewById(R.id.songTitleTV);
            holder.artist = (TextView) view.findViewById(R.id.songDescTV);
            holder.duration = (TextView) view.findViewById(R.id.songTimeTV);
            holder.textLayout = (LinearLayout) view.findViewById(R.id.songTextBaseLay);
            holder.albumImage = (ImageView) view.findViewById(R.id.imageAlbum);
            holder.albumImage.setBackgroundColor(Color.parseColor("#" + Launcher.themeColor));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Song song = songs.get(i);
        holder.title.setText(song.getTitle());
        holder.title.setTextColor(Color.BLACK);
        LauncherUtils.applyTextStyle(holder.title, Launcher.screenWidth / 24, Launcher.typeface, Typeface.NORMAL);
        holder.artist.setText(song.getArtist());
        holder.artist.setTextColor(Color.BLACK);
        LauncherUtils.applyTextStyle(holder.artist, Launcher.screenWidth / 30, Launcher.typeface, Typeface.NORMAL);
        int durationMillis;
        try {
            durationMillis = Integer.parseInt(song.getDuration());
        } catch (NumberFormatException nfe) {
            // A duration that is not an integer string, including null, falls back to 3 instead of
            // failing the row.
            durationMillis = 3;
        }
        holder.duration.setText(LauncherUtils.formatDuration(durationMillis));
        holder.duration.setTextColor(Color.BLACK);
        LauncherUtils.applyTextStyle(holder.duration, Launcher.screenWidth / 24, Launcher.typeface, Typeface.NORMAL);
        // The tags are keyed by resource ids and rewritten on every bind, so a recycled row always
        // points at the song it now shows.
        holder.albumImage.setTag(R.string.TAG_SONG_PATH, song.getPath());
        holder.albumImage.setTag(R.string.TAG_SONG_POS, i);
        holder.albumImage.setTag(R.string.TILE_NUM, song.getId());
        holder.textLayout.setTag(R.string.TAG_SONG_PATH, song.getPath());
        return view;
    }

    static class ViewHolder {
        ImageView albumImage;
        TextView artist;
        TextView duration;
        LinearLayout songLayout;
        LinearLayout textLayout;
        TextView title;
    }

}
