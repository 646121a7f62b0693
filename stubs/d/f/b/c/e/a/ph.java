package d.f.b.c.e.a;

import android.os.RemoteException;

import java.util.List;

/** Ads stand-in: the remote result callback that app/results/forward hands its results to. */
public interface ph {
    void N2(List<?> results) throws RemoteException;

    void r(String message) throws RemoteException;
}
