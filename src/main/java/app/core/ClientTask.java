package app.core;

import android.os.RemoteException;

/**
 * Work for the measurement client to run once its service is there; kind 4 registers an event listener.
 */
public final class ClientTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerStub stub;
    public final int kind;

    public ClientTask(MeasurementClient client, EventListenerStub stub, int kind) {
        this.client = client;
        this.stub = stub;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // client.service must already be set when this runs.
            client.service.registerOnMeasurementEventListener(stub);
        } catch (RemoteException e) {
            android.util.Log.w("Measurement", "Failed to register the event listener", e);
        }
    }
}
