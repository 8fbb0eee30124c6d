package app.analytics2

/**
 * her bir order acceptance durumunu kontrol eden sınıf
 */
enum class OrderResponse {
    
    /**
     * Henuz courier siparişe cevap vermedi
     */
    NONE,

    /**
     * Courier siparisi kabul etti
     */
    ACCEPT,

    /**
     * Courier siparisi reddetti
     */
    REJECT
}
