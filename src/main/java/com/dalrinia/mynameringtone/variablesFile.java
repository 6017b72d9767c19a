/*
 * Static fields that carry values between activities for as long as the process lives.
 */
package com.dalrinia.mynameringtone;

public class variablesFile {
    public static String folder = "Ringtone Folder" , pretext , posttext , lan = "" ,lang ,name;
    public static ringtoneJAVA ring;
    public static String appId = "YOUR_APP_ID";
    public static String adUnitId = "YOUR_AD_UNIT_ID";
}
