package network;

/**
 * Addresses of the tracking API. A setting: the app (or a test) sets the address it talks to.
 */
public class GammaProvider {
    /** Base address of the tracking API; error reports whose url starts with it are filed as "Tracking". */
    public static String TRACKING_BASE_URL = "https://tracking-api.service.example/v1/";
}
