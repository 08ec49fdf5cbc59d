// Stand-in for the preferences store's protobuf message type.
package androidx.datastore.preferences.protobuf;

public interface MessageLite {
}
