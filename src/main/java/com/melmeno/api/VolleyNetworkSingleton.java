package com.melmeno.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;

/**
 * The app's one request queue. When the system property api.base.url is set, every request goes
 * to that base instead of its own host, with the path kept.
 */
public class VolleyNetworkSingleton {
    private static VolleyNetworkSingleton instance;
    private final RequestQueue requestQueue;

    private VolleyNetworkSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                String baseUrl = System.getProperty("api.base.url");
                return baseUrl == null ? originalUrl : baseUrl + URI.create(originalUrl).getRawPath();
            }
        }));
    }

    public static synchronized VolleyNetworkSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyNetworkSingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
