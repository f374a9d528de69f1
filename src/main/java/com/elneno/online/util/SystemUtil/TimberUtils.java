/*
 * Keeps static timing state, namely a flag, start and end dates and a long duration, next to
 * static init and gettime entry points, one of which takes a string tag.
 */
package com.elneno.online.util.SystemUtil;

import java.util.Date;

public class TimberUtils {

    private static int programFlag =0;
    private static Date startDate;
    private static Date endDate;
    private static long time;

    public static void init(){
    }

    public static void gettime(){
    }
    public static void gettime(String tag){
    }

}
