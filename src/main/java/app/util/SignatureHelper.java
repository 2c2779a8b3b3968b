/*
 * Computes the SHA-1 digest of a package's signing certificate by asking the package manager for
 * signatures and hashing the only one with a digest from getMessageDigest.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.Wrappers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helper for getting package's signature.
 */
public class SignatureHelper {

  /**
   * Get certificate SHA-1 fingerprint of app's package.
   */
  public static byte[] getSignatureSha1(Context context, String packageName)
      throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo =
        Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    // Packages with zero or several signatures give null, as does a failure to obtain a SHA1
    // digest.
    if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
      MessageDigest md = getMessageDigest("SHA1");
      return md != null ? md.digest(packageInfo.signatures[0].toByteArray()) : null;
    }
    return null;
  }

  public static MessageDigest getMessageDigest(String algorithm) {
    // Try 2 times.
    for (int i = 0; i < 2; ++i) {
      try {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        if (md != null) {
          return md;
        }
      } catch (NoSuchAlgorithmException e) {
          // fall through
      }
    }
    return null;
  }
}
