package app.core;

/** The install referrer service, once bound. */
public interface ReferrerService {
}
