/*
 * Collects string key names as public static final fields, so each key is written once and
 * referred to by field name; every value is a lowercase hyphenated word or phrase. Changing a
 * value changes the key at every place that uses the constant.
 */
package com.symero.ck;

public class Constants {
  
    public static final String XML_PORT = "port";         
    public static final String XML_AUTO_REFRESH_ENABLED = "auto-refresh-enabled";    
    public static final String XML_AUTO_REFRESH_RATE = "auto-refresh-rate";
    public static final String XML_AUTO_EXPAND_ALBUMS = "auto-expand-albums";
    public static final String XML_MAX_VISIBLE_PLAYLIST_TRACKS = "max-visible-playlist-tracks";
    public static final String XML_MAX_SEARCH_TRACKS = "max-search-tracks";
    public static final String XML_DEFAULT_MODE = "default-mode";
    public static final String XML_MENTION = "mention";    
    public static final String XML_SHOW_ALBUM_ARTWORK = "show-album-artwork";
    public static final String XML_SHOW_CURRENT_TRACK_ARTWORK = "show-current-track-artwork";    
    public static final String XML_AMAZON_HOST = "aws-host";    
    public static final String XML_GROUP_ARTISTS = "groups-artists";              
    
}
