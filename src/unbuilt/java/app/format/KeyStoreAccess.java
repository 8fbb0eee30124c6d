/*
 * Abstracts a key store addressed by alias, through which certificate chains, private, public and
 * secret keys, passwords and raw entries are looked up or stored. load takes a
 * CertificateGenerator as input, and one current certificate can be set and read separately.
 */
package app.format;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

public interface KeyStoreAccess {
    String resolveAlias(String alias);

    Certificate[] getCertificateChain(String alias);

    boolean containsAlias(String alias);

    PrivateKey getPrivateKey(String alias);

    void load(CertificateGenerator input) throws Exception;

    void setCertificate(X509Certificate certificate);

    String decryptPassword(String alias, byte[] buf);

    CertInfo getSecretKey(String alias, byte[] buf);

    PublicKey getPublicKey(String alias, byte[] buf);

    X509Certificate getCertificate();

    void setEntry(int type, byte[] data, String alias);

    CertificateHolder[] getEntries(String alias);

    int getSize();
}
