package app.core;

import android.os.IInterface;

/**
 * A client's callback registered with the multi-instance invalidation service.
 */
public interface ClientCallback extends IInterface {
}
