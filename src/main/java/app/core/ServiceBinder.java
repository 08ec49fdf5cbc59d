/*
 * Extends IInterface without adding methods, so implementers only provide asBinder().
 */
package app.core;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}
