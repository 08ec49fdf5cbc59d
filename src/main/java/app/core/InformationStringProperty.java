/*
 * Singleton property reference that reads informationString from a receiver; get casts the
 * receiver, so anything that isn't an InformationProvider throws ClassCastException.
 */
package app.core;

public final class InformationStringProperty extends PropertyReferenceBase {
    public static final InformationStringProperty INSTANCE = new InformationStringProperty(InformationProvider.class, "informationString", "getInformationString()Ljava/lang/String;");

    public InformationStringProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override // app.core.PropertyReferenceBase
    public final Object get(Object receiver) {
        return ((InformationProvider) receiver).getInformationString();
    }
}
