/*
 * Chooses the HTTP base URL from a fixed environment number.
 */
package com.dalvovex.kuku.libs.network.http;

public class HostManager {
    /**
     * Selects one of six hosts (0 to 5), and any other value falls back to the same host as 2,
     * which is the current setting.
     */
    private static int environment = 2;

    public static String getBasicUrl() {
        String basicUrl;
        if (environment == 0) {
            basicUrl = "http://192.168.0.88:9020";
        } else if (environment == 1){
            basicUrl = "https://tunnel.example";
        } else if (environment == 2){
            basicUrl = "https://prod.example";
        } else if (environment == 3){
            basicUrl = "http://dev.example";
        } else if (environment == 4){
            basicUrl = "http://192.168.0.21:9020";
        } else if (environment == 5) {
            basicUrl = "http://mobile.example";
        } else {
            basicUrl = "https://prod.example";
        }
        return basicUrl;
    }


}
