package app.core;

/**
 * Property reference to InformationProvider.getInformationString; get casts its argument, so it
 * must be an InformationProvider.
 */
public final class InformationStringProperty extends PropertyReferenceBase {
    public static final InformationStringProperty INSTANCE = new InformationStringProperty(InformationProvider.class, "informationString", "getInformationString()Ljava/lang/String;");

    public InformationStringProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }

    @Override // app.core.PropertyReferenceBase
    public final Object get(Object obj) {
        return ((InformationProvider) obj).getInformationString();
    }
}
