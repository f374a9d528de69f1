package com.elneno.online.elneno.mvp.model.entity;

import java.util.List;

/**
 * The server's answer to album/geo/mask: the places the user has been, as the distinct geohash
 * cells (all of length precision) of the uploaded foot points. MapWebActivity hands it on to the
 * map page. The answer reaches the app as the text of a parsed map, so cells are plain geohash
 * strings.
 */
public class GeoMaskBean {
    private int precision;
    private List<String> cells;
}
