// Stand-in for com.oppwa.mobile.connect.payment.ImagesRequest of the OPPWA (HyperPay) mobile SDK, which
// no registry serves. The app only receives it in a callback it leaves empty.
package com.oppwa.mobile.connect.payment;

public class ImagesRequest {
}
