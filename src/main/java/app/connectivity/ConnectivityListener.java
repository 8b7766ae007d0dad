/*
 * Callback for reporting whether an internet connection is available.
 */
package app.connectivity;

public interface ConnectivityListener {

    void onConnectivityChanged(boolean isConnectedToInternet);

}
