/*
 * Gathers unrelated static helpers. Two download paths save videos into StorageDirs.getSaveDir:
 * enqueueDownload goes through the system DownloadManager with an _M name, while
 * startFetchDownload builds an _F-named request with buildFetchRequest and passes it to a shared
 * fetch instance. The precondition checks throw with messages built by lenientFormat and otherwise
 * return the checked value. The rest covers an OkHttp builder, Murmur3 hashing, word splitting,
 * set hashing and resolving http VIEW intents.
 */
package app.util;

import a.a.a.m_2;
import a.a.a.n;
import a.d.b.b.h.f.v2;
import a.d.b.b.h.f.w2;
import a.d.b.b.h.f.x2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import app.download.ErrorLogger;
import app.download.RequestReader;
import app.download.TlsSocketFactory;
import app.history.AnalyticsLogger;
import video.download.storage.StorageDirs;

import com.tonyodev.fetch2.Request;

import almevio.no.watermark.video.downloader.MyApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Deprecated
public final class DownloadHelper {

  /**
   * Created on the first createTrustClient call made on KitKat or older, then reused by later
   * calls.
   */
  public static TlsSocketFactory trustManagerHolder;
  /**
   * Overwritten by every startFetchDownload call with the instance returned by getProxyServer.
   */
  public static a.a.a.d_2 fetchInstance;

  /**
   * Returns the DownloadManager id, or -1 when both enqueue attempts fail.
   */
  public static long enqueueDownload(Context context, String url, String fileName) {
    // Tags the name with _M, e.g. clip.mp4 becomes clip_M.mp4; replace changes every .mp4
    // occurrence, and a name without .mp4 is left unchanged.
    if (!fileName.endsWith("_M.mp4")) {
      fileName = fileName.replace(".mp4", "_M.mp4");
    }

    File destFile = new File(StorageDirs.getSaveDir(context), fileName);

    long downloadId = -1;

    try {
      // The first attempt writes straight to the save directory and keeps a notification after
      // completion; metered networks are allowed, roaming is not.
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
          .setTitle(destFile.getName())
          .setDescription("Downloading")
          .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
          .setDestinationUri(Uri.fromFile(destFile))
          .setAllowedOverMetered(true)
          .setAllowedOverRoaming(false);

      DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      // A null download service makes this line throw, which also sends control to the fallback
      // below.
      downloadId = downloadManager.enqueue(request);
    } catch (Exception e) {
      try {
        // The fallback targets a subfolder of the public Downloads directory instead, shows a
        // notification only while running, and keeps the tagged file name.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
            .setTitle(destFile.getName())
            .setDescription("Downloading")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Likee_Downlaoder/" + destFile.getName())
            .setAllowedOverRoaming(false);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
          downloadId = downloadManager.enqueue(request);
        }
      } catch (Exception ignored) {
      }
    }

