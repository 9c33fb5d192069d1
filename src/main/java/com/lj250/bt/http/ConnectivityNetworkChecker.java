/*
 * Answers NetworkChecker.isConnected from the system ConnectivityManager, reached through the
 * RootApplication context. getInstance hands out one lazily created object, and ApiClient's first
 * interceptor queries it on every request.
 */
package com.lj250.bt.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lj250.zhaozhi.RootApplication;

public class ConnectivityNetworkChecker implements NetworkChecker {

    private static ConnectivityNetworkChecker instance;

    private ConnectivityNetworkChecker(){

    }

    /**
     * Creates the instance on the first call; the object holds no state, so any instance answers
     * alike.
     */
    public static ConnectivityNetworkChecker getInstance() {
        if(instance==null) {
            instance = new ConnectivityNetworkChecker();
        }
        return instance;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) RootApplication.getRootInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission and returns null when no
        // network is active, which counts as not connected; a network that is still connecting
        // counts as connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }
}
