// Stand-in for the measurement service's client: holds the listeners, runs queued work once a service is connected.
package app.core;

import android.os.RemoteException;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    public final List<Pair<MeasurementEventListener, EventListenerStub>> listeners = new ArrayList<>();
    public Service service;
    private final List<Runnable> queue = new ArrayList<>();

    public void enqueue(ClientTask task) {
        if (service != null) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void connect(Service service) {
        this.service = service;
        for (Runnable task : queue) {
            task.run();
        }
        queue.clear();
    }

    public interface Service {
        void registerOnMeasurementEventListener(EventListenerStub stub) throws RemoteException;
    }
}