    return downloadId;
  }

  /**
   * Builds the request, then hands it to the fetch instance from MyApp together with the shared
   * RequestReader and a new ErrorLogger.
   */
  public static void startFetchDownload(Context context, String url, String fileName) {
    Request request = buildFetchRequest(context, url, fileName);
    fetchInstance = MyApp.getInstance().getProxyServer();
    fetchInstance.q(request, RequestReader.INSTANCE, new ErrorLogger());
  }

  // Decrypts a Base64 string with Blowfish/CBC and a fixed key and IV.
  public static String decrypt(String encoded) throws InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    byte[] encrypted = Base64.decode(encoded, Base64.DEFAULT);
    SecretKeySpec keySpec = new SecretKeySpec("YOUR_BLOWFISH_KEY".getBytes(), "Blowfish");
    Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec("abcdefgh".getBytes()));
    return new String(cipher.doFinal(encrypted));
  }

  /**
   * Logs an onStart analytics event, then names the file with an _F suffix, e.g. clip.mp4 becomes
   * clip_F.mp4, so it differs from the name enqueueDownload uses.
   */
  public static Request buildFetchRequest(Context context, String url, String fileName) {
    AnalyticsLogger.logShare("onStart", "Fetch");

    if (!fileName.endsWith("_F.mp4")) {
      fileName = fileName.replace(".mp4", "_F.mp4");
    }

    String savePath = new File(StorageDirs.getSaveDir(context), fileName).getAbsolutePath();
    Request request = new Request(url, savePath);
    request.e = n.HIGH;
    request.f = m_2.ALL;
    request.g = url;
    return request;
  }

  /**
   * Returns an OkHttpClient builder. On KitKat and older it is set up with the shared
   * TlsSocketFactory and that factory's first trust manager; on newer releases it is a plain
   * builder.
   */
  public static OkHttpClient.Builder createTrustClient() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      try {
        if (trustManagerHolder == null) {
          trustManagerHolder = new TlsSocketFactory();
        }

        // Requires the first trust manager to be an X509TrustManager; any other type throws
        // ClassCastException out of this method.
        X509TrustManager trustManager = (X509TrustManager) trustManagerHolder.trustManagers[0];
        if (trustManager != null) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.sslSocketFactory(trustManagerHolder, trustManager);
          return builder;
        }
      } catch (KeyManagementException e) {
        e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      } catch (KeyStoreException e) {
        e.printStackTrace();
      }

      // On these older releases only, callers get null instead of a builder when the factory
      // cannot be built or its first trust manager is null.
      return null;
    } else {
      return new OkHttpClient.Builder();
    }
  }

  @Deprecated
  public static long copyStream(InputStream input, OutputStream output, boolean autoCloseStreams) throws IOException {
    byte[] buffer = new byte[1024];
    long bytesCopied = 0;
    try {
      int bytesRead;
      while ((bytesRead = input.read(buffer, 0, 1024)) != -1) {
        bytesCopied += bytesRead;
        output.write(buffer, 0, bytesRead);
      }
    } finally {
      if (autoCloseStreams) {
        if (input != null) {
          try {
            input.close();
          } catch (IOException ignored) {
          }
        }
        if (output != null) {
          try {
            output.close();
          } catch (IOException ignored) {
          }
        }
      }
    }
    return bytesCopied;
  }

  /**
   * Leaves a delegate that is already a w2 or x2 as it is; otherwise wraps it in x2 when it is
   * Serializable and in w2 when it is not.
   */
  public static <T> v2<T> wrapSerializable(v2<T> delegate) {
    return delegate instanceof w2 || delegate instanceof x2
        ? delegate
        : (delegate instanceof Serializable
        ? new x2<>(delegate)
        : new w2<>(delegate));
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   */
  @NonNullDecl
  public static <T extends Object> T checkNotNull(
      @NonNullDecl T reference, @NullableDecl Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   */
  @NonNullDecl
  public static <T extends Object> T checkNotNull(
      @NonNullDecl T reference,
      @NullableDecl String errorMessageTemplate,
      @NullableDecl Object errorMessageArg) {
    if (reference == null) {
      // If either of these parameters is null, the right thing happens anyway
      throw new NullPointerException(lenientFormat(errorMessageTemplate, errorMessageArg));
    }
    return reference;
  }

  /**
   * Accepts the range [start, end) inside [0, size], so start == end == size passes. For start 2,
   * end 1, size 5 the message reads "end index (1) must not be less than start index (2)".
   */
  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
    }
  }

  public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * Determines whether two possibly-null objects are equal. Returns:
   *
   * <ul>
   *   <li>{@code true} if {@code a} and {@code b} are both null.
   *   <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according to
   *       {@link Object#equals(Object)}.
   *   <li>{@code false} in all other situations.
   * </ul>
   *
   * <p>This assumes that any non-null objects passed to this function conform to the {@code
   * equals()} contract.
   */
  public static boolean areEqual(@NullableDecl Object a, @NullableDecl Object b) {
    // The identity test covers the both-null and same-object cases before equals is called, so
    // equals is never invoked on a null a.
    return a == b || (a != null && a.equals(b));
  }

  public static boolean objectsEqual(
      @NullableDecl Object a, @NullableDecl Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Used when the index lies outside [0, size]; for index 7 and size 5 with desc "index", the
   * message is "index (7) must not be greater than size (5)".
   */
  public static String badPositionIndex(int index, int size, @NullableDecl String desc) {
    if (index < 0) {
      return lenientFormat("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    } else { // index > size
      return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
  }

  /**
   * Checks start first, then end, and otherwise concludes end < start, so when both are out of
   * range only the start problem is reported.
   */
  private static String badPositionIndexes(int start, int end, int size) {
    if (start < 0 || start > size) {
      return badPositionIndex(start, size, "start index");
    }
    if (end < 0 || end > size) {
      return badPositionIndex(end, size, "end index");
    }
    // end < start
    return lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
  }

  /**
   * Position check: index may equal size, unlike checkElementIndex, so 5 passes for size 5.
   */
  public static int checkIndex(int index, int size) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
    }
    return index;
  }

  /**
   * Fills each %s in order with the string form of the next argument; surplus arguments go in
   * square brackets at the end and surplus placeholders stay as written. For example ("%s of %s",
   * 1) gives "1 of %s", and ("x", 1, 2) gives "x [1, 2]".
   */
  public static String lenientFormat(
      @NullableDecl String template, @NullableDecl Object... args) {
    template = String.valueOf(template); // null -> "null"

    // The caller's args array is overwritten in place with the converted strings.
    for (int i = 0; i < args.length; i++) {
      args[i] = lenientToString(args[i]);
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * Never throws: a failing toString is logged as a warning and replaced by a marker of the form
   * <ClassName@identityHash threw ExceptionClass>.
   */
  private static String lenientToString(@NullableDecl Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString =
          o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .logp(
              Level.WARNING,
              "com.google.common.base.Strings",
              "lenientToString",
              "Exception during lenientFormat for " + objectToString,
              e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }

  /**
   * Follows 32-bit MurmurHash3 with seed 0 over the UTF-8 bytes of word, falling back to the
   * default charset if UTF-8 is reported missing. Full blocks of four bytes are read
   * little-endian, the last one to three bytes are mixed in afterwards, and a final avalanche
   * spreads the bits.
   */
  public static int hashMurmur3(String word) {

    final int _JAVA_ = 0xCC9E2D51;
    final int _CPP__ = 0x1B873593;
    final int _PYTHON = 0xE6546B64;
    final int _SMHSR_ = 0x85EBCA6B;
    final int _SMHSH_ = 0xC2B2AE35;

    byte[] data;
    try {
      data = word.getBytes("UTF-8");
    } catch (UnsupportedEncodingException unsupportedEncodingException) {
      data = word.getBytes();
    }
    final int size = data.length;
    // For 7 bytes, intCount is 4 and lastLength is 3: one full block, then a three-byte tail.
    final int intCount = size & 0xFFFFFFFC;
    final int lastLength = size & 0x00000003;

    int seed = 0;
    int h1 = seed;
    int k1;

    // body
    int i = 0;
    while (i < intCount) {
      k1 = (data[i++] & 0xff) |
          ((data[i++] & 0xff) << 8) |
          ((data[i++] & 0xff) << 16) |
          (data[i++] << 24);
      k1 *= _JAVA_;
      k1 = (k1 << 15) | (k1 >>> 17);
      k1 *= _CPP__;

      h1 ^= k1;
      h1 = (h1 << 13) | (h1 >>> 19);
      h1 *= 5;
      h1 += _PYTHON;
    }

    // last integer
    k1 = 0;
    // Cases fall through on purpose: a 3-byte tail also takes bytes i+1 and i, and only case 1
    // runs the mixing, once for the whole tail; a zero-length tail skips it.
    switch (lastLength) {
      case 3:
        k1 ^= (data[i + 2] & 0xff) << 16;
      case 2:
        k1 ^= (data[i + 1] & 0xff) << 8;
      case 1:
        k1 ^= (data[i] & 0xff);
        k1 *= _JAVA_;
        k1 = (k1 << 15) | (k1 >>> 17);
        k1 *= _CPP__;
        h1 ^= k1;
    }

    // Mixing in the length makes inputs that differ only by trailing zero bytes hash differently.
    h1 ^= size;

    // finalizer
    h1 ^= (h1 >>> 16);
    h1 *= _SMHSR_;
    h1 ^= (h1 >>> 13);
    h1 *= _SMHSH_;
    h1 ^= (h1 >>> 16);

    return h1;
  }

  private static String badElementIndex(int index, int size, @NullableDecl String desc) {
    if (index < 0) {
      return lenientFormat("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    } else { // index >= size
      return lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
    }
  }

  /**
   * Element check: valid indexes run from 0 to size-1, so 5 fails for size 5 and every index fails
   * for size 0.
   */
  public static int checkElementIndex(int index, int size) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(badElementIndex(index, size, "index"));
    } else {
      return index;
    }
  }

  // Splits text into words; each CJK character becomes a word of its own
  public static String[] splitWords(String text, boolean internalQuote) {
    if (text == null) {
      return null;
    }

    ArrayList<String> result = new ArrayList<String>();

    char[] charArray = text.toCharArray();
    int length = text.length();
    boolean inString = false;
    int wordStart = 0;

    for (int i = 0; i < length; ) {
      // i counts chars, and cc is 2 for a supplementary code point, so a surrogate pair is read
      // and stepped over as one character.
      int cp = Character.codePointAt(charArray, i);
      int cc = Character.charCount(cp);
      boolean needSplit = false;

      if (Character.isLetter(cp)) {
        Character.UnicodeBlock b = Character.UnicodeBlock.of(cp);
        // Letters in these CJK, kana and hangul blocks, plus the halfwidth ranges below, each
        // become a one-character word, e.g. "ab中c" gives [ab, 中, c].
        if (b == Character.UnicodeBlock.BOPOMOFO ||
            b == Character.UnicodeBlock.BOPOMOFO_EXTENDED ||
            b == Character.UnicodeBlock.CJK_COMPATIBILITY ||
            b == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
            b == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
            b == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
            b == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
            b == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
            b == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
            b == Character.UnicodeBlock.HANGUL_JAMO ||
            b == Character.UnicodeBlock.HANGUL_SYLLABLES ||
            b == Character.UnicodeBlock.HIRAGANA ||
            b == Character.UnicodeBlock.KATAKANA ||
            b == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
            // also halfwidth katakana and hangul variants
            || cp >= 0xFF66 && cp <= 0xFF9D
            || cp >= 0xFFA1 && cp <= 0xFFDC
        ) {
          needSplit = true;
        }
      }

      if (needSplit) {
        // if there was a word before this character add it
        if (inString) {
          result.add(new String(charArray, wordStart, i - wordStart));
        }
        // add as a word by itself this character
        result.add(new String(charArray, i, cc));
        // done with this character
        inString = false;
      } else if (Character.isLetterOrDigit(cp)
          || Character.getType(cp) == Character.NON_SPACING_MARK  // combining diacritics
          || Character.getType(cp) == Character.COMBINING_SPACING_MARK  // combining marks
      ) {
        // start of a word? remember the starting position
        if (!inString) {
          // Digits and combining marks extend the run as letters do, so a base letter followed by
          // a separate accent stays in one word.
          wordStart = i;
        }
        inString = true;
      } else if (internalQuote
          && Character.charCount(cp) == 1
          &&
          Character.toChars(cp)[0] == '\'') {
        // start of a word? remember the starting position
        if (!inString) {
          // With internalQuote set, an apostrophe is kept inside a word, so "don't" stays one
          // word; without it the result is [don, t].
          wordStart = i;
        }
        inString = true;
      } else {
        // found a non-word char and need to record a word
        if (inString) {
          result.add(new String(charArray, wordStart, i - wordStart));
        }
        inString = false;
        // don't add this non-word character
      }

      i += cc;
    }

    if (inString) {
      result.add(new String(charArray, wordStart, length - wordStart));
    }
    return result.toArray(new String[result.size()]);
  }

  /**
   * Sums element hash codes, with null counting as 0 and int overflow wrapping, which is the rule
   * Set.hashCode uses; element order does not matter.
   */
  public static int hashSet(Set<?> set) {
    int hashCode = 0;
    for (Object o : set) {
      hashCode += o != null ? o.hashCode() : 0;
    }
    return hashCode;
  }

  /**
   * Resolves the default activity for an http VIEW intent and returns true only when that activity
   * is also among the default-category matches and its package equals the string p2 returns for
   * this context.
   */
  public static boolean isViewIntentHandledByApp(Context context) {
    PackageManager manager = context.getPackageManager();

    if (manager == null) {
      return false;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
    ResolveInfo info = manager.resolveActivity(intent, 0);
    List<ResolveInfo> allAppsInfo = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    // A null resolve result or a null match list gives false.
    if (allAppsInfo != null && info != null) {
      for (int i = 0; i < allAppsInfo.size(); i++) {
        ResolveInfo appInfo = allAppsInfo.get(i);
        // Activities are matched by class name only, and the first match decides the result.
        if (info.activityInfo.name.equals(appInfo.activityInfo.name)) {
          return info.activityInfo.packageName.equals(a.d.b.b.d.m.l.a_2.p2(context));
        }
      }
    }

    return false;
  }
}
