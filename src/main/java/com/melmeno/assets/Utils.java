package com.melmeno.assets;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Today's date in the device's time zone, as yyyy-MM-dd.
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
