/*
 * Exposes the Android WebView cookie store to scripts: reading one host's cookies as a
 * name-to-value map, or clearing every cookie.
 */
package com.welbelix.cookies;

import android.webkit.CookieManager;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class AndroidModule extends KrollModule
{

	// Standard Debugging variables
	private static final String TAG = "CookiesModule";

    public static void onAppCreate(TiApplication app) {

    }


	// Methods

    public HashMap getCookie(String host) {
        HashMap hmCookies = new HashMap();
        String cookies = CookieManager.getInstance().getCookie(host);

        if(cookies != null && !cookies.isEmpty()){
            // For example, "a=1; b=x=y" gives the keys "a" and " b", with the leading space kept,
            // and the values "1" and "x=y".
            String[] tokens = cookies.split("[;]");
            for(String t : tokens){
                // split only at the first '=' so values containing '=' stay whole
                String[] pair = t.split("[=]", 2);
                // A token with no '=' maps its whole text to an empty string.
                hmCookies.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }


        return hmCookies;
    }


    public void removeCookies(){
        // This clears cookies for every host, not just one.
        CookieManager.getInstance().removeAllCookie();
    }
}
