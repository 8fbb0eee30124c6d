/*
 * Holder for one CertificateHolder whose clone wraps a cloned certificate. The four-argument
 * constructor creates a certificate from a key length and names, and turns a
 * KeyGenerationException into a ChallengeException. The other constructors wrap a given
 * certificate or a default one.
 */
package app.bridge;

import app.format.CertificateHolder;

import security.KeyGenerationException;

import errors.ChallengeException;

public class KeyHolder implements Cloneable
{
   public Object clone() throws CloneNotSupportedException
   {
      return new KeyHolder((CertificateHolder)(certificate.clone()));
   }

   public KeyHolder(int keyLength, String subjectDN, String issuerDN, String caStateName) throws ChallengeException
   {
      try
      {
         certificate = new CertificateHolder(keyLength, subjectDN, issuerDN, caStateName);
      }
      catch (KeyGenerationException e)
      {
         throw new ChallengeException(e);
      }
   }

   public KeyHolder(CertificateHolder certificate)
   {
      this.certificate = certificate;
   }

   public KeyHolder()
   {
      certificate = new CertificateHolder();
   }

   public CertificateHolder certificate = null;
}
