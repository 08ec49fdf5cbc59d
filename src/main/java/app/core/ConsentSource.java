package app.core;

/** Where a consent setting came from; the code is its one-character form. */
public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    /**
     * Each source has its own code, from '0' for UNSET to '4'.
     */
    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
