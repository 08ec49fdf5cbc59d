// Stand-in for the preferences store's protobuf message base type.
package androidx.datastore.preferences.protobuf;

public abstract class UhK6dZXrsN {
}
