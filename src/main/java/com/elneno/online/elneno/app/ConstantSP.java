/*
 * Defines the SharedPreferences key strings: four for the logged-in user's data, one login flag,
 * and five flags for the home screen and guide pages. Only the key names live here; no values,
 * defaults or types are set.
 */
package com.elneno.online.elneno.app;

/**
 * Keys of the app's settings (SharedPreferences).
 */
public class ConstantSP {
    public static final String USER_TOKEN = "user_token";
    public static final String USER_HEADPORTRAIT = "user_headportrait";
    public static final String USER_NIKENAME = "user_nikename";
    public static final String USER_PHONE = "user_phone";
    public static final String IS_LOGIN = "is_login";
    public static final String HOMEFRAGMENT_FOLDING = "homefragment_folding";
    public static final String GUIDE_PAGE_FOLDER = "guide_page_folder";
    public static final String GUIDE_PAGE_THE_LIST_INTERFACE = "guide_page_the_list_interface";
    public static final String GUIDE_PAGE_SELECTED_PHOTOS = "guide_page_selected_photos";
    public static final String GUIDE_PAGE_A_SINGLE_VISIT = "guide_page_a_single_visit";
}
