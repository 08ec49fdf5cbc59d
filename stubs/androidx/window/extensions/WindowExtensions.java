// Stand-in for the vendor window extensions interface: the API level the device's extensions implement.
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
