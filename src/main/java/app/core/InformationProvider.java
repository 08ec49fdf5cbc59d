/*
 * Holds one string given at construction and returns it unchanged.
 */
package app.core;

public class InformationProvider {
    private final String informationString;

    public InformationProvider(String informationString) {
        this.informationString = informationString;
    }

    public String getInformationString() {
        return informationString;
    }
}
