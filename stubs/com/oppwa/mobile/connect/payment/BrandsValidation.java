// Stand-in for com.oppwa.mobile.connect.payment.BrandsValidation of the OPPWA (HyperPay) mobile SDK,
// which no registry serves. The app only receives it in a callback it leaves empty.
package com.oppwa.mobile.connect.payment;

public class BrandsValidation {
}
