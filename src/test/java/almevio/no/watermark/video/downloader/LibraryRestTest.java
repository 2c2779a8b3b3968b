/*
 * Exercises the remaining library classes one at a time. The first test builds a parcel by hand
 * with sized, which writes a field header and back-fills its byte size once the body is written,
 * and then checks that WakeLockEventCreator reads the parcel back field by field. The others check
 * ScopedProvider's caching, the TLS socket's protocols, the process name, the signature digest,
 * service binding, error reporting and blank-string checks.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import app.download.TlsSocketFactory;
import app.service.ServiceBinder;
import app.service.WakeLockEventCreator;
import app.util.ExceptionLogger;
import app.util.ProcessNameReader;
import app.util.SignatureHelper;
import app.util.StringUtils;

import di.scoped.ScopedProvider;

import java.lang.reflect.Field;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The remaining library classes the app offers callers. */
public class LibraryRestTest extends AppTestBase {

    /** Writes a SafeParcel field whose size follows its header. */
    private static void sized(Parcel parcel, int id, Runnable write) {
        parcel.writeInt(0xFFFF0000 | id);
        // A 0 placeholder holds the size slot until the body's length is known.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        write.run();
        int end = parcel.dataPosition();
        // Steps back to the placeholder just before start and writes the body's length, for
        // example 8 for a single long, then returns to end so that later writes follow the body.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void wakeLockEventReadsBackAParcelWrittenFieldByField() throws Exception {
        Parcel parcel = Parcel.obtain();
        sized(parcel, 20293, () -> {
            // Inline fields carry their size in the upper 16 bits and the field id in the lower: 8
            // bytes for this long at id 2, and 4 bytes for the ints at ids 11 and 18.
            parcel.writeInt((8 << 16) | 2);
            parcel.writeLong(1_600_000_000_000L);
            sized(parcel, 4, () -> parcel.writeString("wake:download"));
            sized(parcel, 6, () -> parcel.writeStringList(Arrays.asList("com.a", "com.b")));
            // Field 9 is not among the fields checked below, yet the reader must step over it, as
            // the final position check shows.
            sized(parcel, 9, () -> parcel.writeLong(123L));
            parcel.writeInt((4 << 16) | 11);
            parcel.writeInt(7);
            parcel.writeInt((4 << 16) | 18);
            // A stored 1 reads back as withTimeout true.
            parcel.writeInt(1);
        });
        parcel.setDataPosition(0);

        Object event = new WakeLockEventCreator().createFromParcel(parcel);
        List<Object> values = new ArrayList<>();
        for (String name : new String[] {"timeMillis", "wakeLockName", "callingPackages", "eventType", "withTimeout", "versionCode"}) {
            Field field = event.getClass().getDeclaredField(name);
            field.setAccessible(true);
            values.add(field.get(event));
        }
        // versionCode stays 0 because no field supplies it.
        assertEquals(Arrays.asList(1_600_000_000_000L, "wake:download", Arrays.asList("com.a", "com.b"), 7, true, 0), values);
        // The reader must consume the whole parcel and end exactly at its size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void scopedProviderAsksItsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        ScopedProvider<String> scoped = new ScopedProvider<>(() -> "engine " + calls.incrementAndGet());
        assertEquals("engine 1", scoped.get());
        assertEquals("engine 1", scoped.get());
        // The delegate ran once; the second get() was served from the cached value.
        assertEquals(1, calls.get());
    }

    @Test
    public void tlsFactoryProcessNameSignatureAndServiceBinding() throws Exception {
        try (Socket socket = new TlsSocketFactory().createSocket()) {
            // limited to TLS 1.1 and 1.2 (a platform that has turned 1.1 off keeps only 1.2)
            List<String> enabled = Arrays.asList(((SSLSocket) socket).getEnabledProtocols());
            assertTrue(enabled.toString(), enabled.contains("TLSv1.2") && Arrays.asList("TLSv1.1", "TLSv1.2").containsAll(enabled));
        }

        // Both caches are cleared so that the name is read fresh for the pid set next.
        ProcessNameReader.cachedProcessName = null;
        ProcessNameReader.cachedPid = 0;
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // With the shadow pid set to the JVM's own, the name read is that of the running JVM
        // process.
        assertTrue(ProcessNameReader.getProcessName().contains("java"));

        byte[] certificate = {0x30, (byte) 0x82, 0x01};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature(certificate)};
        // The result is the SHA-1 digest of the signature's raw bytes, so any short byte array
        // serves.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(certificate), SignatureHelper.getSignatureSha1(app, app.getPackageName()));

        // a stopped package is not bound; the app's own service is
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED marks the package as stopped, which bindService must refuse.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent toStopped = new Intent().setComponent(new ComponentName(stopped.packageName, "com.example.stopped.Sync"));
        assertFalse(ServiceBinder.getInstance().bindService(app, toStopped, connection, Context.BIND_AUTO_CREATE));
        assertTrue(ServiceBinder.getInstance().bindService(app, new Intent(app, MonitorClipBoard.class), connection, Context.BIND_AUTO_CREATE));
        // Only the second call left a connection behind; the refused call recorded none.
        assertEquals(Arrays.asList(connection), shadowOf(app).getBoundServiceConnections());
        idle();

        assertFalse(ExceptionLogger.reportError(null, new RuntimeException("boom")));
        // Whitespace made of spaces, a tab and a newline counts as blank.
        assertTrue(StringUtils.isNullOrBlank(" \t\n"));
    }
}
