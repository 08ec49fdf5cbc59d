package app.core;

/** A Play services API a client calls. */
public final class ClientApi {
}
