package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        long longField2 = 0;
        long longField8 = 0;
        long longField16 = 0;
        String stringField4 = null;
        ArrayList<String> listField6 = null;
        String stringField12 = null;
        String stringField10 = null;
        String stringField13 = null;
        String stringField17 = null;
        int intField1 = 0;
        int intField11 = 0;
        int intField5 = 0;
        int intField14 = 0;
        float floatField15 = 0.0f;
        boolean booleanField18 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ('\uffff' & header) {
                case 1:
                    intField1 = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.r(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.g(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.p(parcel, header);
                    break;
                case 6:
                    listField6 = SafeParcelReader.i(parcel, header);
                    break;
                case 8:
                    longField8 = SafeParcelReader.r(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.g(parcel, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.p(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.g(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.g(parcel, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.p(parcel, header);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.n(parcel, header);
                    break;
                case 16:
                    longField16 = SafeParcelReader.r(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.g(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.m(parcel, header);
                    break;
                default:
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6,
                stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16,
                stringField17, booleanField18);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }
}
