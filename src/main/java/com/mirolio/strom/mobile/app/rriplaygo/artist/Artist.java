package com.mirolio.strom.mobile.app.rriplaygo.artist;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Album;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Images;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;

import java.util.List;

/**
 * An artist with its first top tracks, albums and similar artists.
 */
public class Artist {
    public String id;
    public String name;
    public Images images = new Images();
    List<Music> topMusics;
    List<Album> albums;
    List<Artist> similarArtists;
}
