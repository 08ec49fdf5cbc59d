package dralalio.launcher.savesystem;

/** The launcher database that the holders carry; nothing calls it yet. */
public interface Database {
}
