package app.ipc;

/**
 * The remote service that RemoteServiceProxy speaks to over its binder.
 */
public interface RemoteService {
}
