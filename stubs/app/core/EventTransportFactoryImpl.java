// Stand-in for the telemetry transport service: encodes each event and keeps it as sent, in this process.
package app.core;

import android.util.Log;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EventTransportFactoryImpl implements EventTransportFactory {
    public final List<String> sent = new ArrayList<>();

    public Transport getTransport(String name, PayloadEncoding encoding, EventTransformer transformer) {
        return new Transport(name, encoding, transformer);
    }

    public final class Transport {
        private final String name;
        private final PayloadEncoding encoding;
        private final EventTransformer transformer;

        Transport(String name, PayloadEncoding encoding, EventTransformer transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        public void schedule(TransportEvent event, ScheduleCallback callback) {
            try {
                String body = new String(transformer.transform(event.payload), StandardCharsets.UTF_8);
                sent.add(name + " " + encoding.name + " " + body);
                Log.i("Transport", name + " " + body);
                callback.onSchedule(null);
            } catch (Exception e) {
                callback.onSchedule(e);
            }
        }
    }
}
